/*
 * Bundles a product, the ADD or DELETE operation to apply to it, and the ImageView tied to that
 * item. All three are fixed at construction and only read back.
 */
package com.quameno.model;

import android.widget.ImageView;

public class ProductOperationWrapper {
  ProductWithCategoryData data;
  Operation operation;
  ImageView imageView;

  public ProductOperationWrapper(ProductWithCategoryData data, Operation operation, ImageView imageView) {
    this.data = data;
    this.operation = operation;
    this.imageView = imageView;
  }

  public ProductWithCategoryData getData() {
    return data;
  }

  public Operation getOperation() {
    return operation;
  }

  public ImageView getImageView() {
    return imageView;
  }

  public enum Operation {
    ADD, DELETE
  }
}
