package com.quameno.fragments;

import android.annotation.SuppressLint;

import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.model.ProductWithCategoryData;
import com.quameno.model.TemplateModel;

import java.util.ArrayList;

/**
 * Flowers tab (tab number 3): top-level flowers; one with varieties opens them in a popup.
 */
@SuppressLint("ValidFragment")
public class FlowerFragment extends BouquetTabFragment {

    public FlowerFragment(CreateBouquetActivity activity, ArrayList<ProductWithCategoryData> productList, TemplateModel templateModel) {
        super(activity, productList, templateModel);
    }
}
