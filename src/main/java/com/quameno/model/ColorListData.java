/*
 * Serializable holder for one colour choice: its name, an int colour code and whether it is
 * selected, each read and written through plain accessors.
 */
package com.quameno.model;

import java.io.Serializable;

public class ColorListData implements Serializable{
    String color_name;
    int colorcode;
    boolean isSelected;

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    /**
     * Stored as a plain int, with no conversion or range check applied.
     */
    public int getColorcode() {
        return colorcode;
    }

    public void setColorcode(int colorcode) {
        this.colorcode = colorcode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
