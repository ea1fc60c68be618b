/*
 * Places orders whose earliest delivery is a given number of days away, opens the order list from
 * settings, and reads the charge that each order's cancel dialog states. chargeOf taps a row's
 * cancel button and answers No, so no order is cancelled and all five stay in myorder. The second
 * test marks one item as dispatched and checks that the cancel button shows only on the order with
 * no dispatched item.
 */
package com.quameno.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.order.OrderListActivity;
import com.quameno.model.AddressItem;
import com.quameno.model.ProductItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quameno.AppHost.rows;
import static com.quameno.RippleTap.tap;
import static com.quameno.activity.order.Orders.*;
import static org.junit.Assert.assertEquals;

/** The rules of a scheduled order's cancel button: the charge by days before delivery, and when it shows. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleGroupAdapterTest {

    /**
     * Prefix shared by every charge message the dialog shows.
     */
    private static final String CHARGE = "A cancellation charge applies to this order:";

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void theChargeGrowsAsTheEarliestDeliveryNears() throws Exception {
        HomeActivity home = logInAtHome("9870000301");
        AddressItem address = address();
        ProductItem rose = product(1);
        // Its lines are due in 6 days and 1 day. The charge follows the earliest delivery, so the
        // order is named for one day.
        String inOneDay = detailedId(place(true, line(rose, 6, address), line(product(2), 1, address)));
        String inThreeDays = detailedId(place(true, line(rose, 3, address)));
        String today = detailedId(place(true, line(rose, 0, address)));
        String overdue = detailedId(place(true, line(rose, -1, address)));
        // With false as place's first argument, this order gets the refund wording below instead
        // of the next-order wording.
        String online = detailedId(place(false, line(rose, 1, address)));
        OrderListActivity list = openFromSettings(home, false);

        assertEquals(CHARGE + " ₹20 will be added to your next order.", chargeOf(list, inOneDay));
        assertEquals(CHARGE + " ₹10 will be added to your next order.", chargeOf(list, inThreeDays));
        // An order due today gets the top charge of ₹40.
        assertEquals(CHARGE + " ₹40 will be added to your next order.", chargeOf(list, today));
        // An overdue order also gets ₹40, the same as one due today.
        assertEquals(CHARGE + " ₹40 will be added to your next order.", chargeOf(list, overdue));
        assertEquals(CHARGE + " ₹20 will be deducted from a cash refund, or 10% from a Quameno credit refund.", chargeOf(list, online));
        // Five orders remain after every dialog was answered No, and no pending payment row was
        // created.
        assertEquals(5, rows("myorder").size());
        assertEquals(0, rows("userpendingpayment").size());
    }

    @Test
    public void cancelIsHiddenOnceAnItemIsDispatched() throws Exception {
        HomeActivity home = logInAtHome("9870000302");
        AddressItem address = address();
        String open = detailedId(place(true, line(product(1), 2, address)));
        String partly = detailedId(place(true, line(product(1), 2, address), line(product(2), 3, address)));
        // Index 2 is taken as the third item placed, the partly order's second line, so only that
        // order holds a dispatched item.
        int dispatched = rows("orderitem").get(2).getAsJsonObject().get("orderitemid").getAsInt();
        patch("orderitem", record("orderitemid", dispatched, "status", "dispatched"));
        OrderListActivity list = openFromSettings(home, false);

        assertEquals(View.VISIBLE, row(list, R.id.order_list, "Order ID:" + open).findViewById(R.id.tvCancelOrder).getVisibility());
        assertEquals(View.GONE, row(list, R.id.order_list, "Order ID:" + partly).findViewById(R.id.tvCancelOrder).getVisibility());
    }

    /** The charge the cancel dialog of an order states, the dialog then answered No. */
    private static String chargeOf(OrderListActivity list, String order) {
        tap(row(list, R.id.order_list, "Order ID:" + order).findViewById(R.id.tvCancelOrder));
        // Answering No closes the dialog without cancelling and returns the message it showed.
        return answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
    }
}
