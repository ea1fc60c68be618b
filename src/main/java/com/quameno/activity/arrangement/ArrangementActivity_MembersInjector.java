/*
 * Fills the arrangement activity's injected fields from six providers supplied at construction.
 * injectMembers first hands navigationHelper and bus to the base activity's injector, then assigns
 * the session controller, local preference, cart helper, REST API, bus and navigation helper
 * directly. The three static helpers each set one field from a provider and are not called by
 * injectMembers.
 */
package com.quameno.activity.arrangement;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangementActivity_MembersInjector implements MembersInjector<ArrangementActivity> {
    private final Provider<Bus> busProvider;
    private final Provider<CartHelper> cartHelperProvider;
    private final Provider<LocalPreference> localPreferenceProvider;
    private final Provider<NavigationHelper> navigationHelperProvider;
    private final Provider<RestApi> restApiProvider;
    private final Provider<SessionController> sessionControllerProvider;

    /**
     * Parameters arrive in a different order from the field declarations; create passes them
     * through in this constructor's order.
     */
    public ArrangementActivity_MembersInjector(Provider<NavigationHelper> navigationHelperProvider, Provider<SessionController> sessionControllerProvider, Provider<Bus> busProvider, Provider<LocalPreference> localPreferenceProvider, Provider<CartHelper> cartHelperProvider, Provider<RestApi> restApiProvider) {
        this.navigationHelperProvider = navigationHelperProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.busProvider = busProvider;
        this.localPreferenceProvider = localPreferenceProvider;
        this.cartHelperProvider = cartHelperProvider;
        this.restApiProvider = restApiProvider;
    }

    public static MembersInjector<ArrangementActivity> create(Provider<NavigationHelper> navigationHelperProvider, Provider<SessionController> sessionControllerProvider, Provider<Bus> busProvider, Provider<LocalPreference> localPreferenceProvider, Provider<CartHelper> cartHelperProvider, Provider<RestApi> restApiProvider) {
        return new ArrangementActivity_MembersInjector(navigationHelperProvider, sessionControllerProvider, busProvider, localPreferenceProvider, cartHelperProvider, restApiProvider);
    }

    @Override
    public void injectMembers(ArrangementActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // busProvider and navigationHelperProvider are each read twice in this method, once
        // through the base injector and once for the fields set at the end; whether both reads
        // yield the same object depends on the provider.
        BaseActivity_MembersInjector.injectNavigationHelper(instance, this.navigationHelperProvider);
        instance.sessionController = this.sessionControllerProvider.get();
        BaseActivity_MembersInjector.injectBus(instance, this.busProvider);
        instance.localPreference = this.localPreferenceProvider.get();
        instance.cartHelper = this.cartHelperProvider.get();
        instance.restApi = this.restApiProvider.get();
        instance.bus = this.busProvider.get();
        instance.navigationHelper = this.navigationHelperProvider.get();
    }

    /**
     * Sets only restApi with a single get() call; a null instance throws when the field is
     * assigned.
     */
    public static void injectRestApi(ArrangementActivity instance, Provider<RestApi> restApiProvider) {
        instance.restApi = restApiProvider.get();
    }

    public static void injectBus(ArrangementActivity instance, Provider<Bus> busProvider) {
        instance.bus = busProvider.get();
    }

    public static void injectNavigationHelper(ArrangementActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
        instance.navigationHelper = navigationHelperProvider.get();
    }
}
