/*
 * Serializable pair of an address id and a deleted flag, both fixed by the constructor, with no
 * accessors.
 */
package com.quameno.model;

import java.io.Serializable;

public class DeleteAddressInfo implements Serializable{
    int addressid;
    boolean isdeleted;

    public DeleteAddressInfo(int addressid, boolean isdeleted) {
        this.addressid = addressid;
        this.isdeleted = isdeleted;
    }
}
