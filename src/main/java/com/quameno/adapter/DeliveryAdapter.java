/*
 * Shows one row per string in the list, each with an image and a view-details link that opens
 * BouquetListActivity through the injected NavigationHelper. The strings are never read; only the
 * list's size decides how many rows appear. ButterKnife binds each row's views in the ViewHolder.
 * The constructor's injection sets navigationHelper before any click can reach it.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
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
import com.quameno.activity.bouquetlist.BouquetListActivity;
import com.quameno.utill.NavigationHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.ViewHolder> {

    private ArrayList<String> mHomeGridDataList;
    private Activity context;
    @Inject
    NavigationHelper navigationHelper;

    public DeliveryAdapter(Activity context, ArrayList<String> homeGridDataList) {
        this.mHomeGridDataList = homeGridDataList;
        MainApplication.getInstance().getMainComponent().inject(this);
        this.context = context;

    }

    @Override
    public DeliveryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scedule_deliveries_cart_item, parent, false);
        return new DeliveryAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The first row hides its link and every later row shows it. Both branches set visibility
        // because a recycled holder keeps whatever state it had before.
        if (position == 0) {
            holder.viewDetails.setVisibility(View.GONE);
        } else {
            holder.viewDetails.setVisibility(View.VISIBLE);
        }

        holder.viewDetails.setOnClickListener(view -> {

            // context must be an AppCompatActivity, or this cast throws ClassCastException when
            // the link is clicked.
            navigationHelper.navigateOnly((AppCompatActivity) context, BouquetListActivity.class);

        });

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mHomeGridDataList != null && mHomeGridDataList.size() > 0) {
            return mHomeGridDataList.size();

        } else {
            return 0;
        }
    }

    /**
     * Only the reference is swapped and no notify call is made, so the caller must notify the
     * adapter before the rows change.
     */
    public void refreshList(ArrayList<String> mHomeGridDataList) {

        this.mHomeGridDataList = mHomeGridDataList;

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.view_details)
        TextView viewDetails;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
