/*
 * Binds each MeaningFilter to a row inflated from meaning_filter_list_row, with ButterKnife wiring
 * the row's three views. The adapter keeps no selection state of its own: the icon comes only from
 * the item's selected flag at bind time. After flipping flags through getColorList, the caller
 * must notify the adapter, or call refreshList, for rows to redraw.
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
import com.quameno.model.MeaningFilter;

import java.util.ArrayList;

/**
 * Lists the meanings (purposes) of the filter with a tick or an off icon by selection. The list is
 * held by reference, so the caller's changes show on the next bind.
 */
public class MeaningFilterAdapter extends RecyclerView.Adapter<MeaningFilterAdapter.ViewHolder> {

    private ArrayList<MeaningFilter> mMeaningDataList;
    private Activity context;

    public MeaningFilterAdapter(ArrayList<MeaningFilter> mMeaningDataList, Activity context) {
        this.mMeaningDataList = mMeaningDataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.meaning_filter_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MeaningFilter meaningFilter = mMeaningDataList.get(position);
        // String.valueOf turns the id into text; an int passed to setText would be taken as a
        // string resource id.
        holder.meaning_id.setText(String.valueOf(meaningFilter.getPurposeid()));
        holder.meaning_name.setText(meaningFilter.getPurposedesc());
        // Both branches set a drawable, so a recycled row never keeps the previous item's icon.
        if (meaningFilter.isSelected()) {
            holder.meaning_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.gereen_tick));
        } else {
            holder.meaning_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.redio_off));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than a crash.
        return mMeaningDataList != null ? mMeaningDataList.size() : 0;
    }

    /**
     * Returns the live backing list, so callers can flip and read the selection flags.
     */
    public ArrayList<MeaningFilter> getColorList() {
        return mMeaningDataList;
    }

    /**
     * Replaces the list reference, so later getColorList calls return this new list and the old
     * one is no longer shown.
     */
    public void refreshList(ArrayList<MeaningFilter> mMeaningDataList) {
        this.mMeaningDataList = mMeaningDataList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.meaning_checkbox)
        ImageView meaning_checkbox;

        @BindView(R.id.meaning_name)
        TextView meaning_name;

        @BindView(R.id.meaning_id)
        TextView meaning_id;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
