/*
 * Runs the checkout screen. It shows what the user owes, applies wallet credit and any outstanding
 * amount, and turns the cart into a server order paid by credit, by an offline bill, or online
 * through Razorpay Checkout. Start-up chains getBasicData, getWalletUserInfo,
 * checkForPendingPayment and updateChcekBox, which fill the credit and pending fields that the UI
 * and later requests read. A payment choice runs placeOrder or placeOrderViaBBCredit, then
 * addProductItems and addBouquetItems. After that come the wallet patch and history post, or the
 * Razorpay checkout, whose callback runs completePayment and updateMyOrder; finishOrder ends the
 * screen. Each REST step records a Step before refreshing an expired session, so onSessionFetched
 * can resume that step, and the Constant flags carry the chosen payment mode between the
 * callbacks.
 */
package com.quameno.activity.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.PaymentCompleteActivity;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.SessionController;
import com.quameno.model.BodyOrderId;
import com.quameno.model.CartItem;
import com.quameno.model.RequestObject;
import com.quameno.model.UserWalletHistoryInfo;
import com.quameno.model.UserWalletInfo;
import com.quameno.model.UserWalletInfos;
import com.quameno.model.UserWalletUpdatePaymentInfo;
import com.quameno.model.request_models.BouquetOrderRequestItem;
import com.quameno.model.request_models.MyOrderRequest;
import com.quameno.model.request_models.MyOrderUpdateRequest;
import com.quameno.model.request_models.PendingPaymentRequest;
import com.quameno.model.request_models.PostResponseParser;
import com.quameno.model.request_models.ProductOrderRequestItem;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements PaymentResultListener so that the Checkout opened in startPayment reports back
 * through onPaymentSuccess or onPaymentError, which both continue the order through
 * completePayment.
 */
public class PaymentActivity extends BaseActivity implements PaymentResultListener {
    private static final String TAG = PaymentActivity.class.getSimpleName();
    /**
     * Passed as the second argument of each restApi table call in this class; the order mail
     * request in sendOrderSuccessMail uses its own key string instead.
     */
    private static final String API_KEY = "YOUR_API_KEY";
    @BindView(R.id.to_pay_textview)
    TextView to_pay_textview;
    @BindView(R.id.credit_container)
    RelativeLayout credit_container;
    @BindView(R.id.tvPending)
    TextView tvPending;
    /**
     * Holds the text "BB-" followed by creditLeft, set in updateChcekBox; getSubtractedText splits
     * this text on the dash and parses the second part, so the format must keep exactly one dash
     * before the number.
     */
    @BindView(R.id.bb_credits)
    TextView bb_credits;
    /**
     * The text of this view is read back by startPayment to get the amount to charge, so it must
     * stay as the rupee sign, one space, then an integer, as set by getSubtractedText and
     * initCheckbox.
     */
    @BindView(R.id.final_price)
    TextView final_price;
    @BindView(R.id.final__billed_price)
    TextView final__billed_price;
    @BindView(R.id.pay_save_continue_ripple)
    RippleView pay_save_continue_ripple;
    @BindView(R.id.ripple_pay_online)
    RippleView ripple_pay_online;
    @BindView(R.id.ripple_billed)
    RippleView rippleBilled;
    @BindView(R.id.credit_checkbox)
    CheckBox credit_checkbox;
    /**
     * Shown before most network calls and dismissed by their result handlers or finishOrder; each
     * use checks for null and for isShowing first, so repeated show or dismiss calls are harmless.
     */
    CustomProgressDialog mCustomProgressDialog;
    @Inject
    RestApi restApi;
    @Inject
    NavigationHelper navigationHelper;
    /**
     * These three values are set by the Razorpay callbacks and sent by completePayment inside the
     * MyOrderUpdateRequest that patches the order record.
     */
    String paymentStatus = "pending";
    String razorpayPaymentID = "";
    String orderStatus = "";
    @Inject
    CartHelper cartHelper;
    UserWalletInfo userWalletInfo;
    /**
     * creditLeft and creditConsumed come from the wallet row, while pendingPayment,
     * pendingPaymentId and cancelCount come from the pending-payment row. The updated values and
     * consumedAmount are computed when a payment button completes and are read later by
     * updateCredit, postWalletHistory and updateMyOrder.
     */
    int creditLeft = 0, pendingPayment = 0, pendingPaymentId = 0, cancelCount = 0,
            creditConsumed = 0, updatedCreditLeft = 0, updatedCreditConsumed = 0,
            consumedAmount = 0;
    @Inject
    DateHelper dateHelper;
    /**
     * Records which request to re-run once a session is fetched; onSessionFetched switches on it.
     * Each REST step sets it before asking SessionController for a new session.
     */
    private Step step = Step.ORDER_ADDITION;
    /**
     * Stays -1 until the myorder POST returns its primary key. Item rows, the order update, the
     * wallet history entry and the success mail all use this id.
     */
    private int orderId = -1;
    /**
     * Sent as the payment method of the created or updated order; the button listeners and the
     * Razorpay callbacks overwrite it.
     */
    String paymentMethod = "online";
    /**
     * Filled by getBasicData from the user row; startPayment only prefills it into Checkout when
     * it is non-empty and not the literal text "null".
     */
    private String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before initView, because initView calls checkVipUser, which uses
        // restApi straight away.
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        mCustomProgressDialog = new CustomProgressDialog(this);
        initView();
        setTitle(getResources().getString(R.string.payment_option));
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(v -> onBackPressed());
        // Sets the first layout from the current field values; updateChcekBox calls it again once
        // wallet credit and pending dues are loaded.
        showhideText();
        // Without Constant.CompletePayment, the user, wallet and pending-payment data are never
        // loaded, and the payment buttons below do nothing.
        if (Constant.CompletePayment) {
            getBasicData();
        }

    }

    /**
     * Loads the user row to get the email for the Checkout prefill. At the end of the result
     * handler it starts getWalletUserInfo, so the rest of the start-up chain depends on this
     * request reaching that handler.
     */
    private void getBasicData() {

        restApi.getTableRequest(localPreference.user.getSessionToken(), API_KEY, "user")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        // An expired session triggers a session fetch, but onSessionTaken is
                        // empty, so this request is not repeated; the wallet load below still
                        // starts.
                        if (sessionController.checkSessionError(response)) {
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }

                                @Override
                                public void onSessionTaken() {

                                }
                            });
                        } else {
                            if (response.code() == 200) {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                    mCustomProgressDialog.dismiss();
                                }
                                // Only the first element of the "resource" array is read. An empty
                                // array makes getJSONObject throw, which leaves this handler
                                // before getWalletUserInfo runs.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                JSONArray jsonArray = jsonObject.getJSONArray("resource");
                                jsonObject = jsonArray.getJSONObject(0);
                                email = jsonObject.getString("email");

                            } else {
                                try {
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                        mCustomProgressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Runs after both the 200 branch and the other branches, so the wallet
                        // load proceeds even when the user row request fails with a non-session
                        // error.
                        getWalletUserInfo();
                    }
                }, error -> {
                    error.printStackTrace();

                }, () -> {
                    PaymentActivity.this.runOnUiThread(() -> {
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }
                    });
                });
    }


    private void initCheckbox() {
        // Redraws the amounts whenever the credit box is toggled; updateChcekBox installs this
        // listener and then sets the box state to fire it.
        credit_checkbox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                // The coverage test compares credit with the cart total alone, without
                // pendingPayment. For example, credit 600 against a total of 500 hides both
                // prices, dims the online and billed buttons and shows only the credit-continue
                // button.
                if (creditLeft >= cartHelper.getCart().getGrandTotalPrice()) {
                    final__billed_price.setVisibility(View.GONE);
                    final_price.setVisibility(View.GONE);
                    ripple_pay_online.setClickable(false);
                    rippleBilled.setClickable(false);
                    ripple_pay_online.setAlpha(0.5f);
                    rippleBilled.setAlpha(0.5f);
                    pay_save_continue_ripple.setVisibility(View.VISIBLE);
                } else {
                    final__billed_price.setVisibility(View.VISIBLE);
                    final_price.setVisibility(View.VISIBLE);
                    final_price.setText(getSubtractedText());
                    final__billed_price.setText(getSubtractedText());
                    credit_container.setVisibility(View.VISIBLE);
                    // Shows the cart total plus the outstanding amount; for a total of 500 with 50
                    // pending it shows the to-pay label followed by 550.
                    to_pay_textview.setText(String.format("%s %d", getResources().getString(R.string.to_pay_rs_), cartHelper.getCart().getGrandTotalPrice() + pendingPayment));
                    if (pendingPayment > 0) {
                        tvPending.setVisibility(View.VISIBLE);
                        tvPending.setText(getString(R.string.outstanding_amount_with_ruppe) + pendingPayment + " " + getString(R.string.added));
                    } else {
                        tvPending.setVisibility(View.GONE);
                    }
                }
            } else {
                // With credit unused, both buttons are enabled again and the credit-only button is
                // hidden; a total of 500 with 50 pending shows "₹ 550" in both price views.
                final__billed_price.setVisibility(View.VISIBLE);
                final_price.setVisibility(View.VISIBLE);
                ripple_pay_online.setClickable(true);
                rippleBilled.setClickable(true);
                ripple_pay_online.setAlpha(1.0f);
                rippleBilled.setAlpha(1.0f);
                pay_save_continue_ripple.setVisibility(View.GONE);
                final__billed_price.setText("₹ " + (cartHelper.getCart().getGrandTotalPrice() + pendingPayment));
                final_price.setText("₹ " + (cartHelper.getCart().getGrandTotalPrice() + pendingPayment));
            }
        });
    }

    /**
     * Applies the same layout as the checked branch of initCheckbox without looking at the
     * checkbox. Without Constant.CompletePayment it hides the prices and the credit row and shows
     * a plain to-pay label.
     */
    private void showhideText() {
        if (Constant.CompletePayment) {
            if (creditLeft >= cartHelper.getCart().getGrandTotalPrice()) {
                final__billed_price.setVisibility(View.GONE);
                final_price.setVisibility(View.GONE);
                ripple_pay_online.setClickable(false);
                rippleBilled.setClickable(false);
                ripple_pay_online.setAlpha(0.5f);
                rippleBilled.setAlpha(0.5f);
                pay_save_continue_ripple.setVisibility(View.VISIBLE);
            } else {
                final__billed_price.setVisibility(View.VISIBLE);
                final_price.setVisibility(View.VISIBLE);
                final_price.setText(getSubtractedText());
                final__billed_price.setText(getSubtractedText());
                credit_container.setVisibility(View.VISIBLE);
                to_pay_textview.setText(String.format("%s %d", getResources().getString(R.string.to_pay_rs_), cartHelper.getCart().getGrandTotalPrice() + pendingPayment));
                if (pendingPayment > 0) {
                    tvPending.setVisibility(View.VISIBLE);
                    tvPending.setText(getString(R.string.outstanding_amount_with_ruppe) + pendingPayment + " " + getString(R.string.added));
                } else {
                    tvPending.setVisibility(View.GONE);
                }
            }
        } else {
            final__billed_price.setVisibility(View.GONE);
            final_price.setVisibility(View.GONE);
            credit_container.setVisibility(View.GONE);
            to_pay_textview.setText(getResources().getString(R.string.to_pay_amoun_));
        }
    }

    /**
     * Subtracts the credit shown in bb_credits from the cart total plus pending dues. For example,
     * "BB-150" with a total of 500 and 50 pending gives "₹ 400". A text with no dash makes
     * splits[1] throw.
     */
    private String getSubtractedText() {
        String value = bb_credits.getText().toString().trim();
        String[] splits = value.split("-");
        return "₹ " + (cartHelper.getCart().getGrandTotalPrice() + pendingPayment - Integer.parseInt(splits[1]));
    }

    /**
     * Inflates the layout into the base activity's content area and binds the ButterKnife fields
     * to it. The billed button starts hidden and only checkVipUser can reveal it.
     */
    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_payment, null, false);
        inflateContentView(view);
        ButterKnife.bind(this, view);
        rippleBilled.setVisibility(View.GONE);
        checkVipUser();
    }

    /**
     * Reads the isvipcustomer field of the logged-in user's row. Either a boolean true or the
     * string "1" shows the billed (offline) button; any other value hides it.
     */
    @SuppressLint("CheckResult")
    private void checkVipUser() {
        try {
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show();
            }
            restApi.getTableFieldsWithIds(localPreference.user.getSessionToken(), API_KEY, "user", "isvipcustomer", String.valueOf(localPreference.user.getUserid()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.code() == 200) {

                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                            try {
                                String infoString = new String(response.body().string());
                                JSONObject jsonObject = new JSONObject(infoString);
                                JSONArray jsonArray = jsonObject.getJSONArray("resource");
                                // An empty result leaves the billed button hidden, as set by
                                // initView.
                                if (jsonArray.length() > 0) {
                                    jsonObject = jsonArray.getJSONObject(0);
                                    if (jsonObject.optBoolean("isvipcustomer") ||
                                            jsonObject.optString("isvipcustomer").equals("1"))
                                    {
                                        rippleBilled.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        rippleBilled.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                    mCustomProgressDialog.dismiss();
                                }
                                // A non-200 reply shows the server's own error message; any
                                // failure while parsing that message is only printed.
                                showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, error -> {
                        error.printStackTrace();

                    }, () -> {
                        PaymentActivity.this.runOnUiThread(() -> {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                        });
                    });
        } catch (Exception e) {

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its custom fonts apply to the views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Each button only registers a ripple-complete listener here, so the order work starts when
     * the RippleView animation ends. Nothing happens for any button unless
     * Constant.CompletePayment is set. The Constant flags set in each listener steer
     * addBouquetItems, postWalletHistory and updateMyOrder later on.
     */
    @OnClick({R.id.ripple_pay_online, R.id.ripple_billed, R.id.pay_save_continue_ripple})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_save_continue_ripple: {
                if (Constant.CompletePayment) {
                    pay_save_continue_ripple.setOnRippleCompleteListener(rippleView -> {
                        Constant.isBBCreditPayment = true;
                        Constant.isOfflinePayment = false;
                        paymentMethod = "bbcredit";
                        // The whole cart is paid from credit. For example, credit left 800,
                        // consumed 200 and a total of 500 give updatedCreditConsumed 700,
                        // consumedAmount 500 and updatedCreditLeft 300.
                        updatedCreditConsumed = creditConsumed + cartHelper.getCart().getGrandTotalPrice();
                        consumedAmount = cartHelper.getCart().getGrandTotalPrice();
                        updatedCreditLeft = creditLeft - consumedAmount;
                        placeOrderViaBBCredit();
                    });
                }
            }
            break;
            case R.id.ripple_pay_online: {
                if (Constant.CompletePayment) {

                    ripple_pay_online.setOnRippleCompleteListener(rippleView -> {
                        // With the box checked, all remaining credit is spent, e.g. creditLeft 150
                        // gives consumedAmount 150 and updatedCreditLeft 0. Otherwise
                        // consumedAmount keeps its earlier value, 0 on a fresh screen, and
                        // updateMyOrder skips the wallet update.
                        if (creditLeft > 0) {
                            if (credit_checkbox.isChecked()) {
                                updatedCreditConsumed = creditConsumed + creditLeft;
                                consumedAmount = creditLeft;
                                updatedCreditLeft = creditLeft - consumedAmount;
                            }
                        }
                        paymentMethod = "online";
                        Constant.isOfflinePayment = false;
                        Constant.isBBCreditPayment = false;
                        placeOrder();
                    });
                }
            }
            break;
            case R.id.ripple_billed: {
                if (Constant.CompletePayment) {

                    rippleBilled.setOnRippleCompleteListener(rippleView -> {
                        if (creditLeft > 0) {
                            if (credit_checkbox.isChecked()) {
                                updatedCreditConsumed = creditConsumed + creditLeft;
                                consumedAmount = creditLeft;
                                updatedCreditLeft = creditLeft - consumedAmount;
                            }
                        }
                        // isOfflinePayment must be set before placeOrder, because placeOrder reads
                        // it to create the order as offline and paid instead of pending.
                        Constant.isOfflinePayment = true;
                        Constant.isBBCreditPayment = false;
                        paymentMethod = "offline";
                        placeOrder();
                    });
                }
            }
            break;
        }
    }


    /**
     * Builds the Checkout options and opens the Razorpay payment sheet; the outcome arrives
     * through onPaymentSuccess or onPaymentError. Any exception while building the options shows a
     * toast, and the order stays pending.
     */
    public void startPayment() {
        final Activity activity = this;
        final Checkout checkout = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.bb_studio));
            options.put("description", getString(R.string.buying_products));
            options.put("currency", "INR");
            // Takes the number after the first space in final_price, e.g. "₹ 400" gives 400, so
            // the charge is 40000 paise. A hidden or differently formatted price view makes this
            // throw into the catch below.
            int amount = Integer.parseInt(final_price.getText().toString().split(" ")[1]) * 100;  // Rupees to paise

            options.put("amount", String.valueOf(amount));

            JSONObject preFill = new JSONObject();
            preFill.put("email", email != null && !email.isEmpty() && !email.equalsIgnoreCase("null") ? email : "");
            // The phone number comes from the stored user and is sent without checks.
            preFill.put("contact", localPreference.user.getPhonenumber());
            options.put("prefill", preFill);

            checkout.open(activity, options);


        } catch (final Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void goToPayment(String url) {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
        cartHelper.removeCart();
        Bundle bundle = new Bundle();
        bundle.putString("data", url);
        bundle.putString("orderid", String.valueOf(orderId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10002 with RESULT_OK closes this screen, passing RESULT_OK on through
        // navigationHelper.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            navigationHelper.finish(this, Activity.RESULT_OK);
        }
    }

    /**
     * Posts every in-stock product line of the cart, tied to orderId, as one orderitem request,
     * then moves on to addBouquetItems. A cart with no product lines goes straight to the bouquet
     * step.
     */
    final void addProductItems() {
        List<ProductOrderRequestItem> productsItems = new ArrayList<>();
        for (CartItem cartItem : cartHelper.getCart().getItemListHavingInStock()) {
            if (cartItem.getType() == CartItem.Type.PRODUCT) {
                productsItems.add(new ProductOrderRequestItem(cartItem, orderId));
            }
        }
        if (productsItems.isEmpty()) {
            addBouquetItems();
        } else {
            RequestObject<List<ProductOrderRequestItem>> myRequestObject = new RequestObject<>(productsItems);
            restApi.postTableRequest(localPreference.user.getSessionToken(), API_KEY, "orderitem", myRequestObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // An expired session sets PRODUCT_ADDITION, so onSessionFetched re-posts
                        // all the product lines after the new session arrives.
                        if (sessionController.checkSessionError(response)) {
                            this.step = Step.PRODUCT_ADDITION;
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionTaken() {
                                    onSessionFetched();
                                }

                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            ResponseBody response1 = response.body();
                            ResponseBody errorBody = response.errorBody();
                            if (response1 != null) {
                                // Reading the body consumes it; whether the server accepted or
                                // rejected the rows, the bouquet step runs next.
                                System.out.println(response1.string());
                            } else {
                                System.out.println(errorBody.string());
                            }
                            addBouquetItems();
                        }
                    }, error -> {
                        // A transport error only logs, so the chain stops here and the dialog
                        // shown by the order step stays up.
                        error.printStackTrace();
                        System.out.println("error occurred");
                    }, () -> {
                    });
        }
    }

    /**
     * Resumes the step recorded before a session refresh. COMPLETE_ORDER and PATCHPENDINGPAYMENT
     * both re-enter completePayment, which repeats the pending-payment patch while pendingPayment
     * is still above 0 and the payment has not failed.
     */
    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
        switch (step) {
            case ORDER_ADDITION:
                placeOrder();
                break;
            case BOUQUET_ADDITION:
                addBouquetItems();
                break;
            case PRODUCT_ADDITION:
                addProductItems();
                break;
            case COMPLETE_ORDER:
                completePayment(razorpayPaymentID);
                break;
            case GETUSERWALLETDETAILS:
                getWalletUserInfo();
                break;
            case UPDATEUSERWALLET:
                updateCredit();
                break;
            case POSTUSERWALLETHISTORY:
                postWalletHistory();
                break;
            case PENDINGPAYMENT:
                checkForPendingPayment();
                break;
            case PATCHPENDINGPAYMENT:
                completePayment(razorpayPaymentID);
                break;
            case COMPLETEORDERWITHCREDIT:
                placeOrderViaBBCredit();
                break;
        }
    }


    /**
     * Creates the order record as paid by credit, keeps the returned orderid, and continues with
     * the item steps. When the user is not logged in, it records COMPLETEORDERWITHCREDIT and asks
     * for a session without a listener, so the step can be resumed through onSessionFetched.
     */
    final void placeOrderViaBBCredit() {
        if (!localPreference.isLoggedIn()) {
            step = Step.COMPLETEORDERWITHCREDIT;
            sessionController.getSession(null);
        } else {
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show();
            }
            MyOrderRequest myOrder = new MyOrderRequest(cartHelper.getCart(), "bbcredit", "paid");
            RequestObject<MyOrderRequest> myRequestObject = new RequestObject<>(myOrder);
            restApi.postTableRequest(localPreference.user.getSessionToken(), API_KEY, "myorder", myRequestObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (sessionController.checkSessionError(response)) {
                            this.step = Step.COMPLETEORDERWITHCREDIT;
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionTaken() {
                                    onSessionFetched();
                                }

                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            // PostResponseParser pulls the "orderid" key from the reply. Every
                            // later step sends this value, so it must be set before
                            // addProductItems runs.
                            orderId = new PostResponseParser("orderid").getPrimaryId(response.body());
                            addProductItems();
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }
                        showSnack(getString(R.string.went_wrong), true);
                    }, () -> {
                    });
        }
    }

    /**
     * Creates the order record for the online and offline choices. An offline bill is stored as
     * paid immediately, while an online order starts as pending and is patched by completePayment
     * after Checkout reports back.
     */
    final void placeOrder() {
        if (!localPreference.isLoggedIn()) {
            step = Step.ORDER_ADDITION;
            sessionController.getSession(null);
        } else {
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show();
            }
            // isOfflinePayment is checked before paymentMethod, so the offline order is created as
            // offline and paid whatever paymentMethod holds.
            MyOrderRequest myOrder = Constant.isOfflinePayment ? new MyOrderRequest(cartHelper.getCart(), "offline", "paid") : new MyOrderRequest(cartHelper.getCart(), paymentMethod, "pending");
            RequestObject<MyOrderRequest> myRequestObject = new RequestObject<>(myOrder);
            restApi.postTableRequest(localPreference.user.getSessionToken(), API_KEY, "myorder", myRequestObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (sessionController.checkSessionError(response)) {
                            this.step = Step.ORDER_ADDITION;
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionTaken() {
                                    onSessionFetched();
                                }

                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            orderId = new PostResponseParser("orderid").getPrimaryId(response.body());
                            addProductItems();
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }
                        showSnack(getString(R.string.went_wrong), true);
                    }, () -> {
                    });
        }
    }


    /**
     * Posts the in-stock bouquet lines and then picks the final path from the Constant flags.
     * Credit payment goes to updateCredit. Offline payment goes to updateCredit when credit was
     * used, otherwise to finishOrder. Online payment opens Checkout.
     */
    final void addBouquetItems() {
        List<BouquetOrderRequestItem> bouquetItems = new ArrayList<>();
        for (CartItem cartItem : cartHelper.getCart().getItemListHavingInStock()) {
            if (cartItem.getType() == CartItem.Type.BOUQUET) {
                bouquetItems.add(new BouquetOrderRequestItem(cartItem, orderId));
            }
        }
        if (bouquetItems.isEmpty()) {
            // When there are no bouquet lines, the cart is not emptied here; finishOrder empties
            // it on the success path.
            if (Constant.isBBCreditPayment) {
                updateCredit();
            } else if (Constant.isOfflinePayment) {
                if (consumedAmount > 0) {
                    updateCredit();
                } else {
                    Constant.isPaymentFailed = false;
                    finishOrder();
                }
                // Only the offline path clears the outstanding record at this point. It starts
                // right after updateCredit or finishOrder without waiting for either, so the two
                // requests run side by side.
                removePendingPayments();
            } else {
                startPayment();
            }
        } else {
            RequestObject<List<BouquetOrderRequestItem>> myRequestObject = new RequestObject<>(bouquetItems);
            restApi.postTableRequest(localPreference.user.getSessionToken(), API_KEY, "orderitem", myRequestObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (sessionController.checkSessionError(response)) {
                            this.step = Step.BOUQUET_ADDITION;
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionTaken() {
                                    onSessionFetched();
                                }

                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            ResponseBody response1 = response.body();
                            ResponseBody errorBody = response.errorBody();
                            if (response1 != null) {
                                System.out.println(response1.string());
                            } else {
                                System.out.println(errorBody.string());
                            }
                            // After the bouquet post, the cart is emptied before the credit and
                            // offline branches continue. The online branch keeps the cart until
                            // finishOrder, so a failed Checkout still leaves the cart in place.
                            if (Constant.isBBCreditPayment) {
                                cartHelper.removeCart();
                                updateCredit();
                            } else if (Constant.isOfflinePayment) {
                                if (consumedAmount > 0) {
                                    cartHelper.removeCart();
                                    updateCredit();
                                } else {
                                    cartHelper.removeCart();
                                    Constant.isPaymentFailed = false;
                                    finishOrder();
                                }
                                removePendingPayments();
                            } else {
                                startPayment();
                            }
                        }
                    }, error -> {
                        error.printStackTrace();
                        System.out.println("error occurred");
                    }, () -> {
                    });
        }
    }

    /**
     * Patches the userpendingpayment row with pendingPaymentId, 0 and cancelCount, as loaded by
     * checkForPendingPayment. On a reply with a body it zeroes pendingPayment locally. Exceptions
     * thrown while building the request go to reportException.
     */
    final void removePendingPayments() {
        try {
            RequestObject<PendingPaymentRequest> requestObject = new RequestObject<>(new PendingPaymentRequest(pendingPaymentId, 0, cancelCount));
            restApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY, "userpendingpayment", requestObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (sessionController.checkSessionError(response)) {
                            this.step = Step.PATCHPENDINGPAYMENT;
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionTaken() {
                                    // The session listener calls this method directly; the
                                    // PATCHPENDINGPAYMENT step recorded above only matters if
                                    // onSessionFetched runs instead, and that route leads to
                                    // completePayment.
                                    removePendingPayments();
                                }

                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            ResponseBody response1 = response.body();
                            ResponseBody errorBody = response.errorBody();
                            if (response1 != null) {
                                pendingPayment = 0;
                                System.out.println("Patch Response from : userpendingpayment --> " + response1.string());

                            } else {
                                System.out.println(errorBody.string());
                            }
                        }
                    }, error -> {
                        error.printStackTrace();
                        System.out.println("error occurred");
                    }, () -> {
                    });
        } catch (Exception e) {
            reportException(e);
        }
    }

    /**
     * Writes the new credit totals to the wallet row and, on a 200 reply, adds the matching
     * history entry. userWalletInfo must already have been set by getWalletUserInfo finding a
     * "credit" row, because its id is read here.
     */
    final void updateCredit() {
        if (!localPreference.isLoggedIn()) {
            step = Step.UPDATEUSERWALLET;
            sessionController.getSession(null);
        } else {
            // Sends the values computed by the payment button listeners, not values re-read from
            // the server, so a wallet changed elsewhere since loading is overwritten.
            UserWalletUpdatePaymentInfo userWalletInfos = new UserWalletUpdatePaymentInfo(userWalletInfo.getId(), updatedCreditLeft, updatedCreditConsumed, "credit");
            RequestObject<UserWalletUpdatePaymentInfo> requestObject = new RequestObject<>(userWalletInfos);
            restApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY, "userwallet", requestObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (sessionController.checkSessionError(response)) {
                            this.step = Step.UPDATEUSERWALLET;
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionTaken() {
                                    onSessionFetched();
                                }

                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            // A reply other than 200 that is not a session error ends the chain
                            // silently, leaving the progress dialog up.
                            if (response.code() == 200) {
                                postWalletHistory();
                            }
                        }
                    }, error -> {
                        error.printStackTrace();
                        System.out.println("error occurred");
                    }, () -> {
                    });
        }
    }


    /**
     * Posts a debit entry for the credit spent on this order and then calls finishOrder whichever
     * payment mode was chosen. The offline branch also clears isPaymentFailed before finishing.
     */
    final void postWalletHistory() {

        if (!localPreference.isLoggedIn()) {
            step = Step.POSTUSERWALLETHISTORY;
            sessionController.getSession(null);
        } else {

            String date = dateHelper.getCurrentDate();
            // The description uses Constant.detailedOrderId while the entry itself carries
            // orderId; for consumedAmount 150 it reads "Credit point 150 has been redeemed through
            // Order #" followed by that value.
            String desc = "Credit point " + consumedAmount + " has been redeemed through Order #" + Constant.detailedOrderId;
            UserWalletHistoryInfo userWalletHistoryInfo = new UserWalletHistoryInfo(orderId, consumedAmount, desc, date, "debit");
            RequestObject<UserWalletHistoryInfo> requestObject = new RequestObject<>(userWalletHistoryInfo);
            restApi.postTableRequest(localPreference.user.getSessionToken(), API_KEY, "userwallethistory", requestObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (sessionController.checkSessionError(response)) {
                            this.step = Step.POSTUSERWALLETHISTORY;
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionTaken() {
                                    onSessionFetched();
                                }

                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            if (response.code() == 200) {
                                if (Constant.isBBCreditPayment) {
                                    finishOrder();
                                } else if (Constant.isOfflinePayment) {
                                    Constant.isPaymentFailed = false;
                                    finishOrder();
                                } else {
                                    finishOrder();
                                }
                            }
                        }
                    }, error -> {
                        error.printStackTrace();
                        System.out.println("error occurred");
                    }, () -> {
                    });
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            this.razorpayPaymentID = razorpayPaymentID;
            paymentStatus = "paid";
            paymentMethod = "online";
            orderStatus = "initiated";
            completePayment(razorpayPaymentID);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    @Override
    public void onPaymentError(int code, String response) {
        try {
            System.out.println("PaymentActivity.onPaymentError ERRMSG = " + response);
            razorpayPaymentID = "";
            paymentStatus = "failed";
            paymentMethod = "online";
            Constant.isPaymentFailed = true;
            orderStatus = "failed";
            completePayment(razorpayPaymentID);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Patches the order with the payment outcome, clearing the outstanding amount first when one
     * exists and the payment did not fail. When not logged in, it fetches a session without
     * setting step, so any resume follows the step recorded last.
     */
    final void completePayment(String razorpayPaymentID) {
        if (!localPreference.isLoggedIn()) {
            sessionController.getSession(null);
        } else {
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show();
            }
            MyOrderUpdateRequest myOrder = new MyOrderUpdateRequest(orderId, paymentMethod, paymentStatus, razorpayPaymentID, orderStatus);
            RequestObject<MyOrderUpdateRequest> myRequestObject = new RequestObject<>(myOrder);
            // Clear the outstanding amount first, unless the payment failed
            if (pendingPayment > 0 && !orderStatus.equals("failed")) {
                restApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY, "userpendingpayment", new RequestObject<>(new PendingPaymentRequest(pendingPaymentId, 0, cancelCount)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (sessionController.checkSessionError(response)) {
                                this.step = Step.PATCHPENDINGPAYMENT;
                                sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                    @Override
                                    public void onSessionTaken() {
                                        completePayment(razorpayPaymentID);
                                    }

                                    @Override
                                    public void onSessionFaliure() {
                                        showSnack(getString(R.string.went_wrong), true);
                                    }
                                });
                            } else {
                                ResponseBody response1 = response.body();
                                ResponseBody errorBody = response.errorBody();
                                if (response1 != null) {
                                    pendingPayment = 0;
                                    System.out.println("Patch Response from : userpendingpayment --> " + response1.string());

                                } else {
                                    System.out.println(errorBody.string());
                                }
                                // The order update runs whether the pending patch returned a body
                                // or an error body; only a session error or a transport error
                                // stops it.
                                updateMyOrder(myRequestObject);
                            }
                        }, error -> {
                            error.printStackTrace();
                            System.out.println("error occurred");
                        }, () -> {
                        });
            } else {
                updateMyOrder(myRequestObject);
            }
        }
    }

    /**
     * Patches the order record with the payment outcome. On a 200 reply it finishes straight away
     * when the payment failed or no credit was used; otherwise it goes through updateCredit and
     * postWalletHistory before finishOrder. A session retry re-sends the same request object.
     */
    final void updateMyOrder(RequestObject<MyOrderUpdateRequest> myRequestObject) {
        try {
            restApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY, "myorder", myRequestObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (sessionController.checkSessionError(response)) {
                            this.step = Step.COMPLETE_ORDER;
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionTaken() {
                                    updateMyOrder(myRequestObject);
                                }

                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            if (response.code() == 200) {
                                // consumedAmount above 0 means credit was applied at button time,
                                // so the wallet must be debited before the order is finished.
                                if (Constant.isPaymentFailed || consumedAmount <= 0) {
                                    finishOrder();
                                } else {
                                    updateCredit();
                                }

                            }
                        }
                    }, error -> {
                        error.printStackTrace();
                        System.out.println("error occurred");
                    }, () -> {
                    });
        } catch (Exception e) {
            reportException(e);
        }
    }

    /**
     * Loads the user's wallet rows, keeps the one whose refund type is "credit", and copies its
     * credit left and consumed into the fields, then starts checkForPendingPayment. It also resets
     * Constant.isUpdatable to false on each call.
     */
    public void getWalletUserInfo() {
        Constant.isUpdatable = false;
        if (!localPreference.isLoggedIn()) {
            step = Step.GETUSERWALLETDETAILS;
            sessionController.getSession(null);
        } else {
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show();
            }
            restApi.getTableDataFromTable(localPreference.user.getSessionToken(), API_KEY, "userwallet")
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
                                        getWalletUserInfo();
                                    }

                                    @Override
                                    public void onSessionFaliure() {
                                        showSnack(getString(R.string.went_wrong), true);
                                    }
                                });
                            } else {
                                ResponseBody resultString = response.body();
                                ResponseBody errorBody = response.errorBody();
                                if (resultString != null) {
                                    ResponseObject responseObject = new ResponseObject();
                                    responseObject.parseApiData(resultString, UserWalletInfos.class);
                                    UserWalletInfos userWalletInfo1 = (UserWalletInfos) responseObject.getModel();
                                    // With several "credit" rows, the loop keeps the last one it
                                    // finds. With none, userWalletInfo keeps its earlier value and
                                    // creditLeft stays as it was, 0 on a fresh screen.
                                    if (userWalletInfo1 != null && userWalletInfo1.size() > 0) {
                                        for (int i = 0; i < userWalletInfo1.size(); i++) {
                                            if (userWalletInfo1.get(i).getRefundType().equalsIgnoreCase("credit")) {
                                                userWalletInfo = userWalletInfo1.get(i);
                                            }
                                        }
                                        if (userWalletInfo != null) {
                                            creditLeft = userWalletInfo.getCreditLeft();
                                            creditConsumed = userWalletInfo.getConsumedCredit();
                                        }
                                    }
                                    // The pending-payment check starts even when no wallet row was
                                    // found, so the UI is still redrawn with zero credit.
                                    checkForPendingPayment();
                                } else {
                                    System.out.println(errorBody.string());
                                    if (mCustomProgressDialog.isShowing()) {
                                        mCustomProgressDialog.dismiss();
                                    }
                                }
                            }
                        }
                    }, error -> {
                        error.printStackTrace();
                        System.out.println("error occurred");
                    }, new Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    });
        }
    }

    /**
     * Reads the first userpendingpayment row into pendingPayment, pendingPaymentId and
     * cancelCount, then redraws the credit UI through updateChcekBox. An empty result leaves all
     * three at their previous values, 0 on a fresh screen.
     */
    final void checkForPendingPayment() {
        try {
            if (!localPreference.isLoggedIn()) {
                step = Step.PENDINGPAYMENT;
                sessionController.getSession(null);
            } else {
                if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.show();
                }
                restApi.getTableRequest(localPreference.user.getSessionToken(), API_KEY, "userpendingpayment")
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (sessionController.checkSessionError(response)) {
                                step = Step.PENDINGPAYMENT;
                                sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                    @Override
                                    public void onSessionTaken() {
                                        checkForPendingPayment();
                                    }

                                    @Override
                                    public void onSessionFaliure() {
                                        showSnack(getString(R.string.went_wrong), true);
                                    }
                                });
                            } else {
                                ResponseBody resultString = response.body();
                                ResponseBody errorBody = response.errorBody();
                                if (resultString != null) {
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                        mCustomProgressDialog.dismiss();
                                    String infoString = new String(response.body().string());
                                    JSONObject jsonObject = new JSONObject(infoString);
                                    JSONArray jsonArray = jsonObject.getJSONArray("resource");
                                    if (jsonArray.length() != 0) {
                                        jsonObject = jsonArray.getJSONObject(0);
                                        pendingPayment = (jsonObject.getInt("pending_amount"));
                                        pendingPaymentId = (jsonObject.getInt("id"));
                                        // These three fields are read by the price texts and by
                                        // both pending-payment patches, so the patch always
                                        // targets the row read here.
                                        cancelCount = (jsonObject.getInt("cod_cancel_count"));
                                    }
                                    updateChcekBox();
                                } else {
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                        mCustomProgressDialog.dismiss();
                                    System.out.println(errorBody.string());
                                }
                            }
                        }, error -> {
                            error.printStackTrace();
                            System.out.println("error occurred");
                        }, () -> {
                        });
            }
        } catch (Exception e) {
            reportException(e);
        }
    }

    /**
     * Writes the credit label first, because showhideText and the checkbox listener parse it
     * through getSubtractedText. setChecked fires the listener only when the state changes;
     * otherwise the layout set by showhideText stays.
     */
    private void updateChcekBox() {
        bb_credits.setText("BB-" + creditLeft);
        showhideText();
        initCheckbox();
        if (creditLeft > 0) {
            credit_checkbox.setChecked(true);
        } else {
            credit_checkbox.setChecked(false);
        }
    }

    /**
     * Ends the flow. A failed payment shows a 5 second message and then closes this screen with
     * RESULT_OK after 5000 ms. Otherwise it empties the cart, sends the order mail and opens
     * PaymentCompleteActivity on a cleared task. isPaymentFailed is reset on both paths.
     */
    private void finishOrder() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
        if (Constant.isPaymentFailed) {
            Constant.isPaymentFailed = false;
            showSnack(getString(R.string.payment_failed), true, 5);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigationHelper.finish(PaymentActivity.this, Activity.RESULT_OK);
                }
            }, 5000);
        } else {
            cartHelper.removeCart();
            Constant.isPaymentFailed = false;
            sendOrderSuccessMail();
            navigationHelper.navigateWithClearTask(this, PaymentCompleteActivity.class);
        }
    }

    private void postSucceccTasks() {
    }

    @SuppressLint("CheckResult")
    private void sendOrderSuccessMail() {
        try {
            restApi.sendOrderSuccessMail("YOUR_MAIL_API_KEY", new BodyOrderId(String.valueOf(orderId))).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.code() == 200) {
                            System.out.println("Mail send successfully");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) throws Exception {
                            System.out.println("PaymentActivity.accept : " + error.toString());
                        }
                    }, () -> {
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each constant names the request that onSessionFetched re-runs after a session refresh, e.g.
     * UPDATEUSERWALLET leads back to updateCredit and PENDINGPAYMENT to checkForPendingPayment.
     */
    private enum Step {
        ORDER_ADDITION,
        PRODUCT_ADDITION,
        BOUQUET_ADDITION,
        COMPLETE_ORDER,
        GETUSERWALLETDETAILS,
        COMPLETEORDERWITHCREDIT,
        UPDATEUSERWALLET,
        POSTUSERWALLETHISTORY,
        PENDINGPAYMENT,
        PATCHPENDINGPAYMENT
    }
}
