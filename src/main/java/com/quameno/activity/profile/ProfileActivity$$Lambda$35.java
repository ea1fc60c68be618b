/*
 * Runnable that calls ProfileActivity._lambda$null$18 with the activity captured at creation, and
 * does no other work.
 */
package com.quameno.activity.profile;

final class ProfileActivity$$Lambda$35 implements Runnable {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$35(ProfileActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a new Runnable tied to the given activity.
   */
  public static Runnable lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$35(activity);
  }

  @Override
  public void run() {
    ProfileActivity._lambda$null$18(this.activity);
  }
}
