/*
 * Serializable holder of a name, an int image resource value and a selected flag, read and written
 * through plain accessors.
 */
package com.quameno.model;

import java.io.Serializable;

public class MeaningListData implements Serializable{
    String color_name;
    int imageResourece;
    /**
     * Defaults to false until setSelected is called.
     */
    boolean isSelected;

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public int getImageResourece() {
        return imageResourece;
    }

    public void setImageResourece(int imageResourece) {
        this.imageResourece = imageResourece;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
