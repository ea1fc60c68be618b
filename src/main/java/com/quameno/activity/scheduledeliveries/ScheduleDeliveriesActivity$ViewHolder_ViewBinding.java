/*
 * Binds the two views of ScheduleDeliveriesActivity.ViewHolder from an inflated layout and clears
 * them again: the constructor looks both views up by id and stores them on the holder, and unbind
 * nulls them and drops the holder.
 */
package com.quameno.activity.scheduledeliveries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class ScheduleDeliveriesActivity$ViewHolder_ViewBinding implements Unbinder {
    private ScheduleDeliveriesActivity.ViewHolder target;

    @UiThread
    public ScheduleDeliveriesActivity$ViewHolder_ViewBinding(ScheduleDeliveriesActivity.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, naming the field in the message.
        target.delivery_list = Utils.findRequiredViewAsType(source, R.id.delivery_list, "field 'delivery_list'", RecyclerView.class);
        target.delivery_refresh_layout = Utils.findRequiredViewAsType(source, R.id.delivery_refresh_layout, "field 'delivery_refresh_layout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleDeliveriesActivity.ViewHolder target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.delivery_list = null;
        target.delivery_refresh_layout = null;
    }
}
