/*
 * ButterKnife binding that looks up the eight views of ActivityWalkThrough by id and stores them
 * in its fields. It keeps the target so unbind can null those fields once.
 */
package com.quameno.activity.walkthrough;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class ActivityWalkThrough_ViewBinding implements Unbinder {
  private ActivityWalkThrough target;

  @UiThread
  public ActivityWalkThrough_ViewBinding(ActivityWalkThrough target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWalkThrough_ViewBinding(ActivityWalkThrough target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, and the
    // message names the field.
    target.walkThroughSlider = Utils.findRequiredViewAsType(source, R.id.walkThroughSlider, "field 'walkThroughSlider'", ViewPager.class);
    target.dot_lay = Utils.findRequiredViewAsType(source, R.id.dot_lay, "field 'dot_lay'", LinearLayout.class);
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.proceedButton, "field 'proceedButton'", ImageButton.class);
    target.section1_img = Utils.findRequiredViewAsType(source, R.id.section1_img, "field 'section1_img'", ImageView.class);
    target.section2_img = Utils.findRequiredViewAsType(source, R.id.section2_img, "field 'section2_img'", ImageView.class);
    target.section3_img = Utils.findRequiredViewAsType(source, R.id.section3_img, "field 'section3_img'", ImageView.class);
    target.splashBackRela = Utils.findRequiredViewAsType(source, R.id.splashBackRela, "field 'splashBackRela'", RelativeLayout.class);
    target.imageHolderRela = Utils.findRequiredViewAsType(source, R.id.imageHolderRela, "field 'imageHolderRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWalkThrough target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.walkThroughSlider = null;
    target.dot_lay = null;
    target.proceedButton = null;
    target.section1_img = null;
    target.section2_img = null;
    target.section3_img = null;
    target.splashBackRela = null;
    target.imageHolderRela = null;
  }
}
