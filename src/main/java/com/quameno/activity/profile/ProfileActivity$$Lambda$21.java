/*
 * Error consumer that casts its argument to Throwable and forwards it, with the captured activity,
 * to ProfileActivity._lambda$updatePathToDB$24.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

final class ProfileActivity$$Lambda$21 implements Consumer {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$21(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$21(activity);
  }

  @Override
  public void accept(Object object) throws Exception {
    // A non-Throwable value fails here with ClassCastException.
    ProfileActivity._lambda$updatePathToDB$24(this.activity, (Throwable) object);
  }
}
