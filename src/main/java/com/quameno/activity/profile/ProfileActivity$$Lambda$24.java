/*
 * Error consumer that casts its argument to Throwable and passes it, with the captured activity,
 * to ProfileActivity._lambda$checkEmailExist$27.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

final class ProfileActivity$$Lambda$24 implements Consumer {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$24(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$24(activity);
  }

  @Override
  public void accept(Object object) throws Exception {
    // A value of another type fails the cast with ClassCastException.
    ProfileActivity._lambda$checkEmailExist$27(this.activity, (Throwable) object);
  }
}
