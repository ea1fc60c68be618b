/*
 * Adapts an RxJava Consumer to ProfileActivity._lambda$manageSocialDP$12. It carries the activity
 * and the socialDP string captured at creation and passes them along with each value it receives.
 */
package com.quameno.activity.profile;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class SocialDpResponseConsumer implements Consumer {
  private final ProfileActivity profileActivity;

  private final String socialDP;

  private SocialDpResponseConsumer(ProfileActivity profileActivity, String socialDP) {
    this.profileActivity = profileActivity;
    this.socialDP = socialDP;
  }

  public static Consumer create(ProfileActivity profileActivity, String socialDP) {
    return new SocialDpResponseConsumer(profileActivity, socialDP);
  }

  @Override
  public void accept(Object response) throws Exception {
    ProfileActivity._lambda$manageSocialDP$12(profileActivity, socialDP, (Response) response);
  }
}
