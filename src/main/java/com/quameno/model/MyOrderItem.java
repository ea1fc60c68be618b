/*
 * Binds one order line from JSON through Jackson, skipping unknown keys. Besides plain ids and
 * amounts, it holds nested objects read from relation keys: the bouquet, its sub-items, the
 * product, the delivery address and the parent order, each bound to its own model type. Most
 * fields are read-only here; quantity, status, the four stage dates and the bouquet have setters.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyOrderItem implements Serializable {


    @JsonProperty("quantity")
    private Integer quantity;
    @JsonProperty("orderitemid")
    private Integer orderitemid;
    /**
     * itemprice is an Integer while servicecharge is a Double, so arithmetic mixing the two yields
     * a double.
     */
    @JsonProperty("itemprice")
    private Integer itemprice;
    @JsonProperty("useridfk")
    private Integer useridfk;
    @JsonProperty("orderidfk")
    private Integer orderidfk;
    @JsonProperty("type")
    private String type;
    @JsonProperty("bouquetidfk")
    private Integer bouquetidfk;
    /**
     * deliverydate (key "deliverydate") and deliveryDate (key "delivered_date") are two separate
     * fields whose getters differ only in letter case: getDeliverydate and getDeliveryDate.
     */
    @JsonProperty("deliverydate")
    private String deliverydate;
    @JsonProperty("deliveryaddressidfk")
    private Integer deliveryaddressidfk;
    /**
     * productidfk is a primitive int, so an absent key leaves 0 instead of null, unlike the other
     * id fields.
     */
    @JsonProperty("productidfk")
    private int productidfk;
    @JsonProperty("bouquet_by_bouquetidfk")
    private BouquetItem bouquetItem;
    @JsonProperty("useraddress_by_deliveryaddressidfk")
    private AddressItem addressData;
    /**
     * The parent order is nested in each item, so its payment getters apply their label mapping
     * here too.
     */
    @JsonProperty("myorder_by_orderidfk")
    private MyOrder myOrder;

    @JsonProperty("servicecharge")
    private Double servicecharge;
    @JsonProperty("product_by_productidfk")
    private ProductItem productItem;
    @JsonProperty("bouquetitem_by_bouquetidfk")
    private BouquetSubItems bouquetSubItems;
    @JsonProperty("status")
    private String status;

    public Double getServicecharge() {
        return servicecharge;
    }
    @JsonProperty("note")
    private String note;

    public void setQuantity(Integer quantity) {
        this.quantity=quantity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlacedDate() {
        return placedDate;
    }

    public void setPlacedDate(String placedDate) {
        this.placedDate = placedDate;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getDispatchedDate() {
        return dispatchedDate;
    }

    public void setDispatchedDate(String dispatchedDate) {
        this.dispatchedDate = dispatchedDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }
    /**
     * The four stage dates are declared after the methods that use them, which Java allows, and
     * Jackson binds them by their keys as usual.
     */
    @JsonProperty("placed_date")
    private String placedDate;
    @JsonProperty("approved_date")
    private String approvedDate;
    @JsonProperty("dispatched_date")
    private String dispatchedDate;
    @JsonProperty("delivered_date")
    private String deliveryDate;
    public BouquetSubItems getBouquetSubItems() {
        return bouquetSubItems;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getOrderitemid() {
        return orderitemid;
    }

    public Integer getItemprice() {
        return itemprice;
    }

    public Integer getUseridfk() {
        return useridfk;
    }

    public Integer getOrderidfk() {
        return orderidfk;
    }

    public String getType() {
        return type;
    }

    public Integer getBouquetidfk() {
        return bouquetidfk;
    }

    public String getDeliverydate() {
        return deliverydate;
    }

    public Integer getDeliveryaddressidfk() {
        return deliveryaddressidfk;
    }

    public int getProductidfk() {
        return productidfk;
    }

    public BouquetItem getBouquetItem() {
        return bouquetItem;
    }

    public AddressItem getAddressData() {
        return addressData;
    }

    public MyOrder getMyOrder() {
        return myOrder;
    }

    public ProductItem getProductItem() {
        return productItem;
    }

    public String getNote() {
        return note;
    }

    /**
     * Replaces the nested bouquet only; bouquetidfk is left as it was, so the two can disagree
     * after this call.
     */
    public void setBouquetItem(BouquetItem bouquetItem) {

        this.bouquetItem=bouquetItem;

    }
}
