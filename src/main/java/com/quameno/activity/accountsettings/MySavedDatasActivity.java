/*
 * Screen where a logged-in user views, adds, edits, deletes and saves a list of important dates
 * kept in the server table "userimportantdate", and can copy one date as an all-day event into the
 * device calendar. onResume and pull-to-refresh reload the list into the shared dates model that
 * DateAdapter shows. The save ripple first has the adapter update its list; then addNewItems posts
 * new rows and updateList patches changed rows before a reload. Delete and calendar requests
 * arrive as MySavedDateAction events on the Otto bus, registered only between onStart and onStop.
 * Each server call that meets a session error fetches a new session and then calls itself again,
 * and the step field tells onSessionFetched which request to rerun.
 */
package com.quameno.activity.accountsettings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.adapter.DateAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.DateHelper;
import com.quameno.helper.SessionController;
import com.quameno.model.MySavedDate;
import com.quameno.model.MySavedDates;
import com.quameno.model.RequestObject;
import com.quameno.model.bus_models.MySavedDateAction;
import com.quameno.model.request_models.MySavedDateRequestModel;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.NavigationHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements InternetConnectionListener so onCreate can register it with NetworkServiceGenerator
 * and receive onInternetUnavailable.
 */
public class MySavedDatasActivity extends BaseActivity implements NetworkServiceGenerator.InternetConnectionListener {
    /**
     * Read by onSessionFetched to pick the request to rerun; it starts at FETCH_DATA and is set by
     * a request method just before that method asks for a new session.
     */
    Step step = Step.FETCH_DATA;

    @Override
    public void onInternetUnavailable() {
        // The dismiss happens before the posted UI work, so the spinner is gone before the
        // no-internet screen appears.
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
        // The content swap is posted with runOnUiThread, so it reaches the UI thread whichever
        // thread calls this method.
        runOnUiThread(() -> {
            hideToolBar();
            // Replaces the dates layout with the no-internet layout; viewHolder still refers to
            // the views of the earlier layout.
            View view = LayoutInflater.from(this).inflate(R.layout.no_internet_layout, null, false);
            inflateContentView(view);
            TextView retry = (TextView) view.findViewById(R.id.retry_btn);
            // Retry restarts the activity with its own intent; the two
            // overridePendingTransition(0, 0) calls turn off the exit and enter animations, so the
            // restart looks like a reload of the same screen.
            retry.setOnClickListener(view1 -> {
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
            });
            // The dialog is skipped while the activity is finishing, since a dialog cannot be
            // shown over a window that is going away.
            if (!isFinishing()) {
                createAlertDialog();
            }
        });
    }

    /**
     * Builds a dialog whose single button opens the system Settings screen with
     * startActivityForResult and request code 0; there is no negative button.
     */
    private void createAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.connection_unavailable_tilte);
        builder.setMessage(R.string.connection_unavailable_txt);
        builder.setPositiveButton(R.string.open_settings_txt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MySavedDatasActivity.this.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Requests that can be stopped by a session error and resumed once onSessionFetched runs.
     */
    private enum Step {
        FETCH_DATA,
        ADD_NEW,
        UPDATE_OLD,
        DELETE;
    }

    /**
     * The one list shared with DateAdapter; this class clears and refills it in place and never
     * assigns a new object, so the adapter keeps seeing the same rows.
     */
    MySavedDates dates = new MySavedDates();
    DateAdapter adapter;
    @Inject
    Bus bus;
    @Inject
    DateHelper dateHelper;
    @Inject
    RestApi restApi;
    @Inject
    NavigationHelper navigationHelper;

    MySavedDateAction mySavedDateAction;

    /**
     * Created in initView; the completion handlers in addNewItems and updateList call isShowing on
     * it without a null check, so it must exist before any request runs.
     */
    CustomProgressDialog mCustomProgressDialog;
    ViewHolder viewHolder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of bus, restApi, dateHelper or navigationHelper;
        // onStart registers bus right after onCreate.
        MainApplication.getInstance().getMainComponent().inject(this);
        NetworkServiceGenerator.setInternetConnectionListener(this);
        // initView sets the content and creates viewHolder, which the lines below use.
        initView();
        setTitle(getString(R.string.my_saved_datas));
        // getIdentifier resolves the drawable by name at runtime and returns 0 when no drawable of
        // that name exists.
        setLeftNav(getResources().getIdentifier("@drawable/back_dark","drawable", getPackageName()));
        setHeaderOnClick(v -> {
            onBackPressed();
        });
        // Rows do not change the RecyclerView's own size, so it can skip remeasuring itself when
        // items change.
        this.viewHolder.dateList.setHasFixedSize(true);
        this.viewHolder.dateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same dates object that the request methods later clear, fill and
        // shrink.
        adapter = new DateAdapter(dates, this);
        this.viewHolder.dateList.setAdapter(adapter);
        this.viewHolder.my_saved_date_refresh_layout.setOnRefreshListener(() -> {
            getAllImportantDatesFromServer();
        });

        this.viewHolder.addDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appends a blank row with empty texts for the user to fill; it exists only on the
                // device until saved. notifyItemInserted uses size() - 1 because that is where add
                // put it, e.g. 3 rows become 4 and index 3 is announced.
                dates.add(new MySavedDate("", ""));
                adapter.notifyItemInserted(dates.size() - 1);
            }
        });
        // Saving starts only once the ripple animation has finished
        this.viewHolder.save_btn_ripple.setOnClickListener(v-> {
            // A new completion listener is set on each click, replacing the one before, so one
            // save runs for each completed ripple.
            this.viewHolder.save_btn_ripple.setOnRippleCompleteListener(v1 -> {
                // Order matters: the adapter's updateList runs before addNewItems reads the new
                // and updated rows from dates.
                getNewTexts();
                addNewItems();
            });
        });


        this.viewHolder.add_to_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Returns epoch milliseconds for a date in the default time zone, with a 1-based month turned
     * into Calendar's 0-based month, e.g. month 6 becomes Calendar.MONTH 5, June. The hour,
     * minute, second and millisecond are never reset, so the result keeps the current time of day.
     */
    public long getLongAsDate(int year, int month, int day) {
        Calendar date = new GregorianCalendar();
        date.set(Calendar.DAY_OF_MONTH, day);
        date.set(Calendar.MONTH, month - 1);
        date.set(Calendar.YEAR, year);

        return date.getTimeInMillis();
    }

    /**
     * Parses the saved date of the row at position, writes an all-day event titled with its
     * occasion into calendar 1, then adds a 10-minute alert reminder to that event. A parse
     * failure or a rejected event insert shows an error and returns before any reminder is
     * written.
     */
    private void addReminderInCalendar(int position) {


        Calendar cal = Calendar.getInstance();

        String api_rec = dates.get(position).getImpdate();

        Log.d("ess",api_rec);

        // SimpleDateFormat uses the default time zone, so the parsed Date is local midnight of the
        // day; parse reads from the start of the string and ignores any text after the date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {

            Date date =  sdf.parse(api_rec);


            String dayOfTheWeek = (String) DateFormat.format("EEEE", date); // Thursday
            String day          = (String) DateFormat.format("dd",   date); // 20
            String monthString  = (String) DateFormat.format("MMM",  date); // Jun
            String monthNumber  = (String) DateFormat.format("MM",   date); // 06
            String  times      = String.valueOf(date.getTime());
            String year         = (String) DateFormat.format("yyyy", date);

            String dt = String.valueOf(date);
            String mn11 = String.valueOf(date.getTime());
            String mn = String.valueOf(date.getMonth());
            String mn1 = String.valueOf(date.getYear());
            String mn2 = String.valueOf(date.getDay());
            Log.d("dt", dt);
            Log.d("mn", mn);
            Log.d("mn1", mn1);
            Log.d("mn2", mn2);
            Log.d("mn11", mn11);
            Log.d("dayOfTheWeek", dayOfTheWeek);
            Log.d("day", day);
            Log.d("monthString", monthString);
            Log.d("monthNumber", monthNumber);
            Log.d("year", year);


            // cal now holds local midnight of the saved date. The event below takes its day from
            // it.
            cal.setTime(date);



        } catch (ParseException e) {
            e.printStackTrace();
            // The return skips the calendar writes entirely, since cal would still hold the
            // current moment rather than the saved day.
            showSnack(getString(R.string.went_wrong), true);
            return;
        }


        Uri EVENTS_URI = Uri.parse(getCalendarUriBase(true) + "events");
        ContentResolver cr = getContentResolver();

        ContentValues values = new ContentValues();
        // Calendar id 1 is a fixed value; the event goes to whichever calendar has that id on the
        // device.
        values.put(CalendarContract.Events.CALENDAR_ID, 1);
        values.put(CalendarContract.Events.TITLE, dates.get(position).getOccassion());
        // ALL_DAY 1 makes the provider treat DTSTART and DTEND as whole days, which is why the
        // times below are set to UTC midnight.
        values.put(CalendarContract.Events.ALL_DAY, 1);

        // An all-day event runs from UTC midnight of the saved day to UTC midnight of the next day.
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() zeroes hour, minute, second and millisecond, so only the date fields set next
        // remain.
        utc.clear();
        // Copies the local date fields, not the instant: local midnight in a UTC+5:30 zone is the
        // previous evening in UTC, so converting cal's millis would put the event one day early.
        utc.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        values.put(CalendarContract.Events.DTSTART, utc.getTimeInMillis());
        // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day; the product fits in int and is widened to
        // long when added.
        values.put(CalendarContract.Events.DTEND, utc.getTimeInMillis() + (1000 * 60 * 60 * 24));

        values.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC");
        values.put(CalendarContract.Events.HAS_ALARM, 1);

        // insert event to calendar
        Uri uri = cr.insert(EVENTS_URI, values);
        // insert returns null when the provider does not take the row; the reminder needs the new
        // event's id, so the method stops here.
        if (uri == null) {
            showSnack(getString(R.string.went_wrong), true);
            return;
        }

        showSnack(getString(R.string.event_added), false);
        Log.d("mili", String.valueOf((cal.getTimeInMillis())));

        Uri REMINDERS_URI   = Uri.parse(getCalendarUriBase(true) + "reminders");

        ContentValues values1 = new ContentValues();


        // The new event's id is the last path segment of the returned URI, e.g. a URI ending in
        // events/42 gives 42.
        values1.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
        values1.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // MINUTES is the lead time before the event start at which the alert fires.
        values1.put(CalendarContract.Reminders.MINUTES, 10);
        // A failed reminder insert is only logged; the event already exists and the success snack
        // has been shown.
        try {
            Uri uri2 = cr.insert(REMINDERS_URI, values1);
        } catch(Exception e) {
            e.printStackTrace();
        }


    }

    // Older platforms expose the calendar provider under a different authority
    private String getCalendarUriBase(boolean eventUri) {
        // Builds the provider base: the calendar authority below FROYO, com.android.calendar from
        // FROYO on. With eventUri true the base ends in a slash so callers can append events or
        // reminders; with false it names the calendars table.
        Uri calendarURI = null;
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
                calendarURI = eventUri ? Uri.parse("content://calendar/") : Uri.parse("content://calendar/calendars");
            } else {
                calendarURI = eventUri ? Uri.parse("content://com.android.calendar/") : Uri.parse("content://com.android.calendar/calendars");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return calendarURI.toString();
    }

    private void getNewTexts() {
        adapter.updateList();
    }

    /**
     * Saves new rows first: when dates has unsaved rows it POSTs them and, on a successful
     * response, hands over to updateList for edited rows; otherwise it PATCHes edited rows itself,
     * and with neither it only closes the progress dialog. A session error gets a new session and
     * reruns this method from the start.
     */
    final void addNewItems(){
        // Without a login the session controller is asked for a session with no callback and
        // nothing is sent.
        if (!localPreference.isLoggedIn()){
            sessionController.getSession(null);
            return;
        }
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) mCustomProgressDialog.show();
        // Built from dates with the current user's id; an empty list means no new rows, which
        // selects the PATCH branch below.
        ArrayList<MySavedDateRequestModel> items = dates.getNewItems(localPreference.user.getUserid());
        if (!items.isEmpty()){
            RequestObject<MySavedDateRequestModel> object = new RequestObject<>(items);
            Observable<Response<ResponseBody>> requestObservable = restApi.postTableRequest(
                    localPreference.user.getSessionToken(), "YOUR_APP_ID",
                    "userimportantdate", object);
            requestObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBodyResponse -> {
                Log.d("hh",responseBodyResponse.toString());
                // The session check comes before isSuccessful, so an expired session is retried
                // rather than reported as a plain failure.
                boolean sessionError = sessionController.checkSessionError(responseBodyResponse);
                if (sessionError){
                    // step records ADD_NEW for onSessionFetched, while the listener passed here
                    // also reruns addNewItems itself.
                    step = Step.ADD_NEW;
                    sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                        @Override
                        public void onSessionTaken() {
                            addNewItems();
                        }

                        @Override
                        public void onSessionFaliure() {
                            showSnack(getString(R.string.went_wrong), true);
                        }
                    });
                }
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
                // Returns only after the dialog is dismissed, so the spinner does not stay up
                // while a session is fetched; the rerun shows it again.
                if (sessionError) return;
                if (!responseBodyResponse.isSuccessful()) {
                    showSnack(getString(R.string.went_wrong), true);
                    return;
                }
                // After a successful POST response, pending edits go out through updateList, which
                // also reloads from the server.
                updateList();
            }, throwable -> {
                System.out.println("Error");
                throwable.printStackTrace();
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
                showSnack(getString(R.string.went_wrong), true);
            });
        }else {
            if (!dates.getUpdatedItems().isEmpty()) {
                RequestObject<MySavedDate> object = new RequestObject<>(dates.getUpdatedItems());
                Observable<Response<ResponseBody>> requestObservable = restApi.patchTableRequest(
                        localPreference.user.getSessionToken(), "YOUR_APP_ID",
                        "userimportantdate", object);
                // A one-element array because lambdas can capture only effectively final locals;
                // the next handler sets it and the completion handler reads it.
                final boolean[] rejected = {false};
                requestObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBodyResponse -> {
                    Log.d("hh1",responseBodyResponse.toString());
                    if (sessionController.checkSessionError(responseBodyResponse)){
                        rejected[0] = true;
                        step = Step.UPDATE_OLD;
                        sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                            @Override
                            public void onSessionTaken() {
                                addNewItems();
                            }

                            @Override
                            public void onSessionFaliure() {
                                showSnack(getString(R.string.went_wrong), true);
                            }
                        });
                    }
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
                    showSnack(getString(R.string.went_wrong), true);
                }, () -> {
                    if(mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    // A PATCH rejected for its session still completes normally, so this flag
                    // stops the success snack and reload and leaves the work to the session retry.
                    if (rejected[0]) return;
                    showSnack(getString(R.string.successfully_updated), false);
                    getAllImportantDatesFromServer();
                });
            }else {
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
            }
        }
    }

    /**
     * PATCHes the rows dates reports as updated, then shows a success snack and reloads the list;
     * with no updated rows it reports success and reloads at once. It also runs after a successful
     * POST in addNewItems, which is why its no-change branch shows the saved message.
     */
    final void updateList(){
        if (!localPreference.isLoggedIn()){
            sessionController.getSession(null);
            return;
        }
        if (!dates.getUpdatedItems().isEmpty()) {
            RequestObject<MySavedDate> object = new RequestObject<>(dates.getUpdatedItems());
            Observable<Response<ResponseBody>> requestObservable = restApi.patchTableRequest(
                    localPreference.user.getSessionToken(), "YOUR_APP_ID",
                    "userimportantdate", object);
            // Same captured flag as in addNewItems, set on a session error and read in the
            // completion handler.
            final boolean[] rejected = {false};
            requestObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBodyResponse -> {
                Log.d("hh1",responseBodyResponse.toString());
                if (sessionController.checkSessionError(responseBodyResponse)){
                    rejected[0] = true;
                    // step records UPDATE_OLD, and the listener reruns updateList directly once a
                    // session arrives.
                    step = Step.UPDATE_OLD;
                    sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                        @Override
                        public void onSessionTaken() {
                            updateList();
                        }

                        @Override
                        public void onSessionFaliure() {
                            showSnack(getString(R.string.went_wrong), true);
                        }
                    });
                }
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
            }, throwable -> {
                throwable.printStackTrace();
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
                showSnack(getString(R.string.went_wrong), true);
            }, () -> {
                if(mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.dismiss();
                }
                if (rejected[0]) return;
                showSnack(getString(R.string.successfully_updated), false);
                getAllImportantDatesFromServer();
            });
        }else {
            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
            showSnack(getString(R.string.successfully_saved), false);
            getAllImportantDatesFromServer();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so MySavedDateAction events reach onOperation only
        // while the activity is started.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads, and a successful reload clears dates, so unsaved rows
        // typed before leaving are dropped.
        getAllImportantDatesFromServer();
    }

    /**
     * Handles one MySavedDateAction from the bus: DELETE and CALENDAR start asynchronous work for
     * the given position, CREATE appends an empty row. notifyDataSetChanged runs for every
     * operation, before that asynchronous work ends.
     */
    @Subscribe
    public void onOperation(MySavedDateAction action){
        switch (action.getOperation()){
            case DELETE:
                deleteData(action.getPosition());
                break;
            case CREATE:
                dates.add(new MySavedDate());
                break;
            case CALENDAR:
                saveToCalendar(action.getPosition());
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks for WRITE_CALENDAR through Dexter and writes the event only when it is granted. On
     * denial nothing is written, and when a rationale is due the request continues without showing
     * one.
     */
    private void saveToCalendar(final int position) {
        Dexter.withActivity(MySavedDatasActivity.this)
                .withPermission(Manifest.permission.WRITE_CALENDAR)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        addReminderInCalendar(position);
                    }
                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                        response.isPermanentlyDenied();
                    }
                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * GETs the whole table; on status 200 it replaces the contents of dates with the parsed rows,
     * and when the server returns none it adds one blank row. The completion handler refreshes the
     * adapter and stops the pull-to-refresh spinner; the error handler stops the spinner too.
     */
    final void getAllImportantDatesFromServer() {
        if (!localPreference.isLoggedIn()){
            sessionController.getSession(null);
            return;
        }
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) mCustomProgressDialog.show();
        Observable<Response<ResponseBody>> responseObservable = restApi.getTableDataFromTable(
                localPreference.user.getSessionToken(), "YOUR_APP_ID",
                "userimportantdate");
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBodyResponse -> {
            // A session error here gets a new session and calls this method again from its
            // listener; step is left unchanged.
            if (sessionController.checkSessionError(responseBodyResponse)){
                sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                    @Override
                    public void onSessionTaken() {
                        getAllImportantDatesFromServer();
                    }

                    @Override
                    public void onSessionFaliure() {
                        showSnack(getString(R.string.went_wrong), true);
                    }
                });
            }else if (responseBodyResponse.code() == 200){
                // Cleared in place so the adapter, which holds this same object, sees the new
                // rows.
                dates.clear();
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
                ResponseObject<MySavedDates> datesResponseObject = new ResponseObject<>();
                datesResponseObject.parseApiData(responseBodyResponse.body(), MySavedDates.class);
                dates.addAll(datesResponseObject.getModel());
                if (datesResponseObject.getModel().size() == 0){
                    // Adds a blank row so the user has a field to type into; e.g. 0 rows from the
                    // server leave dates with size 1 and index 0 is announced.
                    dates.add(new MySavedDate("",""));
                    adapter.notifyItemInserted(dates.size() - 1);
                }

            }else {
                showSnack("error", true);
                try {
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
                    ErrorResponseObject errorObject = new ErrorResponseObject();
                    // Shows the server's own error message; if reading the error body throws, only
                    // the stack trace is logged.
                    showSnack(errorObject.parseErrorData(responseBodyResponse.errorBody()).getError().getMessage(), true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }


        }, throwable -> {
            throwable.printStackTrace();
            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
            if (viewHolder.my_saved_date_refresh_layout != null) viewHolder.my_saved_date_refresh_layout.setRefreshing(false);
            showSnack(getString(R.string.went_wrong), true);
        }, () -> {
            // The adapter refresh runs on completion, after the 200 branch has filled dates.
            runOnUiThread(() -> {
                adapter.notifyDataSetChanged();
                if (viewHolder.my_saved_date_refresh_layout != null && viewHolder.my_saved_date_refresh_layout.isRefreshing()){
                    viewHolder.my_saved_date_refresh_layout.setRefreshing(false);
                }
            });
        });
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
        if (!localPreference.isLoggedIn()){
            navigationHelper.finish(this);
        }else {
            switch (step){
                case FETCH_DATA:
                    getAllImportantDatesFromServer();
                    break;
                case ADD_NEW:
                    addNewItems();
                    break;
                case UPDATE_OLD:
                    updateList();
                    break;
            }
        }

    }

    /**
     * Deletes the row at position on the server by its date id, then removes that index from
     * dates. The position is read again when the response arrives, so the list must not shift
     * between the call and the response.
     */
    private void deleteData(final int position) {
        if (!localPreference.isLoggedIn()){
            sessionController.getSession(null);
            return;
        }
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) mCustomProgressDialog.show();
        Observable<Response<ResponseBody>> signUpApiCall = restApi.deleteTableRequest(
                localPreference.user.getSessionToken(), "YOUR_APP_ID",
                "userimportantdate", String.valueOf(dates.get(position).getDateid()));
        signUpApiCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response<ResponseBody>>() {
            @Override
            public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                if (sessionController.checkSessionError(responseBodyResponse)){
                    // step records DELETE, and the listener reruns deleteData for the same
                    // position once a session arrives.
                    step = Step.DELETE;
                    sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                        @Override
                        public void onSessionTaken() {
                            deleteData(position);
                        }

                        @Override
                        public void onSessionFaliure() {
                            showSnack(getString(R.string.went_wrong), true);
                        }
                    });
                }else if (responseBodyResponse.code() == 200) {
                    // The body is read and parsed as a JSON object; if it is not one, the throw
                    // inside this consumer goes to the error consumer below.
                    JSONObject jsonObject = new JSONObject(responseBodyResponse.body().string());
                    System.out.print(jsonObject);
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
                    showDeletedSnack(position);
                }else {
                    showSnack("Error", true);
                    try {
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) mCustomProgressDialog.dismiss();
                        ErrorResponseObject errorObject = new ErrorResponseObject();
                        showSnack(errorObject.parseErrorData(responseBodyResponse.errorBody()).getError().getMessage(), true);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Log.i("", responseBodyResponse.message());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed delete only closes the dialog; no message is shown and the row stays in
                // the list.
                if(mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.dismiss();
                }
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    /**
     * Removes the row on the device only after the server confirmed the delete, then hands the
     * same dates object back to the adapter.
     */
    private void showDeletedSnack(final int position) {
        dates.remove(position);
        adapter.refreshList(dates);
        showSnack(R.string.deletion_successful, false);
    }


    /**
     * Inflates the dates layout as the activity content and binds it through ViewHolder; the
     * progress dialog is created here, so it is non-null from onCreate on.
     */
    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.calendar_lay_dates, null, false);
        inflateContentView(view);
        this.viewHolder = new ViewHolder(view);
        mCustomProgressDialog = new CustomProgressDialog(this);
    }

    /**
     * Holds the layout's views; ButterKnife.bind fills each annotated field from the root view
     * passed to the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.date_list)
        RecyclerView dateList;
        @BindView(R.id.add_date)
        LinearLayout addDate;
        @BindView(R.id.save_btn)
        TextView saveBtn;
        @BindView(R.id.save_btn_ripple)
        RippleView save_btn_ripple;
        @BindView(R.id.my_saved_date_refresh_layout)
        SwipeRefreshLayout my_saved_date_refresh_layout;
        @BindView(R.id.add_to_calendar)
        TextView add_to_calendar;
        @BindView(R.id.animation_img)
        ImageView animation_img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
