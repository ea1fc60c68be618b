/*
 * Handles a user opening a OneSignal notification. It records the payload's data_id in a
 * comma-separated list kept in LocalPreference, then hands the payload to NotificationClickActions
 * to start the screen for its type. Whether the app is in the background is checked through Helper
 * at open time and passed along as willOpenHome. Payloads without additional data only reach the
 * action-button log at the end, and any exception while reading the payload or preferences is
 * printed and otherwise ignored.
 */
package com.quameno.push;

import android.content.Context;
import android.util.Log;

import com.quameno.helper.Helper;
import com.quameno.model.BannerList;
import com.quameno.utill.LocalPreference;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private Context context;
    BannerList bannerList;
    BannerList filteredBannerList;

    public static final String PREF_NOTIFICATION_DATA_ID_LIST = "notification_data_id_list";

    public NotificationOpenedHandler(Context context) {

        this.context = context;
        bannerList = new BannerList();
        filteredBannerList = new BannerList();
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;
        JSONObject data = result.notification.payload.additionalData;

        if (data != null) {

            try {
                String prevData_id_list = "";
                // optString returns an empty string for a missing key, so the isEmpty test is what
                // skips recording; the id is not checked against earlier ones, so a repeated id is
                // appended again.
                String data_id = data.optString("data_id");
                if (data_id != null && !data_id.isEmpty()) {
                    // Append the received id to the comma-separated list of stored ids
                    prevData_id_list = LocalPreference.getInstance(context).getString(PREF_NOTIFICATION_DATA_ID_LIST);

                    if (prevData_id_list.isEmpty()) {
                        // Example: a stored "" and id "7" give "7"; a stored "7" and id "9" give
                        // "7,9", so there is no comma before the first entry.
                        prevData_id_list = prevData_id_list + data.optString("data_id");
                    } else {
                        prevData_id_list = prevData_id_list + "," + data.optString("data_id");
                    }


                    LocalPreference.getInstance(context).putString(PREF_NOTIFICATION_DATA_ID_LIST, prevData_id_list);


                }


                System.out.println("responsessss " + data);
                String customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);

                Boolean willOpenHome = Helper.isAppIsInBackground(context);
                NotificationClickActions clickActions = new NotificationClickActions(context, data, willOpenHome);
                // A missing type key throws here and is caught below, so no screen opens.
                clickActions.executeAction(data.getString("type"));


                System.out.println("responsessss " + data);
                String customKey1 = data.optString("customkey", null);
                if (customKey1 != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // ActionTaken means a notification button was pressed rather than the body; its id is only
        // logged.
        if (actionType == OSNotificationAction.ActionType.ActionTaken)
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
    }
}
