/*
 * Shows the signed-in user's order items grouped into one entry per order. A launch flag picks the
 * view: finished orders ("my orders") or open ones (scheduled deliveries). Loading runs as a
 * chain: fetch order items, fetch bouquets and attach them to items, filter by status, then group
 * by order id into scheduleOrders, which the adapter renders. A CreditMethodWrapper posted on the
 * Otto bus starts a cancellation chain. It either records a pending payment for offline-paid
 * orders or credits a refund to the user's wallet and logs it, and then marks the order cancelled
 * and removes it from the list. Each network step that may need a new session records a Step, so
 * onSessionFetched can resume it; requests run on the io scheduler and deliver on the main thread.
 */
package com.quameno.activity.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.bouquetlist.BouquetListActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.adapter.ScheduleGroupAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.DateHelper;
import com.quameno.helper.SessionController;
import com.quameno.model.BouquetItems;
import com.quameno.model.BouquetSubItems;
import com.quameno.model.CreditMethodWrapper;
import com.quameno.model.ModelScheduleOrder;
import com.quameno.model.MyOrder;
import com.quameno.model.MyOrderItem;
import com.quameno.model.MyOrderItems;
import com.quameno.model.ProductData;
import com.quameno.model.RequestObject;
import com.quameno.model.StatusInfo;
import com.quameno.model.UserWalletHistoryInfo;
import com.quameno.model.UserWalletInfo;
import com.quameno.model.UserWalletInfos;
import com.quameno.model.UserWalletPostInfo;
import com.quameno.model.UserWalletUpdateInfo;
import com.quameno.model.request_models.PendingPaymentRequest;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.github.underscore.Function;
import com.github.underscore.lodash.U;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OrderListActivity extends BaseActivity implements NetworkServiceGenerator.InternetConnectionListener {
    /**
     * Sent, with the session token, on every REST call this class makes.
     */
    private static final String API_KEY = "YOUR_API_KEY";
    /**
     * Created in setupAdapter over the scheduleOrders list itself. Clearing and refilling that
     * list and then calling notifyDataSetChanged is what refreshes the screen.
     */
    ScheduleGroupAdapter scheduleGroupAdapter;
    ViewHolder viewHolder;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    RestApi restApi;
    /**
     * Read from the "is_order_delivered" extra. True keeps finished orders and titles the screen
     * "my orders"; false keeps open orders for the schedule screen. It stays false when the intent
     * has no "data" bundle.
     */
    private boolean isForMyOrdersScreen;
    /**
     * Items that passed the status filter in optimizeData; this is the input that groupByOrderId
     * groups.
     */
    private MyOrderItems selectedOrderItems = new MyOrderItems();
    /**
     * Raw order items from the latest successful fetch. fetchBouquetData attaches bouquets to
     * these same objects before they are filtered.
     */
    private MyOrderItems orderItems = new MyOrderItems();
    private BouquetItems bouquetItems = new BouquetItems();
    private BouquetSubItems bouquetSubItems = new BouquetSubItems();
    private MyOrderItems notDeliveredItems = new MyOrderItems();
    /**
     * One ModelScheduleOrder per order id, shared by reference with scheduleGroupAdapter, so it
     * must be changed in place rather than reassigned.
     */
    private ArrayList<ModelScheduleOrder> scheduleOrders = new ArrayList<>();
    private CustomProgressDialog customProgressDialog;
    private boolean isFromNotification;
    /**
     * When true, pressing back also opens the home screen with a cleared task after this activity
     * finishes.
     */
    private boolean willOpenHome;
    @Inject
    Bus bus;
    /**
     * The cancellation request last received from the bus. The pending payment, wallet history and
     * status update steps all read it, so it must be set by getMethodData before any of them run.
     */
    CreditMethodWrapper mOrderWrapper;
    /**
     * The existing wallet row whose refund type matched in getWalletUserInfo; updateCredit adds
     * the refund on top of its totals.
     */
    UserWalletInfo userWalletInfo;
    public static final int CANCELLATION_CHARGE_IN_CASH_T1 = 10;
    public static final int CANCELLATION_CHARGE_IN_CASH_T2 = 20;
    public static final int CANCELLATION_CHARGE_IN_CASH_T3 = 40;
    public static final int CANCELLATION_CHARGE_IN_CREDIT_T1 = 0;
    public static final int CANCELLATION_CHARGE_IN_CREDIT_T2 = 10;
    public static final int CANCELLATION_CHARGE_IN_CREDIT_T3 = 25;
    /**
     * Refund amount taken from the wrapper. It is used for both amount arguments when a new wallet
     * row is created, added to both totals when an existing row is updated, and written into the
     * history entry.
     */
    int refundableamount = 0;
    int pendingPayment = 0;
    /**
     * Arguments computed for the pending-payment patch. They are kept in fields so that
     * onSessionFetched can replay patchPendingPayment with the same values after a session
     * refresh.
     */
    int id, pendingAmount, cancellCount;
    @Inject
    DateHelper dateHelper;
    /**
     * The network step that last needed a session. onSessionFetched switches on it to resume that
     * step.
     */
    private Step step = Step.GETORDERDATA;
    /**
     * Matched case-insensitively against existing wallet rows, sent in a new wallet row, and
     * embedded in the history description; it stays empty for the offline-payment path.
     */
    String refundType = "";

    /**
     * May be called from the network layer off the main thread, so view work is posted with
     * runOnUiThread. The loader is dismissed first so it does not sit over the no-internet screen.
     */
    @Override
    public void onInternetUnavailable() {
        if (customProgressDialog != null && customProgressDialog.isShowing())
            customProgressDialog.dismiss();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideToolBar();
                final View v = LayoutInflater.from(OrderListActivity.this).inflate(R.layout.no_internet_layout, null, false);
                inflateContentView(v);
                TextView retry_btn = (TextView) v.findViewById(R.id.retry_btn);
                retry_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishing and starting the same intent rebuilds the screen with the same
                        // extras. The two zero transitions suppress both the exit and the enter
                        // animation, so the retry looks like a reload in place.
                        OrderListActivity.this.finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                    }
                });
                // Showing a dialog on a finishing activity fails with a bad window token, so the
                // settings prompt is skipped in that case.
                if (!isFinishing())
                    createAlertDialog();
            }
        });
    }

    /**
     * Offers a single positive button that opens the system settings screen through the generic
     * settings intent action; the dialog has no negative button.
     */
    private void createAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.connection_unavailable_tilte));

        alertDialogBuilder
                .setMessage(getString(R.string.connection_unavailable_txt))
                .setPositiveButton(getString(R.string.open_settings_txt), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
                    }
                });

        alertDialogBuilder.create().show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before anything touches restApi, navigationHelper, bus or
        // dateHelper. The listener is registered so that a missing connection during any request
        // swaps in the no-internet layout.
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        NetworkServiceGenerator.setInternetConnectionListener(this);
        Intent intent = getIntent();
        // Without the "data" extra, all three flags keep their default of false, so the screen
        // opens as the schedule view and back does not open home.
        if (intent.hasExtra("data")) {
            Bundle bundle = intent.getBundleExtra("data");
            isForMyOrdersScreen = bundle.getBoolean("is_order_delivered");
            isFromNotification = bundle.getBoolean("isFromNotification");
            willOpenHome = bundle.getBoolean("willOpenHome");
        }
        if (isForMyOrdersScreen) {
            setTitle(getResources().getString(R.string.my_orders));
        } else {
            setTitle(getResources().getString(R.string.schedule_deliveries));
        }
        // initView must run before setupAdapter and the refresh listener, because it creates
        // viewHolder, which both of them dereference.
        initView();
        setLeftNav(R.drawable.back_dark);
        setupAdapter();
        // The initial load passes true so the progress dialog covers the screen while the chain
        // runs.
        getOrderData(true);
        viewHolder.order_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes false because the swipe layout shows its own spinner;
                // getOrderData turns that spinner off when the response or error arrives.
                getOrderData(false);
            }
        });
        setHeaderOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * A GridLayoutManager with a span count of 1 lays items out as a single vertical column. The
     * adapter receives the screen flag together with the shared scheduleOrders list.
     */
    private void setupAdapter() {
        viewHolder.orderList.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        viewHolder.orderList.setLayoutManager(layoutManager);
        scheduleGroupAdapter = new ScheduleGroupAdapter(this, isForMyOrdersScreen, scheduleOrders);
        viewHolder.orderList.setAdapter(scheduleGroupAdapter);
    }

    @Override
    public void onSessionFetched() {
        // The base class fetches the session first. This switch then resumes whichever step
        // recorded itself as waiting, using the field values that step left behind.
        super.onSessionFetched();
        switch (step) {
            case GETORDERDATA:
                // If the user is still not logged in after the session fetch, the screen closes
                // instead of loading.
                if (!localPreference.isLoggedIn()) {
                    navigationHelper.finish(this);
                } else {
                    getOrderData(true);
                }
                break;
            case GETUSERWALLETDETAILS:
                getWalletUserInfo(refundType);
                break;
            case POSTUSERWALLET:
                postCredit();
                break;
            case POSTUSERWALLETHISTORY:
                postWalletHistory();
                break;
            case UPDATESTATUS:
                updateStatus();
                break;
            case UPDATEUSERWALLET:
                updateCredit();
                break;
            case GETPENDINGPAYMENT:
                managePendingPayment();
                break;
            case POSTPENDINGPAYMENT:
                postPendingPayment();
                break;
            case PATCHPENDINGPAYMENT:
                // Replays the patch with the id, summed amount and incremented count that
                // managePendingPayment stored, so the totals are not recomputed.
                patchPendingPayment(id, pendingAmount, cancellCount);
                break;
        }
    }

    /**
     * Inflates the list layout into the base content area, binds the holder and creates the
     * progress dialog used by every request in this class.
     */
    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.myorder_list_activity, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        customProgressDialog = new CustomProgressDialog(this);
        viewHolder.add_item_order_list_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The completion listener is only installed on click, so navigation happens when
                // the ripple animation ends rather than at the tap. This activity finishes and
                // home opens with the task cleared.
                viewHolder.add_item_order_list_ripple.setOnRippleCompleteListener(
                        new RippleView.OnRippleCompleteListener() {
                            @Override
                            public void onComplete(RippleView rippleView) {
                                finish();
                                navigationHelper.navigateWithClearTask(OrderListActivity.this, HomeActivity.class);
                            }
                        });
            }
        });
    }

    /**
     * When not logged in, this only asks for a session with no callback and returns, leaving the
     * list untouched. Otherwise it fetches every order item with its related rows. A non-empty
     * result hands off to fetchBouquetData, which continues the chain to grouping; an empty result
     * empties the list here.
     */
    @SuppressLint("CheckResult")
    public void getOrderData(final boolean showLoader) {

        if (!localPreference.isLoggedIn()) {
            sessionController.getSession(null);
            return;
        }
        if (showLoader) {
            if (customProgressDialog != null && !customProgressDialog.isShowing())
                customProgressDialog.show();
        }


        // Asks the backend to embed each order item's delivery address, parent order, product and
        // bouquet rows. The parent order is what optimizeData filters on and what groupByOrderId
        // reads dates and status from.
        String related = Constant.Related.getRelated(new String[]{"useraddress_by_deliveryaddressidfk",
                "myorder_by_orderidfk", "product_by_productidfk", "bouquetitem_by_bouquetidfk"});

        restApi.getTableDataFromTable(localPreference.user.getSessionToken(), API_KEY,
                "orderitem", related)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> response) throws Exception {
                                   // A session error means the token is no longer accepted. The
                                   // step is recorded and, once a new session arrives, the same
                                   // call is retried with the same showLoader value.
                                   if (sessionController.checkSessionError(response)) {
                                       step = Step.GETORDERDATA;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           @Override
                                           public void onSessionTaken() {
                                               getOrderData(showLoader);
                                           }

                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       // With Retrofit, body() is null for unsuccessful responses,
                                       // and errorBody() then holds the server's payload.
                                       ResponseBody resource = response.body();
                                       ResponseBody errorBody = response.errorBody();
                                       if (resource != null) {
                                           ResponseObject<MyOrderItems> responseObject = new ResponseObject<>();
                                           responseObject.parseApiData(resource, MyOrderItems.class);
                                           // Cleared before refilling so that a refresh does not
                                           // duplicate items from the previous load.
                                           orderItems.clear();
                                           if (!responseObject.getModel().isEmpty()) {
                                               orderItems.addAll(responseObject.getModel());
                                               // The loader deliberately stays up here.
                                               // fetchBouquetData and groupByOrderId dismiss it
                                               // once the grouped list is ready.
                                               fetchBouquetData();
                                               System.out.println("have orders");
                                           }
                                           // For an empty result no bouquet fetch follows, so the
                                           // loader is closed here. scheduleOrders is also emptied
                                           // and the adapter notified so that orders from an
                                           // earlier load disappear, and the empty indicator
                                           // replaces the list.
                                           if (orderItems.size() == 0) {
                                               if (customProgressDialog != null && customProgressDialog.isShowing())
                                                   customProgressDialog.dismiss();
                                               scheduleOrders.clear();
                                               scheduleGroupAdapter.notifyDataSetChanged();
                                               viewHolder.orderList.setVisibility(View.GONE);
                                               viewHolder.empty_indicator_or_list.setVisibility(View.VISIBLE);

                                           }

                                           // Stops the pull-to-refresh spinner as soon as order
                                           // items arrive. For a non-empty result the list is
                                           // filled in later, when the bouquet fetch finishes.
                                           if (viewHolder.order_refresh_layout != null && viewHolder.order_refresh_layout.isRefreshing()) {
                                               viewHolder.order_refresh_layout.setRefreshing(false);
                                           }
                                       } else {
                                           System.out.println(errorBody.string());
                                           if (customProgressDialog.isShowing()) {
                                               customProgressDialog.dismiss();
                                           }
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Network or parse failures close both the loader and the spinner
                                // and show the generic error message.
                                throwable.printStackTrace();
                                if (customProgressDialog != null && customProgressDialog.isShowing())
                                    customProgressDialog.dismiss();
                                if (viewHolder.order_refresh_layout != null && viewHolder.order_refresh_layout.isRefreshing())
                                    viewHolder.order_refresh_layout.setRefreshing(false);
                                showSnack(getString(R.string.went_wrong), true);
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * Fetches all bouquets with their items and products, then links each order item to its
     * bouquet by id before passing every order item on to optimizeData. A non-200 response shows
     * the server's error message. Exceptions while parsing or matching are printed, and
     * scheduleOrders keeps its previous contents.
     */
    final void fetchBouquetData() {
        if (!localPreference.isLoggedIn()) {
            sessionController.getSession(null);
            return;
        }
        String related = Constant.Related.getRelated(new String[]{"bouquetitem_by_bouquetidfk", Constant.Related.PRODUCT_BY_BOUQUETITEM});

        // Shown again here because this step can also be entered from the session retry below,
        // where no loader may be up.
        if (customProgressDialog != null && !customProgressDialog.isShowing())
            customProgressDialog.show();

        restApi.getTableDataFromTable(localPreference.user.getSessionToken(), API_KEY,
                "bouquet", related)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> response) throws Exception {
                                   if (sessionController.checkSessionError(response)) {
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           @Override
                                           public void onSessionTaken() {
                                               fetchBouquetData();
                                           }

                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);

                                           }
                                       });
                                   } else {
                                       if (response.code() == 200) {
                                           try {
                                               ResponseObject<BouquetItems> responseObject = new ResponseObject<>();
                                               responseObject.parseApiData(response.body(), BouquetItems.class);
                                               // Cleared first so that only bouquets from this
                                               // response can be matched.
                                               bouquetItems.clear();
                                               bouquetItems.addAll(responseObject.getModel());

                                               // attach the matching bouquet to every order item that has one
                                               for (int i = 0; i < orderItems.size(); i++) {
                                                   MyOrderItem item = orderItems.get(i);

                                                   // Items with a null bouquet id are left without a
                                                   // bouquet. For a match, the bouquet whose id equals
                                                   // the item's bouquetidfk (for example both 7) is
                                                   // attached. If several bouquets shared an id, the
                                                   // last one in the list would win, because the inner
                                                   // loop does not break.
                                                   if (item.getBouquetidfk() != null) {
                                                       int bouquetId = item.getBouquetidfk();
                                                       for (int j = 0; j < bouquetItems.size(); j++) {
                                                           if (bouquetId == bouquetItems.get(j).getBouquetid().intValue()) {
                                                               item.setBouquetItem(bouquetItems.get(j));
                                                           }
                                                       }
                                                   }
                                               }
                                               // The whole orderItems list is passed on, including
                                               // items without a bouquet; filtering by status
                                               // happens there.
                                               optimizeData(orderItems);
                                           } catch (Exception e) {
                                               e.printStackTrace();

                                           }


                                       } else {
                                           try {
                                               if (customProgressDialog != null && customProgressDialog.isShowing())
                                                   customProgressDialog.dismiss();
                                               showSnack(new ErrorResponseObject().parseErrorData(response.errorBody())
                                                       .getError().getMessage(), true);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // Completion follows the success callback, so closing the loader
                                // here also covers the case where parsing threw before
                                // groupByOrderId could dismiss it.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (customProgressDialog != null && customProgressDialog.isShowing())
                                            customProgressDialog.dismiss();

                                    }
                                });

                            }
                        });
    }


    /**
     * Reverses the list in place, then keeps items that have a parent order and whose finished
     * state matches the screen. An item counts as finished when its order is delivered, cancelled
     * or failed, or when the item itself is delivered. For example, an item with status "pending"
     * in a "cancelled" order appears only on the my-orders screen. The kept items are then grouped
     * into schedule entries.
     */
    private void optimizeData(MyOrderItems model) {
        try {
            System.out.println("OrderListActivity.optimizeData model = " + model.toString());
            // Both lists are cleared before refilling, so a reload replaces the previous grouping
            // instead of appending to it.
            selectedOrderItems.clear();
            scheduleOrders.clear();
            // The passed list is the orderItems field, so the field itself ends up reversed. A
            // reload refetches and clears it first, so reversals do not accumulate across loads.
            Collections.reverse(model);
            for (int i = 0; i < model.size(); i++) {
                if (model.get(i).getMyOrder() != null) {
                    System.out.println("OrderListActivity.optimizeData ID = " + model.get(i).getOrderitemid() +
                            ",   ORDEEEEERRRR IIIIDDDD = " + model.get(i).getOrderidfk());
                    boolean groupDeliveredOrCanceled;
                    // Compared case-insensitively, so "Delivered" and "delivered" are treated
                    // alike.
                    groupDeliveredOrCanceled = isAllGroupDeliveredOrCanceled(model.get(i).getMyOrder())
                            || model.get(i).getStatus().equalsIgnoreCase("delivered");
                    // "my orders" shows finished orders, the schedule screen shows the open ones
                    if (isForMyOrdersScreen) {
                        if (groupDeliveredOrCanceled) {
                            selectedOrderItems.add(model.get(i));
                        }
                    } else {
                        if (!groupDeliveredOrCanceled) {
                            selectedOrderItems.add(model.get(i));
                        }
                    }
                }
            }

            // Grouping uses only the filtered items, so an order whose items were all filtered out
            // gets no entry.
            groupByOrderId(selectedOrderItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAllGroupDeliveredOrCanceled(MyOrder myOrder) {
        // An item without a parent order is treated as not finished.
        if (myOrder == null) return false;
        System.out.println("OrderListActivity.isAllGroupDeliveredOrCanceled MYYYYYY ORDER = " + myOrder);
        return myOrder.getOrderstatus().equalsIgnoreCase("delivered")
                || myOrder.getOrderstatus().equalsIgnoreCase("cancelled")
                || myOrder.getOrderstatus().equalsIgnoreCase("failed");
    }

    private void groupByOrderId(MyOrderItems model) {

        // This is where the loading chain ends, so the loader closes here even if grouping then
        // fails.
        if (customProgressDialog != null && customProgressDialog.isShowing())
            customProgressDialog.dismiss();
        try {
            // Builds a map from order id to the list of that order's items, using
            // underscore-java's groupBy keyed on orderidfk.
            Map<Integer, List<MyOrderItem>> groupedHashMap = U.groupBy(model, new Function<MyOrderItem, Integer>() {
                @Override
                public Integer apply(MyOrderItem myOrderItem) {
                    return myOrderItem.getOrderidfk();
                }
            });


            // The entries are added in the map's key order, so that order determines the order of
            // rows on screen.
            List<Integer> hashMapKeys = new ArrayList<>(groupedHashMap.keySet());
            // one schedule entry per order, built from the first item of that order
            for (int i = 0; i < hashMapKeys.size(); i++) {
                System.out.println("OrderListActivity.groupByOrderId i =" + i);
                // Scans for the first item belonging to this order to read the order-level fields.
                // The break makes each order id yield exactly one entry. For example, items with
                // order ids 5, 5 and 9 give two entries, and order 5 gets an item count of 2.
                for (int j = 0; j < model.size(); j++) {
                    MyOrderItem myOrderItem = model.get(j);
                    int orderId = hashMapKeys.get(i);
                    if (myOrderItem.getOrderidfk().intValue() == orderId) {
                        String date = myOrderItem.getMyOrder().getUpdatedon();
                        ArrayList<MyOrderItem> orderItems = (ArrayList<MyOrderItem>) groupedHashMap.get(orderId);
                        // Keeps the text before the first space of updatedon, which drops the time
                        // part of a "date time" value. A value with no space makes indexOf return
                        // -1 and substring throw; the catch below then ends the grouping, with the
                        // entries added so far kept but the adapter not notified.
                        String displayOrderDate = date.substring(0, date.indexOf(" "));
                        // The last argument is true when the order's payment method equals "COD",
                        // ignoring case.
                        ModelScheduleOrder order = new ModelScheduleOrder(orderId, myOrderItem.getMyOrder().getDetailedorderid(),
                                myOrderItem.getMyOrder().getOrderstatus(), orderItems.size(),
                                displayOrderDate, orderItems, myOrderItem.getMyOrder().getPaymentmethod().equalsIgnoreCase("COD"));
                        scheduleOrders.add(order);
                        break;
                    }
                }
            }
            System.out.println("OrderListActivity.groupByOrderId scheduleOrders size =" + scheduleOrders.size());

            scheduleGroupAdapter.notifyDataSetChanged();

            // Exactly one of the list and the empty indicator is visible, chosen by whether any
            // entries were built.
            if (scheduleOrders.size() == 0) {
                viewHolder.empty_indicator_or_list.setVisibility(View.VISIBLE);
                viewHolder.orderList.setVisibility(View.GONE);
            } else {
                viewHolder.orderList.setVisibility(View.VISIBLE);
                viewHolder.empty_indicator_or_list.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    private void getBoquetDetails(int bouquetId) {
        try {
            if (!localPreference.isLoggedIn()) {
                sessionController.getSession(null);
                return;
            }

            if (customProgressDialog != null && !customProgressDialog.isShowing())
                customProgressDialog.show();

            String relation = Constant.Related.getRelated(new String[]{"product_by_productidfk"});
            // Builds a filter of the form "<foreign key column> = <id>", so only that bouquet's
            // items come back.
            String filter2 = (Constant.BOUQUET_ID_FK + " = " + bouquetId);

            restApi.getTableDataWithTableNameAndFilterAndRelated(localPreference.user.getSessionToken(), API_KEY,
                    "bouquetitem", filter2, relation)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Response<ResponseBody>>() {
                                   @Override
                                   public void accept(Response<ResponseBody> response) throws Exception {
                                       if (response.code() == 200) {
                                           if (customProgressDialog != null && customProgressDialog.isShowing())
                                               customProgressDialog.dismiss();
                                           try {
                                               ResponseObject<BouquetSubItems> responseObject = new ResponseObject<>();
                                               responseObject.parseApiData(response.body(), BouquetSubItems.class);
                                               System.out.println(responseObject.getModel());
                                               bouquetSubItems.clear();
                                               bouquetSubItems.addAll(responseObject.getModel());
                                               if (bouquetSubItems.size() > 0) {
                                                   ProductData productData = new ProductData();
                                                   for (int j = 0; j < bouquetSubItems.size(); j++) {
                                                       // Collects each item's product, in item order, into
                                                       // the list passed as "product".
                                                       productData.add(bouquetSubItems.get(j).getProductItem());
                                                   }


                                                   Bundle bundle = new Bundle();
                                                   bundle.putSerializable("data", bouquetSubItems);
                                                   bundle.putSerializable("product", productData);
                                                   navigationHelper.navigate(OrderListActivity.this, BouquetListActivity.class, false, bundle);
                                               }

                                           } catch (Exception e) {
                                               e.printStackTrace();

                                           }


                                       } else {
                                           try {
                                               if (customProgressDialog != null && customProgressDialog.isShowing())
                                                   customProgressDialog.dismiss();
                                               showSnack(new ErrorResponseObject().parseErrorData(response.errorBody())
                                                       .getError().getMessage(), true);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    });

                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that the custom fonts apply to every view
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first. With willOpenHome set, home is then opened with the
        // task cleared, so the user lands there instead of on whatever was underneath.
        super.onBackPressed();
        if (willOpenHome)
            navigationHelper.navigateWithClearTask(this, HomeActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so cancellation events only arrive
        // while the screen is visible. Otto rejects unregistering an object that is not
        // registered, so the two calls must stay paired.
        bus.register(this);
    }

    @Subscribe
    public void getMethodData(CreditMethodWrapper model) {

        // Stored before branching, because every later step in either chain reads the wrapper.
        mOrderWrapper = model;

        if (model.getModelScheduleOrder().isIspaymentMethodOffline()) {
            managePendingPayment();
            return;
        }
        refundType = model.getRefundType();
        refundableamount = model.getRefundAmount();
        System.out.println("OrderListActivity.getMethodData refundableamount = " + refundableamount);
        getWalletUserInfo(refundType);
    }

    /**
     * A pending amount of zero returns at once, so neither a pending-payment row nor the status
     * update is written. Otherwise it reads the user's pending-payment rows. With no row it
     * creates one; with rows it patches the first with the added amount and one more cancellation.
     */
    final void managePendingPayment() {
        try {
            if (mOrderWrapper.getPendingAmount() == 0)
                return;

            if (!localPreference.isLoggedIn()) {
                step = Step.GETPENDINGPAYMENT;
                sessionController.getSession(null);
                return;
            }
            if (customProgressDialog != null && !customProgressDialog.isShowing())
                customProgressDialog.show();
            restApi.getTableRequest(localPreference.user.getSessionToken(), API_KEY,
                    "userpendingpayment").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Response<ResponseBody>>() {
                                   @Override
                                   public void accept(Response<ResponseBody> response) throws Exception {
                                       boolean error = sessionController.checkSessionError(response);
                                       if (error) {
                                           step = Step.GETPENDINGPAYMENT;
                                           sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                               @Override
                                               public void onSessionTaken() {
                                                   managePendingPayment();
                                               }

                                               @Override
                                               public void onSessionFaliure() {
                                                   showSnack(getString(R.string.went_wrong), true);
                                               }
                                           });
                                       } else {
                                           ResponseBody resource = response.body();
                                           ResponseBody errorBody = response.errorBody();
                                           if (resource != null) {
                                               // Read as raw JSON with a "resource" array. A
                                               // malformed body throws inside the callback, and
                                               // RxJava routes that to the error consumer below.
                                               JSONObject jsonObject = new JSONObject(response.body().string());
                                               JSONArray jsonArray = jsonObject.getJSONArray("resource");
                                               // create the pending payment row if there is none, otherwise add to it
                                               if (jsonArray.length() == 0) {
                                                   postPendingPayment();
                                               } else {
                                                   // Only the first row is updated. For example, a
                                                   // stored pending amount of 30 with a count of 2,
                                                   // plus this order's 20, gives a patch of 50 with a
                                                   // count of 3.
                                                   JSONObject object = jsonArray.getJSONObject(0);
                                                   id = object.getInt("id");
                                                   pendingAmount = mOrderWrapper.getPendingAmount() + object.getInt("pending_amount");
                                                   cancellCount = object.getInt("cod_cancel_count") + 1;
                                                   patchPendingPayment(id, pendingAmount, cancellCount);
                                               }
                                               System.out.println("OrderListActivity.managePendingPayment === " + jsonObject.toString());
                                           } else {
                                               if (customProgressDialog != null && customProgressDialog.isShowing())
                                                   customProgressDialog.dismiss();
                                               System.out.println(errorBody.string());
                                           }
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    System.out.println("error occurred");
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {

                                }
                            });
        } catch (Exception e) {
            // Catches failures raised while building the request, such as a missing wrapper.
            // Failures inside the callbacks go to the error consumer instead.
            reportException(e);
        }
    }

    /**
     * Creates the pending-payment row from this order's pending amount with a count argument of 1.
     * On success it moves on to marking the order cancelled.
     */
    final void postPendingPayment() {
        try {
            if (mOrderWrapper.getPendingAmount() == 0)
                return;
            if (!localPreference.isLoggedIn()) {
                step = Step.POSTPENDINGPAYMENT;
                sessionController.getSession(null);
                return;
            }
            restApi.postTableRequest(localPreference.user.getSessionToken(), API_KEY,
                    "userpendingpayment", new RequestObject<>(new PendingPaymentRequest(mOrderWrapper.getPendingAmount(), 1)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> response) throws Exception {
                                   boolean error = sessionController.checkSessionError(response);
                                   if (error) {
                                       step = Step.POSTPENDINGPAYMENT;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           @Override
                                           public void onSessionTaken() {
                                               postPendingPayment();
                                           }

                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       ResponseBody resource = response.body();
                                       ResponseBody errorBody = response.errorBody();
                                       if (resource != null) {
                                           // The body is consumed here only to log it. Any
                                           // non-null body counts as success and leads to
                                           // updateStatus.
                                           System.out.println("Post Response from : userpendingpayment --> " + response.body().string());
                                           updateStatus();
                                       } else {
                                           if (customProgressDialog != null && customProgressDialog.isShowing())
                                               customProgressDialog.dismiss();
                                           System.out.println(errorBody.string());
                                       }
                                   }
                               }
                           },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    System.out.println("error occurred");
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                }
                            });
        } catch (Exception e) {
            reportException(e);
        }
    }

    /**
     * The values arrive as parameters and are captured by the retry callback, so a session refresh
     * repeats the patch with exactly the same id, amount and count.
     */
    final void patchPendingPayment(final int id, final int pendingAmount, final int cancellationCount) {
        try {
            if (mOrderWrapper.getPendingAmount() == 0)
                return;
            if (!localPreference.isLoggedIn()) {
                step = Step.PATCHPENDINGPAYMENT;
                sessionController.getSession(null);
                return;
            }
            restApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY,
                    "userpendingpayment", new RequestObject<>(new PendingPaymentRequest(id, pendingAmount, cancellationCount)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Response<ResponseBody>>() {
                                   @Override
                                   public void accept(Response<ResponseBody> response) throws Exception {
                                       boolean error = sessionController.checkSessionError(response);
                                       if (error) {
                                           step = Step.PATCHPENDINGPAYMENT;
                                           sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                               @Override
                                               public void onSessionTaken() {
                                                   patchPendingPayment(id, pendingAmount, cancellationCount);
                                               }

                                               @Override
                                               public void onSessionFaliure() {
                                                   showSnack(getString(R.string.went_wrong), true);
                                               }
                                           });
                                       } else {
                                           ResponseBody resource = response.body();
                                           ResponseBody errorBody = response.errorBody();
                                           if (resource != null) {
                                               System.out.println("Patch Response from : userpendingpayment --> " + response.body().string());
                                               // A non-null body is treated as success, and the
                                               // chain ends by cancelling the order.
                                               updateStatus();
                                           } else {
                                               if (customProgressDialog != null && customProgressDialog.isShowing())
                                                   customProgressDialog.dismiss();
                                               System.out.println(errorBody.string());
                                           }
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    System.out.println("error occurred");
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                }
                            });
        } catch (Exception e) {
            reportException(e);
        }
    }


    /**
     * Constant.isUpdatable is a shared static flag, so it is reset first; otherwise a match from
     * an earlier cancellation would force an update. The method reads all wallet rows and
     * remembers the one whose refund type matches case-insensitively, the last match if several
     * do. It then updates that row, or creates a new one when none matched or no rows came back.
     */
    public void getWalletUserInfo(final String refundType) {
        Constant.isUpdatable = false;
        if (!localPreference.isLoggedIn()) {
            step = Step.GETUSERWALLETDETAILS;
            sessionController.getSession(null);
            return;
        }
        if (customProgressDialog != null && !customProgressDialog.isShowing())
            customProgressDialog.show();
        restApi.getTableDataFromTable(localPreference.user.getSessionToken(), API_KEY,
                "userwallet")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> response) throws Exception {
                                   if (sessionController.checkSessionError(response)) {
                                       step = Step.GETUSERWALLETDETAILS;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           @Override
                                           public void onSessionTaken() {
                                               getWalletUserInfo(refundType);
                                           }

                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       ResponseBody resource = response.body();
                                       ResponseBody errorBody = response.errorBody();
                                       if (resource != null) {
                                           ResponseObject<UserWalletInfos> responseObject = new ResponseObject<>();
                                           responseObject.parseApiData(resource, UserWalletInfos.class);
                                           UserWalletInfos infos = responseObject.getModel();
                                           // update the wallet of this refund type if it exists, otherwise create one
                                           if (infos != null && infos.size() > 0) {
                                               for (int i = 0; i < infos.size(); i++) {
                                                   if (refundType.equalsIgnoreCase(infos.get(i).getRefundType())) {
                                                       Constant.isUpdatable = true;
                                                       userWalletInfo = infos.get(i);
                                                   }
                                               }
                                           }
                                           // The flag is read only after the loop, so a single
                                           // matching row anywhere in the response is enough to
                                           // choose an update over a create.
                                           if (Constant.isUpdatable) {
                                               updateCredit();
                                           } else {
                                               postCredit();
                                           }
                                       } else {
                                           System.out.println(errorBody.string());
                                           if (customProgressDialog.isShowing())
                                               customProgressDialog.dismiss();
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * Creates a wallet row for refundType with refundableamount passed for both amount arguments.
     * A 200 response continues to the history entry; any other code closes the loader and shows
     * the generic error.
     */
    final void postCredit() {

        if (!localPreference.isLoggedIn()) {
            step = Step.POSTUSERWALLET;
            sessionController.getSession(null);
            return;
        }
        // Constant.isDeleted is passed through as the row's deleted flag, whatever value it holds
        // at the time.
        UserWalletPostInfo postInfo = new UserWalletPostInfo(refundType, Constant.isDeleted, refundableamount, refundableamount);
        RequestObject requestObject = new RequestObject<>(postInfo);
        restApi.postTableRequest(localPreference.user.getSessionToken(), API_KEY,
                "userwallet", requestObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> response) throws Exception {
                                   boolean error = sessionController.checkSessionError(response);
                                   if (error) {
                                       step = Step.POSTUSERWALLET;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           @Override
                                           public void onSessionTaken() {
                                               postCredit();
                                           }

                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       if (response.code() == 200) {
                                           postWalletHistory();
                                       } else {
                                           if (customProgressDialog != null && customProgressDialog.isShowing())
                                               customProgressDialog.dismiss();
                                           showSnack(getString(R.string.went_wrong), true);
                                       }
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                if (customProgressDialog != null && customProgressDialog.isShowing())
                                    customProgressDialog.dismiss();
                                showSnack(getString(R.string.went_wrong), true);
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * Requires userWalletInfo from getWalletUserInfo. It adds the refund to both running totals
     * and patches the row, keeping its id and refund type. For example, a credit wallet of 100,
     * credit left of 40 and a refund of 25 give 125 and 65.
     */
    final void updateCredit() {

        if (!localPreference.isLoggedIn()) {
            step = Step.UPDATEUSERWALLET;
            sessionController.getSession(null);
            return;
        }
        Integer creaditWallet = userWalletInfo.getCreditWallet().intValue() + refundableamount;
        Integer creditLeft = userWalletInfo.getCreditLeft().intValue() + refundableamount;
        UserWalletUpdateInfo postInfo = new UserWalletUpdateInfo(
                userWalletInfo.getId(), creditLeft, creaditWallet, userWalletInfo.getRefundType());
        RequestObject requestObject = new RequestObject<>(postInfo);
        restApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY,
                "userwallet", requestObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> response) throws Exception {
                                   boolean error = sessionController.checkSessionError(response);
                                   if (error) {
                                       step = Step.UPDATEUSERWALLET;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           @Override
                                           public void onSessionTaken() {
                                               updateCredit();
                                           }

                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       // Only a 200 response continues to the history entry; other
                                       // codes end the chain here with the loader still up.
                                       if (response.code() == 200) {
                                           postWalletHistory();
                                       }
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }


    /**
     * Logs the refund as a "credit" entry against the order id, stamped with dateHelper's current
     * date. For a detailed order id 12 and refund type T, the description reads "Order #12 has
     * been T Refund". A 200 response goes on to mark the order cancelled.
     */
    final void postWalletHistory() {
        if (!localPreference.isLoggedIn()) {
            step = Step.POSTUSERWALLETHISTORY;
            sessionController.getSession(null);
            return;
        }
        String updateon;
        updateon = dateHelper.getCurrentDate();
        String description = "Order #" + mOrderWrapper.getModelScheduleOrder().getDetailedOrderId() + " has been " + refundType + " Refund";
        System.out.println("OrderListActivity.postWalletHistory refundableamount = " + refundableamount);
        UserWalletHistoryInfo userWalletHistoryInfo = new UserWalletHistoryInfo(
                mOrderWrapper.getModelScheduleOrder().getOrderId(),
                refundableamount, description, updateon, "credit");

        RequestObject requestObject = new RequestObject<>(userWalletHistoryInfo);
        restApi.postTableRequest(localPreference.user.getSessionToken(), API_KEY,
                "userwallethistory", requestObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> response) throws Exception {
                                   boolean error = sessionController.checkSessionError(response);
                                   if (error) {
                                       step = Step.POSTUSERWALLETHISTORY;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           @Override
                                           public void onSessionTaken() {
                                               postWalletHistory();
                                           }

                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       if (response.code() == 200) {
                                           updateStatus();
                                       }
                                   }
                               }


                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }


    /**
     * The final step of both cancellation chains. It patches the wrapped order's myorder row to
     * "cancelled" with the current date. On a 200 response it closes the loader, shows the cancel
     * message and removes the entry from the list 2000 ms later. Other codes show the server's
     * error message.
     */
    @SuppressLint("CheckResult")
    public void updateStatus() {
        if (!localPreference.isLoggedIn()) {
            step = Step.UPDATESTATUS;
            sessionController.getSession(null);
            return;
        }
        if (customProgressDialog != null && !customProgressDialog.isShowing())
            customProgressDialog.show();
        restApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY,
                "myorder", new RequestObject<StatusInfo>(new StatusInfo(mOrderWrapper.getModelScheduleOrder().getOrderId(), "cancelled", dateHelper.getCurrentDate())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> response) throws Exception {
                                   boolean error = sessionController.checkSessionError(response);
                                   if (error) {
                                       step = Step.UPDATESTATUS;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           @Override
                                           public void onSessionTaken() {
                                               updateStatus();
                                           }

                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       if (response.code() == 200) {
                                           // The body is parsed only for logging; success is
                                           // decided by the status code alone.
                                           JSONObject jsonObject = new JSONObject(response.body().string());
                                           System.out.println("OrderListActivity.updateStatus" + jsonObject.toString());
                                           if (customProgressDialog != null && customProgressDialog.isShowing())
                                               customProgressDialog.dismiss();
                                           showSnack(getString(R.string.order_cancel_msg), false);
                                           // The callback runs on the main thread because of
                                           // observeOn, so this Handler binds to the main looper
                                           // and the removal also runs there.
                                           new Handler().postDelayed(new Runnable() {
                                               @Override
                                               public void run() {
                                                   // Removal is by the position the wrapper carries. It
                                                   // relies on the adapter still holding that order at
                                                   // that index when the delay ends.
                                                   scheduleGroupAdapter.removeItemFromList(mOrderWrapper.getPosition());
                                               }
                                           }, 2000);
                                       } else {
                                           try {
                                               if (customProgressDialog != null && customProgressDialog.isShowing())
                                                   customProgressDialog.dismiss();
                                               showSnack(new ErrorResponseObject().parseErrorData(response.errorBody())
                                                       .getError().getMessage(), true);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                           Log.i("", response.message());
                                       }
                                   }
                                   System.out.print(response.message());
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (customProgressDialog.isShowing())
                                    customProgressDialog.dismiss();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });


    }


    /**
     * Parses each item's delivery date and sorts them ascending; Joda DateTime compares by
     * instant, so index 0 is the earliest. The list must be non-empty, because an empty list makes
     * get(0) throw.
     */
    private DateTime getEarliestDate(ArrayList<MyOrderItem> mOrderItems) {
        ArrayList<DateTime> datesList = new ArrayList<>();
        for (int i = 0; i < mOrderItems.size(); i++) {
            datesList.add(dateHelper.parseDate(mOrderItems.get(i).getDeliverydate()));
        }
        Collections.sort(datesList);
        Log.i("", String.valueOf(datesList.get(0)));
        return datesList.get(0);
    }


    /**
     * Returns -1 when d2 is before d1, which keeps it distinct from 0 for the same day. Otherwise
     * the millisecond gap is truncated to whole days, so 36 hours gives 1 and 23 hours gives 0.
     */
    public static int getDaysBetween(DateTime d1, DateTime d2) {
        if (d2.getMillis() < d1.getMillis()) {
            return -1;
        } else {
            long diff = d2.getMillis() - d1.getMillis();
            return (int) TimeUnit.MILLISECONDS.toDays(diff);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    /**
     * Each value names one network step that records itself before asking for a session;
     * onSessionFetched maps it back to the method to rerun.
     */
    private enum Step {
        GETORDERDATA,
        GETUSERWALLETDETAILS,
        POSTUSERWALLET,
        POSTUSERWALLETHISTORY,
        UPDATESTATUS,
        UPDATEUSERWALLET,
        GETPENDINGPAYMENT,
        POSTPENDINGPAYMENT,
        PATCHPENDINGPAYMENT
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated binding class, which assigns
     * them directly, so they must not be private.
     */
    static class ViewHolder {
        @BindView(R.id.order_list)
        RecyclerView orderList;
        @BindView(R.id.order_refresh_layout)
        SwipeRefreshLayout order_refresh_layout;
        @BindView(R.id.empty_indicator_or_list)
        LinearLayout empty_indicator_or_list;
        @BindView(R.id.add_item_order_list_ripple)
        RippleView add_item_order_list_ripple;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
