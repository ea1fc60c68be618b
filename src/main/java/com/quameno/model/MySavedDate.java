/*
 * Holds one saved date and its occasion label for a user, bound from JSON by Jackson with unknown
 * keys skipped; the isUpdated flag is kept out of JSON.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MySavedDate {

    public MySavedDate(){}

    /**
     * Builds a new local entry; dateid -1 marks it as not yet stored, which is the value
     * MySavedDates.getNewItems looks for.
     */
    public MySavedDate(String date, String name) {
        this.impdate=date;
        this.occassion=name;
        this.dateid=-1;
    }

    @JsonProperty("impdate")
    private String impdate;

    public Integer getDateid() {
        return dateid;
    }

    @JsonProperty("occassion")
    private String occassion;
    @JsonProperty("useridfk")
    private Integer useridfk;
    @JsonProperty("dateid")
    private Integer dateid;

    /**
     * Set through setUpdated and read by MySavedDates.getUpdatedItems; it starts as false.
     */
    @JsonIgnore
    private boolean isUpdated=false;

    public Integer getUseridfk() {
        return useridfk;
    }

    public void setUseridfk(Integer useridfk) {
        this.useridfk = useridfk;
    }

    public String getImpdate() {
        return impdate;
    }

    public void setImpdate(String impdate) {
        this.impdate = impdate;
    }

    public String getOccassion() {
        return occassion;
    }

    public void setOccassion(String occassion) {
        this.occassion = occassion;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }
}
