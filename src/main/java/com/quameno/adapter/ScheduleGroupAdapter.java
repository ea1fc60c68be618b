/*
 * Lists grouped scheduled orders, one row per ModelScheduleOrder, showing the order id, order
 * date, item count and one action button. In delivered mode the button reorders: each order item
 * becomes a CartItem posted on the event bus, and then the cart screen opens. Otherwise the button
 * starts a cancellation. It counts the days until the earliest delivery, picks a charge tier and
 * asks for confirmation. It then posts a CreditMethodWrapper, either at once for offline-paid
 * orders or after the user picks a refund method. Tapping a row opens the schedule deliveries
 * screen with the order's details in a bundle.
 */
package com.quameno.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.order.OrderListActivity;
import com.quameno.activity.scheduledeliveries.ScheduleDeliveriesActivity;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.dialog.CreditOptionDialog;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.listners.CreditMethodListeners;
import com.quameno.model.CartItem;
import com.quameno.model.CreditMethodWrapper;
import com.quameno.model.ModelScheduleOrder;
import com.quameno.model.MyOrderItem;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class ScheduleGroupAdapter extends RecyclerView.Adapter<ScheduleGroupAdapter.ViewHolder> {

    private OrderListActivity context;
    private boolean isOrderDelivered;
    private OnClickViewDetails listener;
    private ArrayList<ModelScheduleOrder> groupOders;
    /**
     * The injected helpers are filled by the inject call in the constructor and are null until
     * then.
     */
    @Inject
    NavigationHelper navigationHelper;

    @Inject
    DateHelper dateHelper;
    @Inject
    MediaManager mediaManager;
    @Inject
    CartHelper cartHelper;
    @Inject
    RestApi restApi;
    @Inject
    Bus bus;
    private CustomProgressDialog customProgressDialog;
    CreditOptionDialog mDialog;
    /**
     * The charge, percent and total are fields because the cancel dialog callbacks read them after
     * cancelOrder returns; each cancellation overwrites them.
     */
    int cancellationCharge = 0;
    int cancellationPercent = 0;
    int totalPrice = 0;

    public ScheduleGroupAdapter(OrderListActivity context, boolean isOrderDelivered, ArrayList<ModelScheduleOrder> groupOders) {
        // Injection comes first because onBindViewHolder and cancelOrder use dateHelper, bus and
        // navigationHelper.
        MainApplication.getInstance().getMainComponent().inject(this);
        this.context = context;
        this.isOrderDelivered = isOrderDelivered;
        this.groupOders = groupOders;
        customProgressDialog = new CustomProgressDialog(context);
    }

    @NonNull
    @Override
    public ScheduleGroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scheduled_order_item, parent, false);
        return new ScheduleGroupAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleGroupAdapter.ViewHolder holder, final int pos) {
        final ModelScheduleOrder groupIitem = groupOders.get(pos);
        final ViewHolder viewHolder = holder;

        // The detailed order id is shown when present; otherwise the numeric order id is used.
        viewHolder.tvOrderId.setText(context.getString(R.string.order_id) + (groupIitem.getDetailedOrderId() != null ? groupIitem.getDetailedOrderId() : String.valueOf(groupIitem.getOrderId())));
        // A zero time part is appended so that the date-only order date is passed as a date-time
        // string.
        viewHolder.tvOrderDate.setText(dateHelper.getOrderDate(groupIitem.getOrderDate() + " 00:00:00"));
        int items = groupIitem.getItemNumber();
        // A count of 0 or 1 both fall through to the one-item text.
        if (items > 1) {
            viewHolder.tvOrderItems.setText(String.format(context.getString(R.string.multiple_items_order), items));
        } else {
            viewHolder.tvOrderItems.setText(R.string.one_item_order);

        }
        // Delivered lists always show the button, as a reorder action.
        if (isOrderDelivered) {
            viewHolder.tvCancelOrder.setVisibility(View.VISIBLE);
            viewHolder.tvCancelOrder.setText(context.getResources().getString(R.string.reorder));
            viewHolder.tvCancelOrder.setTextColor(Color.parseColor("#40B752"));
        } else {
            viewHolder.tvCancelOrder.setTextColor(Color.parseColor("#303c62"));
            // Status checks ignore case, and any of these four statuses hides the cancel button.
            if (groupIitem.getOrderStatus().equalsIgnoreCase("dispatched") || groupIitem.getOrderStatus().equalsIgnoreCase("cancelled") ||
                    groupIitem.getOrderStatus().equalsIgnoreCase("delivered") || groupIitem.getOrderStatus().equalsIgnoreCase("failed")) {
                viewHolder.tvCancelOrder.setVisibility(View.GONE);
            } else {
                // Even when the order status allows cancelling, one delivered or dispatched item
                // hides the button; for example, three items with one dispatched hide it.
                boolean isAnyItemDispatch = false;
                for (int i = 0; i < groupIitem.getMyOrderItems().size(); i++) {
                    String itemStatus = groupIitem.getMyOrderItems().get(i).getStatus();
                    if (itemStatus.equalsIgnoreCase("delivered") || itemStatus.equalsIgnoreCase("dispatched")) {
                        isAnyItemDispatch = true;
                        break;
                    }
                }
                if (isAnyItemDispatch) {
                    viewHolder.tvCancelOrder.setVisibility(View.GONE);
                } else
                    viewHolder.tvCancelOrder.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("is_delivered", isOrderDelivered);
                mBundle.putInt("order_id", groupIitem.getOrderId());
                mBundle.putString("detailed_order_id", groupIitem.getDetailedOrderId());
                mBundle.putString("order_status", groupIitem.getOrderStatus());
                // The whole item list goes into the bundle as a serializable value, so the details
                // screen gets the items without a reload.
                mBundle.putSerializable("group_items", groupIitem.getMyOrderItems());
                navigationHelper.navigate(context, ScheduleDeliveriesActivity.class, false, mBundle);
            }
        });
        viewHolder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOrderDelivered) {
                    // The button text was set to the reorder string both in the holder constructor
                    // and in bind, so this check passes in delivered mode.
                    if (viewHolder.tvCancelOrder.getText().toString().equalsIgnoreCase(context.getString(R.string.reorder))) {
                        for (MyOrderItem myOrderItem : groupIitem.getMyOrderItems()) {
                            try {
                                CartItem reOrderCartItem;
                                // Products and bouquets build CartItem differently; for a bouquet
                                // the product id string goes through Integer.valueOf, which throws
                                // on non-numeric text, and the catch below then skips just that
                                // item.
                                if (myOrderItem.getType().equalsIgnoreCase("product")) {
                                    reOrderCartItem = new CartItem(myOrderItem.getProductItem());
                                } else if (myOrderItem.getType().equalsIgnoreCase("bouquet")) {
                                    reOrderCartItem = new CartItem(myOrderItem.getBouquetItem(), Integer.valueOf(myOrderItem.getProductidfk()));
                                } else {
                                    // An unknown type returns from the whole click, so the later
                                    // items are not posted and the cart does not open, while items
                                    // already posted stay posted.
                                    context.showSnack("Item not found", true);
                                    return;
                                }
                                bus.post(reOrderCartItem);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The cart opens only after every item has been posted, with an extra
                        // marking it as a reorder.
                        Intent intent = new Intent(context, CartListActivity.class);
                        intent.putExtra("fromReorder", "re");
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
                    }
                } else {
                    cancelOrder(groupIitem, pos);
                }
            }
        });
    }

    private void cancelOrder(ModelScheduleOrder groupIitem, int pos) {
        try {
            DateTime earliestDate;
            //get earliest date
            if (groupIitem.getMyOrderItems().size() > 1) {
                earliestDate = getEarliestDate(groupIitem.getMyOrderItems());
            } else {
                earliestDate = dateHelper.parseDate(groupIitem.getMyOrderItems().get(0).getDeliverydate());
            }

            //get current date
            DateTime currentDate = dateHelper.parseDate(dateHelper.getCurrentDate());

            //get days between current and earliest date of delivery
            int result = getDaysBetween(currentDate, earliestDate);

            // Charge tiers: 2 or more days ahead gives 10 with no percent, 1 day gives 20 and 10%,
            // and less than a day ahead or a delivery date already passed gives 40 and 25%.
            if (result >= 2) {
                cancellationCharge = 10;
                cancellationPercent = 0;
            } else if (result >= 1 && result < 2) {
                cancellationCharge = 20;
                cancellationPercent = 10;
            } else {
                cancellationCharge = 40;
                cancellationPercent = 25;
            }

            String message = "";
            // Offline-paid orders quote a flat charge added to the next order; other orders quote
            // the flat charge for a cash refund and the percent for a credit refund.
            if (groupIitem.isIspaymentMethodOffline()) {
                message = " \u20B9" + cancellationCharge + " " + context.getString(R.string.added_to_next_order);
            } else {
                message = " \u20B9" + cancellationCharge + context.getString(R.string.for_cash_refund_txt) + cancellationPercent + context.getString(R.string.for_quameno_credit_refund);
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(R.string.cancel_the_order_txt);
            if (!message.isEmpty()) {
                alertDialogBuilder
                        .setMessage(context.getString(R.string.cancellation_charge_for_order) + message);
            }
            alertDialogBuilder.setPositiveButton(context.getString(R.string.yes_txt), (dialog, which) -> {
                try {
                    dialog.dismiss();
                    // The total is reset because the field keeps its value from earlier
                    // cancellations; intValue drops any fraction of each item price before
                    // summing.
                    totalPrice = 0;
                    for (int i = 0; i < groupIitem.getMyOrderItems().size(); i++) {
                        totalPrice += groupIitem.getMyOrderItems().get(i).getItemprice().intValue();
                    }

                    if (groupIitem.isIspaymentMethodOffline()) {
                        // Offline orders skip the refund choice and post no method, a refund of 0
                        // and the flat charge.
                        bus.post(new CreditMethodWrapper(groupIitem, null, pos, 0, cancellationCharge));
                    } else {
                        FragmentManager fm = context.getSupportFragmentManager();
                        mDialog = new CreditOptionDialog(context, new CreditMethodListeners() {
                            @Override
                            public void onGetMethod(String method) {
                                int refundableamount;
                                if (method.equalsIgnoreCase("cash")) {
                                    // A cash refund subtracts the flat charge; for example, a
                                    // total of 500 at tier charge 20 refunds 480.
                                    refundableamount = totalPrice - cancellationCharge;
                                } else {
                                    // A credit refund subtracts the percent and truncates; for
                                    // example, a total of 499 at 10% gives 499 - 49.9 = 449.1,
                                    // which becomes 449.
                                    refundableamount = (int) (totalPrice - (((double) totalPrice * cancellationPercent) / 100));
                                    System.out.println("ScheduleGroupAdapter.refundableamount = " + refundableamount);
                                }
                                // The charge is posted as 0 here because it is already deducted
                                // from the refundable amount.
                                bus.post(new CreditMethodWrapper(groupIitem, method, pos, refundableamount, 0));
                            }
                        });
                        mDialog.show(fm, "design");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            alertDialogBuilder.setNegativeButton(context.getString(R.string.no_txt), (dialog, which) -> {
                dialog.dismiss();
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses every item's delivery date and sorts the results ascending by instant, so the first
     * one is the earliest; the list must not be empty.
     */
    private DateTime getEarliestDate(ArrayList<MyOrderItem> arraylist) {
        ArrayList<DateTime> dates = new ArrayList<>();
        for (int i = 0; i < arraylist.size(); i++) {
            dates.add(dateHelper.parseDate(arraylist.get(i).getDeliverydate()));
        }
        Collections.sort(dates);
        Log.i("", String.valueOf(dates.get(0)));
        return dates.get(0);
    }

    /**
     * Returns whole days from the first date to the second, truncated, or -1 when the second is
     * already past; for example, 47 hours ahead gives 1 and 5 hours ahead gives 0.
     */
    public static int getDaysBetween(DateTime dateCurrent, DateTime dateBefore) {
        long differenceMillis = dateBefore.getMillis() - dateCurrent.getMillis();
        if (differenceMillis < 0)
            return -1;
        else
            return (int) TimeUnit.MILLISECONDS.toDays(differenceMillis);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.tvOrderDate)
        TextView tvOrderDate;
        @BindView(R.id.tvOrderItems)
        TextView tvOrderItems;
        @BindView(R.id.tvCancelOrder)
        TextView tvCancelOrder;
        @BindView(R.id.rlContainer)
        RelativeLayout rlContainer;

        /**
         * The button label is fixed when the holder is created, because the delivered mode never
         * changes for this adapter.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (isOrderDelivered) {
                tvCancelOrder.setText(context.getResources().getString(R.string.reorder));
            } else {
                // The cancel label is shown in upper case.
                tvCancelOrder.setText((context.getResources().getString(R.string.cancel_order)).toUpperCase());
            }
        }
    }

    /**
     * Removes the order at pos, then refreshes the rows from pos onward, because each bound
     * listener captured its own position.
     */
    public void removeItemFromList(int pos) {
        groupOders.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, groupOders.size());
    }

    @Override
    public int getItemCount() {
        return groupOders.size();
    }

    public interface OnClickViewDetails {
        void onClick(int pos);
    }
}
