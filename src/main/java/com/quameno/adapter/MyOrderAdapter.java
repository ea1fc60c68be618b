/*
 * Binds each MyOrderItem to a my_order_item row, choosing product or bouquet fields by the item's
 * type. Quantity, price, delivery date and status are written on every bind, and the status shown
 * may come from the parent order rather than the item. There are two click paths out of a row: the
 * container opens OrderDetailsActivity with the item and its resolved status, and the bouquet link
 * calls OnClickViewDetails with the bouquet id.
 */
package com.quameno.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.order.OrderDetailsActivity;
import com.quameno.activity.scheduledeliveries.ScheduleDeliveriesActivity;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.model.MyOrderItem;
import com.quameno.model.MyOrderItems;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Lists the items of one order. A tap on a row opens OrderDetailsActivity; "View bouquet" on a
 * bouquet item hands its bouquet id to the listener.
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    private ScheduleDeliveriesActivity context;
    private MyOrderItems myOrderItems;
    /**
     * This is passed unchanged to OrderDetailsActivity; the row's own look does not depend on it.
     */
    private boolean isDelivered;
    private OnClickViewDetails listener;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    MediaManager mediaManager;
    @Inject
    DateHelper dateHelper;
    @Inject
    RestApi restApi;
    @Inject
    Bus bus;
    @Inject
    CartHelper cartHelper;

    public MyOrderAdapter(ScheduleDeliveriesActivity context, MyOrderItems myOrderItems, boolean isDelivered, OnClickViewDetails listener) {
        // mediaManager, dateHelper and navigationHelper are all read during binding, so injection
        // must finish here first.
        MainApplication.getInstance().getMainComponent().inject(this);
        this.context = context;
        this.myOrderItems = myOrderItems;
        this.isDelivered = isDelivered;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MyOrderItem item = myOrderItems.get(position);
        // Any type other than "product", compared ignoring case, is treated as a bouquet, and its
        // bouquet item is read.
        boolean isProduct = item.getType().equalsIgnoreCase("product");

        if (isProduct) {
            mediaManager.loadImageIntoView(item.getProductItem().getDisplayimage(), holder.image);
            holder.itemName.setText(item.getProductItem().getProductname());
        } else {
            mediaManager.loadImageIntoView(item.getBouquetItem().getDisplayimage(), holder.image);
            holder.itemName.setText(item.getBouquetItem().getName());
        }
        holder.tvQty.setText(context.getString(R.string.order_item_quantity, item.getQuantity()));
        // With an item price of 450, the text is the rupee string, a space, then 450; %d prints
        // the price as a whole number.
        holder.itemPrice.setText(String.format("%s %d", context.getString(R.string.rupee), item.getItemprice()));
        holder.tvDeliveryDate.setText(context.getString(R.string.order_item_delivery_date, dateHelper.getOrderDate(item.getDeliverydate())));

        // The status is worked out once and used for the label, its colour and the details bundle,
        // so all three agree.
        final String status = getStatus(item);
        holder.tvStatus.setText(status.toUpperCase());
        // Cancelled or failed, in any letter case, is red; every other status is green.
        holder.tvStatus.setTextColor(context.getResources().getColor(
                status.equalsIgnoreCase("cancelled") || status.equalsIgnoreCase("failed") ? R.color.delete_red : R.color.flower_green));

        // Only bouquets have items to show; recycled holders need the visibility set both ways.
        holder.viewBouquet.setVisibility(isProduct ? View.GONE : View.VISIBLE);
        // The listener is set on every row, but the link can only be tapped where it is visible,
        // which is on bouquet rows.
        holder.viewBouquet.setOnClickListener(view -> listener.onClick(item.getBouquetidfk()));

        holder.container.setOnClickListener(view -> {
            // These keys must match what OrderDetailsActivity reads from its extras.
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_order_delivered", isDelivered);
            bundle.putString("order_status", status);
            bundle.putSerializable("data", item);
            navigationHelper.navigate(context, OrderDetailsActivity.class, false, bundle);
        });
    }

    /**
     * The item's own status, or the order's when the whole order was cancelled or failed:
     * cancelling changes only the order, not its items.
     */
    private String getStatus(MyOrderItem item) {
        // Example: an order status of "Cancelled" with an item status of "delivered" returns
        // "Cancelled", which is shown as CANCELLED in red.
        String orderStatus = item.getMyOrder().getOrderstatus();
        if (orderStatus.equalsIgnoreCase("cancelled") || orderStatus.equalsIgnoreCase("failed")) {
            return orderStatus;
        }
        return item.getStatus();
    }

    @Override
    public int getItemCount() {
        // myOrderItems is read with no null check, so the list passed to the constructor must not
        // be null.
        return myOrderItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_item_container)
        LinearLayout container;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.tv_qty)
        TextView tvQty;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.tv_delivery_date)
        TextView tvDeliveryDate;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.view_bouquet)
        TextView viewBouquet;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickViewDetails {
        /**
         * Receives the item's bouquet foreign-key id, taken at bind time from the tapped row's
         * item.
         */
        void onClick(int bouquetIdFk);
    }
}
