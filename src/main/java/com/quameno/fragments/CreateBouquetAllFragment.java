/*
 * Shows a four-column grid of products for one category and filters it as the user types in a
 * search box. Products and the category name come in through the constructor, and onCreateView
 * binds the views, builds the adapter over the full list and hooks up the search box. Each text
 * change rebuilds a match list from the full list and hands it to the adapter, and the no-data
 * label shows only when nothing matches. onDestroyView releases the bindings made in onCreateView.
 */
package com.quameno.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameno.R;
import com.quameno.adapter.CreateBouquetAdapter;
import com.quameno.model.CreateBouquetData;
import com.quameno.model.ProductWithCategoryData;
import com.quameno.utill.CommonMethods;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class CreateBouquetAllFragment extends Fragment {

    @BindView(R.id.drag_list)
    RecyclerView dragList;
    @BindView(R.id.et_search_box)
    EditText et_search_box;
    @BindView(R.id.no_data)
    TextView no_data;


    CreateBouquetAdapter mCreateBouquetAdapter;
    CreateBouquetData mCreateBouquetData;
    ArrayList<CreateBouquetData> mCreateList = new ArrayList<CreateBouquetData>();
    Unbinder unbinder;
    Context mContext;
    /**
     * The full, unfiltered list: the filter reads it on every change and never alters it.
     */
    ArrayList<ProductWithCategoryData> productWithCategoryData;
    String category_name;

    /**
     * The no-argument form starts with an empty product list and an empty category name, so the
     * hint and the filter still work with nothing to show.
     */
    public CreateBouquetAllFragment() {
        this.productWithCategoryData = new ArrayList<ProductWithCategoryData>();
        this.category_name = "";
    }

    @SuppressLint("ValidFragment")
    public CreateBouquetAllFragment(Activity mContext, ArrayList<ProductWithCategoryData> productWithCategoryData, String category_name) {
        this.mContext = mContext;
        this.productWithCategoryData = productWithCategoryData;
        this.category_name=category_name;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_create_bouquet_all_flower, container, false);
        // Binding must come before prepareCreateBoquetAdapter, which uses dragList.
        unbinder = ButterKnife.bind(this, view);
        prepareCreateBoquetAdapter();
        // With the category name "Roses", the hint becomes the search text, a space, then "roses".
        et_search_box.setHint(getActivity().getResources().getString(R.string.search_txt)+" "+category_name.toLowerCase());

        et_search_box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action hides the keyboard and consumes the event; other actions
                // return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonMethods.hideSoftKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });

        et_search_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-insensitive substring test: typing "Ro" gives "ro", which
                // matches a product named "Rose", and an empty box matches every product.
                String data = s.toString().toLowerCase();
                ArrayList<ProductWithCategoryData> matchData = new ArrayList<>();
                for (ProductWithCategoryData search_autocompleteTexts : productWithCategoryData) {


                    if(search_autocompleteTexts.getProductname().toLowerCase().contains(data)){
                        matchData.add(search_autocompleteTexts);
                    }

                }
                // The adapter gets the filtered copy, not the full list, so the next change still
                // filters from all products.
                mCreateBouquetAdapter.updateList1(matchData);
                if (matchData.size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.GONE);

                }
            }
        });


        return view;
    }


    private void prepareCreateBoquetAdapter() {
        dragList.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        dragList.setLayoutManager(gridLayoutManager);


        mCreateBouquetAdapter = new CreateBouquetAdapter(getActivity(), productWithCategoryData);
        dragList.setAdapter(mCreateBouquetAdapter);
        mCreateBouquetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }


}
