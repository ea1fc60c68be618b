/*
 * Inflates one complete_order_recycler_item row per string in a list. Each row gets a ViewHolder
 * that holds the row's image and details text. The size of the list sets the row count, and
 * refreshList replaces the list.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.R;

import java.util.ArrayList;

public class OrderSummarySubItemRecyclerAdapter extends RecyclerView.Adapter<OrderSummarySubItemRecyclerAdapter.ViewHolder> {

    private ArrayList<String> mHomeGridDataList;
    private Activity context;

    public OrderSummarySubItemRecyclerAdapter(Activity context, ArrayList<String> mHomeGridDataList) {
        this.mHomeGridDataList = mHomeGridDataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.complete_order_recycler_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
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
     * Being static, the holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_details)
        TextView viewDetails;

        @BindView(R.id.image)
        ImageView image;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the new list without notifying, so the RecyclerView picks up the new size only after
     * a notify call made by the caller.
     */
    public void refreshList(ArrayList<String> mHomeGridDataList) {
        this.mHomeGridDataList = mHomeGridDataList;
    }


}
