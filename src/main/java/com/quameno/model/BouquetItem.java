/*
 * Bouquet model used both for Jackson binding and for bouquets built inside the app. JSON keys map
 * through @JsonProperty and unknown keys are dropped. A bouquet can nest a product object and a
 * list of BouquetSubItem rows. The two constructors fill the same eleven fields, and the second
 * also sets bouquetid. The isSelected and itemcount fields are app-only, and the item count that
 * getItemcount reports comes from the nested sub-item list.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BouquetItem implements Serializable {
    @JsonProperty("bouquetid")
    private Integer bouquetid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("displayimage")
    private String displayimage;
    @JsonProperty("gifimage")
    private String gifimage;
    @JsonProperty("shortdescription")
    private String shortdescription;
    @JsonProperty("detaileddescription")
    private String detaileddescription;
    /**
     * Nullable Integer, so a bouquet read from JSON without totalprice returns null from
     * getTotalprice.
     */
    @JsonProperty("totalprice")
    private Integer totalprice;

    @JsonProperty("useridfk")
    private Integer useridfk;
    @JsonProperty("isadmingenerated")
    private Integer isadmingenerated;
    /**
     * Cart.itemIndexInCartList compares this type case-insensitively together with bouquetid. A
     * bouquet with the same id but a different type therefore becomes a separate cart line.
     */
    @JsonProperty("bouquettype")
    private String bouquettype;
    @JsonProperty("gif")
    private String gif;
    @JsonProperty("updatedon")
    private String updatedon;
    /**
     * Primitive int, so a missing updatedby key reads as 0, while the other id and flag fields are
     * nullable Integers.
     */
    @JsonProperty("updatedby")
    private int updatedby;
    @JsonProperty("createdon")
    private String createdon;
    /**
     * The sale, active and deleted flags are stored as Integers rather than booleans, so each is
     * null when its key is missing.
     */
    @JsonProperty("isforsell")
    private Integer isforsell;
    @JsonProperty("isactive")
    private Integer isactive;
    @JsonProperty("templateidfk")
    private Integer templateidfk;
    @JsonProperty("isdeleted")
    private Integer isdeleted;
    @JsonProperty("notes")
    private String notes;
    @JsonProperty("bouquetheight")
    private String bouquetheight;
    @JsonProperty("purposeidfk")
    private Integer purposeidfk;
    @JsonProperty("templateimage")
    private String templateimage;
    @JsonIgnore
    private Integer itemcount;
    /**
     * App-only selection mark. It is excluded from JSON and starts as false.
     */
    @JsonIgnore
    private boolean isSelected;

    /**
     * Nested product object bound from the product_by_bouquetitem key. It is null when the key is
     * absent.
     */
    @JsonProperty("product_by_bouquetitem")
    ProductData bouquetProductItem;
    /**
     * Child rows of this bouquet. getItemcount counts its entries, and a missing key leaves it
     * null.
     */
    @JsonProperty("bouquetitem_by_bouquetidfk")
    private BouquetSubItems bouquetSubItems;

    public Integer getTemplateidfk() {
        return templateidfk;
    }

    public void setTemplateidfk(Integer templateidfk) {
        this.templateidfk = templateidfk;
    }

    public void setBouquetProductItem(ProductData bouquetProductItem) {
        this.bouquetProductItem = bouquetProductItem;
    }

    public void setBouquetSubItems(BouquetSubItems bouquetSubItems) {
        this.bouquetSubItems = bouquetSubItems;
    }

    /**
     * Builds a bouquet that has no server id, so bouquetid stays null. The int arguments are boxed
     * into Integer fields, which means totalprice, isdeleted and templateidfk cannot be null here.
     */
    public BouquetItem(String name, String displayimage, String shortdescription, String detaileddescription, int totalprice,
                       int isdeleted, String templateimage, int templateidfk, String bouquetheight,
                       Integer isadmingenerated, String bouquettype) {

        this.name = name;
        this.displayimage = displayimage;
        this.shortdescription = shortdescription;
        this.detaileddescription = detaileddescription;
        this.totalprice = totalprice;
        this.isdeleted = isdeleted;
        this.templateimage = templateimage;
        this.templateidfk = templateidfk;
        this.bouquetheight = bouquetheight;
        this.isadmingenerated = isadmingenerated;
        this.bouquettype = bouquettype;
    }

    /**
     * Same as the constructor above, but also sets bouquetid. Cart matches bouquet lines by this
     * id together with bouquettype.
     */
    public BouquetItem(int bouquetid, String name, String displayimage, String shortdescription, String detaileddescription, int totalprice,
                       int isdeleted, String templateimage, int templateidfk, String bouquetheight,
                       Integer isadmingenerated, String bouquettype) {

        this.bouquetid = bouquetid;
        this.name = name;
        this.displayimage = displayimage;
        this.shortdescription = shortdescription;
        this.detaileddescription = detaileddescription;
        this.totalprice = totalprice;
        this.isdeleted = isdeleted;
        this.templateimage = templateimage;
        this.templateidfk = templateidfk;
        this.bouquetheight = bouquetheight;
        this.isadmingenerated = isadmingenerated;
        this.bouquettype = bouquettype;
    }

    public String getTemplateimage() {
        return templateimage;
    }

    public String getBouquettype() {
        return bouquettype;
    }

    public void setBouquettype(String bouquettype) {
        this.bouquettype = bouquettype;
    }

    public String getGifimage() {
        return gifimage;
    }

    public void setGifimage(String gifimage) {
        this.gifimage = gifimage;
    }

    public String getBouquetheight() {
        return bouquetheight;
    }

    /**
     * Sets only the in-app selection mark, which is never sent in JSON.
     */
    public void setSelectedFlag(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getSelectedFlag() {
        return this.isSelected;
    }

    /**
     * Counts the nested sub-items instead of returning the stored itemcount. A null list gives 0,
     * and a list of three sub-items gives 3.
     */
    public int getItemcount() {
        return this.bouquetSubItems == null ? 0 : this.bouquetSubItems.size();
    }

    public void setItemcount(Integer itemcount) {
        this.itemcount = itemcount;
    }

    /**
     * No-argument constructor that Jackson uses to create instances before it fills their fields.
     */
    public BouquetItem() {
    }


    public void setTemplateimage(String templateimage) {
        this.templateimage = templateimage;
    }

    public String getNotes() {
        return notes;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public int getUpdatedby() {
        return updatedby;
    }

    public String getGif() {
        return gif;
    }

    public Integer getTotalprice() {
        return totalprice;
    }

    public Integer getIsdeleted() {
        return isdeleted;
    }

    public Integer getIsactive() {
        return isactive;
    }

    public void setDisplayimage(String displayimage) {
        this.displayimage = displayimage;
    }

    public String getDisplayimage() {
        return displayimage;
    }


    public String getUpdatedon() {
        return updatedon;
    }

    public Integer getIsforsell() {
        return isforsell;
    }

    public Integer getUseridfk() {
        return useridfk;
    }

    public String getCreatedon() {
        return createdon;
    }

    public Integer getPurposeidfk() {
        return purposeidfk;
    }


    /**
     * Null for bouquets built with the constructor that takes no bouquetid.
     */
    public Integer getBouquetid() {
        return bouquetid;
    }

    public String getName() {
        return name;
    }

    public String getDetaileddescription() {
        return detaileddescription;
    }

    public Integer getIsadmingenerated() {
        return isadmingenerated;
    }

    public BouquetSubItems getBouquetSubItems() {
        return bouquetSubItems;
    }

    public ProductData getBouquetProductItem() {
        return bouquetProductItem;
    }

}
