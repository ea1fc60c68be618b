/*
 * Dagger members injector for CartListActivity: it keeps one Provider per dependency and, in
 * injectMembers, pulls a value from each and writes it into the activity's fields, including those
 * declared on BaseActivity through BaseActivity_MembersInjector. The static inject methods perform
 * the same single-field assignments one at a time.
 */
package com.quameno.activity.cart;

import com.quameno.BaseActivity;
import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartListActivity_MembersInjector implements MembersInjector<CartListActivity> {
    /**
     * Providers are stored rather than values, so each injection asks for its values at that
     * moment.
     */
    private final Provider<Bus> busProvider;
    private final Provider<CartHelper> cartHelperProvider;
    private final Provider<DateHelper> dateHelperProvider;
    private final Provider<LocalPreference> localPreferenceProvider;
    private final Provider<RestApi> mRestApiProvider;
    private final Provider<NavigationHelper> navigationHelperProvider;
    private final Provider<SessionController> sessionControllerProvider;

    /**
     * Parameter order differs from field order; create passes its arguments through in this same
     * order.
     */
    public CartListActivity_MembersInjector(Provider<NavigationHelper> navigationHelperProvider, Provider<SessionController> sessionControllerProvider, Provider<Bus> busProvider, Provider<LocalPreference> localPreferenceProvider, Provider<CartHelper> cartHelperProvider, Provider<DateHelper> dateHelperProvider, Provider<RestApi> mRestApiProvider) {
        this.navigationHelperProvider = navigationHelperProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.busProvider = busProvider;
        this.localPreferenceProvider = localPreferenceProvider;
        this.cartHelperProvider = cartHelperProvider;
        this.dateHelperProvider = dateHelperProvider;
        this.mRestApiProvider = mRestApiProvider;
    }

    @Override
    public void injectMembers(CartListActivity instance) {
        // Rejects null before any provider is touched, so no field is left partly set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseActivity fields are set first, then the CartListActivity fields;
        // navigationHelperProvider, busProvider and cartHelperProvider are each asked twice here,
        // and whether the two calls give the same object depends on how those providers are
        // scoped.
        BaseActivity_MembersInjector.injectNavigationHelper(instance, this.navigationHelperProvider);
        instance.sessionController = this.sessionControllerProvider.get();
        BaseActivity_MembersInjector.injectBus(instance, this.busProvider);
        instance.localPreference = this.localPreferenceProvider.get();
        // BaseActivity's cartHelper is hidden by the field of the same name in CartListActivity
        ((BaseActivity) instance).cartHelper = this.cartHelperProvider.get();
        // Assigns the CartListActivity field after the base-class injection through
        // injectNavigationHelper above.
        instance.navigationHelper = this.navigationHelperProvider.get();
        instance.cartHelper = this.cartHelperProvider.get();
        instance.dateHelper = this.dateHelperProvider.get();
        instance.mRestApi = this.mRestApiProvider.get();
        instance.bus = this.busProvider.get();
    }

    /**
     * Static factory equivalent to the constructor, taking its arguments in the same order.
     */
    public static MembersInjector<CartListActivity> create(Provider<NavigationHelper> navigationHelperProvider, Provider<SessionController> sessionControllerProvider, Provider<Bus> busProvider, Provider<LocalPreference> localPreferenceProvider, Provider<CartHelper> cartHelperProvider, Provider<DateHelper> dateHelperProvider, Provider<RestApi> mRestApiProvider) {
        return new CartListActivity_MembersInjector(navigationHelperProvider, sessionControllerProvider, busProvider, localPreferenceProvider, cartHelperProvider, dateHelperProvider, mRestApiProvider);
    }

    /**
     * Single-field counterparts of the assignments in injectMembers; they dereference instance
     * directly, so a null instance throws NullPointerException without the message used above.
     */
    public static void injectNavigationHelper(CartListActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
        instance.navigationHelper = navigationHelperProvider.get();
    }

    public static void injectDateHelper(CartListActivity instance, Provider<DateHelper> dateHelperProvider) {
        instance.dateHelper = dateHelperProvider.get();
    }

    public static void injectMRestApi(CartListActivity instance, Provider<RestApi> mRestApiProvider) {
        instance.mRestApi = mRestApiProvider.get();
    }

    public static void injectBus(CartListActivity instance, Provider<Bus> busProvider) {
        instance.bus = busProvider.get();
    }
}
