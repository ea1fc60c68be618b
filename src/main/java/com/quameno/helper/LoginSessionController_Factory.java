/*
 * Supplies LoginSessionController to the Dagger graph. create stores the members injector, and
 * get() applies it to each new instance.
 */
package com.quameno.helper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Every get() builds a new LoginSessionController and runs its members injector;
 * the factory keeps no instance.
 */
public final class LoginSessionController_Factory implements Factory<LoginSessionController> {
  private final MembersInjector<LoginSessionController> loginSessionControllerMembersInjector;

  public LoginSessionController_Factory(
      MembersInjector<LoginSessionController> loginSessionControllerMembersInjector) {
    this.loginSessionControllerMembersInjector = loginSessionControllerMembersInjector;
  }

  @Override
  public LoginSessionController get() {
    // The no-argument constructor is called directly here, and any injected fields of the new
    // object are filled by the injector afterwards.
    return MembersInjectors.injectMembers(
        loginSessionControllerMembersInjector, new LoginSessionController());
  }

  public static Factory<LoginSessionController> create(
      MembersInjector<LoginSessionController> loginSessionControllerMembersInjector) {
    return new LoginSessionController_Factory(loginSessionControllerMembersInjector);
  }
}
