/*
 * Binds a list of saved dates to RecyclerView rows, each with a date field, an occasion text
 * field, a remove control and a save-to-calendar control. Edits go straight into the shared list:
 * picking a date sets the entry's date string, and changing the occasion text of an entry whose id
 * is not -1 marks it updated. Deleting a confirmed entry and saving to the calendar are not done
 * here but posted on the injected Otto bus as MySavedDateAction events carrying the row position.
 * holderMap records which holder shows which position so that updateList can copy occasion text
 * from bound rows back into the list.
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

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {

    @Inject
    Bus bus;
    @Inject
    DateHelper dateHelper;
    public ArrayList<MySavedDate> mySavedDates;
    Activity context;
    /**
     * Maps an adapter position to the holder last bound to it. updateList reads it to find the
     * EditText for each position.
     */
    private Map<Integer, ViewHolder> holderMap = new HashMap<Integer, ViewHolder>();


    public DateAdapter(ArrayList<MySavedDate> mySavedDates, Activity context) {
        // Fills the injected bus and dateHelper fields, so it must run before any binding uses
        // them.
        MainApplication.getInstance().getMainComponent().inject(this);
        this.mySavedDates = mySavedDates;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.about_me_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        MySavedDate mySavedDate = mySavedDates.get(position);
        // A recycled holder may still be mapped under its old position. Removing that entry first
        // keeps each holder under only the position it now shows.
        holderMap.values().remove(holder);
        holderMap.put(position, holder);

        holder.date_txt.setOnClickListener(v -> {
            CommonMethods.hideSoftKeyboard(context);
            // The picker opens on the current date, not the entry's stored date. On confirm, the
            // date from dateHelper is stored raw in the entry and shown reordered through
            // getDMYFormat.
            new DatePickerPopWin.Builder(context, (year, month, day, dateDesc) -> {
                String date = dateHelper.getDateByParams1(year, month, day);
                holder.date_txt.setText(getDMYFormat(date));
                mySavedDates.get(position).setImpdate(date);
                // Entries with id -1 are never flagged updated here, only given the new date.
                if (mySavedDates.get(position).getDateid() != -1) {
                    mySavedDates.get(position).setUpdated(true);
                }
            })
                    .textConfirm(context.getString(R.string.confirm_txt))
                    .textCancel(context.getString(R.string.cancel_txt))
                    .btnTextSize(16)
                    .viewTextSize(25)
                    .colorCancel(Color.parseColor("#999999"))
                    .colorConfirm(Color.parseColor("#009900"))
                    .minYear(1900)
                    .maxYear(2550)
                    .showDayMonthYear(true)
                    .dateChose(dateHelper.getDatePickerDate(dateHelper.getCurrentDate()))
                    .build()
                    .showPopWin(context);
        });


        if (mySavedDate.getImpdate() != null && !mySavedDate.getImpdate().isEmpty())
            holder.date_txt.setText(getDMYFormat(mySavedDate.getImpdate()));
        // The old watcher captured the position this holder showed before. Without this removal,
        // the setText below would fire it and could flag the wrong entry as updated.
        if (holder.occasionWatcher != null) {
            holder.date_ani.removeTextChangedListener(holder.occasionWatcher);
        }
        holder.date_ani.setText(mySavedDate.getOccassion());

        holder.occasionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                try {

                    // The flag is set only when the text differs from the stored occasion. Because
                    // the stored occasion is not rewritten here, typing text back to its original
                    // value leaves the flag set. Any exception is swallowed so a bad position
                    // cannot break typing.
                    if (mySavedDates.get(position).getDateid() != -1 &&
                            !s.equals(mySavedDates.get(position).getOccassion())) {
                        if (!mySavedDates.get(position).isUpdated()) {
                            mySavedDates.get(position).setUpdated(true);
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        };
        holder.date_ani.addTextChangedListener(holder.occasionWatcher);

        holder.remove_date_ripple.setOnClickListener(v -> {
            // The listener is installed on each click, so the removal logic runs only after the
            // ripple animation completes.
            holder.remove_date_ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // Unsaved or empty entries are removed directly; saved ones need confirmation
                    if (holder.date_ani.getText().toString().isEmpty() || mySavedDate.getDateid() == -1) {
                        // Positions after the removed row shift down, so notifyItemRangeChanged
                        // asks the RecyclerView to rebind them.
                        mySavedDates.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, mySavedDates.size());
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.delete_date_txt);
                        builder.setMessage(R.string.alert_for_delete_date_item_txt);
                        builder.setPositiveButton(R.string.yes_txt,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // The list is not changed here. Only the DELETE action is
                                        // posted, with the entry as it stands when the user
                                        // confirms.
                                        bus.post(new MySavedDateAction(mySavedDates.get(position), MySavedDateAction.Operation.DELETE, position));
                                    }
                                });
                        builder.setNegativeButton(R.string.no_txt, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                }
            });
        });

        holder.save_to_calendar_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text becomes "New Event". Otherwise the trimmed text is
                // written into the entry before the CALENDAR action is posted, so the posted entry
                // carries the current occasion.
                String dateAni = holder.date_ani.getText().toString().trim().isEmpty() ? "New Event" : holder.date_ani.getText().toString().trim();
                mySavedDates.get(position).setOccassion(dateAni);
                bus.post(new MySavedDateAction(mySavedDates.get(position), MySavedDateAction.Operation.CALENDAR, position));
            }
        });
    }


    // Reverses the order of the three dash-separated date parts
    private String getDMYFormat(String date) {
        // Needs at least three dash-separated parts, or indexing throws. For example, "2020-05-17"
        // splits into 2020, 05 and 17 and comes back as "17-05-2020".
        String[] arrSplit = date.split("-");
        String day = arrSplit[0];
        String month = arrSplit[1];
        String year = arrSplit[2];
        return year + "-" + month + "-" + day;
    }

    @Override
    public int getItemCount() {
        return mySavedDates.size();
    }

    public void refreshList(MySavedDates mySavedDates) {
        this.mySavedDates = mySavedDates;
        this.notifyDataSetChanged();
    }

    public void updateList() {
        // Only positions that have been bound appear in holderMap. If a key is past the end of the
        // list, get throws, the stack trace is printed and that key is skipped.
        for (Integer key : holderMap.keySet()) {
            ViewHolder holder = holderMap.get(key);
            try {
                mySavedDates.get(key).setOccassion(holder.date_ani.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the row's views plus the watcher currently attached to date_ani, so the next bind can
     * detach it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected EditText date_ani;
        protected EditText date_txt;
        protected ImageView remove_date;
        protected RippleView remove_date_ripple;
        TextView save_to_calendar_layout;
        /**
         * Null until the first bind, which is why onBindViewHolder checks it before removing.
         */
        TextWatcher occasionWatcher;

        public ViewHolder(View v) {
            super(v);
            date_txt = v.findViewById(R.id.date_txt);
            remove_date = v.findViewById(R.id.remove_date);
            remove_date_ripple = v.findViewById(R.id.remove_date_ripple);
            save_to_calendar_layout = v.findViewById(R.id.save_to_calendar_layout);
            date_ani = v.findViewById(R.id.date_ani);

        }
    }
}
