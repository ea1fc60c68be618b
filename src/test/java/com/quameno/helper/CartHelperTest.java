package com.quameno.helper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.quameno.AppHost;
import com.quameno.model.BouquetItem;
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

    @Test
    public void aCreationAndAProductOfTheSameIdKeepTheirOwnLines() throws Exception {
        ProductItem product = new ProductItem();
        product.setProductid(7);
        product.setPrice(250);
        product.setIsactive(true);
        // As ArrangementActivity adds a saved creation, read from the server: a bouquet line with
        // no product id.
        BouquetItem creation = new ObjectMapper().readValue(
                "{\"bouquetid\":7,\"totalprice\":900,\"isactive\":1,\"bouquettype\":\"creation\"}", BouquetItem.class);
        CartHelper screenSide = new CartHelper();
        screenSide.bus.post(new CartItem(creation, null));
        screenSide.bus.post(new CartItem(product));
        screenSide.bus.post(new CartItem(creation, null));
        Cart cart = new CartHelper().getCart();
        assertEquals(2, cart.getItems().size());
        assertEquals(2, cart.getItems().get(1).getQuantity());

        // As ItemFlipperAdapter takes the product out of the cart.
        cart.removeCartItem(new CartItem(product));
        assertEquals(1, cart.getItems().size());
        assertEquals(CartItem.Type.BOUQUET, cart.getItems().get(0).getType());
    }
}
