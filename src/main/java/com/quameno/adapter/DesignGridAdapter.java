/*
 * Reads one DesignData list at bind time and again at tap time; refreshList replaces it and
 * rebinds the whole grid. The constructor has the application's main component inject the four
 * fields first, and images load through the injected MediaManager. An image tap sets two static
 * Constant flags before navigating to DesignActivity.
 */
package com.quameno.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.design.DesignActivity;
import com.quameno.helper.MediaManager;
import com.quameno.model.DesignData;
import com.quameno.model.DesignOperationWrapper;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Grid of My designs. Cell 0 starts a new design (DesignFragment handles its tap); every other
 * cell shows the design at position - 1, opens it for editing and posts a DesignOperationWrapper
 * with that list index to delete it.
 */
public class DesignGridAdapter extends RecyclerView.Adapter<DesignGridAdapter.ViewHolder> {

    @Inject
    LocalPreference localPreference;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    Bus bus;
    @Inject
    MediaManager mediaManager;

    private final AppCompatActivity activity;
    private ArrayList<DesignData> mDesignDataList;

    public DesignGridAdapter(AppCompatActivity activity, ArrayList<DesignData> mDesignDataList) {
        MainApplication.getInstance().getMainComponent().inject(this);
        this.activity = activity;
        this.mDesignDataList = mDesignDataList;
    }

    public void refreshList(ArrayList<DesignData> mDesignDataList) {
        this.mDesignDataList = mDesignDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_grid_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean isNewDesignCell = position == 0;
        // Every view's visibility is set on each bind because a recycled holder may come from the
        // other kind of cell.
        holder.llNewDesign.setVisibility(isNewDesignCell ? View.VISIBLE : View.GONE);
        holder.ivDesignImage.setVisibility(isNewDesignCell ? View.GONE : View.VISIBLE);
        holder.tvDesignName.setVisibility(isNewDesignCell ? View.GONE : View.VISIBLE);
        holder.ivDelete.setVisibility(isNewDesignCell ? View.GONE : View.VISIBLE);
        if (isNewDesignCell) {
            // Returning before any list access lets an empty list still show this cell.
            return;
        }
        // Shifts past the leading cell: position 3 reads list index 2, and the last position,
        // equal to the list size, reads the last index.
        final int index = position - 1;
        DesignData designData = mDesignDataList.get(index);
        holder.tvDesignName.setText(designData.getDesignname());
        mediaManager.loadImageIntoView(designData.getDesignimage(), holder.ivDesignImage);
        // The listener captures index, not the DesignData, and reads the mDesignDataList field
        // when tapped, so after refreshList it opens whatever design then sits at that index.
        holder.ivDesignImage.setOnClickListener(v -> {
            // Edit mode: DesignActivity rebuilds the saved items from DESIGNDATA.
            Constant.MYARRANGEMENT = false;
            Constant.isEditDesign = true;
            Bundle bundle = new Bundle();
            bundle.putSerializable("DESIGNDATA", mDesignDataList.get(index));
            bundle.putBoolean("fromDesign", true);
            navigationHelper.navigate(activity, DesignActivity.class, false, bundle);
        });
        // Nothing is removed here; any bus subscriber to DesignOperationWrapper gets the list
        // index, not the adapter position.
        holder.ivDelete.setOnClickListener(v -> bus.post(new DesignOperationWrapper(index)));
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the new-design cell: an empty list gives 1 cell, and
        // three designs give 4.
        return mDesignDataList.size() + 1;
    }

    /**
     * One holder type serves both kinds of cell, since every row inflates the same layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llNewDesign;
        ImageView ivDesignImage;
        TextView tvDesignName;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            llNewDesign = itemView.findViewById(R.id.ll_new_design);
            ivDesignImage = itemView.findViewById(R.id.iv_design_image);
            tvDesignName = itemView.findViewById(R.id.tv_design_name);
            ivDelete = itemView.findViewById(R.id.iv_design_delete);
        }
    }
}
