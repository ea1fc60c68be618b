/*
 * Holds a user id with a date string and an occasion string for one saved date.
 */
package com.quameno.model.request_models;

public class MySavedDateRequestModel{
    int useridfk;
    String impdate;
    String occassion;

    public MySavedDateRequestModel(int useridfk, String impdate, String occassion) {
        this.useridfk = useridfk;
        this.impdate = impdate;
        this.occassion = occassion;
    }
}
