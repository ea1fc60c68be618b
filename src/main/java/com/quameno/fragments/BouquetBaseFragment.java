/*
 * Base tab that reuses BouquetTabFragment's product grid and name search but inflates its own
 * layout. It then adds a horizontal template strip above the grid.
 */
package com.quameno.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quameno.R;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.adapter.CreateBouquetTemplateAdapter;
import com.quameno.model.ProductWithCategoryData;
import com.quameno.model.TemplateModel;

import java.util.ArrayList;

/**
 * Base tab (tab number 1): a strip of templates, whose taps CreateBouquetTemplateAdapter posts as
 * TemplateItemWrapper (clear or change template), above the bases of the current template.
 */
@SuppressLint("ValidFragment")
public class BouquetBaseFragment extends BouquetTabFragment {

    public BouquetBaseFragment(CreateBouquetActivity activity, ArrayList<ProductWithCategoryData> productList, TemplateModel templateModel) {
        super(activity, productList, templateModel);
    }

    @Override
    protected int getLayoutId() {
        // Overriding the layout id makes the superclass inflate this layout, so it must also hold
        // the product grid, search box and no-data text that the superclass looks up, besides
        // base_template_list.
        return R.layout.fragment_bouquet_base;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass has already inflated getLayoutId() and wired the product grid, so the
        // template strip is looked up in that same view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView templateList = view.findViewById(R.id.base_template_list);
        templateList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // With no template model yet, the adapter gets an empty TemplateModel rather than null.
        templateList.setAdapter(new CreateBouquetTemplateAdapter(templateModel == null ? new TemplateModel() : templateModel, activity));
        return view;
    }
}
