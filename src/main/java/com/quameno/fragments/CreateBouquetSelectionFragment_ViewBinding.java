/*
 * Binds the drag_list grid of CreateBouquetSelectionFragment by id and clears it on unbind, which
 * throws IllegalStateException if run a second time.
 */
package com.quameno.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class CreateBouquetSelectionFragment_ViewBinding implements Unbinder {
  private CreateBouquetSelectionFragment target;

  @UiThread
  public CreateBouquetSelectionFragment_ViewBinding(CreateBouquetSelectionFragment target,
      View source) {
    this.target = target;

    // Throws if drag_list is absent from source or is not a RecyclerView.
    target.dragList = Utils.findRequiredViewAsType(source, R.id.drag_list, "field 'dragList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBouquetSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragList = null;
  }
}
