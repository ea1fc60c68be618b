/*
 * Consumer for an RxJava error path. It casts the received object to Throwable and hands it, with
 * the captured activity, to ProfileActivity._lambda$manageSocialDP$13.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

final class ProfileActivity$$Lambda$10 implements Consumer {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$10(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$10(activity);
  }

  @Override
  public void accept(Object object) throws Exception {
    // A value that is not a Throwable fails here with ClassCastException before the activity
    // method runs.
    ProfileActivity._lambda$manageSocialDP$13(this.activity, (Throwable) object);
  }
}
