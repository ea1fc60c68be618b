/*
 * Runnable that calls ProfileActivity._lambda$showUpdatedSnack$32 with the activity captured at
 * creation. It takes no input and returns nothing.
 */
package com.quameno.activity.profile;

final class ProfileActivity$$Lambda$29 implements Runnable {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$29(ProfileActivity activity) {
    this.activity = activity;
  }

  /**
   * Builds a fresh Runnable bound to the given activity on each call.
   */
  public static Runnable lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$29(activity);
  }

  @Override
  public void run() {
    ProfileActivity._lambda$showUpdatedSnack$32(this.activity);
  }
}
