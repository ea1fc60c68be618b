/*
 * Binds each UserBouquetItem to a bouquet_list_item row: Glide loads the image URL after
 * CommonMethods.getFormattedImageUrl, and the name, quantity and price texts are filled from the
 * item. The quantity text and the price both depend on displayQuantity.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quameno.R;
import com.quameno.model.UserBouquetItem;
import com.quameno.model.UserBouquetItems;
import com.quameno.utill.CommonMethods;

/**
 * Bouquet contents: one row per product with its image, name, quantity (displayQuantity, set by
 * the caller's grouping) and the price of that quantity.
 */
public class BouquetListAdapter extends RecyclerView.Adapter<BouquetListAdapter.ViewHolder> {

    private Activity mActivity;
    private UserBouquetItems mItems;

    public BouquetListAdapter(Activity activity, UserBouquetItems items) {
        this.mActivity = activity;
        this.mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bouquet_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserBouquetItem item = mItems.get(position);
        Glide.with(mActivity).load(CommonMethods.getFormattedImageUrl(item.getImageUrl())).into(holder.itemImage);
        holder.itemName.setText(item.getName());
        // The quantity text comes from the bouquet_item_quantity string resource, with
        // displayQuantity as its format argument.
        holder.itemQuantity.setText(mActivity.getString(R.string.bouquet_item_quantity, item.getDisplayQuantity()));
        // Price is the line total, not the unit price. A unitPrice of 50 with displayQuantity 3
        // shows the rupee sign, a space and 150, joined by plain string concatenation with no
        // number formatting.
        holder.itemPrice.setText("\u20b9 " + (item.getUnitPrice() * item.getDisplayQuantity()));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called and never reads
        // mItems.
        return mItems == null ? 0 : mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemName;
        TextView itemQuantity;
        TextView itemPrice;

        /**
         * The four views are looked up once per inflated row, and bindings reuse them when the row
         * is recycled.
         */
        ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.bouquet_item_image);
            itemName = itemView.findViewById(R.id.bouquet_item_name);
            itemQuantity = itemView.findViewById(R.id.bouquet_item_quantity);
            itemPrice = itemView.findViewById(R.id.bouquet_item_price);
        }
    }
}
