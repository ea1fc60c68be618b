/*
 * Stateless Action that runs ProfileActivity._lambda$updateTable$31. It takes no arguments, so one
 * shared object serves every caller.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Action;

final class ProfileActivity$$Lambda$28 implements Action {
  private ProfileActivity$$Lambda$28(

  ) {

  }

  private static final ProfileActivity$$Lambda$28 instance = new ProfileActivity$$Lambda$28();


  public static Action lambdaFactory$(

  ) {
    // Returns the same object on each call.
    return instance;
  }

  @Override
  public void run() throws Exception {
    ProfileActivity._lambda$updateTable$31();
  }
}
