package com.quameno.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quameno.R;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.model.BouquetItem;
import com.quameno.model.BouquetItems;
import com.quameno.model.request_models.CreationOperationWrapper;
import com.quameno.utill.Constant;

/**
 * Grid of the user's creations (bouquets). In picker mode (Constant.IS_DESIGN when built) a tap
 * marks the cell and posts its position as an Integer; otherwise a tap opens the creation in
 * CreateBouquetActivity for editing (request 1231). The delete icon posts a
 * CreationOperationWrapper in both modes.
 */
public class MyCreationGridAdapter extends CreationGridAdapter {

    /** Request code MyCreationActivity expects back from an edit. */
    private static final int REQUEST_EDIT_CREATION = 1231;

    private final boolean isPicker;
    private int selectedPosition = -1;

    public MyCreationGridAdapter(Activity activity, BouquetItems bouquetItems) {
        super(activity, bouquetItems);
        this.isPicker = Constant.IS_DESIGN;
    }

    /**
     * Shows a new list. A picked cell is cleared, since positions may have moved.
     */
    @Override
    public void refreshList(BouquetItems bouquetItems) {
        this.bouquetItems = bouquetItems;
        if (isPicker && selectedPosition != -1) {
            selectedPosition = -1;
            bus.post(selectedPosition);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(activity,
                position == selectedPosition ? R.color.creation_selected : R.color.color_white));
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (isPicker) {
                selectedPosition = current;
                notifyDataSetChanged();
                bus.post(current);
            } else {
                openForEdit(bouquetItems.get(current));
            }
        });
        holder.ivDelete.setOnClickListener(v -> bus.post(new CreationOperationWrapper(holder.getAdapterPosition())));
    }

    private void openForEdit(BouquetItem bouquetItem) {
        Constant.isEditCreation = true;
        Bundle bundle = new Bundle();
        bundle.putBoolean(HomeActivity.HAS_DATA, true);
        bundle.putBoolean(HomeActivity.FROM_CREATION, true);
        bundle.putBoolean(HomeActivity.TO_CREATE_GIF, true);
        bundle.putSerializable(HomeActivity.CREATED_BOUQUET, bouquetItem);
        navigationHelper.navigateForResult(activity, CreateBouquetActivity.class, REQUEST_EDIT_CREATION, bundle);
    }
}
