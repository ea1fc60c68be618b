/*
 * Binds the product grid, search box and no-data label of CreateBouquetAllFragment by id, and
 * clears them on unbind, which may run only once.
 */
package com.quameno.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class CreateBouquetAllFragment_ViewBinding implements Unbinder {
  private CreateBouquetAllFragment target;

  @UiThread
  public CreateBouquetAllFragment_ViewBinding(CreateBouquetAllFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class.
    target.dragList = Utils.findRequiredViewAsType(source, R.id.drag_list, "field 'dragList'", RecyclerView.class);
    target.et_search_box = Utils.findRequiredViewAsType(source, R.id.et_search_box, "field 'et_search_box'", EditText.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a repeated unbind throw IllegalStateException.
    CreateBouquetAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragList = null;
    target.et_search_box = null;
    target.no_data = null;
  }
}
