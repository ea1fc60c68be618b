/*
 * Injects CreateBouquetActivity's dependencies. The seven providers are kept from construction,
 * and injectMembers later pulls a value from each one and writes it into the activity, first into
 * the fields it inherits and then into its own. The static inject methods each set one subclass
 * field from a given provider, without touching BaseActivity's copy.
 */
package com.quameno.activity.createabouquet;

import com.quameno.BaseActivity;
import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.MediaManager;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CreateBouquetActivity's injected fields and those of BaseActivity. sessionController and
 * localPreference are declared in both classes, so both copies are set.
 */
public final class CreateBouquetActivity_MembersInjector implements MembersInjector<CreateBouquetActivity> {
    /**
     * Providers are stored unresolved, and get() runs only when injectMembers or a static inject
     * method is called.
     */
    private final Provider<NavigationHelper> navigationHelperProvider;
    private final Provider<SessionController> sessionControllerProvider;
    private final Provider<Bus> busProvider;
    private final Provider<LocalPreference> localPreferenceProvider;
    private final Provider<CartHelper> cartHelperProvider;
    private final Provider<MediaManager> mediaManagerProvider;
    private final Provider<RestApi> restApiProvider;

    public CreateBouquetActivity_MembersInjector(Provider<NavigationHelper> navigationHelperProvider, Provider<SessionController> sessionControllerProvider, Provider<Bus> busProvider, Provider<LocalPreference> localPreferenceProvider, Provider<CartHelper> cartHelperProvider, Provider<MediaManager> mediaManagerProvider, Provider<RestApi> restApiProvider) {
        this.navigationHelperProvider = navigationHelperProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.busProvider = busProvider;
        this.localPreferenceProvider = localPreferenceProvider;
        this.cartHelperProvider = cartHelperProvider;
        this.mediaManagerProvider = mediaManagerProvider;
        this.restApiProvider = restApiProvider;
    }

    /**
     * Static factory that passes the seven providers to the constructor in the same order.
     */
    public static MembersInjector<CreateBouquetActivity> create(Provider<NavigationHelper> navigationHelperProvider, Provider<SessionController> sessionControllerProvider, Provider<Bus> busProvider, Provider<LocalPreference> localPreferenceProvider, Provider<CartHelper> cartHelperProvider, Provider<MediaManager> mediaManagerProvider, Provider<RestApi> restApiProvider) {
        return new CreateBouquetActivity_MembersInjector(navigationHelperProvider, sessionControllerProvider, busProvider, localPreferenceProvider, cartHelperProvider, mediaManagerProvider, restApiProvider);
    }

    @Override
    public void injectMembers(CreateBouquetActivity instance) {
        // A null activity fails at once with a NullPointerException, before any provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseActivity's fields first, then this class's own.
        BaseActivity_MembersInjector.injectNavigationHelper(instance, this.navigationHelperProvider);
        ((BaseActivity) instance).sessionController = this.sessionControllerProvider.get();
        BaseActivity_MembersInjector.injectBus(instance, this.busProvider);
        ((BaseActivity) instance).localPreference = this.localPreferenceProvider.get();
        // sessionController, localPreference, bus and navigationHelper each get a second get()
        // call in this block. The base and subclass copies are therefore one object only when the
        // provider returns the same instance each time.
        instance.cartHelper = this.cartHelperProvider.get();
        instance.sessionController = this.sessionControllerProvider.get();
        instance.localPreference = this.localPreferenceProvider.get();
        instance.mediaManager = this.mediaManagerProvider.get();
        instance.bus = this.busProvider.get();
        instance.restApi = this.restApiProvider.get();
        instance.navigationHelper = this.navigationHelperProvider.get();
    }

    /**
     * Sets only the subclass field; BaseActivity's field of the same name keeps whatever value it
     * had.
     */
    public static void injectSessionController(CreateBouquetActivity instance, Provider<SessionController> sessionControllerProvider) {
        instance.sessionController = sessionControllerProvider.get();
    }

    public static void injectLocalPreference(CreateBouquetActivity instance, Provider<LocalPreference> localPreferenceProvider) {
        instance.localPreference = localPreferenceProvider.get();
    }

    public static void injectMediaManager(CreateBouquetActivity instance, Provider<MediaManager> mediaManagerProvider) {
        instance.mediaManager = mediaManagerProvider.get();
    }

    /**
     * Assigns the subclass bus only; the base copy is set through
     * BaseActivity_MembersInjector.injectBus.
     */
    public static void injectBus(CreateBouquetActivity instance, Provider<Bus> busProvider) {
        instance.bus = busProvider.get();
    }

    public static void injectRestApi(CreateBouquetActivity instance, Provider<RestApi> restApiProvider) {
        instance.restApi = restApiProvider.get();
    }

    public static void injectNavigationHelper(CreateBouquetActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
        instance.navigationHelper = navigationHelperProvider.get();
    }
}
