package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

final class ProfileActivity$$Lambda$15 implements Consumer {
  private ProfileActivity$$Lambda$15(

  ) {

  }

  private static final ProfileActivity$$Lambda$15 instance = new ProfileActivity$$Lambda$15();


  public static Consumer lambdaFactory$(

  ) {
    return instance;
  }

  /**
   * Errors are only printed; nothing reaches the activity, and a non-Throwable argument throws
   * ClassCastException.
   */
  @Override
  public void accept(Object object) {
    ((Throwable) object).printStackTrace();
  }
}
