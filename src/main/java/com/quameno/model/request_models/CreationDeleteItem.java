/*
 * Holds a bouquet id with an int deletion flag, marked Serializable.
 */
package com.quameno.model.request_models;

import java.io.Serializable;

public class CreationDeleteItem implements Serializable {
    int bouquetid;
    int isdeleted;

    public CreationDeleteItem(int bouquetid, int isdeleted) {
        this.bouquetid = bouquetid;
        this.isdeleted = isdeleted;
    }
}
