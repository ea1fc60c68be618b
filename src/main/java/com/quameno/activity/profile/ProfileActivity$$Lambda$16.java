/*
 * Action that calls ProfileActivity._lambda$getDataFromUser$19 with the activity captured at
 * creation, so each object is tied to one activity.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Action;

final class ProfileActivity$$Lambda$16 implements Action {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$16(ProfileActivity activity) {
    this.activity = activity;
  }

  /**
   * Unlike the shared actions, this needs a new object per call because each one holds an
   * activity.
   */
  public static Action lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$16(activity);
  }

  @Override
  public void run() throws Exception {
    ProfileActivity._lambda$getDataFromUser$19(this.activity);
  }
}
