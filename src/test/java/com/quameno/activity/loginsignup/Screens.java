package com.quameno.activity.loginsignup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quameno.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the login area do on screens: type, read the snack, pick dates. */
public final class Screens {

    private Screens() {
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** The snack bar's text of a screen, "" when hidden. */
    public static String snack(Activity activity) {
        TextView snack = activity.findViewById(R.id.base_snack);
        return snack.getVisibility() == View.VISIBLE ? snack.getText().toString() : "";
    }

    /** Sets the wheels of the date picker last shown (day, month, year) and confirms. */
    public static void pickDate(int day, int month, int year) {
        List<NumberPicker> wheels = new ArrayList<>();
        for (View view : pickerViews()) {
            if (view instanceof NumberPicker) {
                wheels.add((NumberPicker) view);
            }
        }
        wheels.get(2).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(0).setValue(day);
        confirmDate();
    }

    /** Confirms the date picker last shown as its wheels stand. */
    public static void confirmDate() {
        ((Button) pickerViews().stream().filter(v -> v instanceof Button).reduce((a, b) -> b).get()).performClick();
    }

    private static List<View> pickerViews() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<View> views = new ArrayList<>();
        collect(popup.getContentView(), views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
