/*
 * Connects a HashTagAdapter.ViewHolder's three view fields to views inside a row and later clears
 * them. The constructor finds each view by id under the source view. unbind drops those references
 * and can run only once.
 */
package com.quameno.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class HashTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HashTagAdapter.ViewHolder target;

  @UiThread
  public HashTagAdapter$ViewHolder_ViewBinding(HashTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source or the view is not
    // a TextView. The quoted string names the field in that error.
    target.hash_text = Utils.findRequiredViewAsType(source, R.id.hash_text, "field 'hash_text'", TextView.class);
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.hashh, "field 'viewForeground'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HashTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hash_text = null;
    target.viewForeground = null;
    target.line = null;
  }
}
