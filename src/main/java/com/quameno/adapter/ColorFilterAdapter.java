/*
 * Feeds a RecyclerView with colour-filter rows built from a list of ColorModel, each showing an
 * id, a name, a colour swatch and a selected or unselected tick image. onBindViewHolder splits the
 * model's colour code on commas. A single code tints the round swatch, while two or more are
 * spread over four quadrant views in a multi-colour frame by setQuadrantColors. The list is held
 * by reference, so getColorList returns the same list the rows read, and refreshList swaps in a
 * new list and redraws every row.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.R;
import com.quameno.model.ColorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorFilterAdapter extends RecyclerView.Adapter<ColorFilterAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so changes a caller makes to this list show up on the next
     * bind.
     */
    private ArrayList<ColorModel> mColorDataList;
    private Activity context;

    public ColorFilterAdapter(Activity context, ArrayList<ColorModel> mColorDataList) {
        this.mColorDataList = mColorDataList;
        this.context = context;
    }

    @Override
    public ColorFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item_row_color_list = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_filter_list_row,
                parent, false);
        return new ColorFilterAdapter.ViewHolder(item_row_color_list);
    }

    @Override
    public void onBindViewHolder(ColorFilterAdapter.ViewHolder holder, int position) {
        ColorModel holder_position = mColorDataList.get(position);
        holder.color_id.setText(holder_position.getId().toString());
        holder.color_name.setText(holder_position.getColorname());

        // The swatch's background is cast to GradientDrawable, so the row layout must give
        // color_view a shape drawable; setColor then tints that shape.
        GradientDrawable shape = (GradientDrawable) holder.color_view.getBackground();

        // Codes are stored without a leading '#', which is added before parsing. For example,
        // "FF0000" splits into one part and gives a single swatch, while "FF0000,00FF00" gives two
        // parts shown as quadrants. A code made only of commas splits into no parts, and then both
        // visibilities stay as the recycled holder left them.
        List<String> colorPartitions = Arrays.asList(holder_position.getColorcode().split(","));
        if (colorPartitions.size() > 0) {
            if (colorPartitions.size() == 1) {
                shape.setColor(Color.parseColor("#" + holder_position.getColorcode()));
                // Each branch sets both visibilities because a recycled holder may still show the
                // other form.
                holder.multiColorCircle.setVisibility(View.GONE);
                holder.color_view.setVisibility(View.VISIBLE);
            } else {
                setQuadrantColors(holder, colorPartitions);
                holder.color_view.setVisibility(View.GONE);
                holder.multiColorCircle.setVisibility(View.VISIBLE);
            }
        }

        // The tick image is chosen from the selected flag on every bind, so a recycled row never
        // keeps the previous item's state.
        if (holder_position.isSelected()) {
            holder.colored_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.gereen_tick));
        } else {
            holder.colored_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.redio_off));
        }
    }


    /**
     * Spreads 2–4 colours over quadrants q_1..q_4. With colours A, B: A, A, B, B. With A, B, C: A,
     * B, C, C. With four or more: the first four, one each.
     */
    private void setQuadrantColors(ColorFilterAdapter.ViewHolder holder, List<String> colorList) {
        if (holder == null || colorList == null) {
            return;
        }
        // With fewer than two colours the quadrants are left untouched; onBindViewHolder calls
        // this only with two or more parts.
        if (colorList.size() < 2) {
            return;
        }

        if (colorList.size() == 2) {
            holder.q_1.setBackgroundColor(Color.parseColor("#" + colorList.get(0)));
            holder.q_2.setBackgroundColor(Color.parseColor("#" + colorList.get(0)));
            holder.q_3.setBackgroundColor(Color.parseColor("#" + colorList.get(1)));
            holder.q_4.setBackgroundColor(Color.parseColor("#" + colorList.get(1)));
        } else if (colorList.size() == 3) {
            holder.q_1.setBackgroundColor(Color.parseColor("#" + colorList.get(0)));
            holder.q_2.setBackgroundColor(Color.parseColor("#" + colorList.get(1)));
            holder.q_3.setBackgroundColor(Color.parseColor("#" + colorList.get(2)));
            holder.q_4.setBackgroundColor(Color.parseColor("#" + colorList.get(2)));
        } else if (colorList.size() >= 4) {
            holder.q_1.setBackgroundColor(Color.parseColor("#" + colorList.get(0)));
            holder.q_2.setBackgroundColor(Color.parseColor("#" + colorList.get(1)));
            holder.q_3.setBackgroundColor(Color.parseColor("#" + colorList.get(2)));
            holder.q_4.setBackgroundColor(Color.parseColor("#" + colorList.get(3)));
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the adapter can be built or refreshed with null and simply
        // shows no rows.
        return (mColorDataList != null && mColorDataList.size() > 0) ? mColorDataList.size() : 0;
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind through the generated binding class.
     * color_view and multiColorCircle are shown as alternatives, and q_1 to q_4 carry the quadrant
     * colours.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.colored_checkbox)
        ImageView colored_checkbox;

        @BindView(R.id.color_view)
        View color_view;

        @BindView(R.id.color_name)
        TextView color_name;

        @BindView(R.id.color_id)
        TextView color_id;

        @BindView(R.id.multiColorCircle)
        FrameLayout multiColorCircle;

        @BindView(R.id.q_1)
        View q_1;

        @BindView(R.id.q_2)
        View q_2;

        @BindView(R.id.q_3)
        View q_3;

        @BindView(R.id.q_4)
        View q_4;

        ViewHolder(View item_row_color_list) {
            super(item_row_color_list);
            ButterKnife.bind(this, item_row_color_list);
        }
    }


    public ArrayList<ColorModel> getColorList() {
        return mColorDataList;
    }

    /**
     * Replaces the list reference and redraws every row with notifyDataSetChanged, with no
     * per-item change events.
     */
    public void refreshList(ArrayList<ColorModel> mColorDataList) {
        this.mColorDataList = mColorDataList;
        notifyDataSetChanged();
    }
}
