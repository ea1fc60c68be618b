/*
 * Holds a selection id with an int deletion flag, marked Serializable.
 */
package com.quameno.model.request_models;

import java.io.Serializable;

public class MySelectionDeleteDesign implements Serializable{
    int selectionid;
    int isdeleted;

    public MySelectionDeleteDesign(int selectionid, int isdeleted) {
        this.selectionid = selectionid;
        this.isdeleted = isdeleted;
    }
}
