/*
 * Builds a RecyclerView list inside BaseActivity's content area, reloads it on every resume and on
 * pull-to-refresh, and cancels the pending request on pause. All loading goes through
 * getNotifications. Without a login it hands over to sessionController, and onSessionFetched then
 * either closes the screen or loads. A session error in the answer retries through
 * retryWithSession. A 200 answer refills the Notifications object that the adapter was built with,
 * so the adapter only has to be told the data changed.
 */
package com.quameno.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.adapter.NotificationAdapter;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.DateHelper;
import com.quameno.model.Notifications;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Lists the signed-in user's notifications from the "notification" table, newest first. Opening
 * the screen clears Home's notification dot; a tap on a row is handled by NotificationAdapter.
 */
public class NotificationActivity extends BaseActivity {

    /**
     * Table name given to the generic table read in getNotifications.
     */
    static final String TABLE_NOTIFICATION = "notification";

    @Inject
    NavigationHelper navigationHelper;
    @Inject
    Bus bus;
    @Inject
    RestApi mRestApi;
    @Inject
    DateHelper dateHelper;

    /**
     * Handed to NotificationAdapter in onCreate. It is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the current rows.
     */
    Notifications notifications = new Notifications();
    NotificationAdapter adapter;
    CustomProgressDialog mCustomProgressDialog;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerNotification;
    TextView tvNoNotification;
    /**
     * The request in flight. It is disposed before a new one starts and on pause.
     */
    Disposable mNotificationRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        // Inflated without a parent. inflateContentView supplies MATCH_PARENT layout params when
        // it adds the view.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_notification, null, false);
        inflateContentView(view);
        refreshLayout = view.findViewById(R.id.notification_refresh_layout);
        recyclerNotification = view.findViewById(R.id.recycler_notification);
        tvNoNotification = view.findViewById(R.id.tv_no_notification);
        setTitle(getString(R.string.notifications_title));
        // getIdentifier returns 0 when no drawable of that name exists, and setLeftNav hides the
        // icon for 0.
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(v -> onBackPressed());
        mCustomProgressDialog = new CustomProgressDialog(this);

        recyclerNotification.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new NotificationAdapter(this, notifications, dateHelper);
        recyclerNotification.setAdapter(adapter);
        // Pull-to-refresh runs the same path as a resume, including the login check.
        refreshLayout.setOnRefreshListener(this::getNotifications);

        // The user is now looking at the notifications, so Home's dot goes out.
        localPreference.setHasNotification(false);
    }

    /** Reloads on every return, so rows read from another screen show as read. */
    @Override
    protected void onResume() {
        super.onResume();
        // Also the first load, because onResume always follows onCreate.
        getNotifications();
    }

    @Override
    protected void onPause() {
        // A disposed request never delivers its answer, so no callback touches the list or the
        // dialogs after the screen is paused.
        if (mNotificationRequest != null) {
            mNotificationRequest.dispose();
        }
        dismissProgress();
        super.onPause();
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
        // The session request ended without a login, so the screen closes instead of asking again.
        if (!localPreference.isLoggedIn()) {
            navigationHelper.finish(this);
        } else {
            getNotifications();
        }
    }

    /**
     * GETs the user's rows, newest first. Without a login it only asks for a session, and
     * onSessionFetched comes back here.
     */
    final void getNotifications() {
        if (!localPreference.isLoggedIn()) {
            // No request is made, so the pull-to-refresh spinner has to be stopped here.
            refreshLayout.setRefreshing(false);
            sessionController.getSession(null);
            return;
        }
        // Resume and pull-to-refresh can overlap, so the dialog is shown only if it is not already
        // up.
        if (!mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
        // The older request is cancelled so that two answers cannot both refill the list.
        if (mNotificationRequest != null) {
            mNotificationRequest.dispose();
        }
        // The rows are filtered by the user's id and ordered by createdon descending, which gives
        // newest first.
        mNotificationRequest = mRestApi.getTableDataWithTableNameAndFilterAndOrder(localPreference.user.getSessionToken(), "YOUR_API_KEY",
                TABLE_NOTIFICATION, "useridfk=" + localPreference.user.getUserid(), "createdon DESC")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both indicators are cleared first, on every outcome, including the retry
                    // path.
                    dismissProgress();
                    if (sessionController.checkSessionError(response)) {
                        // Once the session is renewed, the whole load runs again.
                        sessionController.retryWithSession(this, this::getNotifications);
                    } else if (response.code() == 200) {
                        ResponseObject<Notifications> responseObject = new ResponseObject<>();
                        responseObject.parseApiData(response.body(), Notifications.class);
                        notifications.clear();
                        // A null model leaves the list empty, and the empty-state text then shows.
                        if (responseObject.getModel() != null) {
                            notifications.addAll(responseObject.getModel());
                        }
                        adapter.notifyDataSetChanged();
                        tvNoNotification.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        showError(response);
                    }
                }, throwable -> {
                    // A network or parsing failure gets a generic message; the exception goes to
                    // the log.
                    dismissProgress();
                    reportException(throwable);
                    showSnack(getString(R.string.went_wrong), true);
                });
    }

    private void dismissProgress() {
        // Stops the pull-to-refresh spinner as well as the dialog, because either one may be
        // showing.
        refreshLayout.setRefreshing(false);
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
    }
}
