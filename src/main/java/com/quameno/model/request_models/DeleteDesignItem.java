/*
 * Holds a design id with an int deletion flag, marked Serializable.
 */
package com.quameno.model.request_models;

import java.io.Serializable;

public class DeleteDesignItem implements Serializable{
    int idmydesign;
    int isdeleted;

    public DeleteDesignItem(int idmydesign, int isdeleted) {
        this.idmydesign = idmydesign;
        this.isdeleted = isdeleted;
    }
}
