/*
 * Binds a caller-owned list of MySavedDate records to editable rows, each with a date field, an
 * occasion field, a delete control and a save-to-calendar control. onBindViewHolder wires all of a
 * row's handlers. Picking a date writes impdate into the record. The occasion watcher flags
 * changed records that have an id. Delete posts a DELETE action on the Otto bus before removing
 * the row. Save-to-calendar hands a CALENDAR action to the listener. holderMap records which
 * holder shows which position, so updateList can copy the typed occasions back into the list.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.helper.DateHelper;
import com.quameno.model.MySavedDate;
import com.quameno.model.MySavedDates;
import com.quameno.model.bus_models.MySavedDateAction;
import com.quameno.utill.CommonMethods;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DateAdapterOne extends RecyclerView.Adapter<DateAdapterOne.ViewHolder> {

    @Inject
    DateHelper dateHelper;
    @Inject
    Bus bus;
    /**
     * Shared with the caller and changed in place: date picks, deletions, save-to-calendar and
     * updateList all write into these records, and getItemCount reads its size.
     */
    public ArrayList<MySavedDate> mySavedDates;
    Activity context;
    /**
     * Maps an adapter position to the holder last bound there; entries move on every bind and are
     * read only by updateList.
     */
    private Map<Integer, ViewHolder> holderMap = new HashMap<>();
    /**
     * May be null, in which case save-to-calendar only writes the occasion into the record.
     */
    private OnAddCalanderListener listener;

    public DateAdapterOne(ArrayList<MySavedDate> mySavedDates, Activity context, OnAddCalanderListener listener) {
        // Injection runs before anything else, so dateHelper and bus are set before any row can be
        // bound.
        MainApplication.getInstance().getMainComponent().inject(this);
        this.mySavedDates = mySavedDates;
        this.context = context;
        this.listener = listener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_me_item, parent, false);
        return new DateAdapterOne.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MySavedDate date = mySavedDates.get(position);

        // A recycled holder may still sit under its old position; dropping that entry first keeps
        // each holder under a single key, so updateList never reads one row's field into another
        // record.
        holderMap.values().remove(holder);
        holderMap.put(position, holder);

        holder.date_txt.setOnClickListener(view -> {

            CommonMethods.hideSoftKeyboard(context);

            // The picker always opens on today's date from DateHelper, not on the record's saved
            // impdate, and offers the years 1900 to 2550.
            new DatePickerPopWin.Builder(context, (year, month, day, time) -> {


                // The string from DateHelper is what gets stored; getDMYFormat only reorders it
                // for display.
                String dateByParams = dateHelper.getDateByParams1(year, month, day);

                holder.date_txt.setText(String.format("%d-%d-%d", year, day, month));
                holder.date_txt.setText(getDMYFormat(dateByParams));
                // position is the value captured at bind time, so this writes to whichever record
                // held that index when the row was bound.
                mySavedDates.get(position).setImpdate(dateByParams);

                // A dateid of -1 is left unflagged; any other id marks the record as updated.
                if (mySavedDates.get(position).getDateid() != -1) {
                    mySavedDates.get(position).setUpdated(true);
                }
            })
                    .textConfirm(context.getString(R.string.confirm)) //text of confirm button
                    .textCancel(context.getString(R.string.cancel)) //text of cancel button
                    .btnTextSize(16) // button text size
                    .viewTextSize(25) // pick view text size
                    .colorCancel(Color.parseColor("#999999")) //color of cancel button
                    .colorConfirm(Color.parseColor("#009900"))//color of confirm button
                    .minYear(1900) //min year in loop
                    .maxYear(2550)//max year in loop
                    .showDayMonthYear(true)
                    .dateChose(dateHelper.getDatePickerDate(dateHelper.getCurrentDate())) // date chose when init pop window
                    .build()
                    .showPopWin(context);

        });

        // The saved date is written into the field when impdate is set; otherwise the field is cleared.
        if (date.getImpdate() != null && !date.getImpdate().isEmpty()) {

            holder.date_txt.setText(getDMYFormat(date.getImpdate()));

        } else {
            holder.date_txt.setText("");
        }

        // The previous watcher must be detached before setText, or filling in this row's occasion
        // would fire a watcher bound to another record and could flag that record as updated.
        if (holder.occasionWatcher != null) {
            holder.date_ani.removeTextChangedListener(holder.occasionWatcher);
        }
        holder.date_ani.setText(date.getOccassion());
        // The watcher is attached only after setText, so binding the stored occasion does not
        // count as an edit.
        holder.occasionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String occCode = editable.toString();

                try {
                    // The flag is raised only for a record with an id whose text differs from its
                    // stored occasion. The stored occasion is not updated here, so typing the
                    // original text back leaves the flag set. An IndexOutOfBoundsException for a
                    // position past the end of the list is swallowed, along with any other
                    // exception.
                    if (mySavedDates.get(position).getDateid() != -1) {
                        if (!occCode.equals(mySavedDates.get(position).getOccassion())) {
                            if (!mySavedDates.get(position).isUpdated()) {
                                mySavedDates.get(position).setUpdated(true);
                            }
                            Toast.makeText(context, "adpter update", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ignored) {

                }

            }
        };
        holder.date_ani.addTextChangedListener(holder.occasionWatcher);
        // the delete dialog is shown once the ripple animation has completed
        holder.remove_date_ripple.setOnClickListener(view -> holder.remove_date_ripple.setOnRippleCompleteListener(rippleView -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.delete_date_txt);
            builder.setMessage(R.string.alert_for_delete_date_item_txt);

            builder.setPositiveButton(R.string.yes_txt, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The action is posted before removal, so it carries the record and its index
                    // while both still match the list.
                    bus.post(new MySavedDateAction(mySavedDates.get(position), MySavedDateAction.Operation.DELETE, position));

                    mySavedDates.remove(position);
                    notifyItemRemoved(position);
                    // Rebinding the rows after the removed one makes their handlers capture their
                    // new positions; without it they would keep indexes that are one too high.
                    notifyItemRangeChanged(position, mySavedDates.size());

                }
            }).setNegativeButton(R.string.no_txt, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();


        }));


        holder.save_to_calendar_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or whitespace-only occasion text falls back to "New Event". Otherwise the
                // trimmed text is stored in the record before the listener receives it.
                String eventName = "New Event";

                if (!holder.date_ani.getText().toString().trim().isEmpty()) {
                    eventName = holder.date_ani.getText().toString().trim();
                }

                mySavedDates.get(position).setOccassion(eventName);

                if (listener != null) {
                    listener.onAddCalander(new MySavedDateAction(mySavedDates.get(position), MySavedDateAction.Operation.CALENDAR, position));
                }

            }
        });

    }

    /**
     * Splits on hyphens and returns the third, second and first parts joined by hyphens, cutting
     * the third part at its first space. For example, "12-25-2020 10:30" gives "2020-25-12". Input
     * with fewer than three parts throws ArrayIndexOutOfBoundsException, and null throws
     * NullPointerException.
     */
    private String getDMYFormat(String dateByParams) {

        String[] separated = dateByParams.split("-");

        String month = separated[0];
        String day = separated[1];
        String year = separated[2];

        if (!year.contains(" ")) {

            return year + "-" + day + "-" + month;

        } else {

            String yearSub = year.substring(0, year.indexOf(" "));

            return yearSub + "-" + day + "-" + month;

        }

    }

    @Override
    public int getItemCount() {
        return mySavedDates.size();
    }

    /**
     * Swaps in the new list and rebinds every row. holderMap keeps its old keys until rows are
     * rebound, so in updateList a key past the new size fails and is skipped.
     */
    public void refreshList(MySavedDates mySavedDates) {

        this.mySavedDates = mySavedDates;
        notifyDataSetChanged();

    }

    /**
     * Copies the text now in each mapped holder's occasion field into the record at that key. Call
     * it before reading occasions from the list, because the watcher only raises the updated flag
     * and never stores the typed text. A failing entry is logged and skipped.
     */
    public void updateList() {

        for (Integer key : holderMap.keySet()) {

            try {
                mySavedDates.get(key).setOccassion(holderMap.get(key).date_ani.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Receives the CALENDAR action that the save-to-calendar handler builds after it stores the
     * occasion.
     */
    public interface OnAddCalanderListener {
        void onAddCalander(MySavedDateAction action);

    }

    /**
     * Looks up a row's views once per inflated row. occasionWatcher holds the watcher currently
     * attached to date_ani, so the next bind can detach it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        protected EditText date_txt;
        protected EditText date_ani;
        protected ImageView remove_date;
        protected TextView save_to_calendar_layout;
        protected RippleView remove_date_ripple;
        protected TextWatcher occasionWatcher;

        public ViewHolder(View view) {
            super(view);

            date_txt = (EditText) view.findViewById(R.id.date_txt);
            remove_date = (ImageView) view.findViewById(R.id.remove_date);
            remove_date_ripple = (RippleView) view.findViewById(R.id.remove_date_ripple);
            save_to_calendar_layout = (TextView) view.findViewById(R.id.save_to_calendar_layout);
            date_ani = (EditText) view.findViewById(R.id.date_ani);

        }
    }

}
