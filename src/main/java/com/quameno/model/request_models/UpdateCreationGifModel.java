/*
 * Holds a GIF image string and a bouquet id, marked Serializable.
 */
package com.quameno.model.request_models;

import java.io.Serializable;

public class UpdateCreationGifModel implements Serializable {
    String gifimage;
    int bouquetid;

    public UpdateCreationGifModel(String gifimage, int bouquetid) {
        this.gifimage = gifimage;
        this.bouquetid = bouquetid;
    }
}
