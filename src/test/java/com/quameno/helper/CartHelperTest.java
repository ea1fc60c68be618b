package com.quameno.helper;

import com.quameno.AppHost;
import com.quameno.model.Cart;
import com.quameno.model.CartItem;
import com.quameno.model.ProductItem;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The app's cart takes CartItem posts from the bus and is still there after a restart. */
@RunWith(RobolectricTestRunner.class)
public class CartHelperTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void aPostedItemIsKeptAcrossARestart() {
        ProductItem product = new ProductItem();
        product.setProductid(7);
        product.setPrice(250);
        product.setIsactive(true);
        // As ItemFlipperAdapter adds to the cart: a post on the app's bus, which the app's
        // CartHelper (started by MainApplication) receives.
        CartHelper screenSide = new CartHelper();
        screenSide.bus.post(new CartItem(product));
        screenSide.bus.post(new CartItem(product));

        Cart stored = LocalPreference.getInstance(RuntimeEnvironment.getApplication()).initiateCart();
        assertEquals(1, stored.getItems().size());
        assertEquals(2, stored.getItems().get(0).getQuantity());
        assertEquals(500, stored.getTotalPrice());
        assertEquals(500, new CartHelper().getCart().getTotalPrice());
    }
}
