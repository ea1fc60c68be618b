/*
 * Jackson binds a user profile JSON object to this class: first and last name, gender, phone
 * number, isadmin and isnotification values, user image, dob, phone verification and nested
 * address data, ignoring unknown keys. Missing keys leave the Integer and String fields null, but
 * isphoneverified is a primitive boolean and stays false. Every field is read-only through
 * getters.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserResponse {



    @JsonProperty("firstname")
    private String firstname;

    @JsonProperty("gender")
    private String gender;

    @JsonProperty("phonenumber")
    private String phonenumber;

    @JsonProperty("lastname")
    private String lastname;

    @JsonProperty("isadmin")
    private Integer isadmin;

    @JsonProperty("userimage")
    private String userimage;

    @JsonProperty("dob")
    private String dob;

    @JsonProperty("isnotification")
    private Integer isnotification;

    @JsonProperty("isphoneverified")
    private boolean isphoneverified;



    /**
     * Holds whatever Jackson builds as AddressItems from the useraddress_by_useridfk key; stays
     * null if that key is missing.
     */
    @JsonProperty("useraddress_by_useridfk")
    private AddressItems addressItems ;

    public boolean isIsphoneverified() {
        return isphoneverified;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getGender() {
        return gender;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getLastname() {
        return lastname;
    }

    public Integer getIsadmin() {
        return isadmin;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getDob() {
        return dob;
    }

    public Integer getIsnotification() {
        return isnotification;
    }

    public AddressItems getAddressItems() {
        return addressItems;
    }
}
