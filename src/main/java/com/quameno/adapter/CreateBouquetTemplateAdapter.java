/*
 * Lists a clear-canvas row followed by one row per template in TemplateModel, and turns taps into
 * confirmed events on the bus. Position 0 shows only the clear layout. Position n shows template
 * n-1's image, loaded with Picasso, and its name. When the activity's notToChangeTemplate flag is
 * set, a tap shows a snackbar instead. Otherwise an AlertDialog asks for confirmation, and Yes
 * posts a TemplateItemWrapper: -1 to clear, or the template's index.
 */
package com.quameno.adapter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.helper.MediaManager;
import com.quameno.model.TemplateItemWrapper;
import com.quameno.model.TemplateModel;
import com.quameno.utill.CommonMethods;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class CreateBouquetTemplateAdapter extends RecyclerView.Adapter<CreateBouquetTemplateAdapter.ViewHolder> {
    private TemplateModel mTemplateModel;

    private CreateBouquetActivity mActivity;

    @Inject
    MediaManager mediaManager;

    @Inject
    Bus bus;

    public CreateBouquetTemplateAdapter(TemplateModel mTemplateModel, CreateBouquetActivity activity) {
        this.mTemplateModel = mTemplateModel;
        this.mActivity = activity;
        // Fills mediaManager and bus; bus must be set before the dialog's Yes button can post.
        MainApplication.getInstance().getMainComponent().inject(this);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.create_boquet_template_row, parent, false);

        return (new ViewHolder(v));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Visibility is set both ways because holders are recycled; a holder that showed a
        // template can be rebound to position 0.
        if (position == 0) {
            holder.item_image.setVisibility(View.GONE);
            holder.item_name.setVisibility(View.GONE);
            holder.rlClear.setVisibility(View.VISIBLE);
        } else {
            holder.rlClear.setVisibility(View.GONE);
            holder.item_image.setVisibility(View.VISIBLE);
            holder.item_name.setVisibility(View.VISIBLE);
            // Rows are shifted by one for the clear row; position 3 shows template 2.
            Picasso.with(mActivity).load(CommonMethods.getFormattedImageUrl(mTemplateModel.get(position - 1).getTemplateimage())).into(holder.item_image);
            holder.item_name.setText(mTemplateModel.get(position - 1).getTemplatename());
        }
        holder.itemView.setOnClickListener(view -> {
            if (position == 0) {
                // The flag is read at tap time, so a change to it applies without rebinding rows.
                if (mActivity.notToChangeTemplate) {
                    mActivity.showSnack(mActivity.getString(R.string.canvas_cant_clear_in_bouquet_edit), true);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);


                builder.setMessage(R.string.alert_for_clear_canvas);

                builder.setPositiveButton(R.string.yes_txt, (dialog, which) -> {
                    dialog.dismiss();
                    // -1 is the clear-canvas value, outside the range of template indexes.
                    bus.post(new TemplateItemWrapper(-1));
                });

                builder.setNegativeButton(R.string.no_txt, (dialog, which) ->
                        dialog.dismiss());

                AlertDialog alert = builder.create();
                alert.show();

            } else {

                if (mActivity.notToChangeTemplate) {
                    mActivity.showSnack(mActivity.getString(R.string.template_cant_change_in_bouquet_edit), true);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

                builder.setMessage(R.string.alert_for_change_template);

                builder.setPositiveButton(R.string.yes_txt, (dialog, which) -> {
                    dialog.dismiss();
                    // Posts the template's index in TemplateModel; position 1 posts 0.
                    bus.post(new TemplateItemWrapper(position - 1));
                });

                builder.setNegativeButton(R.string.no_txt, (dialog, which) ->
                        dialog.dismiss());

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for clearing, so an empty TemplateModel still shows the clear row.
        return mTemplateModel.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView item_name;

        @BindView(R.id.item_image)
        ImageView item_image;

        @BindView(R.id.rlClear)
        RelativeLayout rlClear;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields through CreateBouquetTemplateAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
