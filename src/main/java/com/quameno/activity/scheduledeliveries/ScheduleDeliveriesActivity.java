/*
 * Screen that lists the items of one order and, when an item's details are requested, fetches that
 * bouquet's items and opens the bouquet list screen with them. onCreate injects dependencies,
 * inflates the layout, reads the order from the intent's "data" bundle and then builds the list
 * adapter from that data. A details tap calls getBoquetDetails, which queries the REST API off the
 * main thread and navigates on the main thread. Between onStart and onStop the screen is
 * registered on the Otto bus and shows posted String events as toasts.
 */
package com.quameno.activity.scheduledeliveries;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.bouquetlist.BouquetListActivity;
import com.quameno.adapter.MyOrderAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.model.BouquetSubItems;
import com.quameno.model.MyOrderItems;
import com.quameno.model.ProductData;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ScheduleDeliveriesActivity extends BaseActivity {

    @Inject
    NavigationHelper navigationHelper;

    @Inject
    Bus bus;

    ViewHolder viewHolder;
    @Inject
    RestApi restApi;
    CustomProgressDialog customProgressDialog;
    private MyOrderAdapter myOrderAdapter;
    private boolean isDelivered;
    private int orderId;
    private String orderDetaildId = "";
    private String orderStatus = "";
    private MyOrderItems myOrderItems = new MyOrderItems();
    private BouquetSubItems bouquetSubItems = new BouquetSubItems();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads restApi, bus, navigationHelper, localPreference or
        // sessionController, including the bus registration in onStart.
        MainApplication.getInstance().getMainComponent().inject(this);
        initViews();
        setTitle(getString(R.string.order_items));
        setLeftNav(R.drawable.back_dark);
        setHeaderOnClick((View.OnClickListener) view -> onBackPressed());

        // getData has to come first: isDelivered is a boolean copied into the adapter's
        // constructor, so reading it afterwards would leave the adapter with false.
        getData();
        setAdapter();
    }

    // set adapter
    private void setAdapter() {
        try {
            viewHolder.delivery_list.setHasFixedSize(true);
            // A span count of 1 makes the grid a single-column list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            viewHolder.delivery_list.setLayoutManager(gridLayoutManager);
            // The adapter gets the same myOrderItems instance that getData filled, and its details
            // callback hands the bouquet foreign key straight to getBoquetDetails.
            myOrderAdapter = new MyOrderAdapter(ScheduleDeliveriesActivity.this, myOrderItems, isDelivered, new MyOrderAdapter.OnClickViewDetails() {
                @Override
                public void onClick(int bouquetIdFk) {
                    getBoquetDetails(bouquetIdFk);
                }
            });

            viewHolder.delivery_list.setAdapter(myOrderAdapter);


        } catch (Exception e) {
            // On failure the list is left without an adapter and only the stack trace is printed.
            e.printStackTrace();
        }

    }

    //get bundle data
    private void getData() {
        try {
            Intent intent = getIntent();
            // Without a "data" extra every field keeps its initial value: false, 0, empty strings
            // and an empty item list.
            if (intent.hasExtra("data")) {
                Bundle bundle = intent.getBundleExtra("data");
                isDelivered = bundle.getBoolean("is_delivered", false);
                orderId = bundle.getInt("order_id", 0);
                // getString returns null for a missing key, replacing the initial empty string.
                orderDetaildId = bundle.getString("detailed_order_id");
                orderStatus = bundle.getString("order_status");
                // One try covers every read, so if this cast or addAll fails the values read above
                // are kept and the item list stays as it was.
                myOrderItems.addAll((ArrayList) bundle.getSerializable("group_items"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Otto calls this for every String posted on the bus while the activity is registered, showing
     * it as a long toast.
     */
    @Subscribe
    public void getMethodData(String stringValue) {
        Toast.makeText(getApplicationContext(), stringValue, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }

    private void initViews() {
        // Inflated with no parent and handed to inflateContentView, then bound by the ViewHolder;
        // the holder must exist before setAdapter touches delivery_list.
        View viewInflater = LayoutInflater.from(this).inflate(R.layout.activity_scheduled_deliveries, null, false);
        inflateContentView(viewInflater);
        viewHolder = new ViewHolder(viewInflater);
        customProgressDialog = new CustomProgressDialog(this);

    }

    /**
     * Holds the refresh layout and the order list, filled by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.delivery_refresh_layout)
        SwipeRefreshLayout delivery_refresh_layout;

        @BindView(R.id.delivery_list)
        RecyclerView delivery_list;



        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    // fetch the items of a bouquet and open the bouquet list screen
    @SuppressLint("CheckResult")
    private void getBoquetDetails(int bouquetidfk) {

        try {
            // With no login, only a session request is made and no bouquet data is fetched on this
            // call.
            if (!localPreference.isLoggedIn()) {
                sessionController.getSession(null);
            } else {
                if (customProgressDialog != null && !customProgressDialog.isShowing()) {
                    customProgressDialog.show();
                }

                // Asks the API to return the related record named product_by_productidfk with each
                // bouquet item, which supplies getProductItem below.
                String[] relatedNames = {
                        "product_by_productidfk"
                };

                // The filter is the BOUQUET_ID_FK column compared with the id, so a tap on bouquet
                // 42 produces a filter ending in " = 42"; the request runs on the IO scheduler and
                // results arrive on the main thread for the dialog and navigation.
                restApi.getTableDataWithTableNameAndFilterAndRelated(localPreference.user.getSessionToken(),
                        "YOUR_APP_KEY",
                        "bouquetitem",
                        Constant.BOUQUET_ID_FK + " = " + bouquetidfk,
                        Constant.Related.getRelated(relatedNames))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Only status 200 is treated as success; every other code goes to the
                            // error branch.
                            if (response.code() == 200) {
                                if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                    customProgressDialog.dismiss();
                                }
                                try {
                                    ResponseObject responseObject = new ResponseObject<BouquetSubItems>();

                                    responseObject.parseApiData((ResponseBody) response.body(), BouquetSubItems.class);
                                    System.out.println(responseObject.getModel());
                                    // Clearing first stops items from an earlier tap from piling
                                    // up in the shared bouquetSubItems list.
                                    this.bouquetSubItems.clear();
                                    this.bouquetSubItems.addAll((Collection) responseObject.getModel());

                                    // An empty result navigates nowhere and shows nothing, the
                                    // dialog having already been dismissed.
                                    if (bouquetSubItems.size() > 0) {
                                        ProductData productData = new ProductData();
                                        // productData is built in the same order as the items, so
                                        // three items give products at indexes 0, 1 and 2 matching
                                        // them.
                                        for (int i = 0; i < bouquetSubItems.size(); i++) {
                                            productData.add(bouquetSubItems.get(i).getProductItem());
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", bouquetSubItems);
                                        bundle.putSerializable("product", productData);
                                        navigationHelper.navigate(ScheduleDeliveriesActivity.this, BouquetListActivity.class, false, bundle);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                try {
                                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                        customProgressDialog.dismiss();
                                    }

                                    // The server's error message is shown as a snackbar; if the
                                    // error body cannot be parsed the exception is only printed.
                                    showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }, throwable -> {
                            // On a transport or stream failure the dialog is dismissed but no
                            // message reaches the user.
                            throwable.printStackTrace();
                            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                customProgressDialog.dismiss();
                            }
                        }, () -> runOnUiThread(() -> {
                        }));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits toast events to the time the screen
        // is started.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }
}
