/*
 * Binds one saved selection from JSON through Jackson, skipping unknown keys. Each selection
 * refers to a bouquet or a product, marked by type, with the nested objects read from relation
 * keys. Two constructors wrap a single bouquet or product for local use and leave every other
 * field at its default.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MySelectionItem implements Serializable  {
    @JsonProperty("bouquetidfk")
    private int bouquetid;
    @JsonProperty("productcategory_by_productcategoryidfk")
    private ProductCategoryItem productCategoryItem;
    @JsonProperty("type")
    private String type;
    @JsonProperty("productid")
    private Integer productid;
    @JsonProperty("bouquet_by_bouquetidfk")
    private BouquetItem bouquetItem;
    @JsonProperty("product_by_productid")
    private ProductItem productItem;

    @JsonProperty("isdeleted")
    private int isdeleted;

    @JsonProperty("selectionid")
    private int selectionid;

    public int getIsdeleted(){
        return this.isdeleted;
    }
    @JsonProperty("useridfk")
    private int userid;

    public MySelectionItem(BouquetItem bouquetItem) {
        this.bouquetItem = bouquetItem;
    }

    public MySelectionItem() {
    }

    public MySelectionItem(ProductItem productItem) {
        this.productItem = productItem;
    }

    public int getSelectionid() {
        return selectionid;
    }

    public int getUserid() {
        return userid;
    }

    public int getBouquetid() {
        return bouquetid;
    }



    /**
     * Getter names repeat the JSON keys of the nested objects rather than the field names.
     */
    public BouquetItem getBouquet_by_bouquetidfk() {
        return bouquetItem;
    }

    public ProductCategoryItem getProductCategoryItem() {
        return productCategoryItem;
    }

    public String getType() {
        return type;
    }

    public Integer getProductid() {
        return productid;
    }

    public ProductItem getProduct_by_productid() {
        return productItem;
    }



}
