/*
 * Holds a display image string and a bouquet id, marked Serializable.
 */
package com.quameno.model.request_models;

import java.io.Serializable;

public class UpdateCreationModel implements Serializable{
    String displayimage;
    int bouquetid;

    public UpdateCreationModel(String displayimage, int bouquetid) {
        this.displayimage = displayimage;
        this.bouquetid = bouquetid;
    }
}
