/*
 * Opens a single ordered item's details by going from Settings to the order list, then the order's
 * items, then the item. An approved cash-on-delivery item shows its stepper at step 2 together
 * with product, owner, pincode, approval date and payment texts. A delivered item hides the
 * stepper and shows DELIVERED, and its reorder puts it in the cart. This holds both for a product
 * line and for a bouquet line. Orders and records are created and patched with the Orders helpers.
 */
package com.quameno.activity.order;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.model.AddressItem;
import com.quameno.model.CartItem;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import moe.feng.common.stepperview.VerticalStepperView;

import static com.quameno.AppHost.rows;
import static com.quameno.AppHost.texts;
import static com.quameno.RippleTap.tap;
import static com.quameno.activity.order.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One ordered item's details, opened from Settings through the order and its items. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void anApprovedItemShowsItsProductStepperPriceAndPayment() throws Exception {
        HomeActivity home = logInAtHome("9870000201");
        AddressItem address = address();
        // place's first argument true makes a cash-on-delivery order, as the "COD" and "Pending
        // Payment" texts below show.
        int orderId = place(true, line(product(1), 2, address));
        int itemId = rows("orderitem").get(0).getAsJsonObject().get("orderitemid").getAsInt();
        // The item is marked approved with a date, which the details show as "18 Dec 2026".
        patch("orderitem", record("orderitemid", itemId, "status", "approved", "approved_date", "2026-12-18 09:30:00"));

        // false opens the scheduled list, where open orders such as this one are listed.
        OrderListActivity list = openFromSettings(home, false);
        // Order rows are found by their "Order ID:" text built with detailedId from the stored id.
        tap(row(list, R.id.order_list, "Order ID:" + detailedId(orderId)));
        Activity items = AppHost.follow();
        tap(row(items, R.id.delivery_list, "Red Rose"));
        Activity details = follow(R.id.vertical_stepper_view);
        assertTrue(details instanceof OrderDetailsActivity);
        VerticalStepperView stepper = details.findViewById(R.id.vertical_stepper_view);
        // An approved item puts the stepper at index 2.
        assertEquals(2, stepper.getCurrentStep());
        assertTrue(texts(details).containsAll(List.of("Order Details", "Red Rose", "Asha Rao", "560001",
                "18 Dec 2026", "COD", "Pending Payment")));
    }

    @Test
    public void aDeliveredItemShowsItsStatusAndIsReorderedFromItsDetails() throws Exception {
        HomeActivity home = logInAtHome("9870000202");
        AddressItem address = address();
        // The second line is a bouquet wrapped in a CartItem with no product.
        int orderId = place(true, line(product(2), 1, address), line(new CartItem(bouquet("Sunrise", 1, 2), null), 1, address));
        // The order and each of its items are marked delivered, so the order moves to My orders
        // (true below).
        patch("myorder", record("orderid", orderId, "orderstatus", "delivered"));
        for (JsonElement item : rows("orderitem")) {
            patch("orderitem", record("orderitemid", item.getAsJsonObject().get("orderitemid").getAsInt(), "status", "delivered"));
        }

        OrderListActivity list = openFromSettings(home, true);
        tap(row(list, R.id.order_list, "Order ID:" + detailedId(orderId)));
        Activity items = AppHost.follow();
        tap(row(items, R.id.delivery_list, "Pink Rose"));
        Activity details = follow(R.id.vertical_stepper_view);
        // For a delivered item the stepper is gone and its status text stands in place.
        assertEquals(View.GONE, details.findViewById(R.id.vertical_stepper_view).getVisibility());
        assertTrue(texts(details).contains("DELIVERED"));

        tap(details.findViewById(R.id.txt_reorder));
        Activity cart = AppHost.follow();
        assertTrue(cart instanceof CartListActivity);
        // The reordered product is the first line of the cart.
        assertEquals("Pink Rose", LocalPreference.getInstance(cart).initiateCart().getItems().get(0).getProductItem().getProductname());

        // A bouquet needs no product fetched to be reordered.
        tap(row(items, R.id.delivery_list, "Sunrise"));
        // The items screen is still open, so the bouquet row is tapped on it directly, without
        // going back through the list.
        tap(follow(R.id.vertical_stepper_view).findViewById(R.id.txt_reorder));
        cart = AppHost.follow();
        assertTrue(LocalPreference.getInstance(cart).initiateCart().getItems().stream()
                .anyMatch(line -> line.getBouquetItem() != null && "Sunrise".equals(line.getBouquetItem().getName())));
    }
}
