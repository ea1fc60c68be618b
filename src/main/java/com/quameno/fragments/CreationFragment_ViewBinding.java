/*
 * Binds the ViewPager and TabLayout of CreationFragment by id and clears both on unbind, which may
 * be called only once per binding.
 */
package com.quameno.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class CreationFragment_ViewBinding implements Unbinder {
  private CreationFragment target;

  @UiThread
  public CreationFragment_ViewBinding(CreationFragment target, View source) {
    this.target = target;

    // A lookup throws if an id is missing from source or the view is of another class.
    target.pager_creation_fragent = Utils.findRequiredViewAsType(source, R.id.pager_creation_fragent, "field 'pager_creation_fragent'", ViewPager.class);
    target.tab_layout_creation_fragment = Utils.findRequiredViewAsType(source, R.id.tab_layout_creation_fragment, "field 'tab_layout_creation_fragment'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because this.target is cleared first, a second unbind throws IllegalStateException.
    CreationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager_creation_fragent = null;
    target.tab_layout_creation_fragment = null;
  }
}
