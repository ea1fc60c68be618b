package com.quameno.utill;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quameno.MainApplication;
import com.quameno.model.AddressItem;
import com.quameno.model.Cart;
import com.quameno.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * The app's stored state in SharedPreferences, objects as Gson JSON: the logged-in user, the cart,
 * lists, flags and plain values. Every injection site gets its own instance, so the public
 * {@link #user} of all live instances is kept pointing at the one current User.
 */
public class LocalPreference {

    private static final String KEY_USER = "user";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_CART = "cart";
    /** The coupon code applied to the stored cart; it goes when the cart is cleared. */
    public static final String KEY_CART_COUPON = "cart_coupon_code";
    private static final String KEY_TUTORIAL_SHOWN = "tutorial_shown";
    private static final String KEY_CART_ADDRESS = "last_selected_cart_address";
    private static final String KEY_HAS_NOTIFICATION = "has_notification";

    private static final Set<LocalPreference> LIVE =
            Collections.newSetFromMap(new WeakHashMap<LocalPreference, Boolean>());

    @Inject
    Context context;

    @Inject
    Gson gson;

    /** The current user; a guest is an empty User without a session token. Never null. */
    public User user;

    /** Works without injection; the component later sets the same Context and Gson. */
    @Inject
    public LocalPreference() {
        this(MainApplication.getInstance(), new Gson());
    }

    public LocalPreference(Context context, Gson gson) {
        this.context = context.getApplicationContext();
        this.gson = gson;
        synchronized (LIVE) {
            LIVE.add(this);
        }
        user = loadUser();
    }

    public static LocalPreference getInstance(Context context) {
        return new LocalPreference(context, new Gson());
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- user

    private User loadUser() {
        User stored = gson.fromJson(prefs().getString(KEY_USER, null), User.class);
        return stored != null ? stored : new User();
    }

    /** Points every live instance's user at the given one. */
    private static void share(User current) {
        synchronized (LIVE) {
            for (LocalPreference preference : LIVE) {
                preference.user = current;
            }
        }
    }

    /** Reloads the stored user (an empty one when none is stored) and returns it. */
    public User initiateUser() {
        User stored = loadUser();
        share(stored);
        return stored;
    }

    /** Stores the user; null removes the stored user and password (logout). */
    public void setUser(User user) {
        if (user == null) {
            prefs().edit().remove(KEY_USER).remove(KEY_PASSWORD).apply();
            share(new User());
        } else {
            prefs().edit().putString(KEY_USER, gson.toJson(user)).apply();
            share(user);
        }
    }

    public boolean isLoggedIn() {
        return user != null && user.getSessionToken() != null && !user.getSessionToken().isEmpty();
    }

    public void storePassword(String password) {
        prefs().edit().putString(KEY_PASSWORD, password).apply();
    }

    public String getPassword() {
        return prefs().getString(KEY_PASSWORD, "");
    }

    // ---- cart

    /** The stored cart, or a new empty one. */
    public Cart initiateCart() {
        Cart cart = gson.fromJson(prefs().getString(KEY_CART, null), Cart.class);
        return cart != null ? cart : new Cart();
    }

    public void saveCart(Cart cart) {
        prefs().edit().putString(KEY_CART, gson.toJson(cart)).apply();
    }

    public void clearCart() {
        prefs().edit().remove(KEY_CART).remove(KEY_CART_COUPON).apply();
    }

    public AddressItem getLastSelectedCartAddress() {
        return gson.fromJson(prefs().getString(KEY_CART_ADDRESS, null), AddressItem.class);
    }

    /** null forgets the address. */
    public void setLastSelectedCartAddress(AddressItem address) {
        if (address == null) {
            prefs().edit().remove(KEY_CART_ADDRESS).apply();
        } else {
            prefs().edit().putString(KEY_CART_ADDRESS, gson.toJson(address)).apply();
        }
    }

    // ---- flags

    public void isTutorialShown(boolean shown) {
        prefs().edit().putBoolean(KEY_TUTORIAL_SHOWN, shown).apply();
    }

    public boolean isTutorialShown() {
        return prefs().getBoolean(KEY_TUTORIAL_SHOWN, false);
    }

    public void setHasNotification(boolean hasNotification) {
        prefs().edit().putBoolean(KEY_HAS_NOTIFICATION, hasNotification).apply();
    }

    public boolean hasNotification() {
        return prefs().getBoolean(KEY_HAS_NOTIFICATION, false);
    }

    // ---- plain values

    /** The stored list, or an empty one. */
    public ArrayList<String> getArrayList(String key) {
        ArrayList<String> list = gson.fromJson(prefs().getString(key, null),
                new TypeToken<ArrayList<String>>() { }.getType());
        return list != null ? list : new ArrayList<String>();
    }

    public void saveArrayList(String key, ArrayList<String> list) {
        prefs().edit().putString(key, gson.toJson(list)).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** "" when absent. */
    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }
}
