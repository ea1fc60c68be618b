/*
 * Binds each Notification to a notification_item row and handles a tap in two steps: a read mark
 * sent to the server, then navigation. The PATCH runs on the io scheduler and its result arrives
 * on the main thread. Only a 200 response sets the local isread flag and redraws that row, and
 * navigation does not wait for it. Failures of the request, or of parsing and acting on jsondata,
 * go to BaseActivity.reportException instead of escaping the click handler.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.api.RestApi;
import com.quameno.helper.DateHelper;
import com.quameno.model.Notification;
import com.quameno.model.Notifications;
import com.quameno.model.RequestObject;
import com.quameno.model.UpdateNotificationModel;
import com.quameno.push.NotificationClickActions;
import com.quameno.utill.LocalPreference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * The rows of NotificationActivity. Unread rows are bold; a tap marks the row read (PATCH
 * "notification") and opens what its jsondata points at through NotificationClickActions.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    @Inject
    RestApi mRestApi;
    @Inject
    LocalPreference localPreference;

    private final Activity activity;
    private final Notifications notifications;
    /**
     * This is passed in rather than injected, and is used only for the date text.
     */
    private final DateHelper dateHelper;

    public NotificationAdapter(Activity activity, Notifications notifications, DateHelper dateHelper) {
        MainApplication.getInstance().getMainComponent().inject(this);
        this.activity = activity;
        this.notifications = notifications;
        this.dateHelper = dateHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.tvTitle.setText(notification.getNotificationtitle());
        holder.tvDesc.setText(notification.getNotificationdesc());
        // A missing creation date shows as empty text instead of reaching the date helper.
        holder.tvDate.setText(notification.getCreatedon() == null ? "" : dateHelper.getOrderDate(notification.getCreatedon()));
        boolean unread = !isRead(notification);
        // The typeface and the dot are set on every bind, so a recycled row never keeps another
        // item's unread look.
        holder.tvTitle.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        // INVISIBLE, not GONE, keeps the dot's space, so the row's layout does not shift once it
        // is read.
        holder.unreadDot.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The flag is checked again at tap time, so a row already marked read sends no second
            // request.
            if (!isRead(notification)) {
                markRead(notification);
            }
            // This runs at once, without waiting for the read request to finish.
            openTarget(notification);
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    private static boolean isRead(Notification notification) {
        // A null isread counts as unread; only the value 1 means read.
        return notification.getIsread() != null && notification.getIsread() == 1;
    }

    private void markRead(Notification notification) {
        UpdateNotificationModel model = new UpdateNotificationModel(localPreference.user.getUserid(), 1,
                notification.getNotificationid());
        // A logged-in user is needed: both the user id in the model and the session token come
        // from localPreference.user.
        mRestApi.patchTableRequest(localPreference.user.getSessionToken(), "YOUR_API_KEY", "notification",
                new RequestObject<>(model))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any code other than 200 leaves the row bold, so a later tap tries again.
                    if (response.code() == 200) {
                        notification.setIsread(1);
                        // The row is looked up by indexOf at response time, since the list may
                        // have shifted since the tap.
                        notifyItemChanged(notifications.indexOf(notification));
                    }
                }, BaseActivity::reportException);
    }

    /** A row without jsondata (or without a "type" in it) only gets marked read. */
    private void openTarget(Notification notification) {
        try {
            if (notification.getJsondata() == null || notification.getJsondata().isEmpty()) {
                return;
            }
            JSONObject data = new JSONObject(notification.getJsondata());
            if (data.has(NotificationClickActions.NOTIFICATION_TYPE)) {
                new NotificationClickActions(activity, data, false)
                        .executeAction(data.getString(NotificationClickActions.NOTIFICATION_TYPE));
            }
        } catch (Exception e) {
            // Malformed JSON or a failing action is reported and swallowed, so the tap just ends
            // without navigating.
            BaseActivity.reportException(e);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvDate;
        View unreadDot;

        ViewHolder(View itemView) {
            super(itemView);
            // Plain findViewById with no binding class: a missing id leaves the field null until
            // it is first used.
            tvTitle = itemView.findViewById(R.id.tv_notification_title);
            tvDesc = itemView.findViewById(R.id.tv_notification_desc);
            tvDate = itemView.findViewById(R.id.tv_notification_date);
            unreadDot = itemView.findViewById(R.id.view_notification_unread);
        }
    }
}
