/*
 * Looks up the FAQ page's web view under a given root and stores it in the holder. unbind clears
 * it again, and a second unbind throws.
 */
package com.quameno.activity.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class FaqActivity$ViewHolder_ViewBinding implements Unbinder {
  private FaqActivity.ViewHolder target;

  @UiThread
  public FaqActivity$ViewHolder_ViewBinding(FaqActivity.ViewHolder target, View source) {
    this.target = target;

    // Throws if webViewTerms is missing under source or is not a WebView, naming the field in the
    // error.
    target.webViewTerms = Utils.findRequiredViewAsType(source, R.id.webViewTerms, "field 'webViewTerms'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqActivity.ViewHolder target = this.target;
    // The target is nulled before the field, so any repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewTerms = null;
  }
}
