/*
 * Profile step of the completion flow: collects the user's full name, gender and date of birth,
 * plus a list of dated occasions, and saves them to the backend. The save clicks
 * `sendProfileData`, which patches the user record. On success it chains through `addNewItems` and
 * `updateList`, which post new occasions and patch edited ones, and ends by moving the pager to
 * page 1. The shared `dates` list backs the adapter, the save calls and calendar export. Each
 * adapter row can push its occasion into the device calendar as an event with an alert reminder,
 * after the calendar write permission is granted.
 */
package com.quameno.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.registrationprofile.CompleteProfileActivity;
import com.quameno.adapter.DateAdapterOne;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.DateHelper;
import com.quameno.helper.SessionController;
import com.quameno.helper.UserHelper;
import com.quameno.model.MySavedDate;
import com.quameno.model.request_models.MySavedDateRequestModel;
import com.quameno.model.MySavedDates;
import com.quameno.model.RequestObject;
import com.quameno.model.UpdateProfile;
import com.quameno.model.User;
import com.quameno.model.bus_models.MySavedDateAction;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.LocalPreference;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Lint check is suppressed because the fragment also has a constructor taking a `ViewPager`; the
 * no-argument constructor is kept for system re-creation.
 */
@SuppressLint("ValidFragment")
public class AboutMeFragments extends Fragment {
    @BindView(R.id.home_txt_dob)
    TextView home_txt_dob;
    @BindView(R.id.home_full_name)
    EditText home_full_name;
    @BindView(R.id.home_rdMale)
    RadioButton home_rdMale;
    @BindView(R.id.home_rdFemale)
    RadioButton home_rdFemale;
    @BindView(R.id.home_rdOther)
    RadioButton home_rdOther;
    @BindView(R.id.home_rd_group)
    RadioGroup home_rd_group;
    @BindView(R.id.save_btn)
    TextView saveBtn;
    @BindView(R.id.save_btn_ripple)
    RippleView save_btn_ripple;
    @BindView(R.id.add_date)
    LinearLayout addDate;
    Unbinder unbinder;
    @BindView(R.id.date_list)
    RecyclerView dateList;

    /**
     * Shared by the adapter, the save chain and the calendar export, so rows added or cleared here
     * are what every path sees.
     */
    MySavedDates dates = new MySavedDates();
    DateAdapterOne adapter;
    CompleteProfileActivity completeProfileActivity;
    /**
     * Keeps its last value between saves, so a save with no radio checked resends the previous
     * choice, or "" on the first save.
     */
    String selectedRadioButtonText = "";
    @Inject
    DateHelper dateHelper;
    CustomProgressDialog mCustomProgressDialog;

    @Inject
    UserHelper userHelper;
    @Inject
    public LocalPreference localPreference;

    String user_dob = "";
    LocalPreference myPref;

    /**
     * Only written to the log after a successful save.
     */
    String fName = "";
    String lName = "";

    @Inject
    RestApi restApi;

    /**
     * Stays null unless the constructor supplied it or `onCreateView` finds the fragment hosted
     * directly in a `ViewPager`; `updateList` uses it to advance to page 1.
     */
    private ViewPager viewPager;

    @SuppressLint("ValidFragment")
    public AboutMeFragments(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Used when the system re-creates the fragment; the pager is then recovered from the container
     * in `onCreateView`.
     */
    public AboutMeFragments() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.extra_item, container, false);
        // Fallback for the no-argument constructor: when the fragment is placed directly inside a
        // `ViewPager`, that container is the pager to advance later.
        if (viewPager == null && container instanceof ViewPager) {
            viewPager = (ViewPager) container;
        }

        completeProfileActivity = (CompleteProfileActivity) getActivity();
        // Injection must happen before `dateHelper` and `restApi` are touched below, otherwise
        // those fields are still null.
        MainApplication.getInstance().getMainComponent().inject(AboutMeFragments.this);

        myPref = LocalPreference.getInstance(completeProfileActivity);
        // Binding must precede every use of the annotated views, starting with `dateList` two
        // lines down.
        unbinder = ButterKnife.bind(AboutMeFragments.this, view);
        mCustomProgressDialog = new CustomProgressDialog(getActivity());


        dateList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter holds the same `dates` object, so adding to the list afterwards still shows
        // up; each row's calendar action routes its position to `saveToCalendar`.
        adapter = new DateAdapterOne(dates, getActivity(), new DateAdapterOne.OnAddCalanderListener() {
            @Override
            public void onAddCalander(MySavedDateAction action) {
                saveToCalendar(action.getPosition());
            }
        });
        dateList.setAdapter(adapter);
        // Seeds one empty occasion dated today, so the list never starts blank.
        dates.add(new MySavedDate(dateHelper.getCurrentDate(), ""));
        home_txt_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethods.hideSoftKeyboard(getActivity());
                // The picker opens preset to its fixed initial date, not to any date already
                // shown.
                DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(completeProfileActivity, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {

                        // Values are written without zero padding in day-month-year order, e.g.
                        // day 5, month 3 becomes "5-3-" followed by the year; this text is later
                        // sent as the date of birth unchanged.
                        home_txt_dob.setText(String.format("%d-%d-%d", day, month, year));
                    }
                }).textConfirm(completeProfileActivity.getString(R.string.confirm_txt)) //text of confirm button
                        .textCancel(completeProfileActivity.getString(R.string.cancel_txt)) //text of cancel button
                        .btnTextSize(16) // button text size
                        .viewTextSize(25) // pick view text size
                        .colorCancel(Color.parseColor("#999999")) //color of cancel button
                        .colorConfirm(Color.parseColor("#009900"))//color of confirm button
                        .minYear(1900) //min year in loop
                        .maxYear(2550) // max year in loop
                        .showDayMonthYear(true) // shows like dd mm yyyy
                        .dateChose("2013-11-11") // date chose when init popwindow
                        .build();
                pickerPopWin.showPopWin(completeProfileActivity);
            }
        });

        // Builds a hint made of the localized prompt followed by a red asterisk marking the field
        // as required.
        String hintSure = completeProfileActivity.getString(R.string.enter_fullName);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(hintSure);
        int start = builder.length();
        builder.append("*");
        int end = builder.length();
        // The span covers only the asterisk: with a prompt of length n, start is n and end is n+1.
        builder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        home_full_name.setHint(builder);

        home_full_name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Mirrors the trimmed name into the activity on every keystroke, so the activity
                // has it even before a save.
                completeProfileActivity.user_full_name = s.toString().trim();
            }
        });

        addDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dates.add(new MySavedDate(dateHelper.getCurrentDate(), ""));
                // The new row is the last index; e.g. going from one row to two notifies position
                // 1.
                adapter.notifyItemInserted(dates.size() - 1);
            }
        });

        save_btn_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save is reached only through the ripple's completion callback, which is
                // registered from inside the click handler rather than up front.
                save_btn_ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        sendProfileData();
                    }
                });
            }
        });

        return view;
    }


    /**
     * Reloads the occasions list from the `userimportantdate` table, replacing the local rows.
     */
    private void getAllImportantDatesFromServer() {
        // Without a login it only requests a session and does not fetch or retry.
        if (!localPreference.isLoggedIn()) {
            CompleteProfileActivity root = (CompleteProfileActivity) completeProfileActivity;
            root.sessionController.getSession(null);
        } else {
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) mCustomProgressDialog.show();
            restApi.getTableDataFromTable(((CompleteProfileActivity) completeProfileActivity).localPreference.user.getSessionToken(),
                    "YOUR_APP_KEY", "userimportantdate")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<Response<ResponseBody>>() {
                                @Override
                                public void accept(Response<ResponseBody> retrofitResponse) throws Exception {

                                    // On a session error it fetches a new session and calls itself
                                    // again; if the session fetch fails, nothing further happens.
                                    if (((CompleteProfileActivity) completeProfileActivity).sessionController.checkSessionError(retrofitResponse)) {

                                        ((CompleteProfileActivity) completeProfileActivity).sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                            @Override
                                            public void onSessionTaken() {
                                                getAllImportantDatesFromServer();
                                            }

                                            @Override
                                            public void onSessionFaliure() {

                                            }
                                        });


                                    } else {
                                        if (retrofitResponse.code() == 200) {
                                            // Local rows are dropped only after a 200 response, so
                                            // a failed fetch leaves the current list intact.
                                            dates.clear();
                                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                                mCustomProgressDialog.dismiss();
                                            ResponseObject response = new ResponseObject();
                                            response.parseApiData(retrofitResponse.body(),
                                                    MySavedDates.class);
                                            // The parsed model is treated as a collection of
                                            // `MySavedDate` and appended to the now empty shared
                                            // list.
                                            dates.addAll((Collection<? extends MySavedDate>) response.getModel());
                                        } else {
                                            // Shows a generic snack first, then tries to replace
                                            // it with the server's error message; parsing failures
                                            // are only logged.
                                            completeProfileActivity.showSnack("error", true);
                                            try {
                                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                                    mCustomProgressDialog.dismiss();
                                                ErrorResponseObject errorObj = new ErrorResponseObject();
                                                completeProfileActivity.showSnack(errorObj.parseErrorData(retrofitResponse.errorBody()).getError().getMessage(), true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }

                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // Stream errors are only logged; the completion action below
                                    // does not run in that case.
                                    throwable.printStackTrace();
                                }
                            }, new Action() {
                                @Override
                                public void run() throws Exception {
                                    // The adapter is refreshed once, when the request stream
                                    // completes, rather than inside the success consumer.
                                    completeProfileActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
        }
    }

    /**
     * Requests calendar write access through Dexter and writes the event only when it is granted.
     */
    private void saveToCalendar(int position) {
        Dexter.withActivity(completeProfileActivity)
                .withPermission(Manifest.permission.WRITE_CALENDAR)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        addReminderInCalendar(position);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial has no visible effect; the permanence flag is read but not
                        // acted on.
                        response.isPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request straight away instead of showing a rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Creates a device calendar event for the occasion at `position`, then attaches an alert
     * reminder to it.
     */
    private void addReminderInCalendar(int position) {

        Calendar cal = Calendar.getInstance();
        String dateInString = dates.get(position).getImpdate();
        Log.d("ess" , dateInString);

        // Occasion dates must be in year-month-day form; anything else raises `ParseException`,
        // which shows an error snack and aborts before anything is inserted.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {

            Date date = formatter.parse(dateInString);
            CharSequence dayOfTheWeek = DateFormat.format("EEEE", date);
            CharSequence day = DateFormat.format("dd", date);
            CharSequence monthString = DateFormat.format("MMM", date);
            CharSequence monthNumber = DateFormat.format("MM", date);
            CharSequence year = DateFormat.format("yyyy", date);

            Log.d("dt", String.valueOf(date));
            Log.d("mn", String.valueOf(date.getMonth()));
            Log.d("mn1", String.valueOf(date.getYear()));
            Log.d("mn2", String.valueOf(date.getDay()));
            Log.d("mn11", String.valueOf(date.getTime()));

            Log.d("dayOfTheWeek", (String) dayOfTheWeek);
            Log.d("day", (String) day);
            Log.d("monthString", (String) monthString);
            Log.d("monthNumber", (String) monthNumber);
            Log.d("year", (String) year);

            // Parsing yields midnight of that day in the default time zone, which becomes the base
            // for the event times.
            cal.setTime(date);

        } catch (ParseException e) {
            e.printStackTrace();
            completeProfileActivity.showSnack(R.string.error_msg, true);
            return;
        }

        Uri calUri = Uri.parse(getCalendarUriBase(true) + "events");

        ContentResolver cr = completeProfileActivity.getContentResolver();
        TimeZone timeZone = TimeZone.getDefault();

        /* event insert */
        ContentValues values = new ContentValues();
        // Targets the calendar with ID 1.
        values.put(CalendarContract.Events.CALENDAR_ID, 1);
        values.put(CalendarContract.Events.TITLE, dates.get(position).getOccassion());
        values.put(CalendarContract.Events.ALL_DAY, 0);

        // With midnight as base, the start is 60,000 ms later, at 00:01 local time.
        values.put(CalendarContract.Events.DTSTART, cal.getTimeInMillis() + 1 * 60 * 1000); //After 1 minutes
        // The end is 100,000 ms after midnight, at 00:01:40, so the event lasts 40 seconds.
        values.put(CalendarContract.Events.DTEND, cal.getTimeInMillis() + 10 * 10000); //After 100 seconds

        values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);

        // A null result means the provider rejected the insert; the error snack is shown and no
        // reminder is attempted.
        Uri event = cr.insert(calUri, values);
        if (event == null) {
            completeProfileActivity.showSnack(R.string.error_msg, true);
            return;
        }
        completeProfileActivity.showSnack(getString(R.string.event_added) , false);
        Log.d("mili", String.valueOf(cal.getTimeInMillis()));

        /* reminder (with alert) for the event */

        calUri = Uri.parse(getCalendarUriBase(true) + "reminders");
        values = new ContentValues();
        // The new event's ID is the last segment of the URI that the insert returned.
        values.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(event.getLastPathSegment()));
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // Fires the alert 10 minutes before the event start.
        values.put(CalendarContract.Reminders.MINUTES, 10);

        // A failed reminder insert is only logged; the event and the success snack are already in
        // place.
        try {
            cr.insert(calUri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // older platforms use the legacy "calendar" provider authority
    private String getCalendarUriBase(boolean eventUri) {
        // Returns the provider base URI with a trailing slash when `eventUri` is true, so callers
        // can append a table name such as "events" or "reminders".
        Uri calendarURI = null;
        try {
            // Platforms older than FROYO use the legacy "calendar" authority; newer ones use
            // "com.android.calendar".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                calendarURI = eventUri ? Uri.parse("content://calendar/") : Uri.parse("content://calendar/calendars");
            } else {
                calendarURI = eventUri ? Uri.parse("content://com.android.calendar/") : Uri.parse("content://com.android.calendar/calendars");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return calendarURI.toString();
    }

    /**
     * Validates the name, resolves the gender label, then patches the user table; on a 200
     * response it continues into the date save chain and updates the stored user.
     */
    private void sendProfileData() {
        completeProfileActivity.user_full_name = home_full_name.getText().toString().trim();
        user_dob = home_txt_dob.getText().toString().trim();
        // -1 means no radio button is checked.
        int selectedId = home_rd_group.getCheckedRadioButtonId();

        if (TextUtils.isEmpty(completeProfileActivity.user_full_name)) {
            completeProfileActivity.showSnack(R.string.name_validation_msg, true);
            return;
        } else {
            // find the radiobutton by returned id
            if (selectedId != -1) {
                // Looks up the checked button through the activity's view hierarchy and takes its
                // visible label as the gender value.
                RadioButton radioButton = (RadioButton) getActivity().findViewById(selectedId);
                selectedRadioButtonText = radioButton.getText().toString();
            }

            // The "rather not say" label is sent as the "other" string instead.
            if (selectedRadioButtonText.equalsIgnoreCase(getString(R.string.rather_not_say))) {
                selectedRadioButtonText = getString(R.string.other);
            }
        }

        // The dialog opened here is dismissed by whichever later callback finishes first.
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) mCustomProgressDialog.show();

        // Sends name, gender and date of birth, plus an empty fourth field, as a `RequestObject`
        // wrapping `UpdateProfile`.
        restApi.patchTableRequest(((CompleteProfileActivity) completeProfileActivity).localPreference.user.getSessionToken(),
                "YOUR_APP_KEY", "user", new RequestObject<UpdateProfile>(new UpdateProfile(home_full_name.getText().toString().trim(), selectedRadioButtonText, user_dob, "")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Response<ResponseBody>>() {
                            @Override
                            public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {

                                if (responseBodyResponse.code() == 200) {

                                    // The body must be valid JSON; a parse failure throws here and
                                    // is routed to the error consumer, skipping the steps below.
                                    JSONObject jsonObject = new JSONObject(responseBodyResponse.body().string());
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();

                                    // The adapter is refreshed before `addNewItems` and
                                    // `updateList` read from `dates`.
                                    getNewTexts();
                                    addNewItems();

                                    Log.d("fname" ,fName);
                                    Log.d("lname" ,lName);

                                    // Local user data is updated with the saved date of birth and
                                    // name so later screens see them without a fetch.
                                    User userDta = myPref.initiateUser();
                                    userDta.setDob(user_dob);
                                    userDta.setFirstName(home_full_name.getText().toString().trim());
                                    myPref.setUser(userDta);
                                    // Clears the "is_user_removed" preference flag after a
                                    // successful save.
                                    myPref.putBoolean("is_user_removed" , false);
                                } else {
                                    // Shows a generic error snack, then tries to show the server's
                                    // message instead.
                                    completeProfileActivity.showSnack(R.string.error_msg, true);
                                    try {
                                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
                                        ErrorResponseObject errorObj = new ErrorResponseObject();
                                        completeProfileActivity.showSnack(errorObj.parseErrorData(responseBodyResponse.errorBody()).getError().getMessage(), true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Log.i("", responseBodyResponse.message());
                                }
                                System.out.print(responseBodyResponse.code());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network or parse failures only close the dialog; there is no
                                // snack and no page change.
                                if (mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * Delegates to the adapter's `updateList`; kept as a separate step so it runs before the save
     * chain.
     */
    private void getNewTexts() {
        adapter.updateList();
    }

    /**
     * First link of the date save chain: posts new rows when there are any, then always moves on
     * to `updateList` unless the post fails.
     */
    private void addNewItems() {
        // New rows are gathered from `dates` and tagged with the logged-in user's ID.
        ArrayList<MySavedDateRequestModel> list = dates.getNewItems(((CompleteProfileActivity) completeProfileActivity).localPreference.user.getUserid());
        if (!list.isEmpty()) {
            RequestObject<Collection<MySavedDate>> requestObject = new RequestObject(list);

            // A raw `RequestObject` wraps the request models for the POST to the
            // `userimportantdate` table.
            restApi.postTableRequest(((CompleteProfileActivity) completeProfileActivity).localPreference.user.getSessionToken(), "YOUR_APP_KEY", "userimportantdate", requestObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<Response<ResponseBody>>() {
                                @Override
                                public void accept(Response<ResponseBody> response) throws Exception {
                                    Log.d("hh", response.toString());
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                        mCustomProgressDialog.dismiss();
                                    // Runs only after a successful POST; a failed one only logs
                                    // and the chain stops, so the pager does not move.
                                    updateList();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    System.out.println("Error");
                                    throwable.printStackTrace();
                                }
                            });
        } else {
            // With nothing new, the chain goes straight to patching edited rows.
            updateList();
        }

    }

    /**
     * Last link of the save chain: patches rows whose fields changed, then reports success and
     * moves the pager to page 1.
     */
    private void updateList() {
        if (!dates.getUpdatedItems().isEmpty()) {
            // Sends the edited rows as one batched PATCH to the same table.
            RequestObject<Collection<MySavedDate>> requestObject = new RequestObject(dates.getUpdatedItems());
            restApi.patchTableRequest(((CompleteProfileActivity) completeProfileActivity).localPreference.user.getSessionToken(),
                    "YOUR_APP_KEY", "userimportantdate", requestObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<Response<ResponseBody>>() {
                                @Override
                                public void accept(Response<ResponseBody> response) throws Exception {

                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                        mCustomProgressDialog.dismiss();
                                    Log.d("hh1", response.toString());
                                }

                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {

                                    throwable.printStackTrace();
                                }
                            }, new Action() {
                                // Success and page change happen on stream completion; an error
                                // only logs, so the user stays on this page.
                                @Override
                                public void run() throws Exception {
                                    completeProfileActivity.showSnack(completeProfileActivity.getString(R.string.successfully_updated), false);
                                    viewPager.setCurrentItem(1);
                                }
                            });
        } else {
            // With no edits to send, the save is reported at once and the pager advances.
            completeProfileActivity.showSnack(completeProfileActivity.getString(R.string.successfully_saved), false);
            viewPager.setCurrentItem(1);
        }

    }
}
