/*
 * Looks up the seven views a PaymentFragment uses in its layout and assigns them to the fragment's
 * fields, then clears them on unbind. The constructor is marked for the UI thread, and a missing
 * id or a view of the wrong type makes it throw before the later fields are assigned. unbind drops
 * the target reference first, so a repeated call throws IllegalStateException and does not touch
 * the fragment.
 */
package com.quameno.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null state to detect a
   * repeat call.
   */
  private PaymentFragment target;

  @UiThread
  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so a failure here leaves all six later fields unassigned while
    // earlier ones stay set.
    target.pay_save_continue_ripple = Utils.findRequiredViewAsType(source, R.id.pay_save_continue_ripple, "field 'pay_save_continue_ripple'", RippleView.class);
    target.pay_save_continue_ripple_txt = Utils.findRequiredViewAsType(source, R.id.pay_save_continue_ripple_txt, "field 'pay_save_continue_ripple_txt'", TextView.class);
    // rg_sort1 must be a RadioGroup in the layout, since the fragment reads its checked id when
    // saving.
    target.rg_sort1 = Utils.findRequiredViewAsType(source, R.id.rg_sort1, "field 'rg_sort1'", RadioGroup.class);
    target.bb_credit_radio = Utils.findRequiredViewAsType(source, R.id.bb_credit_radio, "field 'bb_credit_radio'", RadioButton.class);
    target.pay_online_radio = Utils.findRequiredViewAsType(source, R.id.pay_online_radio, "field 'pay_online_radio'", RadioButton.class);
    target.billed_radio = Utils.findRequiredViewAsType(source, R.id.billed_radio, "field 'billed_radio'", RadioButton.class);
    target.skip_for_now_txt_payment = Utils.findRequiredViewAsType(source, R.id.skip_for_now_txt_payment, "field 'skip_for_now_txt_payment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    // A second call lands here because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields set by the constructor are nulled, so the fragment keeps no reference to
    // its destroyed view tree.
    target.pay_save_continue_ripple = null;
    target.pay_save_continue_ripple_txt = null;
    target.rg_sort1 = null;
    target.bb_credit_radio = null;
    target.pay_online_radio = null;
    target.billed_radio = null;
    target.skip_for_now_txt_payment = null;
  }
}
