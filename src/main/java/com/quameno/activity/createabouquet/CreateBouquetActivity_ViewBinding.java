/*
 * Binds each view of the bouquet-building screen into the matching field of CreateBouquetActivity,
 * and clears those fields again on unbind. The one-argument constructor uses the window's decor
 * view as the search root and passes it to the two-argument constructor, which looks up each id
 * under that root and casts the result to the field's widget type. The stored target is the only
 * shared state. It is set once at construction and nulled by the first unbind, so unbind works
 * exactly once for each binding object.
 */
package com.quameno.activity.createabouquet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class CreateBouquetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private CreateBouquetActivity target;

  @UiThread
  public CreateBouquetActivity_ViewBinding(CreateBouquetActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found;
    // the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBouquetActivity_ViewBinding(CreateBouquetActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted string names the field in that error, so no field is silently left null.
    target.save_buy_txt = Utils.findRequiredViewAsType(source, R.id.save_buy_txt, "field 'save_buy_txt'", TextView.class);
    target.tvCustomPrice = Utils.findRequiredViewAsType(source, R.id.tv_custom_price, "field 'tvCustomPrice'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.moveContainer = Utils.findRequiredViewAsType(source, R.id.move_container, "field 'moveContainer'", RelativeLayout.class);
    target.drag_layout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'drag_layout'", RelativeLayout.class);
    target.bottom_lay = Utils.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottom_lay'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", LinearLayout.class);
    target.dragItemImage = Utils.findRequiredViewAsType(source, R.id.drag_item_image, "field 'dragItemImage'", ImageView.class);
    target.text_foliages = Utils.findRequiredViewAsType(source, R.id.text_foliages, "field 'text_foliages'", TextView.class);
    target.text_base = Utils.findRequiredViewAsType(source, R.id.text_base, "field 'text_base'", TextView.class);
    target.text_flowers = Utils.findRequiredViewAsType(source, R.id.text_flowers, "field 'text_flowers'", TextView.class);
    target.text_accessoiries = Utils.findRequiredViewAsType(source, R.id.text_accessoiries, "field 'text_accessoiries'", TextView.class);
    target.text_artificial = Utils.findRequiredViewAsType(source, R.id.text_artificial, "field 'text_artificial'", TextView.class);
    target.base_contentview = Utils.findRequiredViewAsType(source, R.id.base_contentview, "field 'base_contentview'", RelativeLayout.class);
    target.snack_container = Utils.findRequiredViewAsType(source, R.id.snack_container, "field 'snack_container'", LinearLayout.class);
    target.show_snack_txt = Utils.findRequiredViewAsType(source, R.id.show_snack_txt, "field 'show_snack_txt'", TextView.class);
    target.bckButton = Utils.findRequiredViewAsType(source, R.id.bck_Button, "field 'bckButton'", ImageView.class);
    // Cast to the ripple widget from the external library, so the layout must declare that exact
    // view type for this id.
    target.bck_button_ripple = Utils.findRequiredViewAsType(source, R.id.bck_button_ripple, "field 'bck_button_ripple'", RippleView.class);
    target.initial_list = Utils.findRequiredViewAsType(source, R.id.initial_list, "field 'initial_list'", RecyclerView.class);
    target.p_lin = Utils.findRequiredViewAsType(source, R.id.p_lin, "field 'p_lin'", LinearLayout.class);
    // The id and the field name differ here (seekBar_luminosite fills focus_seekbar), so renaming
    // either side needs a matching change on this line.
    target.focus_seekbar = Utils.findRequiredViewAsType(source, R.id.seekBar_luminosite, "field 'focus_seekbar'", SeekBar.class);
    target.templateImage = Utils.findRequiredViewAsType(source, R.id.templateImage, "field 'templateImage'", ImageView.class);
    target.hint_image = Utils.findRequiredViewAsType(source, R.id.hint_image, "field 'hint_image'", ImageView.class);
    target.vaseImage = Utils.findRequiredViewAsType(source, R.id.vaseImage, "field 'vaseImage'", ImageView.class);
    target.delete_container = Utils.findRequiredViewAsType(source, R.id.delete_container, "field 'delete_container'", RelativeLayout.class);
    target.frameInfo = Utils.findRequiredViewAsType(source, R.id.frameInfo, "field 'frameInfo'", FrameLayout.class);
    target.llDragBottom = Utils.findRequiredViewAsType(source, R.id.llDragBottom, "field 'llDragBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBouquetActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails loudly here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call even if
    // clearing is interrupted.
    this.target = null;

    // Dropping every view reference lets the views be collected while the activity object lives
    // on; any code that reads these fields after unbind sees null.
    target.save_buy_txt = null;
    target.tvCustomPrice = null;
    target.toolbar = null;
    target.moveContainer = null;
    target.drag_layout = null;
    target.bottom_lay = null;
    target.rlDelete = null;
    target.fragment_container = null;
    target.dragItemImage = null;
    target.text_foliages = null;
    target.text_base = null;
    target.text_flowers = null;
    target.text_accessoiries = null;
    target.text_artificial = null;
    target.base_contentview = null;
    target.snack_container = null;
    target.show_snack_txt = null;
    target.bckButton = null;
    target.bck_button_ripple = null;
    target.initial_list = null;
    target.p_lin = null;
    target.focus_seekbar = null;
    target.templateImage = null;
    target.hint_image = null;
    target.vaseImage = null;
    target.delete_container = null;
    target.frameInfo = null;
    target.llDragBottom = null;
  }
}
