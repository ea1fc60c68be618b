package com.quameno.activity.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.PaymentCompleteActivity;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.model.RequestObject;
import com.quameno.utill.Constant;
import com.razorpay.Checkout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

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

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /** Fills the cart and proceeds: the pincodes are checked and the items refreshed first. */
    private static PaymentActivity checkout() throws Exception {
        insert("useraddress", Map.of("addressowner", "Meera", "locality", "FC Road", "pincode", "411001"));
        addProducts(1, 5);
        CartListActivity cart = openCart();
        pickAddress(cart, 0, "Meera");
        pickAddress(cart, 1, "Meera");
        pickDate(cart, 0, workday(cart, 3));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        tap(cart.findViewById(R.id.proceed_to_pay_ripple));
        return (PaymentActivity) AppHost.follow();
    }

    private static JSONObject order() throws Exception {
        JSONArray orders = rows("myorder");
        assertEquals(1, orders.length());
        JSONObject order = orders.getJSONObject(0);
        JSONArray items = rows("orderitem");
        assertEquals(2, items.length());
        for (int i = 0; i < items.length(); i++) {
            assertEquals(order.getInt("orderid"), items.getJSONObject(i).getInt("orderidfk"));
        }
        return order;
    }

    private static Intent checkoutOpened() {
        Intent[] started = new Intent[1];
        AppHost.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.razorpay.CheckoutActivity", started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void creditsCoveringTheWholeAmountPayTheOrder() throws Exception {
        AppHost.logIn("9000300101", "secret1");
        insert("userwallet", Map.of("credit_wallet", 500, "credit_left", 500, "consumed_credit", 0, "refund_type", "credit"));
        PaymentActivity pay = checkout();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_save_continue_ripple).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.ripple_billed).getVisibility());
        tap(pay.findViewById(R.id.pay_save_continue_ripple));
        assertTrue(AppHost.follow() instanceof PaymentCompleteActivity);

        JSONObject order = order();
        assertEquals("bbcredit", order.getString("paymentmethod"));
        assertEquals("paid", order.getString("paymentstatus"));
        assertEquals(230, order.getInt("totalamount"));
        JSONObject wallet = rows("userwallet").getJSONObject(0);
        assertEquals(270, wallet.getInt("credit_left"));
        assertEquals(230, wallet.getInt("consumed_credit"));
        JSONObject history = rows("userwallethistory").getJSONObject(0);
        assertEquals("debit", history.getString("type"));
        assertEquals(230, history.getInt("credit"));
    }

    @Test
    public void aVipUserIsBilledAndPaymentCompleteLeadsHome() throws Exception {
        AppHost.logIn("9000300102", "secret1");
        api().patchTableRequest(token(), API_KEY, "user", new RequestObject<>(Map.of("isvipcustomer", 1))).blockingFirst();
        PaymentActivity pay = checkout();
        tap(pay.findViewById(R.id.ripple_billed));
        Activity done = AppHost.follow();
        assertTrue(done instanceof PaymentCompleteActivity);
        assertTrue((done.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(AppHost.visibleTexts(done.getWindow().getDecorView()).toString().contains(Constant.detailedOrderId));
        assertTrue(pay.cartHelper.getCart().getItems().isEmpty());

        JSONObject order = order();
        assertEquals("offline", order.getString("paymentmethod"));
        assertEquals("paid", order.getString("paymentstatus"));
        assertEquals(Constant.detailedOrderId, order.getString("detailedorderid"));

        tap(done.findViewById(R.id.ripple_continue_shopping));
        assertTrue(AppHost.follow() instanceof HomeActivity);
    }

    @Test
    public void onlineThroughCheckoutIsPaidWhenTheCallbackReportsSuccess() throws Exception {
        AppHost.logIn("9000300103", "secret1");
        insert("userwallet", Map.of("credit_wallet", 100, "credit_left", 100, "consumed_credit", 0, "refund_type", "credit"));
        insert("userpendingpayment", Map.of("pending_amount", 30, "cod_cancel_count", 1));
        PaymentActivity pay = checkout();
        // 230 and the 30 outstanding, less the 100 credits.
        assertEquals("₹ 160", text(pay.getWindow().getDecorView(), R.id.final_price));
        tap(pay.findViewById(R.id.ripple_pay_online));
        Intent checkout = checkoutOpened();
        assertEquals("16000", new JSONObject(checkout.getStringExtra("OPTIONS")).getString("amount"));
        assertEquals("pending", order().getString("paymentstatus"));

        pay.onPaymentSuccess("pay_T35T0001");
        assertTrue(AppHost.follow() instanceof PaymentCompleteActivity);
        JSONObject order = order();
        assertEquals("paid", order.getString("paymentstatus"));
        assertEquals("pay_T35T0001", order.getString("transactionid"));
        assertEquals(0, rows("userpendingpayment").getJSONObject(0).getInt("pending_amount"));
        assertEquals(0, rows("userwallet").getJSONObject(0).getInt("credit_left"));
        assertEquals(100, rows("userwallethistory").getJSONObject(0).getInt("credit"));
        assertEquals(order.getInt("orderid"), rows("ordermail").getJSONObject(0).getInt("orderidfk"));
    }

    @Test
    public void onPaymentErrorMarksTheOrderFailedAndKeepsTheCart() throws Exception {
        AppHost.logIn("9000300104", "secret1");
        PaymentActivity pay = checkout();
        tap(pay.findViewById(R.id.ripple_pay_online));
        checkoutOpened();

        pay.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user");
        AppHost.settle(pay);
        assertEquals(pay.getString(R.string.payment_failed), snack(pay));
        JSONObject order = order();
        assertEquals("failed", order.getString("paymentstatus"));
        assertEquals("failed", order.getString("orderstatus"));
        assertFalse(pay.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(pay.isFinishing());
        assertEquals(2, pay.cartHelper.getCart().getItems().size());
    }
}
