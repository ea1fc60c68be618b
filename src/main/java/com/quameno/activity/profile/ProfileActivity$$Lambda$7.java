/*
 * Error consumer that casts its argument to Throwable and forwards it, with the captured activity,
 * to ProfileActivity._lambda$manageSocialId$10.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

final class ProfileActivity$$Lambda$7 implements Consumer {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$7(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$7(activity);
  }

  @Override
  public void accept(Object object) throws Exception {
    // Any value that is not a Throwable fails this cast with ClassCastException.
    ProfileActivity._lambda$manageSocialId$10(this.activity, (Throwable) object);
  }
}
