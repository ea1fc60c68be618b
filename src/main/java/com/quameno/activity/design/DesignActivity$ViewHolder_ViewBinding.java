/*
 * Binds and releases the views of DesignActivity.ViewHolder. The constructor looks up each view by
 * id in the inflated source layout, casts it to the field's type and stores it on the holder;
 * unbind nulls the same fields and can succeed once per binding.
 */
package com.quameno.activity.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class DesignActivity$ViewHolder_ViewBinding implements Unbinder {
  private DesignActivity.ViewHolder target;

  @UiThread
  public DesignActivity$ViewHolder_ViewBinding(DesignActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the quoted text names the field in that error.
    target.containerCreationBg = Utils.findRequiredViewAsType(source, R.id.containerCreationBg, "field 'containerCreationBg'", LinearLayout.class);
    target.containerDesignBg = Utils.findRequiredViewAsType(source, R.id.containerDesignBg, "field 'containerDesignBg'", LinearLayout.class);
    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", ImageView.class);
    target.creation_image = Utils.findRequiredViewAsType(source, R.id.creation_image, "field 'creation_image'", ImageView.class);
    target.design_layout = Utils.findRequiredViewAsType(source, R.id.design_layout, "field 'design_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.containerCreationBg = null;
    target.containerDesignBg = null;
    target.back_image = null;
    target.creation_image = null;
    target.design_layout = null;
  }
}
