/*
 * Wraps a single ProductItem, set once in the constructor and only read back.
 */
package com.quameno.model;

public class SelectionIdWrapper {

  ProductItem productItem;

  public SelectionIdWrapper(ProductItem productItem) {
    this.productItem = productItem;
  }

  public ProductItem getProductItem() {
    return productItem;
  }
}
