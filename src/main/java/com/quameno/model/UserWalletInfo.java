/*
 * Jackson maps a wallet JSON record onto this class, reading credit_wallet, credit_left,
 * consumed_credit, id and refund_type into camel-case fields and ignoring other keys. Every field
 * has a getter and a setter. The numeric fields are Integer, so a missing key yields null rather
 * than 0.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserWalletInfo {
    /**
     * The annotation, not the field name, sets the JSON key, so only editing the annotation
     * changes what is read.
     */
    @JsonProperty("credit_wallet")
    private Integer creditWallet;

    @JsonProperty("credit_left")
    private Integer creditLeft;

    @JsonProperty("consumed_credit")
    private Integer consumedCredit;

    @JsonProperty("id")
    private Integer id;

    @JsonProperty("refund_type")
    private String refundType;

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public Integer getConsumedCredit() {
        return consumedCredit;
    }

    public void setConsumedCredit(Integer consumedCredit) {
        this.consumedCredit = consumedCredit;
    }

    public Integer getCreditLeft() {
        return creditLeft;
    }

    public void setCreditLeft(Integer creditLeft) {
        this.creditLeft = creditLeft;
    }

    public Integer getCreditWallet() {
        return creditWallet;
    }

    public void setCreditWallet(Integer creditWallet) {
        this.creditWallet = creditWallet;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


}
