/*
 * Error consumer that casts its argument to Throwable and passes it, with the captured activity,
 * to ProfileActivity._lambda$saveUserNameOnly$16.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

final class ProfileActivity$$Lambda$13 implements Consumer {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$13(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$13(activity);
  }

  @Override
  public void accept(Object object) throws Exception {
    // A non-Throwable argument throws ClassCastException at this cast.
    ProfileActivity._lambda$saveUserNameOnly$16(this.activity, (Throwable) object);
  }
}
