/*
 * Shows a list of occasions in a RecyclerView, one row per OccasionModel with its id, its name and
 * a tick image for selected or unselected. The list is held by reference: getColorList returns
 * that same list to callers, and refreshList swaps in a new list and redraws every row.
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
import com.quameno.model.OccasionModel;
import com.squareup.otto.Bus;

import java.util.ArrayList;

import javax.inject.Inject;

public class OccasionFilterAdapter extends RecyclerView.Adapter<OccasionFilterAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list itself, so later changes to its items show up the
     * next time a row is bound.
     */
    private ArrayList<OccasionModel> mOccasionDataList;
    private Activity context;

    @Inject
    Bus bus;

    public OccasionFilterAdapter(ArrayList<OccasionModel> mHomeGridDataList, Activity context) {
        this.mOccasionDataList = mHomeGridDataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.occasion_filter_list_row, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        OccasionModel occasionModel = mOccasionDataList.get(position);
        // getId is turned into text with toString, so a null id throws here.
        holder.occasion_id.setText(occasionModel.getId().toString());
        holder.occasion_name.setText(occasionModel.getName());

        // The image is set in both branches because a recycled holder still shows the tick image
        // of the row it displayed before.
        if (occasionModel.isSelected()) {
            holder.occasion_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.gereen_tick));
        } else {
            holder.occasion_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.redio_off));

        }


    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        if (mOccasionDataList != null && mOccasionDataList.size() > 0) {
            return mOccasionDataList.size();
        } else {
            return 0;
        }

    }

    /**
     * Returns the live list, so a caller that changes an item's selection needs refreshList or a
     * notify call before the row redraws.
     */
    public ArrayList<OccasionModel> getColorList() {
        return mOccasionDataList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.occasion_checkbox)
        ImageView occasion_checkbox;

        @BindView(R.id.occasion_name)
        TextView occasion_name;


        @BindView(R.id.occasion_id)
        TextView occasion_id;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row rather than animating single changes.
     */
    public void refreshList(ArrayList<OccasionModel> mHomeGridDataList) {
        this.mOccasionDataList = mHomeGridDataList;
        notifyDataSetChanged();
    }


}
