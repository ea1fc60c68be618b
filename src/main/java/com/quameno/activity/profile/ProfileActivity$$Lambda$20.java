/*
 * Consumer that takes a retrofit Response and passes it to
 * ProfileActivity._lambda$updatePathToDB$23, together with the captured activity and a string
 * supplied at creation.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class ProfileActivity$$Lambda$20 implements Consumer {

  private final ProfileActivity activity;

  /**
   * Set once in the constructor, so each accept call passes this same string.
   */
  private final String text;

  private ProfileActivity$$Lambda$20(ProfileActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity, String text) {
    return new ProfileActivity$$Lambda$20(activity, text);
  }

  @Override
  public void accept(Object object) throws Exception {
    // The Response cast throws ClassCastException for any other emitted type.
    ProfileActivity._lambda$updatePathToDB$23(this.activity, this.text, (Response) object);
  }
}
