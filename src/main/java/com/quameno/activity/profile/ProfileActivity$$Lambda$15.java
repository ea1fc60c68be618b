package com.quameno.activity.profile;

import com.quameno.R;

import io.reactivex.functions.Consumer;

final class ProfileActivity$$Lambda$15 implements Consumer {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$15(ProfileActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$15(activity);
  }

  /**
   * Error path of getDataFromUser: the progress closes and the failure is said; a non-Throwable
   * argument throws ClassCastException.
   */
  @Override
  public void accept(Object object) {
    ((Throwable) object).printStackTrace();
    activity.dismissProgress();
    activity.showSnack(R.string.went_wrong, true);
  }
}
