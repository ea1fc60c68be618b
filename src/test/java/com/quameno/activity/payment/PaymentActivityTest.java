/*
 * Drives PaymentActivity end to end under Robolectric against the test backend. checkout() builds
 * a two-line cart through the cart screen and proceeds; each test then pays one way and reads the
 * backend rows back through order(). The credits, billed and online paths each end on
 * PaymentCompleteActivity, and the error path stays on the payment screen until a delayed finish.
 * Checkout's own screen never runs, so after checkoutOpened() confirms the launch, the online
 * tests call onPaymentSuccess or onPaymentError on the activity themselves.
 */
package com.quameno.activity.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.PaymentCompleteActivity;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.model.RequestObject;
import com.quameno.utill.Constant;
import com.razorpay.Checkout;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import static com.quameno.AppHost.api;
import static com.quameno.AppHost.rows;
import static com.quameno.AppHost.token;
import static com.quameno.RippleTap.tap;
import static com.quameno.activity.cart.CartSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying for a cart of Red Rose (40) and White Lily (90), each sent to pincode 411001 (service
 * charge 50): 230 in all. With credits that cover it, billed for a VIP user, and online through
 * Razorpay's Checkout, whose result only the test delivers: a run stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /**
     * Runs once for the class, before any test logs in or calls the backend.
     */
    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /**
     * Fills the cart, applies the coupon unless it is null, and proceeds: the pincodes are checked
     * and the items refreshed first.
     */
    private static PaymentActivity checkout(String coupon) throws Exception {
        // The address is stored for the logged-in user first, so both cart lines can pick it by
        // its owner's name.
        insert("useraddress", Map.of("addressowner", "Meera", "locality", "FC Road", "pincode", "411001"));
        addProducts(1, 5);
        CartListActivity cart = openCart();
        pickAddress(cart, 0, "Meera");
        pickAddress(cart, 1, "Meera");
        pickDate(cart, 0, workday(cart, 3));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // A null coupon leaves the field untouched; otherwise the cart settles after apply, so the
        // coupon request finishes before proceeding.
        if (coupon != null) {
            ((EditText) cart.findViewById(R.id.coupon_edit)).setText(coupon);
            tap(cart.findViewById(R.id.coupon_apply_txt));
            AppHost.settle(cart);
        }
        tap(cart.findViewById(R.id.proceed_to_pay_ripple));
        return (PaymentActivity) AppHost.follow();
    }

    /**
     * Expects exactly one myorder row and two orderitem rows, one per cart line, each pointing at
     * that order through orderidfk, and returns the order row for further checks.
     */
    private static JsonObject order() throws Exception {
        JsonArray orders = rows("myorder");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        JsonArray items = rows("orderitem");
        assertEquals(2, items.size());
        for (int i = 0; i < items.size(); i++) {
            assertEquals(order.get("orderid").getAsInt(), items.get(i).getAsJsonObject().get("orderidfk").getAsInt());
        }
        return order;
    }

    private static Intent checkoutOpened() {
        // A one-slot array carries the intent out of the lambda, which cannot assign a local, and
        // idling goes on until any activity start is recorded.
        Intent[] started = new Intent[1];
        AppHost.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Only the launch is checked here; Checkout never runs, so its result has to come from the
        // test.
        assertEquals("com.razorpay.CheckoutActivity", started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void creditsCoveringTheWholeAmountPayTheOrder() throws Exception {
        AppHost.logIn("9000300101", "secret1");
        // 500 credits against a 230 total cover the whole amount, so the screen offers only the
        // continue button and no billed option.
        insert("userwallet", Map.of("credit_wallet", 500, "credit_left", 500, "consumed_credit", 0, "refund_type", "credit"));
        PaymentActivity pay = checkout(null);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_save_continue_ripple).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.ripple_billed).getVisibility());
        tap(pay.findViewById(R.id.pay_save_continue_ripple));
        assertTrue(AppHost.follow() instanceof PaymentCompleteActivity);

        JsonObject order = order();
        assertEquals("bbcredit", order.get("paymentmethod").getAsString());
        assertEquals("paid", order.get("paymentstatus").getAsString());
        assertEquals(230, order.get("totalamount").getAsInt());
        JsonObject wallet = rows("userwallet").get(0).getAsJsonObject();
        // 500 - 230 = 270 left, with 230 consumed and a debit of 230 in the history.
        assertEquals(270, wallet.get("credit_left").getAsInt());
        assertEquals(230, wallet.get("consumed_credit").getAsInt());
        JsonObject history = rows("userwallethistory").get(0).getAsJsonObject();
        assertEquals("debit", history.get("type").getAsString());
        assertEquals(230, history.get("credit").getAsInt());
    }

    @Test
    public void aVipUserIsBilledAndPaymentCompleteLeadsHome() throws Exception {
        AppHost.logIn("9000300102", "secret1");
        // The VIP flag is set on the backend before checkout, so the payment screen offers the
        // billed button.
        api().patchTableRequest(token(), API_KEY, "user", new RequestObject<>(Map.of("isvipcustomer", 1))).blockingFirst();
        PaymentActivity pay = checkout("FLAT50");
        tap(pay.findViewById(R.id.ripple_billed));
        Activity done = AppHost.follow();
        assertTrue(done instanceof PaymentCompleteActivity);
        // The completion screen is started with CLEAR_TASK, which removes the payment screen from
        // the task.
        assertTrue((done.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(AppHost.visibleTexts(done.getWindow().getDecorView()).toString().contains(Constant.detailedOrderId));
        // Billing empties the local cart, and the order's detailed id is the one Constant holds
        // and the screen shows.
        assertTrue(pay.cartHelper.getCart().getItems().isEmpty());

        JsonObject order = order();
        assertEquals("offline", order.get("paymentmethod").getAsString());
        assertEquals("paid", order.get("paymentstatus").getAsString());
        assertEquals(Constant.detailedOrderId, order.get("detailedorderid").getAsString());

        tap(done.findViewById(R.id.ripple_continue_shopping));
        assertTrue(AppHost.follow() instanceof HomeActivity);
        // The coupon went with the ordered cart: the next cart starts without one.
        addProducts(8);
        assertEquals(View.VISIBLE, openCart().findViewById(R.id.coupon_relative).getVisibility());
    }

    @Test
    public void onlineThroughCheckoutIsPaidWhenTheCallbackReportsSuccess() throws Exception {
        AppHost.logIn("9000300103", "secret1");
        // Both the 100 credits and the outstanding 30 feed into the final price.
        insert("userwallet", Map.of("credit_wallet", 100, "credit_left", 100, "consumed_credit", 0, "refund_type", "credit"));
        insert("userpendingpayment", Map.of("pending_amount", 30, "cod_cancel_count", 1));
        PaymentActivity pay = checkout(null);
        // 230 and the 30 outstanding, less the 100 credits.
        assertEquals("₹ 160", text(pay.getWindow().getDecorView(), R.id.final_price));
        tap(pay.findViewById(R.id.ripple_pay_online));
        Intent checkout = checkoutOpened();
        // Checkout takes the amount in the smallest currency unit, so 160 rupees becomes 16000 in
        // the OPTIONS extra.
        assertEquals("16000", new JSONObject(checkout.getStringExtra("OPTIONS")).getString("amount"));
        // The order row already exists while Checkout is open, and it stays pending until a
        // callback arrives.
        assertEquals("pending", order().get("paymentstatus").getAsString());

        // The success callback is called directly with a transaction id, as Checkout would call
        // it.
        pay.onPaymentSuccess("pay_T35T0001");
        assertTrue(AppHost.follow() instanceof PaymentCompleteActivity);
        JsonObject order = order();
        assertEquals("paid", order.get("paymentstatus").getAsString());
        assertEquals("pay_T35T0001", order.get("transactionid").getAsString());
        // After success the 30 outstanding is cleared, all 100 credits are spent and logged in the
        // history, and an ordermail row points at the order.
        assertEquals(0, rows("userpendingpayment").get(0).getAsJsonObject().get("pending_amount").getAsInt());
        assertEquals(0, rows("userwallet").get(0).getAsJsonObject().get("credit_left").getAsInt());
        assertEquals(100, rows("userwallethistory").get(0).getAsJsonObject().get("credit").getAsInt());
        assertEquals(order.get("orderid").getAsInt(), rows("ordermail").get(0).getAsJsonObject().get("orderidfk").getAsInt());
    }

    @Test
    public void onPaymentErrorMarksTheOrderFailedAndKeepsTheCart() throws Exception {
        AppHost.logIn("9000300104", "secret1");
        PaymentActivity pay = checkout(null);
        tap(pay.findViewById(R.id.ripple_pay_online));
        checkoutOpened();

        // A user cancel reported through the error callback marks both the payment status and the
        // order status failed.
        pay.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user");
        AppHost.settle(pay);
        assertEquals(pay.getString(R.string.payment_failed), snack(pay));
        JsonObject order = order();
        assertEquals("failed", order.get("paymentstatus").getAsString());
        assertEquals("failed", order.get("orderstatus").getAsString());
        assertFalse(pay.isFinishing());
        // The screen is still open right after the error and finishes within five seconds of idle
        // time, with both cart lines kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(pay.isFinishing());
        assertEquals(2, pay.cartHelper.getCart().getItems().size());
    }
}
