/*
 * Jackson model of one entry inside a bouquet: which product, its quantity and price, its cell,
 * its x/y position, and the nested product object. Unknown keys are ignored. Every field is a
 * nullable wrapper, so any key missing from the JSON leaves null, and callers that unbox these
 * values must check for null first.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BouquetSubItem implements Serializable {
    @JsonProperty("itemid")
    private Integer itemid;
    @JsonProperty("bouquetidfk")
    private Integer bouquetidfk;
    @JsonProperty("productidfk")
    private Integer productidfk;
    @JsonProperty("cellid")
    private Integer cellid;
    @JsonProperty("productquantity")
    private Integer productquantity;
    @JsonProperty("productprice")
    private Integer productprice;
    /**
     * The position as a raw JSON string, which has no getter here. positionX and positionY come
     * from their own keys, not from this string.
     */
    @JsonProperty("productpositionJSON")
    private String productpositionJSON;
    @JsonProperty("position_x")
    private Float positionX;
    @JsonProperty("position_y")
    private Float positionY;
    /**
     * imageUrl, name and unitPrice also have setters, so the app can fill them as well as JSON.
     */
    @JsonProperty("imageUrl")
    private String imageUrl;
    @JsonProperty("product_by_productidfk")
    private ProductItem productItem;
    @JsonProperty("name")
    private String name;
    @JsonProperty("unitPrice")
    private Integer unitPrice;


    public ProductItem getProductItem() {
        return productItem;
    }

    public Integer getCellid() {
        return cellid;
    }

    public Integer getItemid() {
        return itemid;
    }

    public Integer getProductquantity() {
        return productquantity;
    }

    /**
     * Only the cell id can be changed after binding among the placement fields. The x and y
     * positions have getters only.
     */
    public void setCellid(Integer cellid) {
        this.cellid = cellid;
    }

    public Float getPositionX() {
        return positionX;
    }

    public Float getPositionY() {
        return positionY;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Integer unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Integer getProductidfk() {
        return productidfk;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public BouquetSubItem() {
    }

}
