/*
 * Covers Home, a category's product list and a product's details, run on the catalogue the host
 * serves. Tests open screens with Robolectric or through clicks, and take each started screen with
 * AppHost.follow. They check visible texts, dialogs found through ShadowDialog, the cart kept in
 * LocalPreference, and the myselection rows on the backend. freshStart runs before each test, and
 * some tests log in with their own number first.
 */
package com.quameno.activity.home;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.quameno.AppHost;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.loginsignup.LoginActivity;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.dialog.DialogContact;
import com.quameno.dialog.SuccessErrorDialog;
import com.quameno.model.BannerList;
import com.quameno.utill.LocalPreference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.quameno.AppHost.texts;
import static com.quameno.RippleTap.tap;
import static com.quameno.CatalogueSteps.freshStart;
import static com.quameno.CatalogueSteps.openCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Home (banners, categories, contact, cart badge, leaving), a category's products and a product's
 * details with its cart and bouquet actions, on the backend replacement's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Before
    public void setUp() {
        // This runs before every test, ahead of any login the test does.
        freshStart();
    }

    @Test
    public void homeShowsBannersAndCategoriesAndABannerOpensItsProducts() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.settle(home);
        // The backend catalogue has one banner and four categories, and Home keeps them in
        // MainApplication.
        assertEquals(1, MainApplication.getInstance().getBannerList().size());
        assertEquals(4, MainApplication.getInstance().getCategoryList().size());
        assertTrue(texts(home).containsAll(List.of("Roses", "Lilies & Orchids", "Greens & Fillers", "Wraps & Gifts")));

        home.findViewById(R.id.base_right_nav).performClick();
        // The right nav icon opens the contact dialog. It is dismissed before the banner is
        // tested.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogContact && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        ViewPager slider = home.findViewById(R.id.home_add_slider);
        assertEquals(1, slider.getAdapter().getCount());
        slider.getChildAt(0).performClick();
        ItemDetailsActivity details = (ItemDetailsActivity) AppHost.follow();
        assertTrue(texts(details).contains("Red Rose"));
        // The one banner page opens the details screen with two products in productData.
        assertEquals(2, details.productData.size());

        home.onBackPressed();
        // The first back press only warns with a toast, and a second back press finishes Home.
        assertEquals("Back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void cachedBannersShowWhileLiveAndTheCategoryLoadClosesItsProgress() throws Exception {
        // Two banners are cached before Home starts: one has already expired and one expires far
        // in the future. The slider is expected to show only the live one.
        MainApplication.getInstance().setBannerList(new ObjectMapper().readValue("[{\"bannerid\": 1, \"expireon\": \"2020-01-31 23:59:00\"},"
                + " {\"bannerid\": 2, \"expireon\": \"2099-12-31 23:59:00\"}]", BannerList.class));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.settle(home);
        assertEquals(4, MainApplication.getInstance().getCategoryList().size());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.home_add_slider)).getAdapter().getCount());
        // The latest dialog is the category load's progress dialog, which must be closed once
        // loading ends.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCategoryThatFailsToLoadClosesItsProgressAndShowsNoItems() throws Exception {
        AppHost.logIn("9000000503", "secret503");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.settle(home);
        // Connections are dropped after Home has loaded, so only the category request that follows
        // fails.
        AppHost.dropConnections();
        ((RecyclerView) home.findViewById(R.id.home_gridview)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.type_image).performClick();
        Activity list = AppHost.follow();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The failed load still closes the progress dialog and shows the no-items view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.lin_no_item).getVisibility());
    }

    @Test
    public void aCategoryListsItsProductsByPrice() throws Exception {
        Activity list = openCategory(0);
        // Products come in ascending price order, each name followed by its price.
        assertEquals(List.of("Search in Roses", "Red Rose", "₹40", "Yellow Rose", "₹40", "White Rose", "₹42", "Pink Rose", "₹45"), texts(list));
    }

    @Test
    public void theTappedProductCanBeCartedAndUsedInMyBouquet() throws Exception {
        AppHost.logIn("9000000501", "secret501");
        // Row 2 of the roses is White Rose, priced ₹42.
        Activity details = openProduct(0, 2);
        assertTrue(texts(details).containsAll(List.of("White Rose", "₹42/ unit", "Use in My Bouquet", "Add to Cart")));

        tap(details.findViewById(R.id.add_to_cart_ripple));
        // Adding to the cart stores one item locally and switches the button to remove.
        assertEquals(1, storedCartSize());
        assertTrue(texts(details).contains("Remove from Cart"));

        tap(details.findViewById(R.id.use_in_my_bouquet_ripple));
        AppHost.settle(details);
        assertTrue(texts(details).contains("Item Added"));
        // Use in My Bouquet saves the product id 3 to the user's selection on the backend.
        assertEquals(List.of(3), selectedProducts());

        // The list shows the selection; Home shows the cart and asks before leaving it.
        RecyclerView items = openCategory(0).findViewById(R.id.item_list_gridview);
        // The list marks the selected product's row with item_selected.
        assertTrue(items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_selected).isShown());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("1", ((TextView) home.findViewById(R.id.tvCount)).getText().toString());
        home.onBackPressed();
        // With an item in the cart, back opens a SuccessErrorDialog instead of the toast, and Home
        // stays open.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SuccessErrorDialog);
        assertFalse(home.isFinishing());
    }

    @Test
    public void withoutAssetImagesAProductOffersACallAndTheCartAsksForALogin() throws Exception {
        Activity details = openProduct(1, 1);
        // Orange Lily has no asset images, so its bouquet action reads Call to Customize and opens
        // the contact dialog.
        assertTrue(texts(details).containsAll(List.of("Orange Lily", "Call to Customize")));
        tap(details.findViewById(R.id.use_in_my_bouquet_ripple));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogContact && ShadowDialog.getLatestDialog().isShowing());

        tap(details.findViewById(R.id.add_to_cart_ripple));
        // Without a login, adding to the cart starts LoginActivity and stores nothing.
        assertTrue(AppHost.follow() instanceof LoginActivity);
        assertEquals(0, storedCartSize());
    }

    /** Opens the category shown at category on Home, then its product shown at row. */
    private static Activity openProduct(int category, int row) throws Exception {
        RecyclerView items = openCategory(category).findViewById(R.id.item_list_gridview);
        items.findViewHolderForAdapterPosition(row).itemView.performClick();
        return AppHost.follow();
    }

    private static int storedCartSize() {
        // This counts the items in the cart that LocalPreference's initiateCart returns.
        return LocalPreference.getInstance(RuntimeEnvironment.getApplication()).initiateCart().getItems().size();
    }

    /** The product ids in the logged-in user's selection on the backend. */
    private static List<Integer> selectedProducts() throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Each myselection row adds its productid to the list.
        for (JsonElement row : AppHost.rows("myselection")) {
            ids.add(row.getAsJsonObject().get("productid").getAsInt());
        }
        return ids;
    }
}
