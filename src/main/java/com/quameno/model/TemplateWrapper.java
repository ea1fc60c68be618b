/*
 * Bundles a ProductData, a ProductItem, a TemplateData and a CreateBouquetActivity.Functions
 * value. All are set once and only read back.
 */
package com.quameno.model;

import com.quameno.activity.createabouquet.CreateBouquetActivity;

public class TemplateWrapper {

  ProductItem mProductitem;
  TemplateData mTemplateData;
  ProductData mProductdata;
  CreateBouquetActivity.Functions type;

  /**
   * Takes the product data first and the product item second, which is the reverse of the field
   * order.
   */
  public TemplateWrapper(ProductData mProductdata, ProductItem mProductitem, TemplateData mTemplateData, CreateBouquetActivity.Functions type) {
    this.mProductdata = mProductdata;
    this.mProductitem = mProductitem;
    this.mTemplateData = mTemplateData;
    this.type = type;
  }

  public ProductItem getmProductitem() {
    return mProductitem;
  }

  public TemplateData getmTemplateData() {
    return mTemplateData;
  }

  public ProductData getmProductdata() {
    return mProductdata;
  }

  public CreateBouquetActivity.Functions getType() {
    return type;
  }
}
