/*
 * Listener for a finished RippleView ripple. It forwards the captured activity and the view to
 * ProfileActivity._lambda$null$1.
 */
package com.quameno.activity.profile;

import com.andexert.library.RippleView;

final class ProfileActivity$$Lambda$39 implements RippleView.OnRippleCompleteListener {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$39(ProfileActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a fresh listener bound to the activity passed in.
   */
  public static RippleView.OnRippleCompleteListener lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$39(activity);
  }

  @Override
  public void onComplete(RippleView view) {
    ProfileActivity._lambda$null$1(this.activity, view);
  }
}
