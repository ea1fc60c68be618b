package com.quameno.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quameno.R;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.adapter.CreateBouquetAdapter;
import com.quameno.model.ProductWithCategoryData;
import com.quameno.model.TemplateModel;

import java.util.ArrayList;

/**
 * One tab of the bouquet builder: its products in a four-column grid with a name search. A tap
 * on a product is posted on the bus by CreateBouquetAdapter (the product itself for a base, an ADD
 * otherwise), which CreateBouquetActivity subscribes to.
 */
@SuppressLint("ValidFragment")
public abstract class BouquetTabFragment extends Fragment {

    protected CreateBouquetActivity activity;
    protected ArrayList<ProductWithCategoryData> productList;
    protected TemplateModel templateModel;
    private CreateBouquetAdapter mCreateBouquetAdapter;

    /**
     * A null list (products not loaded yet) shows an empty tab.
     */
    BouquetTabFragment(CreateBouquetActivity activity, ArrayList<ProductWithCategoryData> productList, TemplateModel templateModel) {
        this.activity = activity;
        this.productList = productList == null ? new ArrayList<>() : productList;
        this.templateModel = templateModel;
    }

    protected int getLayoutId() {
        return R.layout.fragment_bouquet_tab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        RecyclerView productGrid = view.findViewById(R.id.tab_product_list);
        EditText etSearch = view.findViewById(R.id.et_tab_search);
        final TextView tvNoData = view.findViewById(R.id.tv_tab_no_data);

        productGrid.setLayoutManager(new GridLayoutManager(activity, 4));
        // The adapter gets a copy, so searching never changes the activity's lists.
        mCreateBouquetAdapter = new CreateBouquetAdapter(activity, new ArrayList<>(productList));
        productGrid.setAdapter(mCreateBouquetAdapter);
        tvNoData.setVisibility(productList.isEmpty() ? View.VISIBLE : View.GONE);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().toLowerCase();
                ArrayList<ProductWithCategoryData> matchData = new ArrayList<>();
                for (ProductWithCategoryData product : productList) {
                    if (product.getProductname().toLowerCase().contains(query)) {
                        matchData.add(product);
                    }
                }
                mCreateBouquetAdapter.updateList1(matchData);
                tvNoData.setVisibility(matchData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        return view;
    }
}
