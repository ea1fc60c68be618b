/*
 * Consumer that takes a retrofit Response and calls
 * ProfileActivity._lambda$sendProfileImageToServer$20 with it, the captured activity, and an int
 * fixed when the consumer was built.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class ProfileActivity$$Lambda$17 implements Consumer {

  private final ProfileActivity activity;

  /**
   * Copied at construction, so every accept call passes this same number.
   */
  private final int value;

  private ProfileActivity$$Lambda$17(ProfileActivity activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity, int value) {
    return new ProfileActivity$$Lambda$17(activity, value);
  }

  @Override
  public void accept(Object object) throws Exception {
    // Throws ClassCastException if the emitted value is not a Response.
    ProfileActivity._lambda$sendProfileImageToServer$20(this.activity, this.value, (Response) object);
  }
}
