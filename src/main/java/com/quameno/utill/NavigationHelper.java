package com.quameno.utill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quameno.R;

/**
 * Starts and closes screens with the app's slide transitions. A Bundle travels as the Intent extra
 * {@link #EXTRA_DATA}.
 */
public class NavigationHelper {

    public static final String EXTRA_DATA = "data";

    /** Opens the screen and keeps the caller. */
    public void navigateOnly(Activity activity, Class<?> target) {
        navigate(activity, target, false, null);
    }

    /** Opens the screen and closes the caller. */
    public void navigate(Activity activity, Class<?> target) {
        navigate(activity, target, true, null);
    }

    public void navigate(Activity activity, Class<?> target, boolean finishCaller, Bundle data) {
        activity.startActivity(intent(activity, target, data));
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        if (finishCaller) activity.finish();
    }

    /** Like navigate, but the new screen comes in from the left, as going back does. */
    public void navigateWithReverseAnim(Activity activity, Class<?> target, boolean finishCaller, Bundle data) {
        activity.startActivity(intent(activity, target, data));
        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        if (finishCaller) activity.finish();
    }

    public void navigateForResult(Activity activity, Class<?> target, int requestCode) {
        navigateForResult(activity, target, requestCode, null);
    }

    public void navigateForResult(Activity activity, Class<?> target, int requestCode, Bundle data) {
        activity.startActivityForResult(intent(activity, target, data), requestCode);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /** Opens the screen as the only one in a new task, closing every other screen. */
    public void navigateWithClearTask(Activity activity, Class<?> target) {
        Intent intent = new Intent(activity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        activity.finish();
    }

    public void finish(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    public void finish(Activity activity, int resultCode) {
        activity.setResult(resultCode);
        finish(activity);
    }

    public void finish(Activity activity, int resultCode, Intent data) {
        activity.setResult(resultCode, data);
        finish(activity);
    }

    private static Intent intent(Activity activity, Class<?> target, Bundle data) {
        Intent intent = new Intent(activity, target);
        if (data != null) intent.putExtra(EXTRA_DATA, data);
        return intent;
    }
}
