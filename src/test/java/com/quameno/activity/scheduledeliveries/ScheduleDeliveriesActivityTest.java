/*
 * Follows one offline order from the scheduled-deliveries list into its items. Orders helpers
 * place an order holding a Sunrise bouquet and a Red Rose line, the list row is found by the
 * order's detailed id, and each item row opens its own screen.
 */
package com.quameno.activity.scheduledeliveries;

import android.app.Activity;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.bouquetlist.BouquetListActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.order.OrderDetailsActivity;
import com.quameno.activity.order.OrderListActivity;
import com.quameno.model.AddressItem;
import com.quameno.model.CartItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.quameno.AppHost.texts;
import static com.quameno.RippleTap.tap;
import static com.quameno.activity.order.Orders.*;
import static org.junit.Assert.assertTrue;

/** The items of one order, opened from its row in the scheduled deliveries. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDeliveriesActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void anOrderRowListsItsItemsWhichOpenTheBouquetAndTheDetails() throws Exception {
        HomeActivity home = logInAtHome("9870000101");
        AddressItem address = address();
        // The bouquet of products 1 and 2 is due in 4 days and product 1 in 3. Passing true places
        // the order offline and already paid, with no payment update.
        String id = detailedId(place(true, line(new CartItem(bouquet("Sunrise", 1, 2), null), 4, address), line(product(1), 3, address)));

        OrderListActivity list = openFromSettings(home, false);
        tap(row(list, R.id.order_list, "Order ID:" + id));
        Activity items = AppHost.follow();
        assertTrue(items instanceof ScheduleDeliveriesActivity);
        assertTrue(texts(items).containsAll(List.of("Order Items", "Red Rose", "Sunrise", "Quantity: 1", "PLACED")));

        // The bouquet row's view_bouquet button, not the row itself, opens the bouquet's product
        // list.
        tap(row(items, R.id.delivery_list, "Sunrise").findViewById(R.id.view_bouquet));
        Activity bouquet = AppHost.follow();
        assertTrue(bouquet instanceof BouquetListActivity);
        assertTrue(texts(bouquet).containsAll(List.of("Red Rose", "Pink Rose")));

        // Tapping a product row instead opens OrderDetailsActivity.
        tap(row(items, R.id.delivery_list, "Red Rose"));
        assertTrue(AppHost.follow() instanceof OrderDetailsActivity);
    }
}
