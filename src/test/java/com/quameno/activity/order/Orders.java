package com.quameno.activity.order;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.api.ResponseObject;
import com.quameno.model.AddressItem;
import com.quameno.model.AddressItems;
import com.quameno.model.BouquetItem;
import com.quameno.model.BouquetItems;
import com.quameno.model.Cart;
import com.quameno.model.CartItem;
import com.quameno.model.ProductItem;
import com.quameno.model.RequestObject;
import com.quameno.model.request_models.BouquetOrderRequestItem;
import com.quameno.model.request_models.MyOrderRequest;
import com.quameno.model.request_models.MyOrderUpdateRequest;
import com.quameno.model.request_models.OrderItem;
import com.quameno.model.request_models.PostResponseParser;
import com.quameno.model.request_models.ProductOrderRequestItem;

import org.joda.time.LocalDate;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.quameno.AppHost.api;
import static com.quameno.AppHost.clockUntil;
import static com.quameno.AppHost.rows;
import static com.quameno.AppHost.token;
import static com.quameno.RippleTap.tap;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orders' side of a test: a logged-in user at Home, orders put on the backend with the bodies
 * PaymentActivity posts, the order screens opened from Settings, and the backend read back.
 */
public final class Orders {

    public static final String KEY = "YOUR_API_KEY";

    private Orders() {
    }

    /** Logs in through the app and opens Home. */
    public static HomeActivity logInAtHome(String mobile) throws Exception {
        AppHost.logIn(mobile, "secret12");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.settle(home);
        return home;
    }

    public static void patch(String table, Map<String, Object> record) {
        api().patchTableRequest(token(), KEY, table, new RequestObject<>(record)).blockingFirst();
    }

    public static Map<String, Object> record(Object... keysAndValues) {
        Map<String, Object> record = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return record;
    }

    public static ProductItem product(int id) throws Exception {
        ResponseObject<ProductItem> product = new ResponseObject<>();
        product.parseApiData(api().getTableDataFromTable("", KEY, "product", id).blockingFirst().body(), ProductItem.class, false);
        return product.getModel();
    }

    /** A delivery address of the user, its service charge set as the cart sets it from the pincode. */
    public static AddressItem address() throws Exception {
        ResponseObject<AddressItems> address = new ResponseObject<>();
        address.parseApiData(api().postTableRequest(token(), KEY, "useraddress", new RequestObject<>(record("addressowner", "Asha Rao",
                "buildinginfo", "12 Lake View", "locality", "MG Road", "pincode", "560001"))).blockingFirst().body(), AddressItems.class);
        address.getModel().get(0).setService_charge(50);
        return address.getModel().get(0);
    }

    /** A bouquet of the user with the given products, one of each. */
    public static BouquetItem bouquet(String name, int... productIds) throws Exception {
        ResponseObject<BouquetItems> bouquet = new ResponseObject<>();
        bouquet.parseApiData(api().postTableRequest(token(), KEY, "bouquet", new RequestObject<>(record("name", name,
                "displayimage", "product_images/red_rose.png", "totalprice", 300, "isactive", 1, "itemcount", productIds.length)))
                .blockingFirst().body(), BouquetItems.class);
        BouquetItem item = bouquet.getModel().get(0);
        for (int productId : productIds) {
            api().postTableRequest(token(), KEY, "bouquetitem", new RequestObject<>(record("bouquetidfk", item.getBouquetid(),
                    "productidfk", productId, "productquantity", 1, "productprice", 40))).blockingFirst();
        }
        return item;
    }

    /** A cart line of a product, delivered in the given number of days. */
    public static CartItem line(ProductItem product, int inDays, AddressItem address) {
        return line(new CartItem(product), inDays, address);
    }

    public static CartItem line(CartItem line, int inDays, AddressItem address) {
        line.setDeliveryDate(LocalDate.now().plusDays(inDays).toString("dd/MM/yyyy"));
        line.setDeliveryAddress(address);
        return line;
    }

    /**
     * Places the lines as PaymentActivity does: POST myorder, then orderitem for the products and
     * for the bouquets; an online order is then marked paid. Returns the order's id.
     */
    public static int place(boolean offline, CartItem... lines) throws Exception {
        Cart cart = new Cart();
        for (CartItem line : lines) {
            cart.addItem(line);
        }
        MyOrderRequest order = offline ? new MyOrderRequest(cart, "offline", "paid") : new MyOrderRequest(cart, "online", "pending");
        int orderId = new PostResponseParser("orderid").getPrimaryId(
                api().postTableRequest(token(), KEY, "myorder", new RequestObject<>(order)).blockingFirst().body());
        List<OrderItem> products = new ArrayList<>();
        List<OrderItem> bouquets = new ArrayList<>();
        for (CartItem line : cart.getItemListHavingInStock()) {
            if (line.getType() == CartItem.Type.PRODUCT) {
                products.add(new ProductOrderRequestItem(line, orderId));
            } else {
                bouquets.add(new BouquetOrderRequestItem(line, orderId));
            }
        }
        for (List<OrderItem> items : List.of(products, bouquets)) {
            if (!items.isEmpty()) {
                api().postTableRequest(token(), KEY, "orderitem", new RequestObject<>(new ArrayList<>(items))).blockingFirst();
            }
        }
        if (!offline) {
            api().patchTableRequest(token(), KEY, "myorder", new RequestObject<>(
                    new MyOrderUpdateRequest(orderId, "online", "paid", "pay_" + orderId, "initiated"))).blockingFirst();
        }
        return orderId;
    }

    /** The detailed id the order was placed with. */
    public static String detailedId(int orderId) throws Exception {
        for (JsonElement order : rows("myorder")) {
            if (order.getAsJsonObject().get("orderid").getAsInt() == orderId) {
                return order.getAsJsonObject().get("detailedorderid").getAsString();
            }
        }
        return null;
    }

    /** The next screen, once it shows the view: the order details are built when their product comes. */
    public static Activity follow(int viewId) throws Exception {
        Activity screen = AppHost.follow();
        clockUntil(() -> screen.findViewById(viewId) != null);
        AppHost.settle(screen);
        return screen;
    }

    /** Opens my orders (true) or the scheduled deliveries (false) from the Settings tab. */
    public static OrderListActivity openFromSettings(HomeActivity home, boolean myOrders) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        AppHost.settle(home);
        tap(home.findViewById(myOrders ? R.id.ripple_linear_my_order : R.id.ripple_linear_schedule_deliveries));
        OrderListActivity list = (OrderListActivity) AppHost.follow();
        clockUntil(() -> ((RecyclerView) list.findViewById(R.id.order_list)).getAdapter().getItemCount() > 0
                || list.findViewById(R.id.empty_indicator_or_list).getVisibility() == View.VISIBLE);
        return list;
    }

    /** The row of a screen's list that shows the text. */
    public static View row(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (AppHost.visibleTexts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("No row shows " + text + ": " + AppHost.visibleTexts(list));
    }

    /** The latest dialog's button (DialogInterface.BUTTON_POSITIVE etc.), after its message. */
    public static String answerLatestDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(button).performClick();
        AppHost.idleUntil(() -> !dialog.isShowing());
        return message;
    }
}
