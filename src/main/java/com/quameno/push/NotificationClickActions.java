/*
 * Turns the custom data of a tapped push notification into a screen launch. A caller builds the
 * object with that JSON data and a willOpenHome flag, then calls executeAction with the
 * notification type. Banner and product types open ItemDetailsActivity, order opens
 * OrderListActivity, and any other type restarts at ActivitySplashScreen. Each launching branch
 * packs its values into one Bundle passed under the extra key "data", and all but the fallback
 * branch forward willOpenHome.
 */
package com.quameno.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quameno.BaseActivity;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.activity.order.OrderListActivity;
import com.quameno.activity.splash.ActivitySplashScreen;
import com.quameno.model.Notifications;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;

import javax.inject.Inject;

import org.json.JSONObject;

public class NotificationClickActions
{

    /**
     * Key of the payload field that holds the notification type; its values are matched against
     * the TYPE_ constants below.
     */
    public static final String NOTIFICATION_TYPE = "type";
    public static final String TYPE_ORDER = "order";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_PRODUCE = "product";

    private Context context;
    private JSONObject data;
    private Notifications notifications = new Notifications();

    @Inject
    LocalPreference localPreference;

    private Boolean willOpenHome;

    public NotificationClickActions(Context context, JSONObject data, Boolean willOpenHome)
    {
        this.context = context;
        this.data = data;
        this.willOpenHome = willOpenHome;
    }

    /**
     * If a JSON key is missing, data.getString throws, and a null action makes the switch throw;
     * either exception lands in the catch, is reported through BaseActivity, and no activity is
     * started.
     */
    public void executeAction(String action)
    {
        try
        {
            Intent intent;
            Bundle b = new Bundle();
            switch (action)
            {
                case TYPE_BANNER:
                    b.putBoolean("willOpenHome", willOpenHome);
                    b.putString("bannerid", data.getString("bannerid"));
                    b.putString("bn", "bannerNoti");

                    intent = new Intent(context, ItemDetailsActivity.class);
                    intent.putExtra("data", b);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the Context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case TYPE_ORDER:
                    b.putBoolean("isFromNotification", true);
                    b.putBoolean("willOpenHome", willOpenHome);
                    intent = new Intent(context, OrderListActivity.class);
                    // The comparison ignores case, so "Delivered" or "DELIVERED" also set
                    // is_order_delivered; any other status leaves that key out of the bundle.
                    if (data.getString("status").equalsIgnoreCase("delivered"))
                    {
                        b.putBoolean("is_order_delivered", true);

                    }
                    intent.putExtra("data", b);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case TYPE_PRODUCE:
                    b.putBoolean("willOpenHome", willOpenHome);
                    b.putString(Constant.ITEM_TYPE, data.getString("categoryname"));
                    b.putString(Constant.CATEGORY_NAME, data.getString("categoryname"));
                    // productid is passed under Constant.CATEGORY_ID, and categoryname fills both
                    // the item type and category name keys; single_item is the string "true", not
                    // a boolean.
                    b.putString(Constant.CATEGORY_ID, data.getString("productid"));
                    b.putString("single_item", "true");
                    intent = new Intent(context, ItemDetailsActivity.class);
                    intent.putExtra("data", b);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                default:
                    intent = new Intent(context, ActivitySplashScreen.class);
                    // setFlags replaces any flags rather than adding to them; CLEAR_TOP finishes
                    // activities above an existing splash instance in the task before it is shown.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

            }
        }
        catch (Exception ex)
        {
            BaseActivity.reportException(ex);
        }
    }
}
