/*
 * Holds one product as read from JSON, with its nested category item. It resembles ProductItem but
 * lacks the Hindi text fields, the selection flag and the nested bouquet and image objects. Every
 * text getter returns the stored value as is, with no choice of language. Unknown JSON keys are
 * skipped, and any field whose key is absent keeps its Java default: null for the Integer and
 * String fields, false for isactive.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductWithCategoryData {

  /**
   * Filled from the JSON key "creationtab", not from a key named after the field.
   */
  @JsonProperty("creationtab")
  private String tabnumber;

  /**
   * Id fields are Integer rather than int, so a missing key reads as null instead of 0.
   */
  @JsonProperty("bouquetid")
  private Integer bouquetid;

  @JsonProperty("coloridfk")
  private Integer coloridfk;

  @JsonProperty("occasionidfk")
  private Integer occasionidfk;

  @JsonProperty("hashtag")
  private String hashtag;

  @JsonProperty("itemtype")
  private String itemtype;

  @JsonProperty("parentid")
  private Integer parentid;

  /**
   * A primitive boolean, so it reads false both when the key is false and when it is absent.
   */
  @JsonProperty("isactive")
  private boolean isactive;

  @JsonProperty("updatedby")
  private Integer updatedby;

  @JsonProperty("useridfk")
  private Integer useridfk;

  @JsonProperty("shortdescription")
  private String shortdescription;

  @JsonProperty("productid")
  private Integer productid;

  @JsonProperty("displayimage")
  private String displayimage;

  /**
   * Dates are kept as the raw strings from JSON, and nothing here parses them.
   */
  @JsonProperty("updatedon")
  private String updatedon;

  @JsonProperty("productcategoryidfk")
  private Integer productcategoryidfk;

  @JsonProperty("createdon")
  private String createdon;

  @JsonProperty("producttype")
  private String producttype;

  @JsonProperty("purposeidfk")
  private Integer purposeidfk;

  /**
   * The price is a whole number and is null when absent, so callers that unbox it need a non-null
   * value.
   */
  @JsonProperty("price")
  private Integer price;

  @JsonProperty("productname")
  private String productname;

  @JsonProperty("detaileddescription")
  private String detaileddescription;

  /**
   * Returns the stored short description with no Hindi fallback, unlike
   * ProductItem.getShortdescription.
   */
  public String getShortdescription() {
    return shortdescription;
  }

  public Integer getBouquetid() {
    return bouquetid;
  }

  public String getTabnumber() {
    return tabnumber;
  }

  public Integer getColoridfk() {
    return coloridfk;
  }

  public Integer getOccasionidfk() {
    return occasionidfk;
  }

  /**
   * Returns the hashtag as stored, because no Hindi field exists to fall back on.
   */
  public String getHashtag() {
    return hashtag;
  }

  public String getItemtype() {
    return itemtype;
  }

  public Integer getParentid() {
    return parentid;
  }

  public void setShortdescription(String shortdescription) {
    this.shortdescription = shortdescription;
  }

  public boolean isIsactive() {
    return isactive;
  }

  public void setIsactive(boolean isactive) {
    this.isactive = isactive;
  }

  public Integer getUpdatedby() {
    return updatedby;
  }

  public void setUpdatedby(Integer updatedby) {
    this.updatedby = updatedby;
  }

  public Integer getProductid() {
    return productid;
  }

  public void setProductid(Integer productid) {
    this.productid = productid;
  }

  public String getDisplayimage() {
    return displayimage;
  }

  public void setDisplayimage(String displayimage) {
    this.displayimage = displayimage;
  }

  public String getUpdatedon() {
    return updatedon;
  }

  public void setUpdatedon(String updatedon) {
    this.updatedon = updatedon;
  }

  public Integer getUseridfk() {
    return useridfk;
  }

  public void setUseridfk(Integer useridfk) {
    this.useridfk = useridfk;
  }

  public Integer getProductcategoryidfk() {
    return productcategoryidfk;
  }

  public void setProductcategoryidfk(Integer productcategoryidfk) {
    this.productcategoryidfk = productcategoryidfk;
  }

  public String getCreatedon() {
    return createdon;
  }

  public void setCreatedon(String createdon) {
    this.createdon = createdon;
  }

  /**
   * Returns the product type as stored, whatever language is selected.
   */
  public String getProducttype() {
    return producttype;
  }

  public void setProducttype(String producttype) {
    this.producttype = producttype;
  }

  public Integer getPurposeidfk() {
    return purposeidfk;
  }

  public void setPurposeidfk(Integer purposeidfk) {
    this.purposeidfk = purposeidfk;
  }

  public Integer getPrice() {
    return price;
  }

  public void setPrice(Integer price) {
    this.price = price;
  }

  public String getProductname() {
    return productname;
  }

  public void setProductname(String productname) {
    this.productname = productname;
  }

  public String getDetaileddescription() {
    return detaileddescription;
  }

  public void setDetaileddescription(String detaileddescription) {
    this.detaileddescription = detaileddescription;
  }

  public ProductCategoryItem getProductCategoryItem() {
    return productCategoryItem;
  }

  /**
   * Lets callers attach or replace the nested category after parsing. Passing null clears it.
   */
  public void setProductCategoryItem(ProductCategoryItem productCategoryItem) {
    this.productCategoryItem = productCategoryItem;
  }

  /**
   * Bound from the nested JSON object under "productcategory_by_productcategoryidfk", and null
   * when that key is absent.
   */
  @JsonProperty("productcategory_by_productcategoryidfk")
  private ProductCategoryItem productCategoryItem;
}
