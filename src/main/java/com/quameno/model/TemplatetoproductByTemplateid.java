/*
 * One link row between a template and a product. It holds its own id plus the category, product
 * and template ids read from JSON, each null when its key is absent.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TemplatetoproductByTemplateid {

  @JsonProperty("id")
  private Integer id;

  @JsonProperty("productcategoryidfk")
  private Integer productcategoryidfk;

  @JsonProperty("productidfk")
  private Integer productidfk;

  public Integer getTemplateidfk() {
    return templateidfk;
  }

  @JsonProperty("templateidfk")
  private Integer templateidfk;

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
