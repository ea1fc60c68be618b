/*
 * Error consumer that casts its argument to Throwable and forwards it, with the captured activity,
 * to ProfileActivity._lambda$updateTable$30.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

final class ProfileActivity$$Lambda$27 implements Consumer {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$27(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$27(activity);
  }

  @Override
  public void accept(Object object) throws Exception {
    // A non-Throwable value throws ClassCastException at this cast.
    ProfileActivity._lambda$updateTable$30(this.activity, (Throwable) object);
  }
}
