/*
 * Action with no arguments that calls ProfileActivity._lambda$saveUserNameOnly$17. It captures
 * nothing, so one object serves every caller.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Action;

final class ProfileActivity$$Lambda$14 implements Action {
  private ProfileActivity$$Lambda$14(

  ) {

  }

  private static final ProfileActivity$$Lambda$14 instance = new ProfileActivity$$Lambda$14();


  public static Action lambdaFactory$(

  ) {
    // Returns the same cached object on each call instead of allocating a new one.
    return instance;
  }

  @Override
  public void run() throws Exception {
    ProfileActivity._lambda$saveUserNameOnly$17();
  }
}
