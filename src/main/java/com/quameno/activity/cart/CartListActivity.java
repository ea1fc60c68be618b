/*
 * onCreate shows the stored cart at once, asks for the server time that decides midnight delivery,
 * loads holidays (and reprices reordered products afterwards), and silently re-checks a stored
 * coupon. Each backend call shows the progress dialog; its success handler is one of the static
 * bodies near the end, a failure goes to onRequestFailed, and the completion action hides the
 * dialog. A session error makes a body ask sessionController for a session and repeat its call.
 * update() is where the cart is saved through cartHelper and the totals are redrawn, so the bodies
 * call it after changing the cart. Paying chains proceedToPay, checkPincodeStatus, updateCartItems
 * and PaymentActivity, gated by the static Constant.CompletePayment.
 */
package com.quameno.activity.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.payment.PaymentActivity;
import com.quameno.activity.profile.DismissObject;
import com.quameno.activity.termsandprivacy.TermsPrivacyActivity;
import com.quameno.adapter.CartAdapter;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.dialog.AddressDialog;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.model.AddressItem;
import com.quameno.model.AddressItems;
import com.quameno.model.Cart;
import com.quameno.model.CartItem;
import com.quameno.model.CartItems;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.model.TimeModel;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The cart: lists the cart's products and bouquets through CartAdapter with their totals, lets
 * each item get a delivery date, note and address, takes a coupon, and hands the cart over to
 * PaymentActivity.
 * <p>
 * The backend calls' listeners are the {@code CartListActivity$$Lambda$N} classes; their bodies are
 * the static {@code _lambda$<method>$<n>} methods below.
 */
public class CartListActivity extends BaseActivity {
    /**
     * Sent as the API key with every backend call below.
     */
    private static final String API_KEY = "YOUR_API_KEY";
    /** Request and result code of AddNewAddressActivity in the cart-address flow. */
    static final int ADD_ADDRESS_REQUEST = 741;
    /** Midnight delivery can be chosen only before this hour of the server's day. */
    static final int MIDNIGHT_CUT_OFF_HOUR = 18;
    /** LocalPreference key of the coupon code applied to the stored cart. */
    static final String PREF_CART_COUPON = LocalPreference.KEY_CART_COUPON;
    /**
     * Table names passed to the generic table reads of RestApi.
     */
    static final String TABLE_PINCODE = "pincode";
    static final String TABLE_HOLIDAY = "holiday";
    static final String TABLE_COUPON = "coupon";

    @Inject
    NavigationHelper navigationHelper;
    @Inject
    public CartHelper cartHelper;
    @Inject
    DateHelper dateHelper;
    @Inject
    RestApi mRestApi;
    @Inject
    Bus bus;

    /** Holiday dates ("dd/MM/yyyy") and their reasons; CartAdapter refuses these dates. */
    public Map<String, String> holidayList_with_reason = new HashMap<>();

    /**
     * Bound to this screen's inflated layout in initView.
     */
    ViewHolder viewHolder;
    CartAdapter cartAdapter;
    CustomProgressDialog mCustomProgressDialog;
    AddressDialog addressDialog;
    /**
     * The addresses the AddressDialog shows. A new list is built on each load, so deleted rows
     * never carry over.
     */
    AddressItems filteredAddressItems = new AddressItems();
    /** Cart position whose address is being chosen; -1 gives the address to every item lacking one. */
    int selectedPosition = -1;
    /** -1 until the server time is known, then 0 past the midnight cut-off and 1 before it. */
    int deliveryTimeExceed = -1;
    /**
     * Set only from the "data" bundle. It decides whether back goes to Home or just finishes.
     */
    boolean fromArrangement = false;
    /**
     * True for any "fromReorder" string extra, whatever its value.
     */
    boolean fromReorder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        mCustomProgressDialog = new CustomProgressDialog(this);
        Bundle bundle = getIntent().getBundleExtra("data");
        // A missing bundle counts as false.
        fromArrangement = bundle != null && bundle.getBoolean("fromArrangement", false);
        fromReorder = getIntent().getStringExtra("fromReorder") != null;
        initView();
        setTitle(getString(R.string.cart_title));
        setLeftNav(R.drawable.back_dark);
        setHeaderOnClick(v -> onBackPressed());
        // Draws the stored cart before any backend answer, so the screen is never blank while
        // loading.
        update();
        fetchServerTime();
        // A reordered item carries the price it was ordered at, so it is refreshed at once.
        getHolidayList(() -> {
            if (fromReorder) {
                updateCartItems(productCartItems(), this::update);
            }
        });
        // The stored coupon is checked again silently, and only for a cart with items; update
        // clears it for an empty cart.
        String coupon = localPreference.getString(PREF_CART_COUPON);
        if (coupon != null && !coupon.isEmpty() && cartHelper.getCart().getItems().size() > 0) {
            applyCouponCode(coupon, true);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_cart_list, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        // The adapter reads the items from cartHelper, so it follows whatever the backend bodies
        // store there.
        cartAdapter = new CartAdapter(this, cartHelper);
        viewHolder.cartList.setLayoutManager(new LinearLayoutManager(this));
        viewHolder.cartList.setAdapter(cartAdapter);

        viewHolder.proceed_to_pay_ripple.setOnRippleCompleteListener(rippleView -> proceedToPay());
        viewHolder.rippleAddItem.setOnRippleCompleteListener(rippleView -> {
            setGoogleActionAnalytics("cart_add_item_clicked");
            // A cleared task makes Home the only screen left, so back from Home does not return to
            // the cart.
            navigationHelper.navigateWithClearTask(this, HomeActivity.class);
        });
        viewHolder.coupon_apply_txt.setOnClickListener(v -> {
            String code = viewHolder.coupon_edit.getText().toString().trim();
            // A code made only of spaces counts as empty after trim.
            if (code.isEmpty()) {
                showSnack(getString(R.string.cart_enter_coupon), true);
            } else {
                setGoogleActionAnalytics("cart_coupon_apply_clicked");
                applyCouponCode(code, false);
            }
        });
        // Both the applied-coupon row and the discount row have a remove icon, and both do the
        // same thing.
        viewHolder.ivCancelCupon.setOnClickListener(v -> removeCoupon());
        viewHolder.cross_btn_discount.setOnClickListener(v -> removeCoupon());
        viewHolder.all_item_tax_display.setOnClickListener(v -> showSnack(getString(R.string.cart_tax_info), false));
        viewHolder.llTerms.setOnClickListener(v -> navigationHelper.navigateOnly(this, TermsPrivacyActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so address requests from CartAdapter and
        // dialog dismissals are received only while the screen is visible.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        bus.unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PaymentActivity may have emptied the cart before a failed payment brought the user back.
        cartAdapter.notifyDataSetChanged();
        update();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // ArrangementActivity finished itself on the way here, so the way back is Home.
        if (fromArrangement) {
            navigationHelper.navigateWithClearTask(this, HomeActivity.class);
        } else {
            navigationHelper.finish(this);
        }
    }

    /**
     * Stores the cart and shows its totals, the coupon rows and the empty state. It only reads the
     * cart and sets texts, so CartAdapter may call it while binding.
     */
    public void update() {
        Cart cart = cartHelper.getCart();
        boolean isEmpty = cart.getItems().isEmpty();
        // An empty cart drops its coupon, both in the cart and in the stored code.
        if (isEmpty && cart.getDiscount() > 0) {
            cart.setCupon(0);
            localPreference.putString(PREF_CART_COUPON, "");
        }
        // The coupon never takes the grand total below zero.
        if (cart.getDiscount() > cart.getTotalPrice() + cart.calculateTotalTax()) {
            cart.setCupon(cart.getTotalPrice() + cart.calculateTotalTax());
        }
        // Saves every change made above, and any change the caller made to the cart, before the
        // texts are drawn.
        cartHelper.updateCart(cart);

        viewHolder.rela_for_no_item.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        viewHolder.empty_indicator.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        viewHolder.proceed_to_pay_ripple.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        String rupee = getString(R.string.rupee);
        // Locale.ENGLISH keeps the amounts in Western digits whatever the device language.
        viewHolder.cart_total_in_cart.setText(String.format(Locale.ENGLISH, "%s %d", rupee, cart.getTotalPrice()));
        viewHolder.tvTaxPrice.setText(String.format(Locale.ENGLISH, "%s %d", rupee, cart.calculateTotalTax()));
        viewHolder.cart_grand_total.setText(String.format(Locale.ENGLISH, "%s %d", rupee, cart.getGrandTotalPrice()));
        viewHolder.tv_total_amt_final_in_cart.setText(String.format(Locale.ENGLISH, "%s %d", rupee, cart.getGrandTotalPrice()));
        viewHolder.proceed_to_pay.setText(R.string.cart_proceed_to_pay);

        boolean hasCoupon = cart.getDiscount() > 0;
        // While a coupon is applied, the entry row is hidden and the applied row shows in its
        // place.
        viewHolder.coupon_relative.setVisibility(hasCoupon ? View.GONE : View.VISIBLE);
        viewHolder.coupon_applied_relative.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        viewHolder.tv_discount.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        viewHolder.cross_btn_discount.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        if (hasCoupon) {
            String discount = String.format(Locale.ENGLISH, "- %s %d", rupee, cart.getDiscount());
            viewHolder.tv_discount.setText(discount);
            viewHolder.tvDiscount.setText(discount);
            // The code shown comes from the stored preference, not from the edit field, which the
            // coupon body clears.
            viewHolder.tvCupon.setText(localPreference.getString(PREF_CART_COUPON));
        }
    }

    /**
     * Shown when the picked date is earlier than today plus Constant.ADMIN_DEFAULT_DELIVERY days.
     */
    public void sameDayDeliveryPopup() {
        // Example: with ADMIN_DEFAULT_DELIVERY of 2, the message names the day two days from now
        // in dd/MM/yyyy.
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.DATE, Constant.ADMIN_DEFAULT_DELIVERY);
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(earliest.getTime());
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_sorry)
                .setMessage(getString(R.string.cart_same_day_delivery_msg, Constant.ADMIN_DEFAULT_DELIVERY, date))
                .setPositiveButton(R.string.ok_txt, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 0 once the server's time is past MIDNIGHT_CUT_OFF_HOUR (midnight delivery is then refused),
     * 1 before it, and -1 while the server time is not known yet.
     */
    public int isDeliveryTimeExceed() {
        // CartAdapter reads this value when it binds, which is why setServerTime refreshes the
        // adapter.
        return deliveryTimeExceed;
    }

    public void showSnack(int title, int message, boolean isError) {
        // Joins the two strings with a single space.
        showSnack(getString(title) + " " + getString(message), isError);
    }

    /**
     * CartAdapter posts the position of the item whose address is to be picked.
     */
    @Subscribe
    public void onAddressRequested(Integer position) {
        // Otto dispatches by the event's class, so any Integer posted on this bus lands here as a
        // cart position.
        selectedPosition = position;
        callUserAddressData();
    }

    /**
     * The address dialog's close icon posts this.
     */
    @Subscribe
    public void onDismissObject(DismissObject dismissObject) {
        dismissAddressDialog();
    }

    private void dismissAddressDialog() {
        // Dismisses only a dialog fragment that currently has a live dialog, so a close event
        // before the dialog exists does nothing.
        if (addressDialog != null && addressDialog.getDialog() != null) {
            addressDialog.dismiss();
        }
    }

    /**
     * Called by UserAddressDialogListAdapter when the user taps one of the addresses.
     */
    public void onAddressSelected(AddressItem addressItem) {
        // The dialog is closed first; the pincode check then decides whether the address is used.
        dismissAddressDialog();
        checkPincodeAvailability(addressItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_ADDRESS_REQUEST) {
            // The static flag for this flow is cleared whatever the result.
            Constant.CARTADDRESS = false;
            AddressItem newAddress = MainApplication.getInstance().getAddressItem();
            // The result code must also equal ADD_ADDRESS_REQUEST. The new address is read from
            // MainApplication, not from data.
            if (resultCode == ADD_ADDRESS_REQUEST && newAddress != null) {
                checkPincodeAvailability(newAddress);
            }
        }
    }

    // region Backend calls ______________________________________________________________________

    /**
     * Checks that the address's pincode is served, sets its service charge and gives it to the
     * selected item.
     */
    @SuppressLint("CheckResult")
    void checkPincodeAvailability(AddressItem addressItem) {
        // The dialog is hidden by the completion body, or by onRequestFailed on error.
        showProgress();
        // The pincode is put into the filter unquoted, for example "(pincode = 400001)".
        mRestApi.getTableDataWithTableNameAndFilter(localPreference.user.getSessionToken(), API_KEY, TABLE_PINCODE,
                "(pincode = " + addressItem.getPincode() + ")")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CartListActivity$$Lambda$1.lambdaFactory$(this, addressItem),
                        this::onRequestFailed,
                        CartListActivity$$Lambda$3.lambdaFactory$(this));
    }

    /**
     * GET useraddress: the user's addresses that are not deleted, newest first, shown in the
     * AddressDialog.
     */
    @SuppressLint("CheckResult")
    void callUserAddressData() {
        if (!localPreference.isLoggedIn()) {
            // Without a login it only asks for a session, with CartListActivity$15 as the
            // callback, and loads nothing.
            sessionController.getSession(new CartListActivity$15(this));
            return;
        }
        showProgress();
        // Reads every useraddress row; deleted rows are dropped in the success body.
        mRestApi.getTableDataFromTable(localPreference.user.getSessionToken(), API_KEY, "useraddress")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CartListActivity$$Lambda$4.lambdaFactory$(this),
                        this::onRequestFailed,
                        CartListActivity$$Lambda$6.lambdaFactory$(this));
    }

    /**
     * Checks every pincode of the in-stock items (comma separated) and refreshes their service
     * charges; onAllServed runs only when every one of them is served.
     */
    @SuppressLint("CheckResult")
    void checkPincodeStatus(String pincodes, Runnable onAllServed) {
        showProgress();
        // The filter uses the comma list from pincodesOfCart, for example "pincode IN
        // (400001,400002)".
        mRestApi.getTableDataWithTableNameAndFilter(localPreference.user.getSessionToken(), API_KEY, TABLE_PINCODE,
                "pincode IN (" + pincodes + ")")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CartListActivity$$Lambda$7.lambdaFactory$(this, onAllServed),
                        this::onRequestFailed,
                        CartListActivity$$Lambda$9.lambdaFactory$(this));
    }

    /**
     * Refreshes each product item's price and stock from the product table, then runs onUpdated
     * if something in the cart can still be ordered.
     */
    @SuppressLint("CheckResult")
    void updateCartItems(CartItems cartItems, Runnable onUpdated) {
        // An empty list makes no request and goes straight on to onUpdated.
        if (cartItems.isEmpty()) {
            onUpdated.run();
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (CartItem cartItem : cartItems) {
            // A comma goes before every id except the first, so ids 12, 15 and 31 give "12,15,31".
            ids.append(ids.length() == 0 ? "" : ",").append(cartItem.getProductIdOfCartItem());
        }
        showProgress();
        mRestApi.getTableDataWithTableNameAndRelatedAndIds(localPreference.user.getSessionToken(), API_KEY, "product", null, ids.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CartListActivity$$Lambda$10.lambdaFactory$(this, cartItems, onUpdated),
                        this::onRequestFailed,
                        CartListActivity$$Lambda$12.lambdaFactory$(this));
    }

    /**
     * Loads the holidays into holidayList_with_reason and marks items set to a holiday as
     * "N/A date", then runs onLoaded.
     */
    @SuppressLint("CheckResult")
    void getHolidayList(Runnable onLoaded) {
        // This call does not show the progress dialog, but its completion body hides the dialog
        // all the same.
        mRestApi.getTableDataFromTable(localPreference.user.getSessionToken(), API_KEY, TABLE_HOLIDAY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CartListActivity$$Lambda$13.lambdaFactory$(this, onLoaded),
                        this::onRequestFailed,
                        CartListActivity$$Lambda$15.lambdaFactory$(this));
    }

    /**
     * Applies an active coupon as a flat amount off the grand total; silent re-checks a stored
     * coupon without messages.
     */
    @SuppressLint("CheckResult")
    void applyCouponCode(String code, boolean silent) {
        showProgress();
        // Single quotes are doubled so the code stays one SQL-style literal (O'K becomes 'O''K');
        // the row must also be active.
        mRestApi.getTableDataWithTableNameAndFilter(localPreference.user.getSessionToken(), API_KEY, TABLE_COUPON,
                "(couponcode = '" + code.replace("'", "''") + "')and(isactive=true)")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CartListActivity$$Lambda$16.lambdaFactory$(this, silent),
                        this::onRequestFailed,
                        CartListActivity$$Lambda$18.lambdaFactory$(this));
    }

    /**
     * getServerTime is the only source of the server's time, which decides the midnight cut-off.
     * Without an answer midnight delivery is refused.
     */
    void fetchServerTime() {
        // Retrofit runs these callbacks on the main thread, so setServerTime may refresh the
        // adapter directly.
        mRestApi.getServerTime(API_KEY).enqueue(new Callback<TimeModel>() {
            @Override
            public void onResponse(Call<TimeModel> call, Response<TimeModel> response) {
                // An answer with no body is treated like a failure: null, and so midnight delivery
                // is refused.
                Calendar serverTime = response.body() != null ? serverTimeOf(response.body()) : null;
                setServerTime(serverTime);
            }

            @Override
            public void onFailure(Call<TimeModel> call, Throwable t) {
                t.printStackTrace();
                setServerTime(null);
            }
        });
    }

    // endregion

    // region Lambda bodies ______________________________________________________________________

    static void _lambda$checkPincodeAvailability$0(CartListActivity activity, AddressItem addressItem, Response<ResponseBody> response) throws Exception {
        if (activity.sessionController.checkSessionError(response)) {
            // The same address is checked again once the session is renewed.
            activity.sessionController.getSession(() -> activity.checkPincodeAvailability(addressItem));
            return;
        }
        if (response.code() == 200) {
            // Only the first row of "resource" is used; several rows for one pincode are not
            // compared.
            JSONArray rows = new JSONObject(response.body().string()).getJSONArray("resource");
            JSONObject row = rows.length() > 0 ? rows.getJSONObject(0) : null;
            // A missing row and an unavailable row give the same message, naming the pincode.
            if (row == null || !isAvailable(row)) {
                activity.showSnack(activity.getString(R.string.cart_pincode_not_available, addressItem.getPincode()), true);
            } else {
                // The service charge comes from the row, and is 0 when the column is absent.
                addressItem.setService_charge(row.optInt("servicecharge", 0));
                Cart cart = activity.cartHelper.getCart();
                // A valid position gets the address. Any other value, such as -1 after adding a
                // new address, fills every item that has no address yet; items with an address are
                // left alone.
                if (activity.selectedPosition >= 0 && activity.selectedPosition < cart.getItems().size()) {
                    cart.updateAddressAtIndexPath(activity.selectedPosition, addressItem);
                } else {
                    for (int i = 0; i < cart.getItems().size(); i++) {
                        if (cart.getItems().get(i).getDeliveryAddress() == null) {
                            cart.updateAddressAtIndexPath(i, addressItem);
                        }
                    }
                }
                activity.cartHelper.updateCart(cart);
                // Remembered as the last cart address chosen.
                activity.localPreference.setLastSelectedCartAddress(addressItem);
                activity.cartAdapter.notifyDataSetChanged();
                // update saves the cart again and redraws the totals with the new service charge.
                activity.update();
            }
        } else {
            activity.showError(response);
        }
        // The address that AddNewAddressActivity handed over is used up.
        activity.runOnUiThread(CartListActivity$$Lambda$24.lambdaFactory$());
    }

    static void _lambda$null$1() {
        // Runs after every pincode answer that is not a session error, whether or not the address
        // was used.
        MainApplication.getInstance().setAddressItem(null);
    }

    static void _lambda$checkPincodeAvailability$2(CartListActivity activity) {
        // The completion body of each call hides the progress dialog in the same way.
        activity.hideProgress();
    }

    static void _lambda$callUserAddressData$3(CartListActivity activity, Response<ResponseBody> response) throws Exception {
        if (activity.sessionController.checkSessionError(response)) {
            // Same callback as the not-logged-in path of callUserAddressData, which loads again.
            activity.sessionController.getSession(new CartListActivity$15(activity));
            return;
        }
        if (response.code() == 200) {
            ResponseObject<AddressItems> responseObject = new ResponseObject<>();
            responseObject.parseApiData(response.body(), AddressItems.class);
            AddressItems addressItems = responseObject.getModel() != null ? responseObject.getModel() : new AddressItems();
            // Reverses the server's order before the deleted rows are filtered out.
            Collections.reverse(addressItems);
            activity.filteredAddressItems = new AddressItems();
            for (AddressItem addressItem : addressItems) {
                if (!addressItem.isIsdeleted()) {
                    activity.filteredAddressItems.add(addressItem);
                }
            }
            // The dialog is built from the list just filtered.
            activity.runOnUiThread(CartListActivity$$Lambda$23.lambdaFactory$(activity));
        } else {
            activity.showError(response);
        }
    }

    static void _lambda$null$4(CartListActivity activity) {
        activity.addressDialog = new AddressDialog(activity, activity.filteredAddressItems);
        activity.addressDialog.show(activity.getSupportFragmentManager(), "address");
    }

    static void _lambda$callUserAddressData$5(CartListActivity activity) {
        activity.hideProgress();
    }

    static void _lambda$checkPincodeStatus$6(CartListActivity activity, Runnable onAllServed, Response<ResponseBody> response) throws Exception {
        if (activity.sessionController.checkSessionError(response)) {
            // On retry the pincodes are read again from the cart at that moment, not taken from
            // the first request.
            activity.sessionController.getSession(() -> activity.checkPincodeStatus(activity.pincodesOfCart(), onAllServed));
            return;
        }
        if (response.code() != 200) {
            activity.showError(response);
            return;
        }
        JSONArray rows = new JSONObject(response.body().string()).getJSONArray("resource");
        // Maps each trimmed pincode to its row, only for available rows, so an unavailable pincode
        // counts as not served.
        Map<String, JSONObject> served = new HashMap<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (isAvailable(row)) {
                served.put(row.getString("pincode").trim(), row);
            }
        }
        Set<String> notServed = new LinkedHashSet<>();
        // Worked example: items at 400001 and 400002, where only 400001 is available, get
        // notServed = {400002}. The snack names it and onAllServed is not run. The LinkedHashSet
        // lists each pincode once, in first-seen order.
        for (CartItem cartItem : activity.cartHelper.getCart().getItemListHavingInStock()) {
            AddressItem address = cartItem.getDeliveryAddress();
            JSONObject row = served.get(address.getPincode().trim());
            if (row == null) {
                notServed.add(address.getPincode());
            } else {
                address.setService_charge(row.optInt("servicecharge", 0));
            }
        }
        // Saved even when some pincodes fail, so the charges that were found are kept.
        activity.cartHelper.updateCart(activity.cartHelper.getCart());
        activity.update();
        if (notServed.isEmpty()) {
            // runOnUiThread runs at once on the main thread, so CompletePayment is already true
            // when onAllServed runs.
            activity.runOnUiThread(CartListActivity$$Lambda$22.lambdaFactory$());
            onAllServed.run();
        } else {
            activity.showSnack(activity.getString(R.string.cart_pincode_not_available, TextUtils.join(", ", notServed)), true);
        }
    }

    /**
     * Every pincode is served, so PaymentActivity may take the payment.
     */
    static void _lambda$null$7() {
        Constant.CompletePayment = true;
    }

    static void _lambda$checkPincodeStatus$8(CartListActivity activity) {
        activity.hideProgress();
    }

    static void _lambda$updateCartItems$9(CartListActivity activity, CartItems cartItems, Runnable onUpdated, Response<ResponseBody> response) throws Exception {
        if (activity.sessionController.checkSessionError(response)) {
            activity.sessionController.getSession(() -> activity.updateCartItems(cartItems, onUpdated));
            return;
        }
        if (response.code() != 200) {
            activity.showError(response);
            return;
        }
        ResponseObject<ProductData> responseObject = new ResponseObject<>();
        responseObject.parseApiData(response.body(), ProductData.class);
        // Maps each product id to the fresh row from the answer.
        Map<Integer, ProductItem> products = new HashMap<>();
        if (responseObject.getModel() != null) {
            for (ProductItem productItem : responseObject.getModel()) {
                products.put(productItem.getProductid(), productItem);
            }
        }
        // A product missing from the answer is no longer sold.
        CartItems found = new CartItems();
        // A cart item whose product is absent from the answer is marked out of stock and left out
        // of found.
        for (CartItem cartItem : cartItems) {
            if (products.containsKey(cartItem.getProductIdOfCartItem())) {
                found.add(cartItem);
            } else {
                cartItem.setOutOfStock(true);
            }
        }
        Cart cart = activity.cartHelper.getCart();
        // The cart gets the found items with the fresh rows, and its total is recomputed from its
        // items.
        cart.resetProductData(found, products);
        cart.setTotalPrice(cart.getItems().getTotalPrice());
        activity.cartHelper.updateCart(cart);
        // The list and totals are redrawn at once, because the body already runs on the main
        // thread.
        activity.runOnUiThread(CartListActivity$$Lambda$21.lambdaFactory$(activity));
        // With nothing left in stock, onUpdated does not run, so payment never opens. If some
        // items are out of stock, a warning is shown but the flow continues.
        if (cart.getItemListHavingInStock().isEmpty()) {
            activity.showSnack(activity.getString(R.string.out_of_stock), true);
        } else {
            if (!cart.getItemsThatOutOfStock().isEmpty()) {
                activity.showSnack(activity.getString(R.string.cart_out_of_stock_left_out), true);
            }
            onUpdated.run();
        }
    }

    static void _lambda$null$10(CartListActivity activity) {
        // Redraws the list before update saves and redraws the totals.
        activity.cartAdapter.notifyDataSetChanged();
        activity.update();
    }

    static void _lambda$updateCartItems$11(CartListActivity activity) {
        activity.hideProgress();
    }

    static void _lambda$getHolidayList$12(CartListActivity activity, Runnable onLoaded, Response<ResponseBody> response) throws Exception {
        if (activity.sessionController.checkSessionError(response)) {
            activity.sessionController.getSession(() -> activity.getHolidayList(onLoaded));
            return;
        }
        if (response.code() != 200) {
            activity.showError(response);
            return;
        }
        // A missing "resource" key or an unparsable date throws; RxJava then passes the exception
        // to onRequestFailed.
        JSONArray rows = new JSONObject(response.body().string()).getJSONArray("resource");
        // Dates are stored as yyyy-MM-dd and kept as dd/MM/yyyy, the form CartAdapter and the
        // items use.
        SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        // Cleared first, so a holiday that was removed on the server no longer blocks its date.
        activity.holidayList_with_reason.clear();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            String date = shown.format(stored.parse(row.getString("holidaydate")));
            activity.holidayList_with_reason.put(date, row.optString("reason"));
        }
        // An item already set to a date that became a holiday must get a new date.
        for (CartItem cartItem : activity.cartHelper.getCart().getItems()) {
            if (cartItem.getDeliveryDate() != null && activity.holidayList_with_reason.containsKey(cartItem.getDeliveryDate().trim())) {
                // The "N/A " prefix keeps the old date visible, and proceedToPay refuses any date
                // that starts with "N/A".
                cartItem.setDeliveryDate("N/A " + cartItem.getDeliveryDate().trim());
            }
        }
        activity.runOnUiThread(CartListActivity$$Lambda$20.lambdaFactory$());
        activity.cartAdapter.notifyDataSetChanged();
        activity.update();
        // Runs after the redraw. From onCreate, this is where a reordered cart gets repriced.
        onLoaded.run();
    }

    static void _lambda$null$13() {
        // Nothing left to do on the UI thread: the list is refreshed right after.
    }

    static void _lambda$getHolidayList$14(CartListActivity activity) {
        activity.hideProgress();
    }

    static void _lambda$applyCouponCode$15(CartListActivity activity, boolean silent, Response<ResponseBody> response) throws Exception {
        if (activity.sessionController.checkSessionError(response)) {
            // On retry a silent check uses the stored code, and a typed check uses the field's
            // current text.
            String code = silent ? activity.localPreference.getString(PREF_CART_COUPON) : activity.viewHolder.coupon_edit.getText().toString().trim();
            activity.sessionController.getSession(() -> activity.applyCouponCode(code, silent));
            return;
        }
        if (response.code() != 200) {
            activity.showError(response);
            return;
        }
        JSONArray rows = new JSONObject(response.body().string()).getJSONArray("resource");
        Cart cart = activity.cartHelper.getCart();
        if (rows.length() > 0) {
            // Only the first matching row is used. Its amount is a flat discount, and the stored
            // code is the row's own spelling.
            JSONObject coupon = rows.getJSONObject(0);
            cart.setCupon(coupon.optInt("amount", 0));
            activity.localPreference.putString(PREF_CART_COUPON, coupon.getString("couponcode"));
            activity.viewHolder.coupon_edit.getText().clear();
            if (!silent) {
                activity.showSnack(activity.getString(R.string.cart_coupon_applied), false);
            }
        } else {
            // An unknown code leaves no discount, and the stored code is cleared too.
            cart.setCupon(0);
            activity.runOnUiThread(CartListActivity$$Lambda$19.lambdaFactory$());
            if (!silent) {
                activity.showSnack(activity.getString(R.string.cart_coupon_invalid), true);
            }
        }
        // update redraws the coupon rows and caps the discount at the total plus tax.
        activity.update();
    }

    /**
     * The refused code is no longer remembered with the stored cart.
     */
    static void _lambda$null$16() {
        // The body gets no activity, so LocalPreference is taken from the application instead.
        LocalPreference.getInstance(MainApplication.getInstance()).putString(PREF_CART_COUPON, "");
    }

    static void _lambda$applyCouponCode$17(CartListActivity activity) {
        activity.hideProgress();
    }

    // endregion

    private void removeCoupon() {
        setGoogleActionAnalytics("cart_coupon_removed");
        // Same clearing as for a refused coupon, then a redraw.
        cartHelper.getCart().setCupon(0);
        localPreference.putString(PREF_CART_COUPON, "");
        update();
    }

    /**
     * Every in-stock item needs an address and a date that is not a holiday; then the pincodes are
     * checked and the items refreshed before PaymentActivity opens.
     */
    private void proceedToPay() {
        setGoogleActionAnalytics("cart_proceed_to_pay_clicked");
        Cart cart = cartHelper.getCart();
        // An empty or fully out-of-stock cart stops here, before any item is checked.
        if (cart.getItemListHavingInStock().isEmpty()) {
            showSnack(getString(R.string.out_of_stock), true);
            return;
        }
        // Only in-stock items are checked, and the first item that fails decides the message.
        for (CartItem cartItem : cart.getItemListHavingInStock()) {
            if (cartItem.getDeliveryAddress() == null) {
                showSnack(getString(R.string.address_missing_popup), true);
                return;
            }
            if (cartItem.getDeliveryDate() == null || cartItem.getDeliveryDate().trim().isEmpty()
                    || cartItem.getDeliveryDate().startsWith("N/A")) {
                showSnack(getString(R.string.cart_date_missing_popup), true);
                return;
            }
        }
        // Reset so that only a pincode check that passes in this round can let payment open.
        Constant.CompletePayment = false;
        // Pincodes first, then repricing; PaymentActivity opens only if both steps reach their
        // callbacks and the flag is still set.
        checkPincodeStatus(pincodesOfCart(), () -> updateCartItems(productCartItems(), () -> {
            if (Constant.CompletePayment) {
                navigationHelper.navigateOnly(this, PaymentActivity.class);
            }
        }));
    }

    /**
     * Worked example: items at " 400001", "400001" and "400002" give "400001,400002"; values are
     * trimmed, duplicates dropped and first-seen order kept.
     */
    String pincodesOfCart() {
        Set<String> pincodes = new LinkedHashSet<>();
        for (CartItem cartItem : cartHelper.getCart().getItemListHavingInStock()) {
            pincodes.add(cartItem.getDeliveryAddress().getPincode().trim());
        }
        return TextUtils.join(",", pincodes);
    }

    CartItems productCartItems() {
        // Only PRODUCT items are repriced, so bouquets keep their stored data.
        return cartHelper.getCart().getItems().getList(CartItem.Type.PRODUCT);
    }

    void setServerTime(Calendar serverTime) {
        // The hour is read in the device's default time zone. Hour 17 gives 1, hour 18 gives 0,
        // and no time gives 0.
        deliveryTimeExceed = serverTime != null && serverTime.get(Calendar.HOUR_OF_DAY) < MIDNIGHT_CUT_OFF_HOUR ? 1 : 0;
        // Redrawn so the adapter reads the new value from isDeliveryTimeExceed.
        cartAdapter.notifyDataSetChanged();
    }

    static Calendar serverTimeOf(TimeModel timeModel) {
        Calendar calendar = Calendar.getInstance();
        // getTime is taken as milliseconds since the epoch.
        calendar.setTimeInMillis(timeModel.getTime());
        return calendar;
    }

    private static boolean isAvailable(JSONObject pincodeRow) {
        // Accepts a JSON true, the string "true", or a value that prints as "1", such as the
        // number 1.
        return pincodeRow.optBoolean("isavailable") || pincodeRow.optString("isavailable").equals("1");
    }

    private void showProgress() {
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
    }

    private void hideProgress() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
    }

    private void onRequestFailed(Throwable throwable) {
        hideProgress();
        // Shows the exception's message, or its toString when there is no message.
        showSnack(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(), true);
    }

    /**
     * Views of activity_cart_list, bound in initView to the inflated content view.
     */
    static class ViewHolder {
        @BindView(R.id.cart_list)
        RecyclerView cartList;
        @BindView(R.id.proceed_to_pay)
        TextView proceed_to_pay;
        @BindView(R.id.proceed_to_pay_ripple)
        RippleView proceed_to_pay_ripple;
        @BindView(R.id.empty_indicator)
        LinearLayout empty_indicator;
        @BindView(R.id.rippleAddItem)
        RippleView rippleAddItem;
        @BindView(R.id.tv_total_amt_final_in_cart)
        TextView tv_total_amt_final_in_cart;
        @BindView(R.id.cart_total_in_cart)
        TextView cart_total_in_cart;
        @BindView(R.id.cart_grand_total)
        TextView cart_grand_total;
        @BindView(R.id.rela_for_no_item)
        RelativeLayout rela_for_no_item;
        @BindView(R.id.coupon_edit)
        EditText coupon_edit;
        @BindView(R.id.coupon_apply_txt)
        TextView coupon_apply_txt;
        @BindView(R.id.all_item_tax_display)
        TextView all_item_tax_display;
        @BindView(R.id.coupon_relative)
        RelativeLayout coupon_relative;
        @BindView(R.id.coupon_applied_relative)
        RelativeLayout coupon_applied_relative;
        @BindView(R.id.tv_discount)
        TextView tv_discount;
        @BindView(R.id.tvTaxPrice)
        TextView tvTaxPrice;
        @BindView(R.id.cross_btn_discount)
        ImageView cross_btn_discount;
        @BindView(R.id.ivCancelCupon)
        ImageView ivCancelCupon;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.tvCupon)
        TextView tvCupon;
        @BindView(R.id.llTerms)
        LinearLayout llTerms;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
