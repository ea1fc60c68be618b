/*
 * Jackson row that links a banner to a product or a product category by id. It has no
 * @JsonIgnoreProperties, so how unknown keys are handled depends on the mapper's settings.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BannerToProduct {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("banneridfk")
    private Integer banneridfk;
    @JsonProperty("productidfk")
    private Integer productidfk;
    @JsonProperty("productcategoryidfk")
    private Integer productcategoryidfk;

    public Integer getBanneridfk() {
        return banneridfk;
    }

    public Integer getId() {
        return id;
    }

    public Integer getProductcategoryidfk() {
        return productcategoryidfk;
    }

    public Integer getProductidfk() {
        return productidfk;
    }
}
