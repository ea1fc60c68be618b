/*
 * Looks up TemplateDialog's nine bound views in an inflated layout, stores them into its fields,
 * and clears them again on unbind. The constructor fails through findRequiredViewAsType if an id
 * is missing or its view has another type. unbind works only once, because a second call finds
 * target already null and throws.
 */
package com.quameno.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class TemplateDialog_ViewBinding implements Unbinder {
  private TemplateDialog target;

  @UiThread
  public TemplateDialog_ViewBinding(TemplateDialog target, View source) {
    this.target = target;

    // source is the view passed to ButterKnife.bind, so these ids must exist in that layout. Each
    // string names the field in the error message.
    target.discrete_scrollview = Utils.findRequiredViewAsType(source, R.id.discrete_scrollview, "field 'discrete_scrollview'", DiscreteScrollView.class);
    target.imgvw_cross = Utils.findRequiredViewAsType(source, R.id.imgvw_cross, "field 'imgvw_cross'", ImageView.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
    target.imgvw_back = Utils.findRequiredViewAsType(source, R.id.imgvw_back, "field 'imgvw_back'", ImageView.class);
    target.recycler_view_recomended = Utils.findRequiredViewAsType(source, R.id.recycler_view_recomended, "field 'recycler_view_recomended'", RecyclerView.class);
    target.recycler_view_all_arrangement = Utils.findRequiredViewAsType(source, R.id.recycler_view_all_arrangement, "field 'recycler_view_all_arrangement'", RecyclerView.class);
    target.carousel_container = Utils.findRequiredViewAsType(source, R.id.carousel_container, "field 'carousel_container'", RelativeLayout.class);
    target.rl_arrangement_container = Utils.findRequiredViewAsType(source, R.id.rl_arrangement_container, "field 'rl_arrangement_container'", RelativeLayout.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a second unbind detectable, and it
    // drops this binding's reference to the fragment.
    this.target = null;

    target.discrete_scrollview = null;
    target.imgvw_cross = null;
    target.txt_header = null;
    target.imgvw_back = null;
    target.recycler_view_recomended = null;
    target.recycler_view_all_arrangement = null;
    target.carousel_container = null;
    target.rl_arrangement_container = null;
    target.root_layout = null;
  }
}
