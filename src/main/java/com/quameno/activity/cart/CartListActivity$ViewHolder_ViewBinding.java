/*
 * Butter Knife view binding for CartListActivity.ViewHolder: the constructor looks up 21 views in
 * the given source view by resource id and stores each, typed, in the matching holder field, and
 * unbind later nulls all of them so the holder stops referencing the view tree. The holder is kept
 * in target between the two calls, and that field doubles as the bound or unbound flag.
 */
package com.quameno.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class CartListActivity$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; set to null by unbind, which makes a second unbind call fail.
     */
    private CartListActivity.ViewHolder target;

    /**
     * Must run on the UI thread; source has to be a view containing every listed id, since each
     * lookup is required.
     */
    @UiThread
    public CartListActivity$ViewHolder_ViewBinding(CartListActivity.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException that cites the quoted field
        // description if the id is absent or the view has another type, so a layout change that
        // drops or retypes any of these views fails here at binding time rather than later.
        target.cartList = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'cartList'", RecyclerView.class);
        target.proceed_to_pay = Utils.findRequiredViewAsType(source, R.id.proceed_to_pay, "field 'proceed_to_pay'", TextView.class);
        target.proceed_to_pay_ripple = Utils.findRequiredViewAsType(source, R.id.proceed_to_pay_ripple, "field 'proceed_to_pay_ripple'", RippleView.class);
        target.empty_indicator = Utils.findRequiredViewAsType(source, R.id.empty_indicator, "field 'empty_indicator'", LinearLayout.class);
        target.rippleAddItem = Utils.findRequiredViewAsType(source, R.id.rippleAddItem, "field 'rippleAddItem'", RippleView.class);
        target.tv_total_amt_final_in_cart = Utils.findRequiredViewAsType(source, R.id.tv_total_amt_final_in_cart, "field 'tv_total_amt_final_in_cart'", TextView.class);
        target.cart_total_in_cart = Utils.findRequiredViewAsType(source, R.id.cart_total_in_cart, "field 'cart_total_in_cart'", TextView.class);
        target.cart_grand_total = Utils.findRequiredViewAsType(source, R.id.cart_grand_total, "field 'cart_grand_total'", TextView.class);
        target.rela_for_no_item = Utils.findRequiredViewAsType(source, R.id.rela_for_no_item, "field 'rela_for_no_item'", RelativeLayout.class);
        target.coupon_edit = Utils.findRequiredViewAsType(source, R.id.coupon_edit, "field 'coupon_edit'", EditText.class);
        target.coupon_apply_txt = Utils.findRequiredViewAsType(source, R.id.coupon_apply_txt, "field 'coupon_apply_txt'", TextView.class);
        target.all_item_tax_display = Utils.findRequiredViewAsType(source, R.id.all_item_tax_display, "field 'all_item_tax_display'", TextView.class);
        target.coupon_relative = Utils.findRequiredViewAsType(source, R.id.coupon_relative, "field 'coupon_relative'", RelativeLayout.class);
        target.coupon_applied_relative = Utils.findRequiredViewAsType(source, R.id.coupon_applied_relative, "field 'coupon_applied_relative'", RelativeLayout.class);
        target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
        target.tvTaxPrice = Utils.findRequiredViewAsType(source, R.id.tvTaxPrice, "field 'tvTaxPrice'", TextView.class);
        target.cross_btn_discount = Utils.findRequiredViewAsType(source, R.id.cross_btn_discount, "field 'cross_btn_discount'", ImageView.class);
        target.ivCancelCupon = Utils.findRequiredViewAsType(source, R.id.ivCancelCupon, "field 'ivCancelCupon'", ImageView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tvCupon = Utils.findRequiredViewAsType(source, R.id.tvCupon, "field 'tvCupon'", TextView.class);
        target.llTerms = Utils.findRequiredViewAsType(source, R.id.llTerms, "field 'llTerms'", LinearLayout.class);
    }

    /**
     * Subclasses overriding unbind must call this implementation, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        CartListActivity.ViewHolder target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first records the unbound state for any later call.
        this.target = null;

        // Every field set in the constructor is nulled here; a view added to the constructor needs
        // a matching line in this list.
        target.cartList = null;
        target.proceed_to_pay = null;
        target.proceed_to_pay_ripple = null;
        target.empty_indicator = null;
        target.rippleAddItem = null;
        target.tv_total_amt_final_in_cart = null;
        target.cart_total_in_cart = null;
        target.cart_grand_total = null;
        target.rela_for_no_item = null;
        target.coupon_edit = null;
        target.coupon_apply_txt = null;
        target.all_item_tax_display = null;
        target.coupon_relative = null;
        target.coupon_applied_relative = null;
        target.tv_discount = null;
        target.tvTaxPrice = null;
        target.cross_btn_discount = null;
        target.ivCancelCupon = null;
        target.tvDiscount = null;
        target.tvCupon = null;
        target.llTerms = null;
    }
}
