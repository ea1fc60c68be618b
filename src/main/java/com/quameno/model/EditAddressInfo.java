/*
 * Serializable bundle of an address's id, owner, building, deleted flag, landmark, locality and
 * pincode, all fixed by the constructor, with no accessors.
 */
package com.quameno.model;

import java.io.Serializable;

public class EditAddressInfo implements Serializable {

    int addressid;
    String addressowner;
    String buildinginfo;
    /**
     * The deleted flag is an int here, unlike the boolean in DeleteAddressInfo.
     */
    int isdeleted;
    String landmark;
    String locality;
    /**
     * Held as text, so leading zeros are kept.
     */
    String pincode;

    public EditAddressInfo(int addressid,
                           String addressowner,
                           String buildinginfo,
                           int isdeleted,
                           String landmark,
                           String locality,
                           String pincode) {

        this.addressid=addressid;
        this.addressowner=addressowner;
        this.buildinginfo=buildinginfo;
        this.isdeleted=isdeleted;
        this.landmark=landmark;
        this.locality=locality;
        this.pincode=pincode;
    }


}
