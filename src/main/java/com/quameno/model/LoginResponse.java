package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a successful POST user/session; only the token, user id and e-mail are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponse {

    @JsonProperty("session_token")
    private String sessionToken;
    @JsonProperty("id")
    private int id;
    @JsonProperty("email")
    private String email;

    public String getSessionToken() {
        return sessionToken;
    }

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
