/*
 * Date-picker listener that passes year, month, day and the picker's date text, unchanged, to
 * ProfileActivity._lambda$null$33, along with the captured activity.
 */
package com.quameno.activity.profile;

import com.bruce.pickerview.popwindow.DatePickerPopWin;

final class ProfileActivity$$Lambda$33 implements DatePickerPopWin.OnDatePickedListener {

  private final ProfileActivity activity;

  private ProfileActivity$$Lambda$33(ProfileActivity activity) {
    this.activity = activity;
  }

  public static DatePickerPopWin.OnDatePickedListener lambdaFactory$(ProfileActivity activity) {
    return new ProfileActivity$$Lambda$33(activity);
  }

  /**
   * No conversion happens here; the numbers and text reach the activity method exactly as the
   * picker reports them.
   */
  @Override
  public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
    ProfileActivity._lambda$null$33(this.activity, year, month, day, dateDesc);
  }
}
