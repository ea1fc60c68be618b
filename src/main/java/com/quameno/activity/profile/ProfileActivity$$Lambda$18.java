/*
 * Error consumer that casts its argument to Throwable and forwards it, with the captured activity,
 * to ProfileActivity._lambda$sendProfileImageToServer$21.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

final class ProfileActivity$$Lambda$18 implements Consumer {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$18(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$18(activity);
  }

  @Override
  public void accept(Object object) throws Exception {
    // A value of any other type fails the cast with ClassCastException.
    ProfileActivity._lambda$sendProfileImageToServer$21(this.activity, (Throwable) object);
  }
}
