package com.quameno.helper;

import com.quameno.MainApplication;
import com.quameno.model.Cart;
import com.quameno.model.CartItem;
import com.quameno.utill.LocalPreference;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Holds the one cart of the app and keeps it in LocalPreference, so it survives a restart.
 * Screens add items by posting a CartItem on the bus.
 */
public class CartHelper {

    @Inject
    LocalPreference localPreference;

    @Inject
    Bus bus;

    @Inject
    DateHelper dateHelper;

    private Cart cart;

    /**
     * MainModule creates this with new, so it fills its own fields from the app's component.
     */
    public CartHelper() {
        MainApplication.getInstance().getMainComponent().inject(this);
    }

    /** Loads the stored cart and starts listening for CartItem posts. */
    public void init() {
        cart = localPreference.initiateCart();
        bus.register(this);
    }

    public void destroy() {
        bus.unregister(this);
    }

    public Cart getCart() {
        if (cart == null) {
            cart = localPreference.initiateCart();
        }
        return cart;
    }

    /** Makes cart the current cart and stores it. */
    public void updateCart(Cart cart) {
        this.cart = cart;
        localPreference.saveCart(cart);
    }

    /** Empties the cart, e.g. after an order is placed. */
    public void removeCart() {
        cart = new Cart();
        localPreference.clearCart();
    }

    @Subscribe
    public void onCartItemAdded(CartItem cartItem) {
        updateCart(getCart().addItem(cartItem));
    }
}
