/*
 * Connects the eleven view fields of a HomeGridAdapter.ViewHolder to views found by id under a
 * row's root view. These run from the category image and texts, through the three section images,
 * to the loader container. The constructor stops at the first id that is missing or has the wrong
 * type. unbind nulls every field and refuses a second call.
 */
package com.quameno.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class HomeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGridAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call casts the found view to the given class. The row layout must
   * therefore hold an ImageView, TextView, LinearLayout or RelativeLayout at each matching id.
   */
  @UiThread
  public HomeGridAdapter$ViewHolder_ViewBinding(HomeGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.typeImage = Utils.findRequiredViewAsType(source, R.id.type_image, "field 'typeImage'", ImageView.class);
    target.section1_img = Utils.findRequiredViewAsType(source, R.id.section1_img, "field 'section1_img'", ImageView.class);
    target.section2_img = Utils.findRequiredViewAsType(source, R.id.section2_img, "field 'section2_img'", ImageView.class);
    target.section3_img = Utils.findRequiredViewAsType(source, R.id.section3_img, "field 'section3_img'", ImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.freshFlowers = Utils.findRequiredViewAsType(source, R.id.fresh_flowers, "field 'freshFlowers'", TextView.class);
    target.contactLinear = Utils.findRequiredViewAsType(source, R.id.contact_linear, "field 'contactLinear'", LinearLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    target.typeDetails = Utils.findRequiredViewAsType(source, R.id.type_details, "field 'typeDetails'", TextView.class);
    target.main_lay_ripple = Utils.findRequiredViewAsType(source, R.id.main_lay_ripple, "field 'main_lay_ripple'", RelativeLayout.class);
    target.rlAnimLoader = Utils.findRequiredViewAsType(source, R.id.rlAnimLoader, "field 'rlAnimLoader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGridAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes a second unbind throw here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImage = null;
    target.section1_img = null;
    target.section2_img = null;
    target.section3_img = null;
    target.typeName = null;
    target.freshFlowers = null;
    target.contactLinear = null;
    target.mainLay = null;
    target.typeDetails = null;
    target.main_lay_ripple = null;
    target.rlAnimLoader = null;
  }
}
