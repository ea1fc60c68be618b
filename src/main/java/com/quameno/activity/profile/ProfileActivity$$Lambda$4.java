/*
 * Click listener that passes the captured activity and the clicked view to
 * ProfileActivity._lambda$onCreate$6.
 */
package com.quameno.activity.profile;

import android.view.View;

final class ProfileActivity$$Lambda$4 implements View.OnClickListener {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$4(ProfileActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call creates a new listener tied to the given activity.
   */
  public static View.OnClickListener lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$4(activity);
  }

  @Override
  public void onClick(View view) {
    ProfileActivity._lambda$onCreate$6(this.activity, view);
  }
}
