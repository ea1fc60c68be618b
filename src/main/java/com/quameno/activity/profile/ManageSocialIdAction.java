/*
 * A stateless RxJava Action whose run forwards to ProfileActivity._lambda$manageSocialId$11.
 * Because it holds no fields, one shared instance serves every caller of create.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Action;

final class ManageSocialIdAction implements Action {
  private static final ManageSocialIdAction instance = new ManageSocialIdAction();

  private ManageSocialIdAction() {
  }

  public static Action create() {
    return instance;
  }

  @Override
  public void run() throws Exception {
    ProfileActivity._lambda$manageSocialId$11();
  }
}
