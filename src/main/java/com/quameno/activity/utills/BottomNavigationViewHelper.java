/*
 * Makes every item of a BottomNavigationView keep its label and a fixed layout instead of shifting
 * when selected. It sets the label mode on the menu view, rebuilds it, then clears the private
 * mShiftingMode flag by reflection and repeats the label mode, a top padding and the checked state
 * on each item. Reflection failures are logged, not thrown.
 */
package com.quameno.activity.utills;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;

import com.quameno.utill.CommonMethods;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {

    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(Context context, BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        // 1 = labels always shown
        menuView.setLabelVisibilityMode(1);
        // Rebuilding here recreates the item views with the new label mode, so the loop below
        // walks the current children.
        menuView.buildMenuView();
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            // The field is private, so access is opened only for this write and closed right
            // after.
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            // If the field lookup throws, this loop never runs, so the per-item label mode and
            // padding are skipped as well.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView)menuView.getChildAt(i);
                item.setLabelVisibilityMode(1);
                item.setPadding(0, CommonMethods.convertDpToPixel(10f, context), 0, 0);
                // Re-applies each item's checked state from its menu data so the selection still
                // shows after the changes above.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }
}
