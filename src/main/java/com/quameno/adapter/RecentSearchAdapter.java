/*
 * Lists recent searches and lets the user pick or delete one, working directly with its host
 * FlowerFilterActivity. Tapping a row passes its search name to the activity's
 * onRecentSearchClick. removeItem deletes the entry from both the saved "recent_searches"
 * preference list and the shown list. Both paths cast the context, so it must be a
 * FlowerFilterActivity.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameno.R;
import com.quameno.activity.filter.FlowerFilterActivity;
import com.quameno.model.RecentSearchModel;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {

    List<RecentSearchModel> listt;
    Activity context;

    public RecentSearchAdapter(List<RecentSearchModel> listt, Activity context) {
        this.listt = listt;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_search_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // final so the click listener below can capture this row's model.
        final RecentSearchModel recentSearchModel = listt.get(position);
        holder.search_name.setText(recentSearchModel.getSearch_name());

        // A new listener is set on each bind, which replaces the one a recycled holder kept from
        // its previous row.
        holder.rvForeground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((FlowerFilterActivity) context).onRecentSearchClick(recentSearchModel.getSearch_name());

            }
        });

    }

    @Override
    public int getItemCount() {
        return listt.size();
    }

    public void removeItem(int position){

        // -1 means no match, so the saved list is written back unchanged.
        int elementToDeleteIndex = -1;
        ArrayList<String> recent_searchs = ((FlowerFilterActivity) context).myPref.getArrayList("recent_searches");

        for (String temp: recent_searchs) {

            // The match ignores case and the first match wins; for example, with saved ["Roses",
            // "roses"] and shown "ROSES", only index 0 is removed.
            if(listt.get(position).getSearch_name().equalsIgnoreCase(temp)){

              elementToDeleteIndex=  recent_searchs.indexOf(temp);
              break;
            }
        }

        if(elementToDeleteIndex!=-1) {
            // Removal is by int index, so only the one matched entry goes, even when duplicates
            // exist.
            recent_searchs.remove(elementToDeleteIndex);
        }

        ((FlowerFilterActivity) context).myPref.saveArrayList("recent_searches",recent_searchs);

        // The shown list is shortened only after the saved list is written, so position still
        // points at the deleted row during the search above.
        listt.remove(position);

        // When the last row is removed, the activity's recent-search frame is hidden instead of
        // notifying the adapter.
        if(listt.isEmpty()){

            ((FlowerFilterActivity) context).rec_recy_frame.setVisibility(View.GONE);

        }else{

            notifyItemRemoved(position);
            notifyDataSetChanged();

        }

    }

    public class ViewHolder extends  RecyclerView.ViewHolder{

        ImageView history_icon;
        TextView search_name;
        public RelativeLayout rvForeground;

        public ViewHolder(View itemView) {
            super(itemView);

            rvForeground = itemView.findViewById(R.id.rvForeground);
            history_icon = itemView.findViewById(R.id.history_icon);
            search_name =   itemView.findViewById(R.id.search_name);

        }
    }
}
