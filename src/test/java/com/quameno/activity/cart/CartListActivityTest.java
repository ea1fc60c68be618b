/*
 * Exercises the cart screen through CartSteps against the backend replacement. Each test signs in
 * a new user and seeds rows such as holidays, addresses or pincodes. It then fills the cart and
 * checks what the screen shows and also what LocalPreference stores for the next start. Rows are
 * indexed in list order, and the latest product added comes first: with products 1 then 5 put in,
 * row 0 is the White Lily and row 1 the Red Rose.
 */
package com.quameno.activity.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.quameno.AppHost;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.registrationprofile.AddNewAddressActivity;
import com.quameno.model.Cart;
import com.quameno.model.RequestObject;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static com.quameno.AppHost.api;
import static com.quameno.AppHost.rows;
import static com.quameno.AppHost.token;
import static com.quameno.RippleTap.tap;
import static com.quameno.activity.cart.CartSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart: seeing it, changing it, a delivery date, address and note per item, and a coupon.
 * Products 1 (Red Rose, 40) and 5 (White Lily, 90) are put in; the latest added comes first.
 */
@RunWith(RobolectricTestRunner.class)
public class CartListActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    private static String grandTotal(Activity cart) {
        // text looks the id up under the given root, here the whole window.
        return text(cart.getWindow().getDecorView(), R.id.cart_grand_total);
    }

    private static String charges(Activity cart) {
        return text(cart.getWindow().getDecorView(), R.id.tvTaxPrice);
    }

    private static Cart storedCart() {
        // The cart as LocalPreference holds it, which is what a later start reads, as against the
        // screen's own copy in cartHelper.
        return LocalPreference.getInstance(MainApplication.getInstance()).initiateCart();
    }

    @Test
    public void homesCartAlertShowsTheCartWithItsTotals() throws Exception {
        AppHost.logIn("9000300001", "secret1");
        // A cart opened before anything is put in shows the empty text and no pay button.
        List<String> empty = AppHost.visibleTexts(openCart().getWindow().getDecorView());
        assertTrue(empty.contains("Your cart is empty"));
        assertFalse(empty.contains("PROCEED TO PAY"));

        addProducts(1, 5);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.settle(home);
        // With items in the cart, back on Home brings up a dialog; a tap on its rippleNo starts
        // the cart screen, as the follow shows.
        home.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rippleNo));
        Activity cart = AppHost.follow();
        assertTrue(cart instanceof CartListActivity);
        List<String> texts = AppHost.visibleTexts(cart.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("White Lily", "₹ 90", "Red Rose", "₹ 40", "PROCEED TO PAY")));
        // 130 is 90 + 40.
        assertEquals("₹ 130", grandTotal(cart));
    }

    @Test
    public void quantityAndRemovalChangeTheTotalsAndTheStoredCart() throws Exception {
        AppHost.logIn("9000300002", "secret1");
        addProducts(1, 5);
        CartListActivity cart = openCart();
        // Row 1 is the Red Rose at 40, so two of them give 80, and with the 90 of the White Lily
        // the total is 170.
        tap(row(cart, 1).findViewById(R.id.increase));
        assertEquals("2", text(row(cart, 1), R.id.count_txt));
        assertEquals("₹ 170", grandTotal(cart));

        // Row 0, the White Lily, goes only on the positive answer: the negative leaves 170, and
        // the positive brings the total to 80, the two roses.
        tap(row(cart, 0).findViewById(R.id.remove_button));
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("₹ 170", grandTotal(cart));
        tap(row(cart, 0).findViewById(R.id.remove_button));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("₹ 80", grandTotal(cart));
        // What the app reads at its next start.
        Cart stored = storedCart();
        assertEquals(1, stored.getItems().size());
        assertEquals(2, stored.getItems().get(0).getQuantity());
        assertEquals(80, stored.getTotalPrice());

        // Minus from 2 goes down to 1 without asking, leaving 40.
        tap(row(cart, 0).findViewById(R.id.reduce));
        assertEquals("₹ 40", grandTotal(cart));
        // At one, minus asks to remove the item.
        tap(row(cart, 0).findViewById(R.id.reduce));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppHost.visibleTexts(cart.getWindow().getDecorView()).contains("Your cart is empty"));
        assertTrue(storedCart().getItems().isEmpty());
    }

    @Test
    public void deliveryDateRefusesHolidaysPastAndTooEarlyDaysAndAppliesToAllWithANote() throws Exception {
        AppHost.logIn("9000300003", "secret1");
        Calendar holiday = day(5);
        // The format string writes year, month and day of the same Calendar, giving the yyyy-MM-dd
        // form the holiday table is read in.
        insert("holiday", Map.of("holidaydate", String.format("%1$tY-%1$tm-%1$td", holiday), "reason", "Flower fair"));
        addProducts(1, 5);
        CartListActivity cart = openCart();

        pickDate(cart, 0, holiday);
        // Picking the holiday is refused with the holiday's reason as the message.
        assertEquals("Flower fair", snack(cart));
        pickDate(cart, 0, day(-1));
        assertTrue(snack(cart).contains(cart.getString(R.string.past_date_not_selected_msg)));
        pickDate(cart, 0, day(0));
        // The same day brings up a sorry dialog instead of being set, and the stored item's date
        // stays empty.
        Dialog sameDay = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(sameDay.getWindow().getDecorView()).contains(cart.getString(R.string.title_sorry)));
        sameDay.dismiss();
        assertEquals("", storedCart().getItems().get(0).getDeliveryDate());

        Calendar valid = workday(cart, 3);
        pickDate(cart, 0, valid);
        // A valid day brings up a question whose positive answer applies it to every item, so both
        // rows show it.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(shown(valid), text(row(cart, 0), R.id.delivery_date));
        assertEquals(shown(valid), text(row(cart, 1), R.id.delivery_date));

        View row = row(cart, 1);
        ((EditText) row.findViewById(R.id.etMsg)).setText("Ring twice");
        tap(row.findViewById(R.id.rippleSaveNote));
        assertEquals("Ring twice", text(row(cart, 1), R.id.tvNote));
        // The note lands in the screen's cart model, and the stored date for row 1 shows that the
        // date applied to all items reached LocalPreference.
        assertEquals("Ring twice", cart.cartHelper.getCart().getItems().get(1).getNote());
        assertEquals(shown(valid), storedCart().getItems().get(1).getDeliveryDate());
    }

    @Test
    public void midnightDeliveryAddsItsChargeOnlyBeforeTheCutOff() throws Exception {
        AppHost.logIn("9000300004", "secret1");
        addProducts(1);
        CartListActivity cart = openCart();
        Calendar serverTime = Calendar.getInstance();
        // At the cut-off hour itself the midnight box is disabled; an hour earlier it can be
        // checked.
        serverTime.set(Calendar.HOUR_OF_DAY, CartListActivity.MIDNIGHT_CUT_OFF_HOUR);
        // setServerTime replaces the time the screen compares with the cut-off, and settle lets
        // the rows rebind.
        cart.setServerTime(serverTime);
        AppHost.settle(cart);
        assertFalse(row(cart, 0).findViewById(R.id.cbMidnightDelivery).isEnabled());

        serverTime.set(Calendar.HOUR_OF_DAY, CartListActivity.MIDNIGHT_CUT_OFF_HOUR - 1);
        cart.setServerTime(serverTime);
        AppHost.settle(cart);
        tap(row(cart, 0).findViewById(R.id.cbMidnightDelivery));
        assertTrue(((CheckBox) row(cart, 0).findViewById(R.id.cbMidnightDelivery)).isChecked());
        // 190 is the Red Rose's 40 plus the 150 of charges the midnight delivery brings.
        assertEquals("₹ 150", charges(cart));
        assertEquals("₹ 190", grandTotal(cart));
        assertTrue(storedCart().getItems().get(0).isMidnightDelivery());
    }

    @Test
    public void addressIsAddedNewOrPickedWithItsPincodeChargeAndRemembered() throws Exception {
        AppHost.logIn("9000300005", "secret1");
        insert("useraddress", Map.of("addressowner", "Ravi", "locality", "Connaught Place", "pincode", "110001"));
        addProducts(1, 5);
        CartListActivity cart = openCart();

        // The dialog lists Ravi's address and "add new" last.
        tap(row(cart, 0).findViewById(R.id.hidden_delivery_address));
        AppHost.settle(cart);
        // Position 0 is the seeded address and position 1 is "add new", whose tap starts
        // AddNewAddressActivity for a result.
        tap(cart.addressDialog.getRecylerView().findViewHolderForAdapterPosition(1).itemView);
        Intent started = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(AddNewAddressActivity.class.getName(), started.getComponent().getClassName());
        // Built with the started intent, so the new-address screen gets what the cart passed it.
        Activity add = Robolectric.buildActivity(AddNewAddressActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.et_add_new_address_pincode)).setText("411001");
        ((EditText) add.findViewById(R.id.et_address)).setText("MG Road");
        ((EditText) add.findViewById(R.id.et_flat_no)).setText("12 Rose Villa");
        ((EditText) add.findViewById(R.id.et_name)).setText("Asha");
        ((EditText) add.findViewById(R.id.et_phone)).setText("9876543210");
        tap(add.findViewById(R.id.tv_save_add_new_address_ripple));
        AppHost.settle(add);
        assertTrue(add.isFinishing());
        // Robolectric does not deliver a finished screen's result, so the cart is handed it as the
        // system would.
        shadowOf(cart).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppHost.settle(cart);
        // The address shows as name, flat and street joined by commas.
        assertEquals("Asha, 12 Rose Villa, MG Road", text(row(cart, 0), R.id.delivery_address));
        // 50 is the charge for the new address's pincode on one item; once both items use it, the
        // charges are ₹ 100.
        assertEquals("₹ 50", charges(cart));

        pickAddress(cart, 1, "Ravi");
        // The seeded address is refused with a message naming its pincode, 110001.
        assertTrue(snack(cart).contains("110001"));
        pickAddress(cart, 1, "Asha");
        assertTrue(text(row(cart, 1), R.id.delivery_address).startsWith("Asha, 12 Rose Villa, MG Road"));
        assertEquals("₹ 100", charges(cart));
        // 230 is the items' 130 plus the 100 of charges.
        assertEquals("₹ 230", grandTotal(cart));

        // The next item put in the cart gets the last chosen address.
        addProducts(8);
        // Row 0 is the newly added product 8, since the latest added comes first.
        assertTrue(text(row(openCart(), 0), R.id.delivery_address).startsWith("Asha, 12 Rose Villa, MG Road"));
    }

    @Test
    public void couponIsRefusedAppliedAndRemoved() throws Exception {
        AppHost.logIn("9000300006", "secret1");
        addProducts(1, 5);
        CartListActivity cart = openCart();
        EditText code = cart.findViewById(R.id.coupon_edit);

        code.setText("NOPE");
        tap(cart.findViewById(R.id.coupon_apply_txt));
        AppHost.settle(cart);
        assertEquals(cart.getString(R.string.cart_coupon_invalid), snack(cart));
        code.setText("OLD20");
        tap(cart.findViewById(R.id.coupon_apply_txt));
        AppHost.settle(cart);
        assertEquals(cart.getString(R.string.cart_coupon_invalid), snack(cart));
        // The unknown code and OLD20 are both refused with the same message, and the total stays
        // 130.
        assertEquals("₹ 130", grandTotal(cart));

        code.setText("WELCOME100");
        tap(cart.findViewById(R.id.coupon_apply_txt));
        AppHost.settle(cart);
        // WELCOME100 takes 100 off: 130 − 100 = 30.
        assertEquals("₹ 30", grandTotal(cart));
        assertEquals("WELCOME100", text(cart.getWindow().getDecorView(), R.id.tvCupon));

        tap(cart.findViewById(R.id.ivCancelCupon));
        assertEquals("₹ 130", grandTotal(cart));
        // Cancelling the coupon restores the total and shows the coupon entry again.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.coupon_relative).getVisibility());
    }

    @Test
    public void proceedNeedsAnAddressADateThatIsNoHolidayAndAServedPincode() throws Exception {
        AppHost.logIn("9000300007", "secret1");
        // Pincode 560001 is stored as served with a charge of 20, so the address using it can be
        // picked.
        insert("pincode", Map.of("pincode", "560001", "servicecharge", 20, "isavailable", true));
        insert("useraddress", Map.of("addressowner", "Meera", "locality", "MG Road", "pincode", "560001"));
        addProducts(1);
        CartListActivity cart = openCart();
        tap(cart.findViewById(R.id.proceed_to_pay_ripple));
        // Proceed checks the address first and the date second, each with its own message.
        assertEquals(cart.getString(R.string.address_missing_popup), snack(cart));
        pickAddress(cart, 0, "Meera");
        tap(cart.findViewById(R.id.proceed_to_pay_ripple));
        assertEquals(cart.getString(R.string.cart_date_missing_popup), snack(cart));

        // A day picked before it became a holiday must be picked again.
        Calendar day = workday(cart, 9);
        pickDate(cart, 0, day);
        insert("holiday", Map.of("holidaydate", String.format("%1$tY-%1$tm-%1$td", day), "reason", "Storm"));
        // A freshly opened cart reads the holidays again and shows the date with the holiday's
        // reason appended.
        cart = openCart();
        assertEquals(shown(day) + " (Storm)", text(row(cart, 0), R.id.delivery_date));
        tap(cart.findViewById(R.id.proceed_to_pay_ripple));
        assertEquals(cart.getString(R.string.cart_date_missing_popup), snack(cart));

        // A pincode the shop stopped serving is found at proceed.
        pickDate(cart, 0, workday(cart, 10));
        JsonArray pincodes = rows("pincode");
        for (int i = 0; i < pincodes.size(); i++) {
            if (pincodes.get(i).getAsJsonObject().get("pincode").getAsString().equals("560001")) {
                // The pincode row is switched off by a patch keyed by pincodeid; the open cart is
                // not told of it.
                api().patchTableRequest(token(), API_KEY, "pincode", new RequestObject<>(
                        Map.of("pincodeid", pincodes.get(i).getAsJsonObject().get("pincodeid").getAsInt(), "isavailable", false))).blockingFirst();
            }
        }
        tap(cart.findViewById(R.id.proceed_to_pay_ripple));
        AppHost.settle(cart);
        assertEquals(cart.getString(R.string.cart_pincode_not_available, "560001"), snack(cart));
        // The refusal leaves the cart where it is: no next screen is started.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }
}
