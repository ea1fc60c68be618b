/*
 * Covers the two lists opened from Settings: scheduled deliveries (openFromSettings false) for
 * open orders, and My orders (true) for delivered ones. Orders are placed with the Orders helpers,
 * moved to delivered by patching their rows, then found by their "Order ID:" text. Cancelling
 * cash-on-delivery orders gathers one pending-payment charge. Cancelling an online order refunds
 * to the wallet chosen in a dialog. On a delivered order the same button reorders into the cart.
 * Each result is checked against the stored rows read with AppHost.rows.
 */
package com.quameno.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.model.AddressItem;
import com.quameno.model.ProductItem;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.quameno.AppHost.clockUntil;
import static com.quameno.AppHost.rows;
import static com.quameno.AppHost.texts;
import static com.quameno.RippleTap.tap;
import static com.quameno.activity.order.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My orders and scheduled deliveries, opened from Settings; cancelling and reordering from them. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void settingsListOpenOrdersAsScheduledAndFinishedOnesAsMyOrders() throws Exception {
        HomeActivity home = logInAtHome("9870000001");
        AddressItem address = address();
        ProductItem rose = product(1);
        // Two lines of quantity 3 each are shown as "2 items", so the count is of lines, not of
        // quantity.
        String open = detailedId(place(true, line(rose, 3, address), line(product(2), 3, address)));
        int deliveredId = place(true, line(rose, 1, address));
        // Only the order marked delivered leaves the scheduled list.
        patch("myorder", record("orderid", deliveredId, "orderstatus", "delivered"));
        String delivered = detailedId(deliveredId);

        List<String> scheduled = texts(openFromSettings(home, false));
        assertTrue(scheduled.contains("Order ID:" + open));
        assertTrue(scheduled.contains("2 items"));
        assertFalse(scheduled.contains("Order ID:" + delivered));

        List<String> mine = texts(openFromSettings(home, true));
        assertTrue(mine.contains("Order ID:" + delivered));
        // Delivered rows offer REORDER.
        assertTrue(mine.contains("REORDER"));
        assertFalse(mine.contains("Order ID:" + open));
    }

    @Test
    public void cancellingOfflineOrdersChargesThePendingPaymentAndCancelsThem() throws Exception {
        HomeActivity home = logInAtHome("9870000002");
        AddressItem address = address();
        String first = detailedId(place(true, line(product(1), 1, address)));
        String second = detailedId(place(true, line(product(2), 5, address)));
        OrderListActivity list = openFromSettings(home, false);

        // tvCancelOrder on a scheduled row starts a cancel that needs a confirming dialog.
        tap(row(list, R.id.order_list, "Order ID:" + first).findViewById(R.id.tvCancelOrder));
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // clockUntil's result is asserted, so the test fails if the cancelled row never leaves the
        // list.
        assertTrue(clockUntil(() -> !texts(list).contains("Order ID:" + first)));
        tap(row(list, R.id.order_list, "Order ID:" + second).findViewById(R.id.tvCancelOrder));
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(clockUntil(() -> !texts(list).contains("Order ID:" + second)));

        JsonObject pending = rows("userpendingpayment").get(0).getAsJsonObject();
        // Both cancellations land in a single pending-payment row.
        assertEquals(1, rows("userpendingpayment").size());
        // The row's amount is the sum 20 + 10, and its count is 2, one for each cancelled order.
        assertEquals(20 + 10, pending.get("pending_amount").getAsInt());
        assertEquals(2, pending.get("cod_cancel_count").getAsInt());
        for (JsonElement order : rows("myorder")) {
            // Every stored order ends up cancelled.
            assertEquals("cancelled", order.getAsJsonObject().get("orderstatus").getAsString());
        }
    }

    @Test
    public void cancellingAnOnlineOrderRefundsItToTheChosenWallet() throws Exception {
        HomeActivity home = logInAtHome("9870000003");
        AddressItem address = address();
        // false places an online order, whose cancel asks where to refund.
        int orderId = place(false, line(product(1), 1, address), line(product(2), 1, address));
        String id = detailedId(orderId);
        OrderListActivity list = openFromSettings(home, false);

        tap(row(list, R.id.order_list, "Order ID:" + id).findViewById(R.id.tvCancelOrder));
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // The refund choice is a DialogFragment added under the tag "design".
        Dialog choice = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("design")).getDialog();
        choice.findViewById(R.id.radio_credit).performClick();
        tap(choice.findViewById(R.id.tv_send_ripple));
        assertTrue(clockUntil(() -> !texts(list).contains("Order ID:" + id)));

        // 40 + 45 less the 10% charge of a delivery tomorrow, 8.5, kept as a whole number
        JsonObject wallet = rows("userwallet").get(0).getAsJsonObject();
        // The credit radio is stored as refund_type "credit".
        assertEquals("credit", wallet.get("refund_type").getAsString());
        // 85 less 8.5 is 76.5, stored as 76; the wallet total and the credit left both hold it.
        assertEquals(76, wallet.get("credit_wallet").getAsInt());
        assertEquals(76, wallet.get("credit_left").getAsInt());
        JsonObject history = rows("userwallethistory").get(0).getAsJsonObject();
        // The history row points to the cancelled order and carries the same 76.
        assertEquals(orderId, history.get("orderidfk").getAsInt());
        assertEquals(76, history.get("credit").getAsInt());
        assertEquals("cancelled", rows("myorder").get(0).getAsJsonObject().get("orderstatus").getAsString());
    }

    @Test
    public void reorderingADeliveredOrderPutsItsItemsInTheCart() throws Exception {
        HomeActivity home = logInAtHome("9870000004");
        AddressItem address = address();
        int orderId = place(true, line(product(1), 1, address), line(product(2), 1, address));
        patch("myorder", record("orderid", orderId, "orderstatus", "delivered"));
        OrderListActivity list = openFromSettings(home, true);

        // On a My orders row the same tvCancelOrder view reorders and opens the cart directly,
        // with no dialog.
        tap(row(list, R.id.order_list, "Order ID:" + detailedId(orderId)).findViewById(R.id.tvCancelOrder));
        Activity cart = AppHost.follow();
        assertTrue(cart instanceof CartListActivity);
        // The cart is told it came from a reorder by the extra "fromReorder" set to "re".
        assertEquals("re", cart.getIntent().getStringExtra("fromReorder"));
        // Both lines of the order are in the cart, and both names are shown.
        assertEquals(2, LocalPreference.getInstance(cart).initiateCart().getItems().size());
        assertTrue(texts(cart).containsAll(List.of("Red Rose", "Pink Rose")));
    }
}
