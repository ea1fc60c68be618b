/*
 * Dagger MembersInjector that fills ActivityWalkThrough's injected fields from five providers. It
 * sets the BaseActivity fields, partly through BaseActivity_MembersInjector, then the activity's
 * own mPrefs. The same LocalPreference provider feeds both localPreference and mPrefs.
 */
package com.quameno.activity.walkthrough;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityWalkThrough_MembersInjector implements MembersInjector<ActivityWalkThrough> {
    private final Provider<NavigationHelper> navigationHelperProvider;

    private final Provider<SessionController> sessionControllerProvider;

    private final Provider<Bus> busProvider;

    /**
     * Feeds two fields; get() is called once for each, so whether they share one instance depends
     * on the provider's scope.
     */
    private final Provider<LocalPreference> localPreferenceAndMPrefsProvider;

    private final Provider<CartHelper> cartHelperProvider;

    public ActivityWalkThrough_MembersInjector(
            Provider<NavigationHelper> navigationHelperProvider,
            Provider<SessionController> sessionControllerProvider,
            Provider<Bus> busProvider,
            Provider<LocalPreference> localPreferenceAndMPrefsProvider,
            Provider<CartHelper> cartHelperProvider) {
        this.navigationHelperProvider = navigationHelperProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.busProvider = busProvider;
        this.localPreferenceAndMPrefsProvider = localPreferenceAndMPrefsProvider;
        this.cartHelperProvider = cartHelperProvider;
    }

    /**
     * Static factory used instead of the constructor; it only stores the five providers.
     */
    public static MembersInjector<ActivityWalkThrough> create(
            Provider<NavigationHelper> navigationHelperProvider,
            Provider<SessionController> sessionControllerProvider,
            Provider<Bus> busProvider,
            Provider<LocalPreference> localPreferenceAndMPrefsProvider,
            Provider<CartHelper> cartHelperProvider) {
        return new ActivityWalkThrough_MembersInjector(
                navigationHelperProvider,
                sessionControllerProvider,
                busProvider,
                localPreferenceAndMPrefsProvider,
                cartHelperProvider);
    }

    @Override
    public void injectMembers(ActivityWalkThrough instance) {
        // Fails fast on a null target rather than throwing partway through the field writes.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseActivity fields are set first, through BaseActivity_MembersInjector where it offers
        // a helper and by direct field writes otherwise.
        BaseActivity_MembersInjector.injectNavigationHelper(
                instance, navigationHelperProvider);
        instance.sessionController = sessionControllerProvider.get();
        BaseActivity_MembersInjector.injectBus(instance, busProvider);
        instance.localPreference = localPreferenceAndMPrefsProvider.get();
        instance.cartHelper = cartHelperProvider.get();
        instance.mPrefs = localPreferenceAndMPrefsProvider.get();
    }

    /**
     * Sets mPrefs alone, leaving the other fields untouched.
     */
    public static void injectMPrefs(
            ActivityWalkThrough instance, Provider<LocalPreference> mPrefsProvider) {
        instance.mPrefs = mPrefsProvider.get();
    }
}
