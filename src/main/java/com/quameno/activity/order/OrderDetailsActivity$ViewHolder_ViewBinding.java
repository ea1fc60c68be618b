/*
 * Binds each view field of OrderDetailsActivity.ViewHolder to the view with the matching id under
 * a source view, and clears those fields again. The constructor looks up all 25 views at once and
 * keeps the holder. unbind nulls the same 25 fields and drops the holder, so each binding can be
 * cleared only once.
 */
package com.quameno.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

import moe.feng.common.stepperview.VerticalStepperView;

public class OrderDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled by the constructor. It stays set until unbind, and null
   * afterwards marks the bindings as cleared.
   */
  private OrderDetailsActivity.ViewHolder target;

  @UiThread
  public OrderDetailsActivity$ViewHolder_ViewBinding(OrderDetailsActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted text
    // names the field in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.viewDetails = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'viewDetails'", TextView.class);
    target.mVerticalStepperView = Utils.findRequiredViewAsType(source, R.id.vertical_stepper_view, "field 'mVerticalStepperView'", VerticalStepperView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    // itemPrice takes the item_price id, while the item_price field further down takes a different
    // id.
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.addressAptNo = Utils.findRequiredViewAsType(source, R.id.address_apt_no, "field 'addressAptNo'", TextView.class);
    target.txtStreetAddress = Utils.findRequiredViewAsType(source, R.id.txt_street_address, "field 'txtStreetAddress'", TextView.class);
    target.txtPin = Utils.findRequiredViewAsType(source, R.id.txt_pin, "field 'txtPin'", TextView.class);
    target.itemUnitPrice = Utils.findRequiredViewAsType(source, R.id.item_unit_price, "field 'itemUnitPrice'", TextView.class);
    target.itemQuantityText = Utils.findRequiredViewAsType(source, R.id.item_quantity_text, "field 'itemQuantityText'", TextView.class);
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", TextView.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'paymentMethod'", TextView.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.payment_status, "field 'paymentStatus'", TextView.class);
    target.itemTotalPriceHeader = Utils.findRequiredViewAsType(source, R.id.item_total_price_header, "field 'itemTotalPriceHeader'", TextView.class);
    target.txt_reorder = Utils.findRequiredViewAsType(source, R.id.txt_reorder, "field 'txt_reorder'", TextView.class);
    target.item_price_total = Utils.findRequiredViewAsType(source, R.id.item_price_total, "field 'item_price_total'", TextView.class);
    // The field named item_price is bound to item_price_excludetax, not to the item_price id used
    // for itemPrice above.
    target.item_price = Utils.findRequiredViewAsType(source, R.id.item_price_excludetax, "field 'item_price'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.delivery_charges = Utils.findRequiredViewAsType(source, R.id.delivery_charges, "field 'delivery_charges'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountTitle, "field 'tvDiscountTitle'", TextView.class);
    // viewStepper is only used for its visibility, so it is bound as a plain View with no type
    // check.
    target.viewStepper = Utils.findRequiredView(source, R.id.viewStepper, "field 'viewStepper'");
  }

  /**
   * Nulls every field set by the constructor so the holder no longer refers to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity.ViewHolder target = this.target;
    // A second call lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped before its fields are cleared, so even a partly failed unbind cannot
    // be repeated.
    this.target = null;

    target.image = null;
    target.viewDetails = null;
    target.mVerticalStepperView = null;
    target.itemName = null;
    target.tvOrderId = null;
    target.tvQty = null;
    target.itemPrice = null;
    target.nameTxt = null;
    target.addressAptNo = null;
    target.txtStreetAddress = null;
    target.txtPin = null;
    target.itemUnitPrice = null;
    target.itemQuantityText = null;
    target.itemTotalPrice = null;
    target.paymentMethod = null;
    target.paymentStatus = null;
    target.itemTotalPriceHeader = null;
    target.txt_reorder = null;
    target.item_price_total = null;
    target.item_price = null;
    target.tvStatus = null;
    target.delivery_charges = null;
    target.tvDiscount = null;
    target.tvDiscountTitle = null;
    target.viewStepper = null;
  }
}
