/*
 * Consumer that takes a retrofit Response and passes it to
 * ProfileActivity._lambda$checkEmailExist$26, along with the captured activity and a Runnable
 * supplied at creation.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class ProfileActivity$$Lambda$23 implements Consumer {

  private final ProfileActivity activity;

  /**
   * Only handed on; this class never runs it, so the activity method decides whether and when it
   * runs.
   */
  private final Runnable runnable;

  private ProfileActivity$$Lambda$23(ProfileActivity activity, Runnable runnable) {
    this.activity = activity;
    this.runnable = runnable;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity, Runnable runnable) {
    return new ProfileActivity$$Lambda$23(activity, runnable);
  }

  @Override
  public void accept(Object object) throws Exception {
    // Throws ClassCastException if the emitted value is not a Response.
    ProfileActivity._lambda$checkEmailExist$26(this.activity, this.runnable, (Response) object);
  }
}
