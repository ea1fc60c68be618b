/*
 * Turns a ProductData list into item_list_grid_row cells, with image loading left to the injected
 * MediaManager and the login check to LocalPreference. Each bind reads the item at that position
 * and sets text and visibility for every view, so a recycled cell keeps nothing from an earlier
 * item. A tap passes nothing to ItemClickListeners, so the position is read back through
 * getTappedPosition.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.helper.MediaManager;
import com.quameno.listners.ItemClickListeners;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.utill.LocalPreference;

import javax.inject.Inject;

/**
 * Two-column grid of one category's products: image, name and price, a tick on items in the
 * logged-in user's selection and an out-of-stock label on inactive ones. The list is held by
 * reference. A tap records its position (getTappedPosition) before telling the listener.
 */
public class ItemListGridAdapter extends RecyclerView.Adapter<ItemListGridAdapter.ViewHolder> {

    private Activity context;
    private ProductData mItemDataList;
    private ItemClickListeners listener;
    private int tappedPosition = 0;

    @Inject
    LocalPreference localPreference;

    @Inject
    MediaManager mediaManager;

    public ItemListGridAdapter(Activity context, ProductData mItemDataList, ItemClickListeners listener) {
        // Injection runs first, so localPreference and mediaManager are set before any row can
        // bind.
        MainApplication.getInstance().getMainComponent().inject(this);
        this.context = context;
        this.mItemDataList = mItemDataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_grid_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductItem item = mItemDataList.get(position);
        holder.item_name.setText(item.getProductname());
        // The rupee string has the number appended with no separator, so a price of 450 shows as
        // that string followed by 450.
        holder.item_price.setText(context.getString(R.string.rupee) + item.getPrice());
        mediaManager.loadImageIntoView(item.getDisplayimage(), holder.item_image);
        // Both conditions are needed: an item with isSelected 1 shows no tick while nobody is
        // logged in, and any value other than 1 hides it.
        boolean selected = localPreference.isLoggedIn() && item.getIsSelected() == 1;
        holder.item_selected.setVisibility(selected ? View.VISIBLE : View.GONE);
        // This is the inverse of the active flag: an inactive item shows the label and an active
        // one hides it.
        holder.item_out_of_stock.setVisibility(item.isIsactive() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read from the holder at tap time, not taken from the bound position,
            // because items may have moved since this bind. It is RecyclerView.NO_POSITION (-1) if
            // the row has left the adapter.
            tappedPosition = holder.getAdapterPosition();
            if (listener != null) {
                listener.onitemTapped();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind ever runs against it.
        return mItemDataList != null ? mItemDataList.size() : 0;
    }

    /**
     * Position in the shown list of the last tapped item, 0 before any tap.
     */
    public int getTappedPosition() {
        return tappedPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView item_image;
        @BindView(R.id.item_selected)
        ImageView item_selected;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_price)
        TextView item_price;
        @BindView(R.id.item_out_of_stock)
        TextView item_out_of_stock;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the five fields through ItemListGridAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
