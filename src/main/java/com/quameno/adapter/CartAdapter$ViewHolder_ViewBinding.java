/*
 * Wires each view field of a CartAdapter.ViewHolder to its view in a row layout, and later
 * releases those references. The constructor looks up every field by resource id inside the given
 * row view and casts it to the field's declared type. unbind() then nulls the same fields. The
 * object holds the target holder from construction until unbind(), and unbind() succeeds only once
 * per binding.
 */
package com.quameno.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is non-null from construction until unbind(), which uses null to mark
   * that the bindings were already released.
   */
  private CartAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches the source view's tree for the id. If the view
   * is absent or is not of the requested class, it throws an exception whose message uses the
   * quoted field description. A layout missing any of these ids therefore fails at bind time
   * instead of leaving a null field to crash later.
   */
  @UiThread
  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.dateLay = Utils.findRequiredViewAsType(source, R.id.date_lay, "field 'dateLay'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.viewDetails = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'viewDetails'", TextView.class);
    target.tvOutOfStock = Utils.findRequiredViewAsType(source, R.id.tvOutOfStock, "field 'tvOutOfStock'", TextView.class);
    target.increase = Utils.findRequiredViewAsType(source, R.id.increase, "field 'increase'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.remove_button, "field 'removeButton'", TextView.class);
    target.deliveryDate = Utils.findRequiredViewAsType(source, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddress'", TextView.class);
    target.hideView = Utils.findRequiredViewAsType(source, R.id.hide_view, "field 'hideView'", ImageView.class);
    target.topVeiw = Utils.findRequiredViewAsType(source, R.id.top_veiw, "field 'topVeiw'", FrameLayout.class);
    target.tvDatePicker = Utils.findRequiredViewAsType(source, R.id.tv_date_picker, "field 'tvDatePicker'", TextView.class);
    target.hiddenDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.hidden_delivery_address, "field 'hiddenDeliveryAddress'", TextView.class);
    target.actionSubmit = Utils.findRequiredViewAsType(source, R.id.action_submit, "field 'actionSubmit'", ImageView.class);
    target.hiddenView = Utils.findRequiredViewAsType(source, R.id.hidden_view, "field 'hiddenView'", LinearLayout.class);
    target.tax_service_per_item = Utils.findRequiredViewAsType(source, R.id.tax_service_per_item, "field 'tax_service_per_item'", TextView.class);
    target.tvMidnightDelivery = Utils.findRequiredViewAsType(source, R.id.tvMidnightDelivery, "field 'tvMidnightDelivery'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.cbMidnightDelivery = Utils.findRequiredViewAsType(source, R.id.cbMidnightDelivery, "field 'cbMidnightDelivery'", CheckBox.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    target.tvMidnightHidden = Utils.findRequiredViewAsType(source, R.id.tvMidnightHidden, "field 'tvMidnightHidden'", TextView.class);
    target.tvNotApplicable = Utils.findRequiredViewAsType(source, R.id.tvNotApplicable, "field 'tvNotApplicable'", TextView.class);
    target.rlDisabled = Utils.findRequiredViewAsType(source, R.id.rlDisabled, "field 'rlDisabled'", RelativeLayout.class);
    // RippleView comes from the ripple library, not the platform, so the layout must declare that
    // class at this id for the cast to succeed.
    target.rippleSaveNote = Utils.findRequiredViewAsType(source, R.id.rippleSaveNote, "field 'rippleSaveNote'", RippleView.class);
  }

  /**
   * Subclasses that override this must call super. Releasing every field means the holder stops
   * referencing the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer points at the holder while the local
    // copy finishes the work below.
    this.target = null;

    // Each field set by the constructor is reset here. A field added to the constructor needs a
    // matching line in this list.
    target.image = null;
    target.llMain = null;
    target.itemName = null;
    target.itemCount = null;
    target.dateLay = null;
    target.rlBottom = null;
    target.viewDetails = null;
    target.tvOutOfStock = null;
    target.increase = null;
    target.countTxt = null;
    target.reduce = null;
    target.itemPrice = null;
    target.removeButton = null;
    target.deliveryDate = null;
    target.deliveryAddress = null;
    target.hideView = null;
    target.topVeiw = null;
    target.tvDatePicker = null;
    target.hiddenDeliveryAddress = null;
    target.actionSubmit = null;
    target.hiddenView = null;
    target.tax_service_per_item = null;
    target.tvMidnightDelivery = null;
    target.tvNote = null;
    target.cbMidnightDelivery = null;
    target.etMsg = null;
    target.tvMidnightHidden = null;
    target.tvNotApplicable = null;
    target.rlDisabled = null;
    target.rippleSaveNote = null;
  }
}
