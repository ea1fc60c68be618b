package com.quameno;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.quameno.activity.loginsignup.LoginActivity;
import com.quameno.api.RestApi;
import com.quameno.apimodels.GetSessionDataRegistration;
import com.quameno.backend.BackendServer;
import com.quameno.model.EmailModel;
import com.quameno.model.RequestObject;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.LocalPreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric: the backend replacement on this machine,
 * idling the main looper while calls come back, following the screens the app starts, and what a
 * person would see of a screen.
 */
public final class AppHost {

    private static BackendServer backend;

    private AppHost() {
    }

    /**
     * Starts the backend replacement once and points the app's base URL setting at it. Called
     * before the app is created: this host has no native libraries for Fresco's loader.
     */
    public static BackendServer start() throws IOException {
        SoLoader.setInTestMode();
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        // Set each time: another test class may have pointed the setting elsewhere or cleared it.
        System.setProperty(NetworkServiceGenerator.BASE_URL_PROPERTY, backend.getBaseUrl());
        return backend;
    }

    /**
     * Registers an account on the backend, as sign-up does, then logs in through the app's own
     * login screen, which stores the user. Returns the login screen.
     */
    public static LoginActivity logIn(String mobile, String password) throws IOException {
        register(mobile, password);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logInOn(login, mobile, password);
        return login;
    }

    /** Types the number and password on the login screen and logs in, until the screen closes. */
    public static void logInOn(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        idleUntil(login::isFinishing);
    }

    /** Registers an account on the backend, as sign-up does, without logging in on the device. */
    public static void register(String mobile, String password) throws IOException {
        String token = new JsonParser().parse(api().registerUer("YOUR_APPLICATION_ID",
                new GetSessionDataRegistration(mobile, password)).blockingFirst().body().string())
                .getAsJsonObject().get("session_token").getAsString();
        api().postTableRequest(token, "YOUR_API_KEY", "user", new RequestObject<>(new EmailModel(mobile, "normal"))).blockingFirst();
    }

    /** The app's RestApi, to read and seed the backend as the app does. */
    public static RestApi api() {
        return NetworkServiceGenerator.createService(RestApi.class);
    }

    /**
     * From here on, the screens that are created get a RestApi whose calls fail in transport, as
     * on a dropped connection: a server on this machine closes each connection unanswered.
     */
    public static void dropConnections() throws IOException {
        ServerSocket closer = new ServerSocket(0);
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    closer.accept().close();
                } catch (IOException e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        System.setProperty(NetworkServiceGenerator.BASE_URL_PROPERTY, "http://localhost:" + closer.getLocalPort() + "/api/v2/");
        RestApi dropping = api();
        start();
        Object provider = ReflectionHelpers.getField(MainApplication.getInstance().getMainComponent(), "provideApiProvider");
        ReflectionHelpers.setField(provider, "instance", dropping);
    }

    /** The stored user's session token. */
    public static String token() {
        return LocalPreference.getInstance(RuntimeEnvironment.getApplication()).user.getSessionToken();
    }

    /** The stored user's rows of a table on the backend, read through the app's RestApi. */
    public static JsonArray rows(String table) throws IOException {
        return new JsonParser().parse(api().getTableRequest(token(), "YOUR_API_KEY", table).blockingFirst().body().string())
                .getAsJsonObject().getAsJsonArray("resource");
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Runs the main looper's clock on until the condition holds (image loads, delayed steps), for ten seconds at most. */
    public static boolean clockUntil(BooleanSupplier condition) {
        return idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Waits for the next screen the app starts and brings it up; null when none is started. */
    public static Activity follow() throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        if (!idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)) {
            return null;
        }
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next[0]).setup().get();
        settle(activity);
        return activity;
    }

    /**
     * Lets the screen's calls come back and its animations run, until what it shows has not
     * changed for half a second of its clock and a third of a second of real time, in which the
     * backend answers, for ten seconds at most.
     */
    public static void settle(Activity activity) {
        List<String> before = null;
        int same = 0;
        long end = System.currentTimeMillis() + 10_000;
        while (same < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> now = visibleTexts(activity.getWindow().getDecorView());
            same = now.equals(before) ? same + 1 : 0;
            before = now;
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views of a screen, top to bottom. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the screen's window into a PNG file. */
    public static void savePicture(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
