/*
 * Jackson maps a pending-payment JSON record onto this class, binding id, useridfk, bannercontent,
 * pending_amount and createdon by their JSON names and skipping unknown keys. The numeric fields
 * are Integer wrappers, so a key absent from the JSON leaves null, which callers must check before
 * unboxing. Only pending_amount can be changed after reading.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPendingPayment implements Serializable {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("useridfk")
    private Integer useridfk;
    @JsonProperty("bannercontent")
    private String bannercontent;
    @JsonProperty("pending_amount")
    private Integer pending_amount;
    @JsonProperty("createdon")
    private String createdon;



    public Integer getId() {
        return id;
    }

    public Integer getUseridfk() {
        return useridfk;
    }

    public String getBannercontnt() {
        return bannercontent;
    }

    public Integer getPending_amount() {
        return pending_amount;
    }

    public String getCreatedon() {
        return createdon;
    }

    public void setPending_amount(Integer pending_amount) {
        this.pending_amount = pending_amount;
    }
}
