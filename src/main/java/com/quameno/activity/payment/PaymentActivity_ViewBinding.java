/*
 * Binds PaymentActivity's views with ButterKnife. Three RippleViews get debounced click listeners
 * that all call onViewClicked, and seven other views are only looked up and assigned. unbind must
 * be called at most once: it nulls every bound field and detaches the three click listeners, and a
 * second call throws.
 */
package com.quameno.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;
    /**
     * These hold the three clickable views so unbind can detach their listeners after the target
     * has been cleared.
     */
    private View view2131296953;
    private View view2131296935;
    private View view2131296838;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // Views are found under the window's decor view, so the activity's layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;
        // findRequiredView throws if no view has this id, and the description string names the
        // field and the method in that error.
        View view = Utils.findRequiredView(source, R.id.ripple_pay_online, "field 'ripple_pay_online' and method 'onViewClicked'");
        target.ripple_pay_online = Utils.castView(view, R.id.ripple_pay_online, "field 'ripple_pay_online'", RippleView.class);
        this.view2131296953 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three ripple views call the same onViewClicked, which receives the clicked
                // view so it can tell them apart.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ripple_billed, "field 'rippleBilled' and method 'onViewClicked'");
        target.rippleBilled = Utils.castView(view, R.id.ripple_billed, "field 'rippleBilled'", RippleView.class);
        this.view2131296935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_save_continue_ripple, "field 'pay_save_continue_ripple' and method 'onViewClicked'");
        target.pay_save_continue_ripple = Utils.castView(view, R.id.pay_save_continue_ripple, "field 'pay_save_continue_ripple'", RippleView.class);
        this.view2131296838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views have no click handling, so the lookup and cast are combined and no reference
        // is kept for unbind.
        target.final_price = Utils.findRequiredViewAsType(source, R.id.final_price, "field 'final_price'", TextView.class);
        target.tvPending = Utils.findRequiredViewAsType(source, R.id.tvPending, "field 'tvPending'", TextView.class);
        target.final__billed_price = Utils.findRequiredViewAsType(source, R.id.final__billed_price, "field 'final__billed_price'", TextView.class);
        target.to_pay_textview = Utils.findRequiredViewAsType(source, R.id.to_pay_textview, "field 'to_pay_textview'", TextView.class);
        target.credit_container = Utils.findRequiredViewAsType(source, R.id.credit_container, "field 'credit_container'", RelativeLayout.class);
        target.credit_checkbox = Utils.findRequiredViewAsType(source, R.id.credit_checkbox, "field 'credit_checkbox'", CheckBox.class);
        target.bb_credits = Utils.findRequiredViewAsType(source, R.id.bb_credits, "field 'bb_credits'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        // Catches a second unbind before it can dereference the listener views that were already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call fails at the null check above.
        this.target = null;
        // Nulling the fields stops the activity from holding view references after unbinding.
        target.ripple_pay_online = null;
        target.rippleBilled = null;
        target.pay_save_continue_ripple = null;
        target.final_price = null;
        target.tvPending = null;
        target.final__billed_price = null;
        target.to_pay_textview = null;
        target.credit_container = null;
        target.credit_checkbox = null;
        target.bb_credits = null;
        // Each listener captured the final target and would keep calling onViewClicked on it, so
        // the listeners are removed as well as the references.
        this.view2131296953.setOnClickListener(null);
        this.view2131296953 = null;
        this.view2131296935.setOnClickListener(null);
        this.view2131296935 = null;
        this.view2131296838.setOnClickListener(null);
        this.view2131296838 = null;
    }
}
