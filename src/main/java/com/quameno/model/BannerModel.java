/*
 * Read-only Jackson model of a banner. Fields are filled from JSON and exposed only through
 * getters, and unknown keys are ignored. Besides its own columns, it carries three nested objects:
 * a linked product, a linked category, and the list of banner-to-product link rows. Each is null
 * when its key is absent.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BannerModel implements Serializable {
    @JsonProperty("bannerid")
    private Integer bannerid;
    @JsonProperty("bannertype")
    private String bannertype;
    @JsonProperty("bannercontent")
    private String bannercontent;
    /**
     * The expiry and added-on times are kept as raw strings, and nothing in this class parses
     * them.
     */
    @JsonProperty("expireon")
    private String expireon;
    @JsonProperty("useridfk")
    private Integer useridfk;
    @JsonProperty("addedon")
    private String addedon;
    /**
     * Primitive boolean, so a missing isactive key reads as false rather than null.
     */
    @JsonProperty("isactive")
    private boolean isactive;
    @JsonProperty("product_by_bannertoproduct")
    private ProductData bannerProduct;
    @JsonProperty("productcategory_by_bannertoproduct")
    private CategoryModels bannerCategory;
    @JsonProperty("bannertoproduct_by_banneridfk")
    private BannerToProducts bannertoProducts;

    public BannerModel() {
    }

    public CategoryModels getBannerCategory() {
        return bannerCategory;
    }

    public ProductData getBannerProduct() {
        return bannerProduct;
    }

    public BannerToProducts getBannertoProducts() {
        return bannertoProducts;
    }

    public String getExpireon() {
        return expireon;
    }

    public Integer getBannerid() {
        return bannerid;
    }

    public String getBannercontent() {
        return bannercontent;
    }

    public String getBannertype() {
        return bannertype;
    }

    public Integer getUseridfk() {
        return useridfk;
    }

    public String getAddedon() {
        return addedon;
    }

    public boolean isIsactive() {
        return isactive;
    }
}
