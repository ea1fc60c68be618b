package com.quameno.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.helper.CartHelper;
import com.quameno.model.BouquetItem;
import com.quameno.model.BouquetItems;
import com.quameno.model.request_models.CreationOperationWrapper;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Grid of the user's creations (bouquets). In picker mode (Constant.IS_DESIGN when built) a tap
 * marks the cell and posts its position as an Integer; otherwise a tap opens the creation in
 * CreateBouquetActivity for editing (request 1231). The delete icon posts a
 * CreationOperationWrapper in both modes.
 */
public class MyCreationGridAdapter extends RecyclerView.Adapter<MyCreationGridAdapter.ViewHolder> {

    /** Request code MyCreationActivity expects back from an edit. */
    private static final int REQUEST_EDIT_CREATION = 1231;

    @Inject
    NavigationHelper navigationHelper;
    @Inject
    Bus bus;
    @Inject
    LocalPreference localPreference;
    @Inject
    CartHelper cartHelper;

    private final Activity activity;
    private BouquetItems bouquetItems;
    private final boolean isPicker;
    private int selectedPosition = -1;

    public MyCreationGridAdapter(Activity activity, BouquetItems bouquetItems) {
        MainApplication.getInstance().getMainComponent().inject(this);
        this.activity = activity;
        this.bouquetItems = bouquetItems;
        this.isPicker = Constant.IS_DESIGN;
    }

    /**
     * Shows a new list. A picked cell is cleared, since positions may have moved.
     */
    public void refreshList(BouquetItems bouquetItems) {
        this.bouquetItems = bouquetItems;
        if (isPicker && selectedPosition != -1) {
            selectedPosition = -1;
            bus.post(selectedPosition);
        }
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

    @Override
    public int getItemCount() {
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
