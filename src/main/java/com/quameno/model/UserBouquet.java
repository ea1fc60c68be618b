/*
 * Models a user's bouquet: its name, height, type, template details, gif paths and a bitmap, plus
 * a UserBouquetItems list that the constructor creates and this object owns. The item methods pass
 * a bouquet item id to that list. addItem and addItemToFirstIndex copy the list's summed total
 * price into the price field. getPrice reads the total straight from the list, so it stays current
 * even when the price field has not been refreshed. Callers that change item prices directly
 * should call updateItemPrice to bring the field back in line.
 */
package com.quameno.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;

public class UserBouquet implements Serializable {

    /**
     * Stays -1 until setId is called.
     */
    int id = -1;
    String name = "";
    ArrayList<String> gifImagePaths = new ArrayList<>();
    String bouquetHeight = "";
    String bouquettype = "";
    int templateId = 0;
    String gifPath="";
    String templateImage="";
    Bitmap mBitmap;
    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getGifPath() {
        return gifPath;
    }

    public void setGifPath(String gifPath) {
        this.gifPath = gifPath;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public String getTemplateImage() {
        return templateImage;
    }

    public void setTemplateImage(String templateImage) {
        this.templateImage = templateImage;
    }

    int price = 0;

    /**
     * Sums the items' total prices on every call, e.g. items priced 30 and 20 give 50, whatever
     * the price field holds.
     */
    public int  getPrice() {
        return this.items.getPrice();
    }
    public void addGifImagePath(String path)
    {
        gifImagePaths.add(path);
    }
    public ArrayList<String> getGifImagePaths()
    {
        return gifImagePaths;
    }
    public void setPrice(int price) {
        this.price = price;
    }

    public UserBouquet() {
        this.bouquettype = "";
        items = new UserBouquetItems();
    }

    public String getName() {
        return name;
    }

    public String getBouquetHeight() {
        return bouquetHeight;
    }

    public String getBouquettype() {
        return bouquettype;
    }

    public void setBouquettype(String bouquettype) {
        this.bouquettype = bouquettype;
    }

    public void setBouquetHeight(String bouquetHeight) {
        this.bouquetHeight = bouquetHeight;
    }

    public void setName(String name) {
        this.name = name;
    }

    UserBouquetItems items;


    public UserBouquetItems getItems() {
        return items;
    }

    public void addItem(UserBouquetItem item) {
        items.addItem(item);
         this.price = items.getPrice();
    }

    public void addItemToFirstIndex(UserBouquetItem item) {
        items.addItemToFirstPosition(item);
        this.price = items.getPrice();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void updateItemPrice() {
        this.price = items.getPrice();
    }

    /**
     * Moves every item with this id to the new position and cell; an unknown id changes nothing.
     */
    public void updateItem(int selectedBouquetItemId, float positionX, float positionY, int cellId) {
        items.updateItem(selectedBouquetItemId, positionX, positionY, cellId);

    }

    /**
     * Returns 0 both for the first item and for an id that is not in the list.
     */
    public int getBouquetItemIndex(int selectedBouquetItemId) {
        return items.getIndex(selectedBouquetItemId);
    }

    public void updateItemImage(int bouquetItemId, ImageView imageView) {
        items.updateItemImage(bouquetItemId, imageView);
    }
}
