/*
 * Shows a BouquetItems list as a grid of creation_grid_row cells, one per bouquet, with its name
 * and its display image loaded by Glide after CommonMethods.getFormattedImageUrl. The constructor
 * has the application's main component inject the four @Inject fields before it stores the
 * activity and the list. refreshList swaps in a new list and rebinds the whole grid.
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

import com.bumptech.glide.Glide;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.helper.CartHelper;
import com.quameno.model.BouquetItem;
import com.quameno.model.BouquetItems;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Read-only grid of creations: image and name per bouquet. MyCreationGridAdapter adds the taps
 * and the delete icon.
 */
public class CreationGridAdapter extends RecyclerView.Adapter<CreationGridAdapter.ViewHolder> {

    @Inject
    NavigationHelper navigationHelper;
    @Inject
    Bus bus;
    @Inject
    LocalPreference localPreference;
    @Inject
    CartHelper cartHelper;

    final Activity activity;
    BouquetItems bouquetItems;

    public CreationGridAdapter(Activity activity, BouquetItems bouquetItems) {
        // The fields are filled through the application's main component, so
        // MainApplication.getInstance() must already be set when an adapter is built.
        MainApplication.getInstance().getMainComponent().inject(this);
        this.activity = activity;
        this.bouquetItems = bouquetItems;
    }

    public void refreshList(BouquetItems bouquetItems) {
        this.bouquetItems = bouquetItems;
        // notifyDataSetChanged rebinds all rows, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_grid_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BouquetItem bouquetItem = bouquetItems.get(position);
        holder.tvName.setText(bouquetItem.getName());
        Glide.with(activity).load(CommonMethods.getFormattedImageUrl(bouquetItem.getDisplayimage())).into(holder.ivImage);
        // The row layout carries a delete icon. It is hidden on every bind, so this grid never
        // offers deletion, even in a recycled row.
        holder.ivDelete.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // One cell per bouquet item, with no header or extra cell.
        return bouquetItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvName;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_creation_image);
            tvName = itemView.findViewById(R.id.tv_creation_name);
            ivDelete = itemView.findViewById(R.id.iv_creation_delete);
        }
    }
}
