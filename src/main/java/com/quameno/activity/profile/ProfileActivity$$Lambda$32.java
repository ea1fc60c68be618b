/*
 * Runnable that calls ProfileActivity._lambda$getDialogMessage$37 with the captured activity each
 * time it runs.
 */
package com.quameno.activity.profile;

final class ProfileActivity$$Lambda$32 implements Runnable {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$32(ProfileActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new Runnable bound to the activity passed in.
   */
  public static Runnable lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$32(activity);
  }

  @Override
  public void run() {
    ProfileActivity._lambda$getDialogMessage$37(this.activity);
  }
}
