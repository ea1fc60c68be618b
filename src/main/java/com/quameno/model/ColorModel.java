package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One row of the itemcolor table. colorcode holds one or more hex codes without '#', separated
 * by commas. selected is screen state only.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ColorModel {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("colorname")
    private String colorname;
    @JsonProperty("colorcode")
    private String colorcode;
    @JsonIgnore
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public String getColorname() {
        return colorname;
    }

    public String getColorcode() {
        return colorcode;
    }

    @JsonIgnore
    public boolean isSelected() {
        return selected;
    }

    @JsonIgnore
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
