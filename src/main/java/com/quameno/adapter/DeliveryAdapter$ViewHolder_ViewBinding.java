/*
 * Points a DeliveryAdapter.ViewHolder's image and viewDetails fields at the views with the
 * matching ids in source. The lookup fails if either view is missing or has the wrong type. unbind
 * nulls both fields and drops the target.
 */
package com.quameno.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class DeliveryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DeliveryAdapter.ViewHolder target;

    @UiThread
    public DeliveryAdapter$ViewHolder_ViewBinding(DeliveryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.viewDetails = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'viewDetails'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryAdapter.ViewHolder target = this.target;
        // The target is cleared before the fields, which is how a second unbind call is detected
        // and rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.viewDetails = null;
    }
}
