/*
 * User record mapped by Jackson and kept by LocalPreference, also Serializable; unknown JSON keys
 * are skipped. SessionController reads the email to choose the login call. It replaces the session
 * token after each accepted login and sets it to null when the backend refuses the stored login.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The signed-in user as LocalPreference keeps it: the session token the backend issued at login
 * plus the profile fields the screens show. A guest is an empty User, its email "".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Serializable {

    @JsonProperty("session_token")
    private String sessionToken;
    @JsonProperty("userid")
    private int userid;
    /**
     * Starts as "", so a user parsed without an email, or never given one, is empty rather than
     * null, and SessionController then logs in by phone number; setEmail(null) or a JSON null
     * still makes it null.
     */
    @JsonProperty("email")
    private String email = "";
    @JsonProperty("firstname")
    private String firstName;
    @JsonProperty("phonenumber")
    private String phonenumber;
    /**
     * Boxed and without a setter, so it is null when the JSON omits it and only parsing sets it.
     */
    @JsonProperty("isadmin")
    private Integer isadmin;
    @JsonProperty("dob")
    private String dob;

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public Integer getIsadmin() {
        return isadmin;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
