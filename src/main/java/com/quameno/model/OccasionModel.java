/*
 * Occasion row mapped by Jackson that also carries whether a screen has it selected; unknown JSON
 * keys are skipped.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One row of the occasion table. selected is screen state only.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OccasionModel {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("name")
    private String name;
    /**
     * Ignored on the field and on both accessors, so parsing never sets it and every parsed row
     * starts unselected.
     */
    @JsonIgnore
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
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
