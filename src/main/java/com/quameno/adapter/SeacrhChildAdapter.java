/*
 * RecyclerView adapter whose getItemCount is the constant zero, so the RecyclerView never asks it
 * to create or bind a row; its ViewHolder only hands the item view to the base class.
 */
package com.quameno.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SeacrhChildAdapter extends RecyclerView.Adapter<SeacrhChildAdapter.ViewHolder> {

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);


        }
    }
}
