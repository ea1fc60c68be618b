/*
 * Supplies the app-wide objects that MainComponent injects, each from a @Singleton provides
 * method, so each one is built at most once per component, on first request.
 */
package com.quameno.dagger;

import android.content.Context;

import com.quameno.MainApplication;
import com.quameno.MainThreadBus;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.helper.SessionController;
import com.quameno.helper.UserHelper;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.NavigationHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MainModule {


    @Provides
    @Singleton
    Context provideContext() {
        // This is the application context rather than an activity, so a singleton holding it does
        // not keep any screen alive.
        return MainApplication.getInstance().getApplicationContext();
    }

    /**
     * Any chunk of code can connect to the bus, so long as it can obtain the Bus singleton
     *
     * @return the shared Bus instance
     */
    @Provides
    @Singleton
    Bus provideBus() {
        return new MainThreadBus();
    }

    /**
     * A single RestApi instance is shared by every injection site in the component.
     */
    @Provides @Singleton RestApi provideApi() {
        return NetworkServiceGenerator.createService(RestApi.class);
    }
    @Provides @Singleton NavigationHelper provideNavigationHelper() {
        return new NavigationHelper();
    }
    @Provides @Singleton DateHelper provideDateHelperHelper() {
        return new DateHelper();
    }

    @Provides @Singleton SessionController providesSessionController() {
        return new SessionController();
    }

    @Provides @Singleton MediaManager providesMediaManager() {
        return new MediaManager();
    }

    @Provides @Singleton Gson providesGson() {
        // No options are set, so this Gson keeps default behavior; for example, fields holding
        // null are left out when serializing.
        return new GsonBuilder().create();
    }
    @Provides @Singleton CartHelper providesCartHelper() {
        return new CartHelper();
    }
    @Provides @Singleton UserHelper providesUserHelper() {
        return new UserHelper();
    }
}
