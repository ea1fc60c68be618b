/*
 * Pairs an Android ImageView with the UserBouquetItem it shows. Both values are set once in the
 * constructor, and the class offers only getters for them afterwards.
 */
package com.quameno.model;

import android.widget.ImageView;

public class AddToCreationFromSelection {

    private ImageView imageView;
    private UserBouquetItem userBouquetItem;

    public AddToCreationFromSelection(ImageView imageView, UserBouquetItem userBouquetItem) {
        this.imageView = imageView;
        this.userBouquetItem = userBouquetItem;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public UserBouquetItem getUserBouquetItem() {
        return userBouquetItem;
    }
}
