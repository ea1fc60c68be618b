/*
 * Holds the items of one bouquet in order and gives each a bouquet item id that later calls use to
 * find it. New ids come from scanning the list for its current maximum, so the list itself serves
 * as the only counter. Position, image and base-product updates, lookup and removal each scan the
 * list for a matching id. getPrice sums the items' total prices for UserBouquet.
 */
package com.quameno.model;

import android.widget.ImageView;

import java.util.ArrayList;

public class UserBouquetItems extends ArrayList<UserBouquetItem> {

    public void addItem(UserBouquetItem item) {
        // The id is one more than the largest id present, e.g. a third item added to ids 1 and 2 gets 3.
        item.setBouquetItemId(nextBouquetItemId());
        this.add(item);
    }
    /**
     * An empty list yields 1. Removing the highest id lets it be reused, e.g. after 3 is removed
     * from ids 1, 2, 3, the next id is 3 again.
     */
    private int nextBouquetItemId() {
        int max = 0;
        for (int i = 0; i < this.size(); i++)
            max = Math.max(max, this.get(i).getBouquetItemId());
        return max + 1;
    }
    /**
     * Takes an id the same way as addItem, then inserts at index 0, shifting every other item one
     * place later.
     */
    public void addItemToFirstPosition(UserBouquetItem item) {
        item.setBouquetItemId(nextBouquetItemId());
        this.add(0,item);

    }
    /**
     * Uses the given id without checking it. If it repeats an existing id, updateItem and
     * updateItemImage change both entries, while getItem and removeItem act on the later one.
     */
    public  void addItem(UserBouquetItem item,int id){
        item.setBouquetItemId(id);
        this.add(item);

    }

    /**
     * Counts the entries with this product id; an absent product gives 0.
     */
    public int getQuantity(int productId) {
        int size = this.size();
        int quantity = 0;
        for (int i = 0; i < size; i++) {
            if(this.get(i).getProductId()==productId)
                quantity++;
        }
        return quantity;
    }

    public void updateItem(int selectedBouquetItemId, float positionX, float positionY,int cellId) {
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).getBouquetItemId() == selectedBouquetItemId) {
                this.get(i).setPositionX(positionX);
                this.get(i).setPositionY(positionY);
                this.get(i).setCellId(cellId);
            }
        }

    }

    /**
     * Returns 0 when no item matches, the same result as a match at index 0.
     */
    public int getIndex(int selectedBouquetItemId) {
        int index = 0;
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).getBouquetItemId() == selectedBouquetItemId) {
               index = i;
               break;
            }
        }
        return index;
    }

    public void updateItemImage(int bouquetItemId, ImageView imageView) {
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).getBouquetItemId() == bouquetItemId) {
                this.get(i).setImageViewBouet(imageView);
            }
        }
    }

    /**
     * Returns the last entry with this id, or null when none matches.
     */
    public UserBouquetItem getItem(int bouquetItemId) {
        UserBouquetItem item = null;
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).getBouquetItemId() == bouquetItemId) {
                item = this.get(i);
            }
        }
        return item;
    }

    /**
     * item is an int, so remove(int) deletes by index rather than by object equality.
     */
    public void removeItem(int bouquetItemId) {
        int item = -1;
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).getBouquetItemId() == bouquetItemId) {
                item = i;
            }
        }
        if(item != -1)
        this.remove(item);
    }

    /**
     * Copies product, prices, name, image URL, position and cell, but keeps the target's db id,
     * bouquet item id and image view.
     */
    public void updateBaseItem(int bouquetItemId, UserBouquetItem baseItem) {
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).getBouquetItemId() == bouquetItemId) {
                this.get(i).setProductId(baseItem.getProductId());
                int pricePerUnit = baseItem.getUnitPrice();
                int totalPrice = baseItem.getTotalPrice();
                this.get(i).setUnitPrice(pricePerUnit);
                this.get(i).setTotalPrice(totalPrice);
                this.get(i).setName(baseItem.getName());
                this.get(i).setImageUrl(baseItem.getImageUrl());
                this.get(i).setPositionX(baseItem.getPositionX());
                this.get(i).setPositionY(baseItem.getPositionY());
                this.get(i).setCellId(baseItem.getCellId());
            }
        }
    }

    /**
     * An empty list gives 0.
     */
    public int getPrice() {
        int price = 0;
        for (int i = 0; i < this.size(); i++)
            price = price + this.get(i).getTotalPrice();
        return price;

    }
}
