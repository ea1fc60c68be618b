/*
 * Jackson-mapped address record. Each mapped field reads and writes the JSON key named in its
 * @JsonProperty, and unknown keys are dropped when reading. The two @JsonIgnore fields live only
 * inside the app. An address whose addressid is null has no server id yet, and localaddressid then
 * tells it apart from other addresses in the list.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressItem implements Serializable {
    @JsonProperty("buildinginfo")
    private String buildinginfo;
    @JsonProperty("pincode")
    private String pincode;
    @JsonProperty("locality")
    private String locality;
    @JsonProperty("addressowner")
    private String addressowner;
    @JsonProperty("landmark")
    private String landmark;
    /**
     * Null until the server assigns an id. AddressItems.addAddress accepts only addresses where
     * this is still null.
     */
    @JsonProperty("addressid")
    private Integer addressid;
    /**
     * Never serialised. AddressItems.addAddress sets it to one more than the largest local id
     * already in the list, so a list holding local ids 1 and 4 gives the new address 5.
     */
    @JsonIgnore
    private Integer localaddressid;
    /**
     * Primitive boolean, so a missing isdeleted key reads as false.
     */
    @JsonProperty("isdeleted")
    private boolean isdeleted;
    @JsonProperty("useridfk")
    private Integer useridfk;
    /**
     * Kept out of JSON, so it stays null until code in the app sets it.
     */
    @JsonIgnore
    private Integer service_charge;

    public AddressItem() {
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getBuildinginfo() {
        return buildinginfo;
    }

    public void setBuildinginfo(String buildinginfo) {
        this.buildinginfo = buildinginfo;
    }


    public String getAddressowner() {
        return addressowner;
    }

    public void setAddressowner(String addressowner) {
        this.addressowner = addressowner;
    }


    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public Integer getAddressid() {
        return addressid;
    }

    public void setAddressid(Integer addressid) {
        this.addressid = addressid;
    }

    public Integer getLocaladdressid() {
        return localaddressid;
    }

    public void setLocaladdressid(Integer localaddressid) {
        this.localaddressid = localaddressid;
    }

    public boolean isIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(boolean isdeleted) {
        this.isdeleted = isdeleted;
    }

    public Integer getService_charge() {
        return service_charge;
    }

    public void setService_charge(Integer service_charge) {
        this.service_charge = service_charge;
    }
}
