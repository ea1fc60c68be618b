/*
 * Consumer that takes a retrofit Response and hands it to
 * ProfileActivity._lambda$manageSocialId$9, together with the captured activity and a string fixed
 * at creation.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class ProfileActivity$$Lambda$6 implements Consumer {

  private final ProfileActivity activity;

  /**
   * Stored once in the constructor, so every accept call passes the same string.
   */
  private final String text;

  private ProfileActivity$$Lambda$6(ProfileActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity, String text) {
    return new ProfileActivity$$Lambda$6(activity, text);
  }

  @Override
  public void accept(Object object) throws Exception {
    // Throws ClassCastException if the emitted value is not a Response.
    ProfileActivity._lambda$manageSocialId$9(this.activity, this.text, (Response) object);
  }
}
