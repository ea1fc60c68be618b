/*
 * A ProductItem whose nested category JSON object is also read as a CategoryModel, exposed through
 * getCategoryModel.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ProductWithCategory extends ProductItem {

  @JsonProperty("productcategory_by_productcategoryidfk")
  private CategoryModel categoryModel;

  public CategoryModel getCategoryModel() {
    return categoryModel;
  }

}
