/*
 * Fills a PaymentActivity's dependency fields through Dagger's MembersInjector contract, taking
 * one Provider per dependency. injectMembers first delegates navigationHelper and bus to the base
 * class injector, then assigns the rest directly, and sets cartHelper on both the base and
 * subclass fields. The static inject methods each set a single field from a provider that the
 * caller passes in.
 */
package com.quameno.activity.payment;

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

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
    /**
     * Each field is resolved through get at injection time rather than stored as a value, so the
     * providers decide whether instances are shared.
     */
    private final Provider<Bus> busProvider;
    private final Provider<CartHelper> cartHelperProvider;
    private final Provider<DateHelper> dateHelperProvider;
    private final Provider<LocalPreference> localPreferenceProvider;
    private final Provider<NavigationHelper> navigationHelperProvider;
    private final Provider<RestApi> restApiProvider;
    private final Provider<SessionController> sessionControllerProvider;

    /**
     * The parameter order differs from the order of the field declarations; create passes its
     * arguments in this constructor's order.
     */
    public PaymentActivity_MembersInjector(Provider<NavigationHelper> navigationHelperProvider, Provider<SessionController> sessionControllerProvider, Provider<Bus> busProvider, Provider<LocalPreference> localPreferenceProvider, Provider<CartHelper> cartHelperProvider, Provider<RestApi> restApiProvider, Provider<DateHelper> dateHelperProvider) {
        this.navigationHelperProvider = navigationHelperProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.busProvider = busProvider;
        this.localPreferenceProvider = localPreferenceProvider;
        this.cartHelperProvider = cartHelperProvider;
        this.restApiProvider = restApiProvider;
        this.dateHelperProvider = dateHelperProvider;
    }

    public static MembersInjector<PaymentActivity> create(Provider<NavigationHelper> navigationHelper, Provider<SessionController> sessionController, Provider<Bus> bus, Provider<LocalPreference> localPreference, Provider<CartHelper> cartHelper, Provider<RestApi> restApi, Provider<DateHelper> dateHelper) {
        return new PaymentActivity_MembersInjector(navigationHelper, sessionController, bus, localPreference, cartHelper, restApi, dateHelper);
    }

    @Override
    public void injectMembers(PaymentActivity instance) {
        // Rejecting null up front makes a bad call fail with a clear message rather than at the
        // first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // navigationHelper and bus are set through the base class injector, whose behaviour is
        // defined there.
        BaseActivity_MembersInjector.injectNavigationHelper(instance, this.navigationHelperProvider);
        instance.sessionController = this.sessionControllerProvider.get();
        BaseActivity_MembersInjector.injectBus(instance, this.busProvider);
        instance.localPreference = this.localPreferenceProvider.get();
        // The base class field is hidden by PaymentActivity's own cartHelper
        ((BaseActivity) instance).cartHelper = this.cartHelperProvider.get();
        // This is a separate get call from the base-class assignment, so the two cartHelper fields
        // are the same object only if the provider returns the same one each time.
        instance.cartHelper = this.cartHelperProvider.get();
        instance.restApi = this.restApiProvider.get();
        instance.dateHelper = this.dateHelperProvider.get();
        // PaymentActivity's own navigationHelper is set here by another get call, after the
        // base-class injector has already run for navigationHelper.
        instance.navigationHelper = this.navigationHelperProvider.get();
    }

    /**
     * These helpers set one field each and do not null-check the instance, unlike injectMembers.
     */
    public static void injectCartHelper(PaymentActivity instance, Provider<CartHelper> cartHelperProvider) {
        instance.cartHelper = cartHelperProvider.get();
    }

    public static void injectRestApi(PaymentActivity instance, Provider<RestApi> restApiProvider) {
        instance.restApi = restApiProvider.get();
    }

    public static void injectDateHelper(PaymentActivity instance, Provider<DateHelper> dateHelperProvider) {
        instance.dateHelper = dateHelperProvider.get();
    }

    public static void injectNavigationHelper(PaymentActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
        instance.navigationHelper = navigationHelperProvider.get();
    }
}
