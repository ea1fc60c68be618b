/*
 * Foliages tab that adds nothing of its own: BouquetTabFragment does the grid and search, and its
 * constructor turns a null product list into an empty one.
 */
package com.quameno.fragments;

import android.annotation.SuppressLint;

import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.model.ProductWithCategoryData;
import com.quameno.model.TemplateModel;

import java.util.ArrayList;

/**
 * Foliages tab (tab number 2).
 */
@SuppressLint("ValidFragment")
public class FolliagesFragment extends BouquetTabFragment {

    public FolliagesFragment(CreateBouquetActivity activity, ArrayList<ProductWithCategoryData> productList, TemplateModel templateModel) {
        super(activity, productList, templateModel);
    }
}
