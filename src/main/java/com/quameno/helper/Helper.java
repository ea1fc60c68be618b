/*
 * Static utility that decides, from ActivityManager's list of running processes, whether the app
 * is in the background.
 */
package com.quameno.helper;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class Helper {

    /**
     * True unless one of this app's processes is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            // A null process list is treated as background.
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only foreground processes with a package list are checked. A match on this app's
            // package name in any of them means the app is in front.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.pkgList != null) {
                for (String pkg : process.pkgList) {
                    if (pkg.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
