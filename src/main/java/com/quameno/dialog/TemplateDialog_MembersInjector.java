/*
 * Sets TemplateDialog's bus field from a Provider, either through an injector instance made by
 * create or through the static injectBus helper. injectMembers rejects a null instance with a
 * NullPointerException.
 */
package com.quameno.dialog;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateDialog_MembersInjector implements MembersInjector<TemplateDialog> {

    private final Provider<Bus> busProvider;

    public TemplateDialog_MembersInjector(Provider<Bus> busProvider) {
        this.busProvider = busProvider;
    }

    public static MembersInjector<TemplateDialog> create(Provider<Bus> busProvider) {
        return new TemplateDialog_MembersInjector(busProvider);
    }

    @Override
    public void injectMembers(TemplateDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get is called on every injection, so the provider decides whether dialogs share one
            // Bus.
            instance.bus = this.busProvider.get();
        }
    }

    public static void injectBus(TemplateDialog instance, Provider<Bus> busProvider) {
        instance.bus = busProvider.get();
    }
}
