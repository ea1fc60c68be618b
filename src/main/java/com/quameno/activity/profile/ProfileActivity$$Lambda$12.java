/*
 * Consumer that takes a retrofit Response and forwards it to
 * ProfileActivity._lambda$saveUserNameOnly$15, together with the activity and a string captured
 * when the consumer was built.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class ProfileActivity$$Lambda$12 implements Consumer {

  private final ProfileActivity activity;

  /**
   * This is fixed at construction, so each accept call passes the same string, whatever the
   * caller's variable later holds.
   */
  private final String text;

  private ProfileActivity$$Lambda$12(ProfileActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity, String text) {
    return new ProfileActivity$$Lambda$12(activity, text);
  }

  @Override
  public void accept(Object object) throws Exception {
    // The cast fails with ClassCastException for anything other than a Response.
    ProfileActivity._lambda$saveUserNameOnly$15(this.activity, this.text, (Response) object);
  }
}
