package com.quameno.activity.createabouquet;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quameno.AppHost;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.splash.ActivitySplashScreen;
import com.quameno.adapter.CreateBouquetAdapter;
import com.quameno.api.RestApi;
import com.quameno.dialog.DialogBouquetCreate;
import com.quameno.model.MySelectionRequestObject;
import com.quameno.model.ProductWithCategoryData;
import com.quameno.model.RequestObject;
import com.quameno.model.UserBouquetItem;
import com.quameno.model.UserBouquetItems;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.quameno.RippleTap.tap;
import static com.quameno.RippleTap.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starting a bouquet from Home's create button (with a template, or without one for a product of
 * the user's selection) and building it on the canvas. The helpers are the ones a user's hands
 * need; the other bouquet tests use them.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateBouquetTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /** Logs in and starts the app to Home, on a device that grants storage and has memory free. */
    public static HomeActivity home(String mobile) throws Exception {
        AppHost.logIn(mobile, "secret1");
        LocalPreference.getInstance(RuntimeEnvironment.getApplication()).isTutorialShown(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Robolectric.buildActivity(ActivitySplashScreen.class).setup();
        return (HomeActivity) AppHost.follow();
    }

    /** Home's create button, then one of the create dialog's choices. */
    public static void create(HomeActivity home, int choice) {
        touch(home.findViewById(R.id.ivCreateButton));
        AppHost.settle(home);
        choose(home, choice);
    }

    /** One of the choices of the create dialog Home shows. */
    static void choose(HomeActivity home, int choice) {
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog instanceof DialogBouquetCreate && dialog.isShowing()) {
                tap(dialog.findViewById(choice));
            }
        }
        AppHost.settle(home);
    }

    /** The canvas of a bouquet started from the first template's first arrangement (Red Rose). */
    public static CreateBouquetActivity templateCanvas(String mobile) throws Exception {
        HomeActivity home = home(mobile);
        create(home, R.id.rippleTemplate);
        ((ViewGroup) home.findViewById(R.id.arrangement_list)).getChildAt(0).performClick();
        return (CreateBouquetActivity) AppHost.follow();
    }

    /** The canvas of a bouquet started without a template, on the base product of that name. */
    public static CreateBouquetActivity scratchCanvas(String mobile, String base) throws Exception {
        HomeActivity home = home(mobile);
        create(home, R.id.rippleNoTemplate);
        CreateBouquetActivity canvas = (CreateBouquetActivity) AppHost.follow();
        tab(canvas, R.id.text_base);
        RecyclerView strip = canvas.findViewById(R.id.initial_list);
        for (int position = 0; position < strip.getAdapter().getItemCount(); position++) {
            strip.scrollToPosition(position);
            AppHost.settle(canvas);
            for (int i = 0; i < strip.getChildCount(); i++) {
                if (AppHost.visibleTexts(strip.getChildAt(i)).contains(base)) {
                    strip.getChildAt(i).performClick();
                    AppHost.settle(canvas);
                    return canvas;
                }
            }
        }
        throw new AssertionError(base + " is not a base");
    }

    /** Opens a tab and returns what its strip of products shows. */
    public static List<String> tab(Activity canvas, int tab) {
        canvas.findViewById(tab).performClick();
        AppHost.settle(canvas);
        return AppHost.visibleTexts(canvas.findViewById(R.id.initial_list));
    }

    /** Opens a tab, taps a product of its strip and returns the item it put on the canvas. */
    public static View add(Activity canvas, int tab, int row) {
        tab(canvas, tab);
        ((RecyclerView) canvas.findViewById(R.id.initial_list)).getChildAt(row).performClick();
        AppHost.settle(canvas);
        ViewGroup drag = canvas.findViewById(R.id.drag_layout);
        return drag.getChildAt(drag.getChildCount() - 1);
    }

    /** Presses a finger on the view, moves it through the points (screen x, y pairs) and lifts it. */
    public static void drag(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        AppHost.settle((Activity) view.getContext());
    }

    static UserBouquetItems items() {
        return MainApplication.getInstance().userBouquet.getItems();
    }

    /** The canvas's view of the bouquet's item of a product. */
    public static View item(int productId) {
        for (UserBouquetItem item : items()) {
            if (item.getProductId() == productId) {
                return item.getImageViewBouet();
            }
        }
        return null;
    }

    @Test
    public void aTemplateStartsTheCanvasOnTheChosenArrangement() throws Exception {
        HomeActivity home = home("9000006001");
        create(home, R.id.rippleTemplate);
        assertTrue(AppHost.visibleTexts(home.getWindow().getDecorView())
                .containsAll(List.of("Templates", "Classic Dozen", "Red Rose", "₹ 40", "Pink Rose", "₹ 45")));

        ((ViewGroup) home.findViewById(R.id.arrangement_list)).getChildAt(0).performClick();
        assertEquals(101, shadowOf(home).peekNextStartedActivityForResult().requestCode);
        CreateBouquetActivity canvas = (CreateBouquetActivity) AppHost.follow();
        assertTrue(AppHost.visibleTexts(canvas.getWindow().getDecorView()).contains("Price ₹ 40"));
        assertEquals("Red Rose", items().get(0).getName());
        assertFalse(canvas.findViewById(R.id.save_buy_txt).isEnabled());
        assertEquals(List.of("Red Rose", "Baby's Breath", "Out of stock", "Kraft Paper Wrap", "Out of stock"), tab(canvas, R.id.text_base));

        // Expanded, the base tab's strip of templates takes a touch on a template.
        touch(canvas.findViewById(R.id.drag_item_image));
        AppHost.settle(canvas);
        touch(((RecyclerView) canvas.findViewById(R.id.base_template_list)).getChildAt(1));
        assertTrue(AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(canvas.getString(R.string.alert_for_change_template)));
    }

    /** Puts the product in the user's selection, then taps it in Home's creations tab. */
    static void select(HomeActivity home, int productId) {
        LocalPreference preference = LocalPreference.getInstance(home);
        NetworkServiceGenerator.createService(RestApi.class).postTableRequest(preference.user.getSessionToken(), "YOUR_API_KEY", "myselection",
                new RequestObject<>(new MySelectionRequestObject(0, preference.user.getUserid(), productId, "product"))).blockingFirst();
        home.findViewById(R.id.action_creation).performClick();
        AppHost.settle(home);
        ((TabLayout) home.findViewById(R.id.tab_layout_creation_fragment)).getTabAt(1).select();
        AppHost.settle(home);
        RecyclerView selections = home.findViewById(R.id.fragment_mySelection_gridview);
        selections.getChildAt(0).findViewById(R.id.iv_selection_image).performClick();
        AppHost.settle(home);
    }

    @Test
    public void aSelectedProductWithoutATemplateStartsAnEmptyCanvasWithIt() throws Exception {
        HomeActivity home = home("9000006002");
        select(home, 2);
        choose(home, R.id.rippleNoTemplate);

        CreateBouquetActivity canvas = (CreateBouquetActivity) AppHost.follow();
        assertTrue(AppHost.visibleTexts(canvas.getWindow().getDecorView()).contains("Price ₹ 45"));
        assertEquals("Pink Rose", items().get(0).getName());
        // Without a template, the base tab offers the products of every template.
        tab(canvas, R.id.text_base);
        assertEquals(6, ((RecyclerView) canvas.findViewById(R.id.initial_list)).getAdapter().getItemCount());
    }

    @Test
    public void aSelectedProductOfATemplateStartsTheCanvasOnThatTemplateAsItsBase() throws Exception {
        HomeActivity home = home("9000006004");
        select(home, 5);

        CreateBouquetActivity canvas = (CreateBouquetActivity) AppHost.follow();
        assertTrue(AppHost.visibleTexts(canvas.getWindow().getDecorView()).contains("Price ₹ 90"));
        assertEquals("White Lily", items().get(0).getName());
        assertEquals(2, MainApplication.getInstance().userBouquet.getTemplateId());
    }

    @Test
    public void aTabRowBoundAgainAfterALaterRowShowsItsOwnProduct() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ProductWithCategoryData> products = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            ProductWithCategoryData product = new ProductWithCategoryData();
            product.setProductname("Flower " + i);
            product.setIsactive(true);
            products.add(product);
        }
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) new CreateBouquetAdapter(activity, products);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 6);
        adapter.bindViewHolder(holder, 5);
        assertEquals("Flower 5", ((TextView) holder.itemView.findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void productsAreAddedFromTheTabsThenMovedOrderedAndDeleted() throws Exception {
        CreateBouquetActivity canvas = templateCanvas("9000006003");
        assertEquals(List.of("Baby's Breath", "Out of stock", "Eucalyptus", "Out of stock", "Fern Leaf", "Out of stock"),
                tab(canvas, R.id.text_flowers));
        assertEquals(List.of("Satin Ribbon", "Out of stock", "Chocolate Box", "Out of stock"), tab(canvas, R.id.text_artificial));

        // Moved to the top right of the canvas, the lily shows its asset image of row 0, column 2.
        View lily = add(canvas, R.id.text_foliages, 0);
        drag(lily, 160, 170, 240, 130);
        assertEquals(170f, lily.getX(), 0);
        assertEquals(2, items().get(1).getCellId());

        View wrap = add(canvas, R.id.text_accessoiries, 0);
        assertTrue(AppHost.visibleTexts(canvas.getWindow().getDecorView()).contains("Price ₹ 190"));
        assertTrue(canvas.findViewById(R.id.save_buy_txt).isEnabled());
        ViewGroup drag = canvas.findViewById(R.id.drag_layout);
        assertSame(wrap, drag.getChildAt(drag.getChildCount() - 1));

        // The seek bar's middle is the lily: it comes to the front, over the wrap.
        SeekBar seekBar = canvas.findViewById(R.id.seekBar_luminosite);
        drag(seekBar, seekBar.getWidth() / 2f, 10);
        assertSame(lily, drag.getChildAt(drag.getChildCount() - 1));

        // Dropped on the delete zone, the wrap leaves the canvas and the price.
        drag(wrap, 160, 170, 300, 300);
        assertEquals(-1, drag.indexOfChild(wrap));
        assertEquals(2, items().size());
        assertTrue(AppHost.visibleTexts(canvas.getWindow().getDecorView()).contains("Price ₹ 130"));
    }
}
