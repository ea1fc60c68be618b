/*
 * Stateless Action that runs ProfileActivity._lambda$sendProfileImageToServer$22. It takes no
 * arguments, so every caller shares one object.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Action;

final class ProfileActivity$$Lambda$19 implements Action {
  private ProfileActivity$$Lambda$19(

  ) {

  }

  private static final ProfileActivity$$Lambda$19 instance = new ProfileActivity$$Lambda$19();


  public static Action lambdaFactory$(

  ) {
    // Always the same object, created once when the class initializes.
    return instance;
  }

  @Override
  public void run() throws Exception {
    ProfileActivity._lambda$sendProfileImageToServer$22();
  }
}
