/*
 * Runnable that calls ProfileActivity._lambda$getDissMissObject$36 with the activity captured at
 * creation, and does nothing else.
 */
package com.quameno.activity.profile;

final class ProfileActivity$$Lambda$31 implements Runnable {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$31(ProfileActivity activity) {
    this.activity = activity;
  }

  /**
   * Builds a new Runnable for the given activity on every call.
   */
  public static Runnable lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$31(activity);
  }

  @Override
  public void run() {
    ProfileActivity._lambda$getDissMissObject$36(this.activity);
  }
}
