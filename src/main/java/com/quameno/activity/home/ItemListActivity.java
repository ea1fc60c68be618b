/*
 * Shows the products of one category in a two-column grid, loaded in onCreate from a REST table
 * endpoint whose request and key depend on whether the user is logged in. Each response is flagged
 * for the user's selections and appended to tempProductData, the unfiltered master list. It is
 * then either filtered or copied into mItemDataList, which the grid adapter displays, and that
 * list is sorted by the global Constant.SORT choice. Filtering builds one match list per active
 * filter in sortedList and keeps only the items common to all of them. The globals
 * Constant.filterModel and Constant.SORT carry filter and sort state between this screen and
 * FilterActivity, whose OK result rebuilds the shown list from the master copy.
 */
package com.quameno.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.filter.FilterActivity;
import com.quameno.activity.sortfilter.SortFilterActivity;
import com.quameno.adapter.ItemListGridAdapter;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.SessionController;
import com.quameno.listners.ItemClickListeners;
import com.quameno.model.FilterModel;
import com.quameno.model.ItemListData;
import com.quameno.model.MySelectionItems;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.model.SortByHighToLow;
import com.quameno.model.SortByPrice;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ItemListActivity extends BaseActivity implements ItemClickListeners, NetworkServiceGenerator.InternetConnectionListener {
    /**
     * Static, so it is shared by every instance and outlives the activity; setProductNamesInList
     * replaces its contents with the products of the latest response only.
     */
    public static ArrayList<ProductItem> productNames = new ArrayList<>();
    String categoryId = "", productNamee = "";
    ArrayList<String> jj = new ArrayList<>();
    ViewHolder viewHolder;
    ItemListGridAdapter mItemListGridAdapter;
    /**
     * Paging state; of these three, only isLastPage is ever written here, set when a response
     * returns zero products.
     */
    int offset = 0;
    boolean isLoading = false;
    boolean isLastPage = false;
    String title = "";
    ItemListData mItemListData;
    /**
     * Every product fetched for this category, unfiltered and in arrival order; the remove-filter
     * reset and the filter result from FilterActivity are both rebuilt from this copy.
     */
    ProductData tempProductData = new ProductData();
    /**
     * The list the grid adapter was built with; it is mutated in place with clear, addAll and sort
     * rather than reassigned, so the adapter keeps seeing it, and changes are followed by
     * notifyDataSetChanged.
     */
    ProductData mItemDataList = new ProductData();
    /**
     * Set by the filter helpers as soon as any active filter matches at least one product;
     * filterItems resets it to false before running them.
     */
    boolean hasItemInList = false;
    int mPosition;
    String sorting_val;
    CustomProgressDialog mCustomProgressDialog;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject
    LocalPreference localPreference;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    RestApi restApi;
    /**
     * One match list per filter that found products, consumed by intersection in filterItems;
     * cleared at the start of each filterItems call.
     */
    ArrayList<ProductData> sortedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before callProductData, which reads localPreference and restApi.
        MainApplication.getInstance().getMainComponent().inject(this);
        NetworkServiceGenerator.setInternetConnectionListener(this);
        mCustomProgressDialog = new CustomProgressDialog(this);
        // initView creates viewHolder, so it must run before any viewHolder access below.
        initView();
        title = getIntent().getStringExtra(Constant.ITEM_TYPE);
        viewHolder.search_txt.setText(String.format(getString(R.string.search_in), title));
        hideToolBar();
        // categoryId is read before callProductData because it is concatenated into the request
        // filter string.
        categoryId = getIntent().getStringExtra(Constant.CATEGORY_ID);
        // The adapter is attached before the request starts, so the response handler always has an
        // adapter to notify.
        prepareItemGridAdapter();
        callProductData();

        viewHolder.remove_filter_btn_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset is registered on click but runs when the ripple animation completes.
                // It restores the full fetched list in fetch order without re-sorting, sets the
                // global sort back to popularity and replaces the global filter model with an
                // empty one.
                viewHolder.remove_filter_btn_ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        mItemDataList.clear();
                        mItemDataList.addAll(tempProductData);
                        mItemListGridAdapter.notifyDataSetChanged();
                        Constant.SORT = getResources().getString(R.string.popularity);
                        Constant.filterModel = new FilterModel();
                        viewHolder.item_list_gridview.setVisibility(View.VISIBLE);
                        viewHolder.linear_remove_filters.setVisibility(View.GONE);
                        viewHolder.ivDot.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Offers only a button that opens system settings; that activity returns with request code 0,
     * which onActivityResult does not handle.
     */
    private void createAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.connection_unavailable_tilte);
        alertDialog.setMessage(R.string.connection_unavailable_txt);
        alertDialog.setPositiveButton(R.string.open_settings_txt,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                    }
                });

        alertDialog.create().show();
    }

    @Override
    protected void onDestroy() {
        // Disposes the subscriptions held in compositeDisposable so their callbacks do not update
        // views after the activity is destroyed.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 555 is the request code used when rlFilter opens FilterActivity; other results, such as
        // 888 from SortFilterActivity, are ignored here.
        if (requestCode == 555 && resultCode == Activity.RESULT_OK) {
            try {
                // The shown list is rebuilt from tempProductData on every filter result, so
                // successive filter choices do not narrow each other.
                mItemDataList.clear();
                // The grid is made visible first so filterItems can hide it again when nothing
                // matches, and the dot marks that filters are active.
                if (Constant.filterModel.getFilterCount() > 0) {
                    viewHolder.ivDot.setVisibility(View.VISIBLE);
                    viewHolder.item_list_gridview.setVisibility(View.VISIBLE);
                    viewHolder.linear_remove_filters.setVisibility(View.GONE);
                    filterItems(tempProductData);
                    sortByHighLow();
                    mItemListGridAdapter.notifyDataSetChanged();
                } else {
                    // Without filters every fetched product is shown again; the dot then only
                    // marks a price sort, and only a price sort re-sorts the list.
                    mItemDataList.addAll(tempProductData);
                    if (Constant.SORT.equalsIgnoreCase(getResources().getString(R.string.pricelowhigh)) ||
                            Constant.SORT.equalsIgnoreCase(getResources().getString(R.string.pricehighlow))) {
                        viewHolder.ivDot.setVisibility(View.VISIBLE);
                        sortByHighLow();
                    } else {
                        viewHolder.ivDot.setVisibility(View.GONE);
                    }
                    viewHolder.lin_no_item.setVisibility(View.GONE);
                    viewHolder.linear_remove_filters.setVisibility(View.GONE);
                    viewHolder.item_list_gridview.setVisibility(View.VISIBLE);
                    mItemListGridAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                // Covers, for example, a NumberFormatException from parsing the price bounds
                // inside filterItems.
                reportException(e);
            }
        }
    }

    /**
     * Sorts mItemDataList in place by Constant.SORT. High-to-low price uses SortByHighToLow, and
     * relevance and popularity both order by ascending product id (ids 7, 3, 5 become 3, 5, 7).
     * Any other value, including low-to-high price, falls through to SortByPrice.
     */
    private void sortByHighLow() {
        // With nothing to sort, the method returns before notifying the adapter.
        if (mItemDataList.size() == 0) {
            return;
        }
        if (Constant.SORT.equalsIgnoreCase(getResources().getString(R.string.pricehighlow))) {
            Collections.sort(mItemDataList, new SortByHighToLow());
        } else if (Constant.SORT.equalsIgnoreCase(getResources().getString(R.string.relevance))) {
            Collections.sort(mItemDataList, new Comparator<ProductItem>() {
                @Override
                public int compare(ProductItem o1, ProductItem o2) {
                    return o1.getProductid().intValue() - o2.getProductid().intValue();
                }
            });
        } else if (Constant.SORT.equalsIgnoreCase(getResources().getString(R.string.popularity))) {
            Collections.sort(mItemDataList, new Comparator<ProductItem>() {
                @Override
                public int compare(ProductItem o1, ProductItem o2) {
                    return o1.getProductid().intValue() - o2.getProductid().intValue();
                }
            });
        } else {
            Collections.sort(mItemDataList, new SortByPrice());
        }
        mItemListGridAdapter.notifyDataSetChanged();
    }

    /**
     * Applies each active filter of Constant.filterModel to the given products, each filter
     * producing its own match list in sortedList, then replaces mItemDataList with the items
     * present in all of them. Purpose and occasion filters need both selected ids and the product
     * ids resolved for them. The price filter counts as active whenever min_price is non-empty,
     * and both bounds are parsed as integers.
     */
    private void filterItems(ProductData tempProductData) {
        FilterModel filtermodel = Constant.filterModel;
        hasItemInList = false;
        sortedList.clear();
        int filtersApplied = 0;
        if (filtermodel.purposeId.size() > 0 && filtermodel.productIdsPerPurpose.size() > 0) {
            filtersApplied++;
            sortPurposeArray(tempProductData, filtermodel.productIdsPerPurpose);
        }
        if (filtermodel.colorId.size() > 0) {
            filtersApplied++;
            sortColorArray(tempProductData, filtermodel.colorId);
        }
        if (filtermodel.occasionIds.size() > 0 && filtermodel.productIdsPerOccasion.size() > 0) {
            filtersApplied++;
            sortOccasionArray(tempProductData, filtermodel.productIdsPerOccasion);
        }

        if (!filtermodel.min_price.isEmpty()) {
            filtersApplied++;
            sortByPrice(tempProductData, Integer.parseInt(filtermodel.min_price), Integer.parseInt(filtermodel.max_price));
        }

        // If no filter matched anything, sortedList is empty and mItemDataList is left unchanged
        // here; the hasItemInList check below then shows the remove-filters panel.
        if (sortedList.size() > 0) {
            // A filter that matched nothing adds no list, so more filters than lists means some
            // filter came up empty. Example: with purpose and color active and only purpose
            // matching [A, B], filtersApplied is 2 against 1 list, so the grid is hidden and the
            // remove-filters panel is shown.
            if (filtersApplied > sortedList.size()) {
                viewHolder.item_list_gridview.setVisibility(View.GONE);
                viewHolder.linear_remove_filters.setVisibility(View.VISIBLE);
            }
            mItemDataList.clear();
            // Matching uses equals on the product items, so an item survives only if every match
            // list holds an equal item.
            mItemDataList.addAll(intersection(sortedList));
            if (mItemDataList.isEmpty()) {
                viewHolder.item_list_gridview.setVisibility(View.GONE);
                viewHolder.linear_remove_filters.setVisibility(View.VISIBLE);
            }
            mItemListGridAdapter.notifyDataSetChanged();
        }

        // hasItemInList stays false only when no active filter matched any product, or when none
        // of the four filter conditions held.
        if (!hasItemInList) {
            viewHolder.item_list_gridview.setVisibility(View.GONE);
            viewHolder.linear_remove_filters.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Merges all match lists into one and drops items that are equal under equals and hashCode;
     * the HashSet does not keep input order. ProductItem here is the method's own type variable,
     * so the cast on each list is unchecked.
     */
    public <ProductItem> ArrayList<ProductItem> union(ArrayList<ProductData> list) {
        Set<ProductItem> set = new HashSet<ProductItem>();
        for (int i = 0; i < list.size(); i++) {
            ArrayList<ProductItem> itemsList = new ArrayList<>();
            itemsList.addAll((Collection<? extends ProductItem>) list.get(i));
            set.addAll(itemsList);
        }
        return new ArrayList<ProductItem>(set);
    }

    // Items of the first list that are present in every other list
    public <ProductItem> ArrayList<ProductItem> intersection(ArrayList<ProductData> list) {
        ArrayList<ProductItem> result = new ArrayList<ProductItem>();
        // The list must be non-empty because element 0 is read unconditionally; filterItems calls
        // this only when sortedList has items. Example: [A, B, C], [B, C], [C, D] gives [C], in
        // the first list's order.
        ProductData lst = list.get(0);
        for (int i = 0; i < lst.size(); i++) {
            Object val = lst.get(i);
            boolean ok = true;
            for (int j = 1; j < list.size(); j++) {
                if (!list.get(j).contains(val)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                result.add((ProductItem) val);
            }
        }

        return result;
    }

    /**
     * Keeps list1's order and its duplicates, testing membership with list2.contains, so the cost
     * grows with the product of both sizes.
     */
    public <T> List<T> intersection(List<T> list1, List<T> list2) {
        List<T> list = new ArrayList<T>();

        for (T t : list1) {
            if (list2.contains(t)) {
                list.add(t);
            }
        }

        return list;
    }

    /**
     * Collects products whose product id equals one of the occasion's product ids, ordered by that
     * id list; a product listed under two ids is added twice. The result is registered only if it
     * is non-empty, which filterItems relies on when it compares filter and list counts.
     */
    private void sortOccasionArray(ProductData tempProductData, ArrayList<Integer> productIdsPerOccasion) {
        ProductData sortedOccasions = new ProductData();
        for (int i = 0; i < productIdsPerOccasion.size(); i++) {
            System.out.println("ItemListActivity.sortOccasionArray id = " + productIdsPerOccasion.get(i));
            for (int j = 0; j < tempProductData.size(); j++) {
                if ((productIdsPerOccasion.get(i).intValue() - tempProductData.get(j).getProductid().intValue()) == 0) {
                    System.out.println(sortedOccasions);
                    sortedOccasions.add(tempProductData.get(j));
                    hasItemInList = true;
                }
            }
        }
        if (sortedOccasions.size() > 0) {
            sortedList.add(sortedOccasions);
        }
    }

    /**
     * Keeps products whose price after intValue() lies in the inclusive range: with bounds 10 and
     * 50, prices of 10 and 50 pass and 51 does not.
     */
    private void sortByPrice(ProductData tempProductData, int minPrice, int maxPrice) {
        ProductData sortedOccasions = new ProductData();
        for (int i = 0; i < tempProductData.size(); i++) {
            if ((tempProductData.get(i).getPrice().intValue() >= minPrice) && (tempProductData.get(i).getPrice().intValue() <= maxPrice)) {
                sortedOccasions.add(tempProductData.get(i));
                hasItemInList = true;
            }
        }
        if (sortedOccasions.size() > 0) {
            sortedList.add(sortedOccasions);
        }
    }

    /**
     * Same matching as sortOccasionArray, but against the product ids resolved for the selected
     * purposes.
     */
    private void sortPurposeArray(ProductData tempProductData, ArrayList<Integer> productIdsPerPurpose) {
        ProductData sortedPurpose = new ProductData();
        for (int i = 0; i < productIdsPerPurpose.size(); i++) {
            for (int j = 0; j < tempProductData.size(); j++) {
                if ((productIdsPerPurpose.get(i).intValue() - tempProductData.get(j).getProductid().intValue()) == 0) {
                    System.out.println(sortedPurpose);
                    sortedPurpose.add(tempProductData.get(j));
                    hasItemInList = true;
                }
            }
        }
        if (sortedPurpose.size() > 0) {
            sortedList.add(sortedPurpose);
        }

    }

    /**
     * Matches on each product's color foreign key rather than its product id; filterItems passes
     * filterModel.colorId here even though the parameter is named for purposes.
     */
    private void sortColorArray(ProductData tempProductData, ArrayList<Integer> productIdsPerPurpose) {
        ProductData sortedColors = new ProductData();
        for (int i = 0; i < productIdsPerPurpose.size(); i++) {
            for (int j = 0; j < tempProductData.size(); j++) {
                if ((productIdsPerPurpose.get(i).intValue() - tempProductData.get(j).getColoridfk().intValue()) == 0) {
                    Log.d("ck", tempProductData.get(j).getColoridfk().toString());
                    sortedColors.add(tempProductData.get(j));
                    hasItemInList = true;
                }
            }
        }
        if (sortedColors.size() > 0) {
            sortedList.add(sortedColors);
        }
    }

    /**
     * Two columns; setHasFixedSize tells RecyclerView that adapter changes do not change its own
     * size. The adapter receives mItemDataList itself, which is why the other methods mutate that
     * list in place.
     */
    private void prepareItemGridAdapter() {
        viewHolder.item_list_gridview.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        viewHolder.item_list_gridview.setLayoutManager(gridLayoutManager);
        mItemListGridAdapter = new ItemListGridAdapter(ItemListActivity.this, mItemDataList, this);
        viewHolder.item_list_gridview.setAdapter(mItemListGridAdapter);
    }

    /**
     * Inflates the layout without a parent, hands it to inflateContentView and binds viewHolder to
     * it, then sets up the click listeners and the initial state of the filter dot.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.activity_item_list, null, false);
        inflateContentView(contentView);
        viewHolder = new ViewHolder(contentView);
        viewHolder.left_nav_ripple1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation waits for the ripple animation to complete before leaving.
                viewHolder.left_nav_ripple1.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        onBackPressed();
                    }
                });
            }
        });

        viewHolder.tap_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen does not open while the empty-state view is visible.
                if (viewHolder.lin_no_item.getVisibility() == View.VISIBLE)
                    return;

                setGoogleActionAnalytics("caregory_search_clicked");

                Bundle bundle = new Bundle();
                bundle.putString("src", viewHolder.search_txt.getText().toString());
                bundle.putString("category", title);
                bundle.putString("cid", categoryId);
                // The currently shown, possibly filtered, list is passed serialized to
                // SortFilterActivity, which is opened with request code 888.
                bundle.putSerializable("data_by_category", mItemDataList);
                bundle.putBoolean("isSrc", true);
                navigationHelper.navigateForResult(ItemListActivity.this, SortFilterActivity.class, 888, bundle);
            }
        });
        viewHolder.rlFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGoogleActionAnalytics("filter_button_clicked");
                navigationHelper.navigateForResult(ItemListActivity.this, FilterActivity.class, 555);
            }
        });
        // The dot reflects global state that can carry over from earlier screens: any active
        // filter, or a price sort in either direction.
        if (Constant.filterModel.getFilterCount() > 0) {
            viewHolder.ivDot.setVisibility(View.VISIBLE);
        } else if (Constant.SORT.equalsIgnoreCase(getResources().getString(R.string.pricelowhigh)) ||
                Constant.SORT.equalsIgnoreCase(getResources().getString(R.string.pricehighlow))) {
            viewHolder.ivDot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivDot.setVisibility(View.GONE);
        }


    }


    @Override
    public void onitemTapped() {
        Intent in = new Intent(ItemListActivity.this, ItemDetailsActivity.class);
        // ItemDetailsActivity pages MainApplication's product data (this shown list) from the tapped position.
        in.putExtra("position", mItemListGridAdapter.getTappedPosition());
        in.putExtra(Constant.ITEM_TYPE, getIntent().getStringExtra(Constant.ITEM_TYPE));
        startActivity(in);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Callback registered with NetworkServiceGenerator in onCreate. The view work is posted
     * through runOnUiThread so it runs on the main thread whichever thread raises the callback.
     */
    @Override
    public void onInternetUnavailable() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
        runOnUiThread(new Runnable() {
            public void run() {
                hideToolBar();
                LayoutInflater inflater = LayoutInflater.from(ItemListActivity.this);
                View conView = inflater.inflate(R.layout.no_internet_layout, null, false);
                // Swaps the item list layout for the no-internet layout; viewHolder still points
                // at the old views.
                inflateContentView(conView);
                TextView retry_btn = (TextView) conView.findViewById(R.id.retry_btn);
                retry_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry restarts this activity with the same intent, so the title and
                        // categoryId are read again; the zero transitions suppress the animations.
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                    }
                });
                // A finishing activity can no longer attach a dialog window.
                if (!isFinishing())
                    createAlertDialog();
            }
        });
    }

    /**
     * Logged-in users get a request that also returns their selections; on the logged-out path an
     * encoding exception is only printed.
     */
    @SuppressLint("CheckResult")
    private void callProductData() {
        if (localPreference.isLoggedIn()) {
            getDataWhenLoggedin();
        } else {
            try {
                getDataWhenLoggedout();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void getDataWhenLoggedout() throws UnsupportedEncodingException {
        if (mCustomProgressDialog != null) {
            mCustomProgressDialog.show();
        }
        String[] related = new String[]{"productadditionalimage_by_productidfk", "bouquetdata_by_bouquetid"};
        compositeDisposable.add(restApi.getTableDataWithTableNameAndFilterAndOrder(
                "",
                "YOUR_GUEST_API_KEY",
                "product",
                "(" + Constant.CATEGORY_ID + " = " + categoryId + ")" + "and" + Constant.isActiveProduct,
                "price"
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    // Each successful response goes to manageResponse; errors and completion both
                    // end in manageThrowableTask.
                    @Override
                    public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                        manageResponse(responseBodyResponse, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        manageThrowableTask();
                    }
                }, new Action() {
                    // Completion also runs manageThrowableTask, so after a successful load the
                    // shown list is published to MainApplication and the empty or filled state is
                    // settled.
                    @Override
                    public void run() throws Exception {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                manageThrowableTask();
                            }
                        });
                    }
                }));
    }

    /**
     * Handles one HTTP response. On 200 it parses a ProductData, marks selections, appends to the
     * master list, then filters or appends to the shown list, sorts it and saves the product
     * names. Any other code only closes the progress dialog. A null model returns silently and an
     * empty model sets isLastPage, but the finally block still closes the dialog in both cases.
     */
    private void manageResponse(Response<ResponseBody> responseBodyResponse, boolean b) {
        try {
            if (responseBodyResponse.code() == 200) {
                try {
                    System.out.println("DDGG ItemListActivity.manageResponse");
                    ResponseObject<ProductData> responseObject = new ResponseObject<>();
                    responseObject.parseApiData(responseBodyResponse.body(), ProductData.class);
                    System.out.println(responseObject.getModel());
                    if (responseObject.getModel() != null) {
                        if (responseObject.getModel().size() == 0) {
                            isLastPage = true;
                            return;
                        }
                        // Items are flagged before being stored, so both the master list and the
                        // shown list carry isSelected.
                        ProductData responseData = setRequiredFilds(responseObject.getModel());
                        tempProductData.addAll(responseData);

                        if (Constant.filterModel.getFilterCount() > 0) {
                            // Only this response's products are filtered, and filterItems then
                            // replaces mItemDataList with the matches from this batch.
                            filterItems(responseData);
                        } else {
                            mItemDataList.addAll(responseData);
                        }
                        sortByHighLow();
                        setProductNamesInList(responseData);
                        mItemListGridAdapter.notifyDataSetChanged();
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    // Keeps the grid hidden whenever filtering left the remove-filters panel
                    // showing.
                    if (viewHolder.linear_remove_filters.getVisibility() == View.VISIBLE) {
                        viewHolder.item_list_gridview.setVisibility(View.GONE);
                    }
                }

            } else {
                try {
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets isSelected to 1 on each product whose own id appears among the product ids of its
     * myselection entries; products with no id, no entries or no matching entry are left
     * unchanged. Items are changed in place and the same list is returned. The return inside
     * finally returns it even if an exception stops the loop partway.
     */
    private ProductData setRequiredFilds(ProductData response) {
        try {
            for (int i = 0; i < response.size(); i++) {
                if (response.get(i).getMySelectionItems() != null) {
                    if (response.get(i).getMySelectionItems().size() > 0) {
                        ProductItem data = response.get(i);
                        if (data.getProductid() != null) {
                            MySelectionItems mySelectionItems = response.get(i).getMySelectionItems();
                            for (int j = 0; j < mySelectionItems.size(); j++) {
                                if (mySelectionItems.get(j).getProductid() != null) {
                                    if ((data.getProductid().intValue() - mySelectionItems.get(j).getProductid().intValue()) == 0) {
                                        data.setIsSelected(1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return response;
        }
    }

    /**
     * Final step of each request, run on error and on completion. With nothing to show it displays
     * the no-item view and hides both the grid and the remove-filters panel. Otherwise it
     * publishes mItemDataList to MainApplication and shows the grid.
     */
    final void manageThrowableTask() {
        try {
            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.dismiss();
            }
            if (mItemDataList.size() == 0) {

                viewHolder.lin_no_item.setVisibility(View.VISIBLE);
                viewHolder.item_list_gridview.setVisibility(View.GONE);
                viewHolder.linear_remove_filters.setVisibility(View.GONE);
            } else {
                viewHolder.lin_no_item.setVisibility(View.GONE);
                MainApplication.getInstance().setProductData(mItemDataList);
                viewHolder.item_list_gridview.setVisibility(View.VISIBLE);
                viewHolder.lin_no_item.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same query as the logged-out path, but sent with the user's session token and related
     * tables, including myselection_by_productid, which setRequiredFilds uses to mark selections.
     */
    @SuppressLint("CheckResult")
    private void getDataWhenLoggedin() {
        System.out.println("ItemListActivity.getDataWhenLoggedin");
        String[] related = new String[]{"myselection_by_productid", "productadditionalimage_by_productidfk"};
        // The isShowing check matters because a session refresh calls this method again while the
        // dialog may still be open.
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
        restApi.getTableDataWithTableNameAndFilterAndRelatedAndOrder(localPreference.user.getSessionToken(), "YOUR_USER_API_KEY",
                        "product", "(" + Constant.CATEGORY_ID + " = " + categoryId + ")" + "and" + Constant.isActiveProduct,
                        Constant.Related.getRelated(related), "price")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                        // On a session error a new session is fetched and the whole request is
                        // repeated, so manageResponse never sees this response. If the fetch
                        // fails, only a snackbar is shown.
                        if (sessionController.checkSessionError(responseBodyResponse)) {
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionTaken() {
                                    System.out.println("taking session ????");
                                    getDataWhenLoggedin();
                                }

                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            manageResponse(responseBodyResponse, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        manageThrowableTask();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                manageThrowableTask();
                            }
                        });
                    }
                });

    }

    /**
     * Holds the views of activity_item_list. ButterKnife.bind fills these fields through
     * ItemListActivity$ViewHolder_ViewBinding, so each field's name, type and id must match what
     * that class assigns.
     */
    static class ViewHolder {
        @BindView(R.id.linear_remove_filters)
        LinearLayout linear_remove_filters;
        @BindView(R.id.item_list_gridview)
        RecyclerView item_list_gridview;
        @BindView(R.id.lin_no_item)
        LinearLayout lin_no_item;
        @BindView(R.id.no_internet_relative)
        RelativeLayout no_internet_relative;
        @BindView(R.id.refresh_btn)
        TextView refresh_btn;
        @BindView(R.id.remove_filter_btn_ripple)
        RippleView remove_filter_btn_ripple;
        @BindView(R.id.left_nav_ripple1)
        RippleView left_nav_ripple1;
        @BindView(R.id.tap_rela)
        RelativeLayout tap_rela;
        @BindView(R.id.remove_filter_btn)
        TextView remove_filter_btn;
        @BindView(R.id.search_txt)
        TextView search_txt;
        @BindView(R.id.ivFilter)
        ImageView ivFilter;
        @BindView(R.id.ivDot)
        ImageView ivDot;
        @BindView(R.id.rlFilter)
        RelativeLayout rlFilter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces, rather than extends, the shared static productNames with this response's products.
     */
    private void setProductNamesInList(ProductData responseData) {
        try {
            productNames.clear();
            productNames.addAll(responseData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
