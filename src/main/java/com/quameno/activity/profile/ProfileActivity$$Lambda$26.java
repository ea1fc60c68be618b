/*
 * Consumer that takes a retrofit Response and calls ProfileActivity._lambda$updateTable$29. Along
 * with the Response it passes the captured activity, a RequestObject and a string, all fixed when
 * the consumer is built.
 */
package com.quameno.activity.profile;

import com.quameno.model.RequestObject;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class ProfileActivity$$Lambda$26 implements Consumer {

  private final ProfileActivity activity;

  /**
   * Only the reference is kept, so changes made to that RequestObject before the response arrives
   * are seen by the handler.
   */
  private final RequestObject requestObject;

  private final String text;

  private ProfileActivity$$Lambda$26(ProfileActivity activity, RequestObject requestObject, String text) {
    this.activity = activity;
    this.requestObject = requestObject;
    this.text = text;
  }

  public static Consumer lambdaFactory$(ProfileActivity activity, RequestObject requestObject, String text) {
    return new ProfileActivity$$Lambda$26(activity, requestObject, text);
  }

  @Override
  public void accept(Object object) throws Exception {
    // The arguments go in the order activity, request, text, then the Response. A value that is
    // not a Response throws ClassCastException.
    ProfileActivity._lambda$updateTable$29(this.activity, this.requestObject, this.text, (Response) object);
  }
}
