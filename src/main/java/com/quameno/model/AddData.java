/*
 * Serializable holder for one image resource id, kept as a nullable Integer that stays null until
 * it is set.
 */
package com.quameno.model;

import java.io.Serializable;

public class AddData implements Serializable {

    Integer imageResource;


    public AddData() {
    }

    public Integer getImageResource() {
        return imageResource;
    }

    public void setImageResource(Integer imageResource) {
        this.imageResource = imageResource;
    }
}
