/*
 * Binds one order record from JSON through Jackson, and the class annotation makes it skip unknown
 * keys. Each field is filled from its @JsonProperty key, and only orderstatus has a setter. Two
 * getters turn stored payment codes into display labels, so callers and Jackson output see labels
 * rather than the codes that were read in. Java serialization writes fields, so it keeps the raw
 * codes.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyOrder implements Serializable {

    /**
     * Amounts are boxed Doubles, so a missing key leaves null rather than 0.0 and callers must
     * check before unboxing.
     */
    @JsonProperty("discountamount")
    private Double discountamount;
    @JsonProperty("percentdiscount")
    private Double percentdiscount;
    @JsonProperty("orderstatusdesc")
    private String orderstatusdesc;
    @JsonProperty("updatedby")
    private Integer updatedby;
    @JsonProperty("totalamount")
    private Double totalamount;
    @JsonProperty("orderstatus")
    private String orderstatus;
    @JsonProperty("orderid")
    private Integer orderid;
    @JsonProperty("detailedorderid")
    private String detailedorderid;
    @JsonProperty("updatedon")
    private String updatedon;
    @JsonProperty("useridfk")
    private Integer useridfk;
    @JsonProperty("orderedon")
    private String orderedon;
    @JsonProperty("paymentstatus")
    private String paymentstatus;
    @JsonProperty("paymentmethod")
    private String paymentmethod;

    public Double getDiscountamount() {
        return discountamount;
    }

    public Double getPercentdiscount() {
        return percentdiscount;
    }

    public String getOrderstatusdesc() {
        return orderstatusdesc;
    }

    public Integer getUpdatedby() {
        return updatedby;
    }

    public Double getTotalamount() {
        return totalamount;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus=orderstatus;
    }

    public Integer getOrderid() {
        return orderid;
    }

    public String getDetailedorderid() {
        return detailedorderid;
    }

    public String getUpdatedon() {
        return updatedon;
    }

    public Integer getUseridfk() {
        return useridfk;
    }

    public String getOrderedon() {
        return orderedon;
    }

    /**
     * Maps stored payment codes to display labels and returns any other code unchanged. A null
     * code is returned as null. When Jackson serializes, it reads this
     * getter, so the label is written out instead of the code.
     */
    public String getPaymentmethod() {
        if (paymentmethod == null) {
            return null;
        }
        // Round trip example: a stored "credit" is written out as "Credit Card"; reading that back
        // stores "Credit Card", which falls to the default branch and stays unchanged.
        switch (paymentmethod) {
            case "credit":
                return "Credit Card";
            case "debit":
                return "Debit Card";
            case "paytm":
                return "Paytm";
            case "offline":
                return "COD";
            case "imps":
                return "IMPS";

            default:
                return paymentmethod;
        }
    }

    /**
     * Same rule for payment status: only "paid" and "panding" are relabelled, other values pass
     * through, and null is returned as null.
     */
    public String getPaymentstatus() {
        if (paymentstatus == null) {
            return null;
        }
        // Matching is exact and case-sensitive: "Paid" or "PAID" reaches the default branch and is
        // returned as given.
        switch (paymentstatus) {
            case "paid":
                return "Paid";
            case "panding":
                return "Pending";

            default:
                return paymentstatus;
        }
    }

}
