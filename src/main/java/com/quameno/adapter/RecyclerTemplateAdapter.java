/*
 * Shows template images in a RecyclerView and reports taps through an event bus. The constructor
 * injects MediaManager and Bus through the application's component, then fills mPosition with the
 * indexes of the given TemplateModel. Each bound row loads its image through mediaManager. When a
 * row is tapped, its position is posted on the bus.
 */
package com.quameno.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.helper.MediaManager;
import com.quameno.model.TemplateModel;
import com.squareup.otto.Bus;

import java.util.ArrayList;

import javax.inject.Inject;

public class RecyclerTemplateAdapter extends RecyclerView.Adapter<RecyclerTemplateAdapter.ViewHolder> {

    /**
     * Holds 0 to size minus 1 of the model given to the constructor; for example, a model of size
     * 3 gives [0, 1, 2]. It is filled only once, here, and refreshList leaves it as it is.
     */
    public final ArrayList<Integer> mPosition = new ArrayList<>();
    @Inject
    MediaManager mediaManager;
    @Inject
    Bus bus;
    private TemplateModel mTemplateModel;
    private HomeActivity mActivity;

    public RecyclerTemplateAdapter(TemplateModel mTemplateModel, HomeActivity mActivity) {
        this.mTemplateModel = mTemplateModel;
        this.mActivity = mActivity;
        // Injection has to happen before any bind, since onBindViewHolder uses both mediaManager
        // and bus.
        MainApplication.getInstance().getMainComponent().inject(this);
        for (int i = 0; i < mTemplateModel.size(); i++) {
            mPosition.add(i);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.template_row_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        mediaManager.loadImageIntoView(mTemplateModel.get(position).getTemplateimage(),
                holder.templateImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Posts the position captured at bind time, boxed to an Integer, so subscribers
                // receive an Integer event.
                bus.post(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return mTemplateModel.size();
    }


    /**
     * Replaces the model and rebinds every visible row.
     */
    public void refreshList(TemplateModel mTemplateModel) {
        this.mTemplateModel = mTemplateModel;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView templateImage;


        public ViewHolder(View itemView) {
            super(itemView);
            templateImage = itemView.findViewById(R.id.templateImage);
        }
    }

}
