package com.quameno.activity.loginsignup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.quameno.R;
import com.quameno.api.RestApi;
import com.quameno.apimodels.GetSessionDataRegistration;
import com.quameno.model.EmailModel;
import com.quameno.model.RequestObject;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.LocalPreference;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the login area do on screens: type, tap ripples, pick dates, read the backend. */
public final class Screens {

    private Screens() {
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** A tap on a ripple button: its action runs once the ripple has been drawn to its end. */
    public static void tapRipple(View view) {
        RippleView ripple = (RippleView) view;
        ripple.performClick();
        ripple.animateRipple(1, 1);
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()), Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame <= ripple.getRippleDuration() / ripple.getFrameRate() + 1; frame++) {
            ripple.draw(canvas);
        }
    }

    /** The snack bar's text of a screen, "" when hidden. */
    public static String snack(Activity activity) {
        TextView snack = activity.findViewById(R.id.base_snack);
        return snack.getVisibility() == View.VISIBLE ? snack.getText().toString() : "";
    }

    /** Sets the wheels of the date picker last shown (day, month, year) and confirms. */
    public static void pickDate(int day, int month, int year) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<View> views = new ArrayList<>();
        collect(popup.getContentView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View view : views) {
            if (view instanceof NumberPicker) {
                wheels.add((NumberPicker) view);
            }
        }
        wheels.get(2).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(0).setValue(day);
        ((Button) views.stream().filter(v -> v instanceof Button).reduce((a, b) -> b).get()).performClick();
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /** Registers an account on the backend, as sign-up does, without logging in on the device. */
    public static void register(String mobile, String password) throws Exception {
        RestApi api = NetworkServiceGenerator.createService(RestApi.class);
        String token = new JsonParser().parse(api.registerUer("YOUR_APPLICATION_ID",
                new GetSessionDataRegistration(mobile, password)).blockingFirst().body().string())
                .getAsJsonObject().get("session_token").getAsString();
        api.postTableRequest(token, "YOUR_API_KEY", "user", new RequestObject<>(new EmailModel(mobile, "normal"))).blockingFirst();
    }

    /** The stored user's session token. */
    public static String token() {
        return LocalPreference.getInstance(RuntimeEnvironment.getApplication()).user.getSessionToken();
    }

    /** The rows of a table the stored user sees, read through the app's RestApi. */
    public static JsonArray rows(String table) throws Exception {
        RestApi api = NetworkServiceGenerator.createService(RestApi.class);
        return new JsonParser().parse(api.getTableRequest(token(), "YOUR_API_KEY", table).blockingFirst().body().string())
                .getAsJsonObject().getAsJsonArray("resource");
    }
}
