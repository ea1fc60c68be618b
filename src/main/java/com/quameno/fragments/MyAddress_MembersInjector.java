/*
 * Fills the three injected fields of a MyAddress (navigationHelper, mRestApi and bus) from
 * Provider objects. injectMembers sets all three at once, while the static inject methods each set
 * one field from a given provider. Each assignment calls get() at that moment, so what is stored
 * depends on the provider's own scoping.
 */
package com.quameno.fragments;

import com.quameno.api.RestApi;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddress_MembersInjector implements MembersInjector<MyAddress> {
    /**
     * The providers are only held here, and nothing is fetched from them until injection.
     */
    private final Provider<NavigationHelper> navigationHelperProvider;
    private final Provider<RestApi> mRestApiProvider;
    private final Provider<Bus> busProvider;

    public MyAddress_MembersInjector(
            Provider<NavigationHelper> navigationHelperProvider,
            Provider<RestApi> mRestApiProvider,
            Provider<Bus> busProvider) {
        this.navigationHelperProvider = navigationHelperProvider;
        this.mRestApiProvider = mRestApiProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<MyAddress> create(
            Provider<NavigationHelper> navigationHelperProvider,
            Provider<RestApi> mRestApiProvider,
            Provider<Bus> busProvider) {
        return new MyAddress_MembersInjector(navigationHelperProvider, mRestApiProvider, busProvider);
    }

    @Override
    public void injectMembers(MyAddress instance) {
        // A null target is rejected before any provider is called, so no field is partly set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigationHelper = navigationHelperProvider.get();
        instance.mRestApi = mRestApiProvider.get();
        instance.bus = busProvider.get();
    }

    /**
     * These static variants skip the null check and set a single field.
     */
    public static void injectNavigationHelper(
            MyAddress instance, Provider<NavigationHelper> navigationHelperProvider) {
        instance.navigationHelper = navigationHelperProvider.get();
    }

    public static void injectMRestApi(MyAddress instance, Provider<RestApi> mRestApiProvider) {
        instance.mRestApi = mRestApiProvider.get();
    }

    public static void injectBus(MyAddress instance, Provider<Bus> busProvider) {
        instance.bus = busProvider.get();
    }
}
