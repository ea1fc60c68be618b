/*
 * List of saved dates that separates the entries still to be created from the stored entries
 * flagged as changed.
 */
package com.quameno.model;

import com.quameno.model.request_models.MySavedDateRequestModel;

import java.util.ArrayList;

public class MySavedDates extends ArrayList<MySavedDate> {

    public ArrayList<MySavedDateRequestModel> getNewItems(int userid){

      ArrayList<MySavedDateRequestModel> toBeSaved= new ArrayList<>();

        for(int i=0;i<this.size();i++){

           // Picks entries with dateid -1 whose occasion and date are non-empty; both strings must
           // be non-null, since isEmpty is called on them directly.
           if(get(i).getDateid() == -1 && !get(i).getOccassion().isEmpty() && !get(i).getImpdate().isEmpty()) {

               MySavedDateRequestModel savedDateItemResponse = new MySavedDateRequestModel(userid, get(i).getImpdate(), get(i).getOccassion());
               toBeSaved.add(savedDateItemResponse);
           }

        }

        return toBeSaved;

    }

    public MySavedDates getUpdatedItems(){

        MySavedDates toBeUpdated= new MySavedDates();

        for(int i=0;i<this.size();i++){
            // An entry still at -1 is never returned here even if it is flagged, so new entries
            // come only from getNewItems.
            if(get(i).getDateid() != -1 && get(i).isUpdated()) {
                toBeUpdated.add(get(i));
            }
        }

        return toBeUpdated;

    }

}
