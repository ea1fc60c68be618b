/*
 * One template-to-product link row read from JSON. It holds the row id and the category, product
 * and template ids, plus the nested category, template and product objects those ids point to.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ProdutToTemplateData implements Serializable {
  public Integer getTemplateidfk() {
    return templateidfk;
  }

  public ProductItem getTemplateproduct() {
    return templateproduct;
  }

  public ProductCategoryItem getCategory() {
    return category;
  }

  public TemplateItem getTemplateItem() {
    return templateItem;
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

  @JsonProperty("id")
  private Integer id;

  @JsonProperty("productcategoryidfk")
  private Integer productcategoryidfk;

  @JsonProperty("productidfk")
  private Integer productidfk;

  @JsonProperty("templateidfk")
  private Integer templateidfk;

  @JsonProperty("productcategory_by_productcategoryidfk")
  private ProductCategoryItem category;

  @JsonProperty("template_by_templateidfk")
  private TemplateItem templateItem;

  /**
   * The nested product under "product_by_productidfk" is held as a full ProductItem, so its
   * Hindi-aware getters apply. getTemplateproduct returns it.
   */
  @JsonProperty("product_by_productidfk")
  private ProductItem templateproduct;
}
