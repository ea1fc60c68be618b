package com.quameno.activity.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quameno.AppHost;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.activity.loginsignup.Screens;
import com.quameno.api.ResponseObject;
import com.quameno.model.ProductData;
import com.quameno.model.RequestObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

import static com.quameno.AppHost.api;
import static com.quameno.AppHost.token;
import static com.quameno.RippleTap.tap;

/**
 * A user's steps in the cart and checkout tests: putting products in the cart, the date wheels,
 * dialogs, and the backend seeded through the app's RestApi with the stored session.
 */
public final class CartSteps {

    public static final String API_KEY = "YOUR_API_KEY";

    private CartSteps() {
    }

    /**
     * Puts products in the cart as from a category's list: the list's products (which
     * ItemListActivity leaves in MainApplication), then each one's detail screen and "add to cart".
     */
    public static void addProducts(int... productIds) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (int id : productIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        ResponseObject<ProductData> products = new ResponseObject<>();
        products.parseApiData(api().getTableDataWithTableNameAndFilter("", API_KEY, "product", "productid IN (" + ids + ")")
                .blockingFirst().body(), ProductData.class);
        MainApplication.getInstance().setProductData(products.getModel());
        for (int position = 0; position < productIds.length; position++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailsActivity.class).putExtra("position", position);
            Activity details = Robolectric.buildActivity(ItemDetailsActivity.class, intent).setup().get();
            AppHost.settle(details);
            tap(details.findViewById(R.id.add_to_cart_ripple));
        }
    }

    /** Opens the cart as Settings' "My cart" does. */
    public static CartListActivity openCart() {
        CartListActivity cart = Robolectric.buildActivity(CartListActivity.class).setup().get();
        AppHost.settle(cart);
        return cart;
    }

    /** The row of the cart list at position. */
    public static View row(Activity cart, int position) {
        RecyclerView list = cart.findViewById(R.id.cart_list);
        AppHost.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens a row's date wheels, turns them to the day and confirms. */
    public static void pickDate(CartListActivity cart, int position, Calendar day) {
        tap(row(cart, position).findViewById(R.id.tv_date_picker));
        Screens.pickDate(day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR));
        AppHost.idleUntil(() -> true);
    }

    /** A day counted from today. */
    public static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, fromToday);
        return day;
    }

    /** The first day from the given one on that is no holiday of the cart's list. */
    public static Calendar workday(CartListActivity cart, int fromToday) {
        Calendar day = day(fromToday);
        while (cart.holidayList_with_reason.containsKey(shown(day))) {
            day.add(Calendar.DATE, 1);
        }
        return day;
    }

    /** The cart's form of a date, "dd/MM/yyyy". */
    public static String shown(Calendar day) {
        return String.format("%1$td/%1$tm/%1$tY", day);
    }

    /** Taps a row's address and, in the dialog of the user's addresses, the one whose owner is named. */
    public static void pickAddress(CartListActivity cart, int position, String owner) {
        tap(row(cart, position).findViewById(R.id.hidden_delivery_address));
        AppHost.settle(cart);
        RecyclerView list = cart.addressDialog.getRecylerView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int at = i;
            AppHost.idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (AppHost.visibleTexts(item).contains(owner)) {
                tap(item);
                AppHost.settle(cart);
                return;
            }
        }
        throw new AssertionError("No address of " + owner + " in the dialog");
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE / NEGATIVE) of the latest alert. */
    public static void answerDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which));
    }

    /** The text the screen's snack bar shows. */
    public static String snack(Activity activity) {
        return text(activity.getWindow().getDecorView(), R.id.base_snack);
    }

    /** Adds a row to a table as the logged-in user. */
    public static void insert(String table, Map<String, Object> row) {
        api().postTableRequest(token(), API_KEY, table, new RequestObject<>(row)).blockingFirst();
    }
}
