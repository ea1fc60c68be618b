/*
 * Describes one product placed in a bouquet: product id, unit and total price, name, image URL,
 * on-screen position, cell id and, optionally, the ImageView that shows it. One constructor takes
 * every stored value; the other copies from a ProductWithCategoryData and attaches the view.
 * Neither constructor sets the bouquet item id. UserBouquetItems assigns it when the item is
 * added, and its lookups, updates and removal all match on that id. UserBouquetItems.getPrice sums
 * totalPrice, so that field, not unitPrice, drives the bouquet price.
 */
package com.quameno.model;

import android.widget.ImageView;

import java.io.Serializable;

public class UserBouquetItem implements Serializable {
    /**
     * -1 is the default; the catalog constructor also sets it explicitly for items not yet stored.
     */
    int dbItemId = -1;
    int productId;
    int unitPrice;
    int bouquetItemId;
    float positionX;
    float positionY;
    int totalPrice;
    String name;
    String imageUrl;
    ImageView imageViewBouet;


    public int getDisplayQuantity() {
        return displayQuantity;
    }

    public void setDisplayQuantity(int displayQuantity) {
        this.displayQuantity = displayQuantity;
    }

    /**
     * Neither constructor sets displayQuantity, so it stays 0 until setDisplayQuantity is called.
     */
    int cellId, displayQuantity;


    /**
     * Leaves the image view null; attach one with setImageViewBouet or
     * UserBouquetItems.updateItemImage.
     */
    public UserBouquetItem(int dbItemId, int productId, int unitPrice, int totalPrice, String name, String imageUrl, float positionX, float positionY, int cellId) {
        this.dbItemId = dbItemId;
        this.productId = productId;
        this.unitPrice = unitPrice;
        this.totalPrice = totalPrice;
        this.name = name;
        this.imageUrl = imageUrl;
        this.positionY = positionY;
        this.positionX = positionX;
        this.cellId = cellId;

    }

    //Creates a new, not yet stored item from a catalog product
    public UserBouquetItem(ProductWithCategoryData item, ImageView image, float positionX, float positionY, int cellId) {

        this.productId = item.getProductid();
        this.dbItemId = -1;
        this.unitPrice = item.getPrice();
        // The total starts at one unit's price, e.g. a product priced 40 begins with unitPrice 40
        // and totalPrice 40.
        this.totalPrice = item.getPrice();
        this.name = item.getProductname();
        this.imageUrl = item.getDisplayimage();
        this.imageViewBouet = image;
        this.positionX = positionX;
        this.positionY = positionY;
        this.cellId = cellId;
    }

    public int getCellId() {
        return cellId;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public ImageView getImageViewBouet() {
        return imageViewBouet;
    }

    public void setImageViewBouet(ImageView imageViewBouet) {
        this.imageViewBouet = imageViewBouet;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getDbItemId() {
        return dbItemId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDbItemId(int dbItemId) {
        this.dbItemId = dbItemId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBouquetItemId() {
        return bouquetItemId;
    }

    public void setBouquetItemId(int bouquetItemId) {
        this.bouquetItemId = bouquetItemId;
    }

    public float getPositionX() {
        return positionX;
    }

    public void setPositionX(float positionX) {
        this.positionX = positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public void setPositionY(float positionY) {
        this.positionY = positionY;
    }
}
