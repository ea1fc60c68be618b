/*
 * Binds LanguageSelectionActivity.ViewHolder's radio group to its view when constructed, and
 * unbind clears that reference, so the binding can be cleared only once.
 */
package com.quameno.activity.languageselection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class LanguageSelectionActivity$ViewHolder_ViewBinding implements Unbinder {
  private LanguageSelectionActivity.ViewHolder target;

  @UiThread
  public LanguageSelectionActivity$ViewHolder_ViewBinding(
      LanguageSelectionActivity.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a RadioGroup, so the holder
    // never keeps a missing view.
    target.radioGroupLang = Utils.findRequiredViewAsType(source, R.id.radioGroupLang, "field 'radioGroupLang'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSelectionActivity.ViewHolder target = this.target;
    // A second unbind call reaches this check because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupLang = null;
  }
}
