package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The admin's contact numbers and the default days before delivery, read at start.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdminSetting {
    @JsonProperty("servicenumber")
    public String servicenumber;
    @JsonProperty("whatsappnumber")
    public String whatsappnumber;
    @JsonProperty("defaultdelivery")
    public int defaultdelivery;
}
