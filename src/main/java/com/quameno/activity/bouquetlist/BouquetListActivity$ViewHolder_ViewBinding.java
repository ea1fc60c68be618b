/*
 * ButterKnife view binding for BouquetListActivity.ViewHolder: the constructor looks up the list
 * and total-price views in the given root and stores them in the holder's fields, and unbind
 * clears those fields so the holder no longer references the views.
 */
package com.quameno.activity.bouquetlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class BouquetListActivity$ViewHolder_ViewBinding implements Unbinder {
    private BouquetListActivity.ViewHolder target;

    @UiThread
    public BouquetListActivity$ViewHolder_ViewBinding(BouquetListActivity.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted field name appears in that error.
        target.my_bouquet_list = Utils.findRequiredViewAsType(source, R.id.my_bouquet_list, "field 'my_bouquet_list'", RecyclerView.class);
        target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BouquetListActivity.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_bouquet_list = null;
        target.total_price = null;
    }
}
