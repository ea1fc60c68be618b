/*
 * Binds the arrangement view holder's fields to views found under a source view, and clears them
 * again on unbind. The constructor fills all fourteen fields at once from layout ids; unbind is
 * the only way to release them, and it succeeds once per binding.
 */
package com.quameno.activity.arrangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class ArrangementActivity$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; a null value afterwards marks the binding as already cleared.
     */
    private ArrangementActivity.ViewHolder target;

    /**
     * Must run on the UI thread, after the source view has been inflated with every id looked up
     * below.
     */
    @UiThread
    public ArrangementActivity$ViewHolder_ViewBinding(ArrangementActivity.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if its id is missing under source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.et_arrangement = Utils.findRequiredViewAsType(source, R.id.et_arrangement, "field 'et_arrangement'", EditText.class);
        target.et_bouquet_height = Utils.findRequiredViewAsType(source, R.id.et_bouquet_height, "field 'et_bouquet_height'", EditText.class);
        // et_totalPrice is looked up as a TextView, so the holder's field must be declared as
        // TextView or a supertype for this assignment to compile.
        target.et_totalPrice = Utils.findRequiredViewAsType(source, R.id.et_totalPrice, "field 'et_totalPrice'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.arrangement_option = Utils.findRequiredViewAsType(source, R.id.arrangement_option, "field 'arrangement_option'", TextView.class);
        target.view_details = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'view_details'", TextView.class);
        target.view_details_ripple = Utils.findRequiredViewAsType(source, R.id.view_details_ripple, "field 'view_details_ripple'", RippleView.class);
        target.cart_btn = Utils.findRequiredViewAsType(source, R.id.cart_btn, "field 'cart_btn'", TextView.class);
        target.cart_btn_ripple = Utils.findRequiredViewAsType(source, R.id.cart_btn_ripple, "field 'cart_btn_ripple'", RippleView.class);
        target.gif_view = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gif_view'", RelativeLayout.class);
        target.save_proceed = Utils.findRequiredViewAsType(source, R.id.save_proceed, "field 'save_proceed'", TextView.class);
        target.info_arrangement = Utils.findRequiredViewAsType(source, R.id.info_arrangement, "field 'info_arrangement'", ImageView.class);
        target.imgvw_play_gif = Utils.findRequiredViewAsType(source, R.id.imgvw_play_gif, "field 'imgvw_play_gif'", ImageView.class);
        target.bouquet_images = Utils.findRequiredViewAsType(source, R.id.bouquet_images, "field 'bouquet_images'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArrangementActivity.ViewHolder target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is nulled, so after unbind the holder refers to none of the views it was
        // bound to.
        target.et_arrangement = null;
        target.et_bouquet_height = null;
        target.et_totalPrice = null;
        target.tv_unit = null;
        target.arrangement_option = null;
        target.view_details = null;
        target.view_details_ripple = null;
        target.cart_btn = null;
        target.cart_btn_ripple = null;
        target.gif_view = null;
        target.save_proceed = null;
        target.info_arrangement = null;
        target.imgvw_play_gif = null;
        target.bouquet_images = null;
    }
}
