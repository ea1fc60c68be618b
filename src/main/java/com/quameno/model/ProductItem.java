/*
 * Holds one product as read from JSON by Jackson, along with its nested bouquet, selection,
 * category and extra-image objects. JSON keys not declared here are skipped because of
 * ignoreUnknown. Four text getters return a Hindi variant when the selected language is "hi" and
 * that variant is non-empty; otherwise they return the default text. Besides the JSON fields, it
 * carries sortLetters, a selection flag that reads as 0 when unset, and a category name that never
 * becomes null.
 */
package com.quameno.model;

import com.quameno.utill.Constant;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductItem implements Serializable {

  @JsonProperty("creationtab")
  private String tabnumber;

  @JsonProperty("bouquetdata_by_bouquetid")
  BouquetDataByBouqetId bouquetDataAllInfo;

  @JsonProperty("myselection_by_productid")
  private MySelectionItems mySelectionItems;

  public MySelectionItems getMySelectionItems() {
    return mySelectionItems;
  }

  public BouquetDataByBouqetId getBouquetDataAllInfo() {
    return bouquetDataAllInfo;
  }

  public Integer getBouquetid() {
    return bouquetid;
  }

  public Integer getColoridfk() {
    return coloridfk;
  }

  public String getTabnumber() {
    return tabnumber;
  }

  public Integer getOccasionidfk() {
    return occasionidfk;
  }

  /**
   * Returns hashtag_hindi only when Constant.LANGUAGE_SELECTED equals "hi" in any letter case and
   * hashtag_hindi is neither null nor empty. For example, with "HI" selected and an empty Hindi
   * tag, the default hashtag is returned, and that may itself be null.
   */
  public String getHashtag() {
    if (Constant.LANGUAGE_SELECTED.equalsIgnoreCase("hi")) {
      if (hashtag_hindi != null && !hashtag_hindi.isEmpty())
        return hashtag_hindi;
    }
    return hashtag;
  }

  public String getHashtag_hindi() {
    return hashtag_hindi;
  }

  public void setHashtag_hindi(String hashtag_hindi) {
    this.hashtag_hindi = hashtag_hindi;
  }

  public String getItemtype() {
    return itemtype;
  }

  public Integer getParentid() {
    return parentid;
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

  public Integer getUseridfk() {
    return useridfk;
  }

  public void setUseridfk(Integer useridfk) {
    this.useridfk = useridfk;
  }

  /**
   * Applies the same language rule as getHashtag, choosing between shortdescription_hindi and
   * shortdescription.
   */
  public String getShortdescription() {
    if (Constant.LANGUAGE_SELECTED.equalsIgnoreCase("hi")) {
      if (shortdescription_hindi != null && !shortdescription_hindi.isEmpty())
        return shortdescription_hindi;
    }
    return shortdescription;
  }

  public void setShortdescription(String shortdescription) {
    this.shortdescription = shortdescription;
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
   * Applies the same language rule to producttype_hindi and producttype. setProducttype changes
   * only the default text, so Hindi readers keep seeing producttype_hindi while it is non-empty.
   */
  public String getProducttype() {
    if (Constant.LANGUAGE_SELECTED.equalsIgnoreCase("hi")) {
      if (producttype_hindi != null && !producttype_hindi.isEmpty())
        return producttype_hindi;
    }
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

  /**
   * Applies the same language rule to the product name. getProductname_hindi returns the raw Hindi
   * field with no fallback.
   */
  public String getProductname() {
    if (Constant.LANGUAGE_SELECTED.equalsIgnoreCase("hi")) {
      if (productname_hindi != null && !productname_hindi.isEmpty())
        return productname_hindi;
    }
    return productname;
  }

  public void setProductname(String productname) {
    this.productname = productname;
  }

  public String getProductname_hindi() {
    return productname_hindi;
  }

  public void setProductname_hindi(String productname_hindi) {
    this.productname_hindi = productname_hindi;
  }

  /**
   * Unlike the name, type, hashtag and short description, the detailed description has no Hindi
   * variant and is returned as stored.
   */
  public String getDetaileddescription() {
    return detaileddescription;
  }

  public void setDetaileddescription(String detaileddescription) {
    this.detaileddescription = detaileddescription;
  }

  private String sortLetters;

  public String getSortLetters() {
    return sortLetters;
  }

  public void setSortLetters(String sortLetters) {
    this.sortLetters = sortLetters;
  }

  /**
   * Takes a primitive int, so this method can set the selection flag but never clear it back to
   * null.
   */
  public void setIsSelected(int data) {
    isselected = data;
  }

  /**
   * Maps an absent isselected value to 0, so callers can use the result without a null check. A
   * JSON value of 1 reads back as 1.
   */
  public Integer getIsSelected() {
    if (isselected == null) {
      return 0;
    } else {
      return isselected;
    }
  }

  @JsonProperty("productcategory_by_productcategoryidfk")
  private ProductCategoryItem productCategoryItem;

  @JsonProperty("productadditionalimage_by_productidfk")
  private ProductAdditionalImages productAdditionalImages;

  public ProductCategoryItem getProductCategoryItem() {
    return productCategoryItem;
  }

  public ProductAdditionalImages getProductAddtionalImages() {
    return productAdditionalImages;
  }

  @JsonProperty("bouquetid")
  private Integer bouquetid;

  @JsonProperty("coloridfk")
  private Integer coloridfk;

  @JsonProperty("occasionidfk")
  private Integer occasionidfk;

  @JsonProperty("hashtag")
  private String hashtag;

  @JsonProperty("hashtag_hindi")
  private String hashtag_hindi;

  @JsonProperty("itemtype")
  private String itemtype;

  @JsonProperty("parentid")
  private Integer parentid;

  /**
   * A primitive boolean, so it reads false when the JSON key is absent.
   */
  @JsonProperty("isactive")
  private boolean isactive;

  @JsonProperty("updatedby")
  private Integer updatedby;

  @JsonProperty("useridfk")
  private Integer useridfk;

  @JsonProperty("shortdescription")
  private String shortdescription;

  @JsonProperty("shortdescription_hindi")
  private String shortdescription_hindi;

  @JsonProperty("productid")
  private Integer productid;

  @JsonProperty("displayimage")
  private String displayimage;

  @JsonProperty("updatedon")
  private String updatedon;

  @JsonProperty("productcategoryidfk")
  private Integer productcategoryidfk;

  /**
   * Kept as an Integer so that a missing key stays null, which getIsSelected turns into 0.
   */
  @JsonProperty("isselected")
  private Integer isselected;

  @JsonProperty("createdon")
  private String createdon;

  @JsonProperty("producttype")
  private String producttype;

  @JsonProperty("producttype_hindi")
  private String producttype_hindi;

  @JsonProperty("purposeidfk")
  private Integer purposeidfk;

  /**
   * The price is a whole number. SortByPrice and SortByHighToLow unbox it, so it must be non-null
   * for any item they sort.
   */
  @JsonProperty("price")
  private Integer price;

  @JsonProperty("productname")
  private String productname;

  @JsonProperty("productname_hindi")
  private String productname_hindi;

  @JsonProperty("detaileddescription")
  private String detaileddescription;

  /**
   * Starts as the empty string, and setCategoryName ignores null, so getCategoryName never returns
   * null.
   */
  private String categoryName = "";

  /**
   * A null argument leaves the current name unchanged. For example, setCategoryName("Roses")
   * followed by setCategoryName(null) still yields "Roses".
   */
  public void setCategoryName(String categoryName) {
    if(categoryName == null){
      return;
    }
    this.categoryName = categoryName;
  }

  public String getCategoryName() {
    return categoryName;
  }

  /**
   * Returns the raw Hindi product type, without the fallback that getProducttype applies.
   */
  public String getProducttype_hindi() {
    return producttype_hindi;
  }

  public void setProducttype_hindi(String producttype_hindi) {
    this.producttype_hindi = producttype_hindi;
  }

  /**
   * Returns the raw Hindi short description, which getShortdescription uses only when it is
   * non-empty and Hindi is selected.
   */
  public String getShortdescription_hindi() {
    return shortdescription_hindi;
  }

  public void setShortdescription_hindi(String shortdescription_hindi) {
    this.shortdescription_hindi = shortdescription_hindi;
  }
}
