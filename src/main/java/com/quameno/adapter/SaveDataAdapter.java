/*
 * Binds a list of SaveDataModel entries to about_me_item rows, each with an anniversary field and
 * a date field. Tapping the date field opens a date picker popup, and the picked date is written
 * to both the field and that row's model. A remove control deletes the row's entry once its ripple
 * finishes, but it leaves the last entry in place. The list is held in a static field, so all
 * instances and getSaveList share whichever list the most recent constructor received.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.andexert.library.RippleView;
import com.quameno.R;
import com.quameno.model.SaveDataModel;
import com.bruce.pickerview.popwindow.DatePickerPopWin;

import java.util.List;

public class SaveDataAdapter extends RecyclerView.Adapter<SaveDataAdapter.ViewHolder> {

    /**
     * Static, so each new adapter replaces the list seen by every instance; getItemCount and
     * getSaveList read it directly.
     */
    public static List<SaveDataModel> save_list;
    public Activity contextt;

    public SaveDataAdapter(List<SaveDataModel> save_list, Activity c) {
        this.save_list = save_list;
        this.contextt = c;
    }


    @NonNull
    @Override
    public SaveDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_me_item, parent, false);
        return new SaveDataAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SaveDataModel cart_data = save_list.get(position);
        // A picked date is shown and stored in the model, so a rebind shows it again.
        holder.date_txt.setOnClickListener(v -> {
            new DatePickerPopWin.Builder(contextt, new DatePickerPopWin.OnDatePickedListener() {
                @Override
                public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                    // The numbers are joined without padding, so day 5, month 3 and year 1990
                    // become 5-3-1990.
                    holder.date_txt.setText(day + "-" + month + "-" + year);
                    cart_data.setDob(day + "-" + month + "-" + year);
                }
            }).textConfirm("CONFIRM") //text of confirm button
                    .textCancel(contextt.getString(R.string.cancel)) //text of cancel button
                    .btnTextSize(16) // button text size
                    .viewTextSize(25) // pick view text size
                    .colorCancel(Color.parseColor("#999999")) //color of cancel button
                    .colorConfirm(Color.parseColor("#009900"))//color of confirm button
                    .minYear(1900) //min year in loop
                    .maxYear(2550) // max year in loop
                    .showDayMonthYear(true) // shows like dd mm yyyy
                    .dateChose("2013-11-11") // date chose when init popwindow
                    .build()
                    .showPopWin(contextt);
        });
        // Both fields are reset from the model on every bind, because a recycled row still holds
        // the text of its previous entry.
        holder.date_ani.setText(cart_data.getDate_anniversary());
        holder.date_txt.setText(cart_data.getDob());

        /*remove the item from the list*/

        holder.remove_date_ripple.setOnClickListener(v -> {
            // Removal runs in the ripple's completion callback, so the row goes away after the
            // animation rather than at the tap itself.
            holder.remove_date_ripple.setOnRippleCompleteListener(rippleView -> {
                // When one entry is left the tap does nothing, so this path never empties the
                // list.
                if (save_list.size() > 1) {
                    save_list.remove(position);
                    // A full refresh rebinds every row, which replaces the positions captured by
                    // the listeners of the rows below the removed one.
                    notifyDataSetChanged();
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return save_list.size();
    }


    /**
     * Looks up the row's views once when the row is inflated, and each later bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        protected EditText date_ani;
        protected EditText date_txt;
        protected ImageView remove_date;
        protected RippleView remove_date_ripple;

        public ViewHolder(View v) {
            super(v);
            date_txt = v.findViewById(R.id.date_txt);
            date_ani = v.findViewById(R.id.date_ani);
            remove_date = v.findViewById(R.id.remove_date);
            remove_date_ripple = v.findViewById(R.id.remove_date_ripple);
        }
    }

    public List<SaveDataModel> getSaveList() {
        return save_list;
    }
}
