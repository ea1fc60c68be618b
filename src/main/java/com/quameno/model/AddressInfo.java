/*
 * Serializable address record that can be filled only through its constructor, since its
 * package-private fields have no getters. Here isdeleted is an int flag, while AddressItem uses a
 * boolean.
 */
package com.quameno.model;

import java.io.Serializable;

public class AddressInfo implements Serializable {
    String buildinginfo;
    String pincode;
    String locality;
    String landmark;
    String addressowner;
    int isdeleted;


    public AddressInfo(String addressowner, String pincode, String locality, String buildinginfo, String landmark, int isdeleted) {
        this.addressowner = addressowner;
        this.pincode = pincode;
        this.locality = locality;
        this.buildinginfo = buildinginfo;
        this.landmark = landmark;

        this.isdeleted = isdeleted;
    }

}
