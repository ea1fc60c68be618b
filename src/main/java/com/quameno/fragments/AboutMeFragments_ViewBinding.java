/*
 * Binds the views in an AboutMeFragments layout to the fragment's fields and clears them again,
 * following ButterKnife's Unbinder contract. The constructor resolves each view id in source once,
 * and unbind drops those references and may be called only once per binding.
 */
package com.quameno.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class AboutMeFragments_ViewBinding implements Unbinder {
  private AboutMeFragments target;

  @UiThread
  public AboutMeFragments_ViewBinding(AboutMeFragments target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if an id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.home_full_name = Utils.findRequiredViewAsType(source, R.id.home_full_name, "field 'home_full_name'", EditText.class);
    target.home_txt_dob = Utils.findRequiredViewAsType(source, R.id.home_txt_dob, "field 'home_txt_dob'", TextView.class);
    target.home_rd_group = Utils.findRequiredViewAsType(source, R.id.home_rd_group, "field 'home_rd_group'", RadioGroup.class);
    target.home_rdMale = Utils.findRequiredViewAsType(source, R.id.home_rdMale, "field 'home_rdMale'", RadioButton.class);
    target.home_rdFemale = Utils.findRequiredViewAsType(source, R.id.home_rdFemale, "field 'home_rdFemale'", RadioButton.class);
    target.home_rdOther = Utils.findRequiredViewAsType(source, R.id.home_rdOther, "field 'home_rdOther'", RadioButton.class);
    // The field name saveBtn differs from its id save_btn, so an error message names the field,
    // not the id.
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", TextView.class);
    target.save_btn_ripple = Utils.findRequiredViewAsType(source, R.id.save_btn_ripple, "field 'save_btn_ripple'", RippleView.class);
    target.dateList = Utils.findRequiredViewAsType(source, R.id.date_list, "field 'dateList'", RecyclerView.class);
    target.addDate = Utils.findRequiredViewAsType(source, R.id.add_date, "field 'addDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields, so a second
    // unbind sees null and throws instead of clearing twice.
    AboutMeFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views once its layout is gone.
    target.home_full_name = null;
    target.home_txt_dob = null;
    target.home_rd_group = null;
    target.home_rdMale = null;
    target.home_rdFemale = null;
    target.home_rdOther = null;
    target.saveBtn = null;
    target.save_btn_ripple = null;
    target.dateList = null;
    target.addDate = null;
  }
}
