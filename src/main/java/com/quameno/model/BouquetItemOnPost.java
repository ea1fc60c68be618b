/*
 * Jackson model that keeps only a bouquet's nested product and its sub-item list, under the same
 * keys BouquetItem uses. Every other key in the JSON is ignored.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BouquetItemOnPost implements Serializable {
    @JsonProperty("product_by_bouquetitem")
    ProductData bouquetProductItem;
    @JsonProperty("bouquetitem_by_bouquetidfk")
    private BouquetSubItems bouquetSubItems;

    public BouquetItemOnPost() {
    }

    public BouquetSubItems getBouquetSubItems() {
        return bouquetSubItems;
    }

    public ProductData getBouquetProductItem() {
        return bouquetProductItem;
    }

}
