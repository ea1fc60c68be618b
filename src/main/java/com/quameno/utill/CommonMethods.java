package com.quameno.utill;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameno.retrofit.NetworkServiceGenerator;

/**
 * Small static helpers shared by the screens: image URLs, validation, keyboard, sizes.
 */
public class CommonMethods {

    private static final long MB = 1024L * 1024L;

    /**
     * The full URL of a file the backend stores: "" for none, an http(s) URL as it is, otherwise
     * the base URL + "files/" + the path without its leading slash.
     */
    public static String getFormattedImageUrl(String path) {
        if (path == null || path.trim().isEmpty()) return "";
        String trimmed = path.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) return trimmed;
        while (trimmed.startsWith("/")) trimmed = trimmed.substring(1);
        return NetworkServiceGenerator.getBaseUrl() + "files/" + trimmed;
    }

    /** At least 6 characters. */
    public static boolean isValidPassWord(String password) {
        return password != null && password.length() >= 6;
    }

    /** An Indian 10-digit mobile number, starting with 6 to 9. */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("[6-9][0-9]{9}");
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A 6-digit Indian pincode, not starting with 0. */
    public static boolean isValidPincode(String pincode) {
        return pincode != null && pincode.matches("[1-9][0-9]{5}");
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Sets the font from assets on every tab's text. */
    public static void changeTabsFont(TabLayout tabLayout, String fontPath) {
        Typeface typeface = Typeface.createFromAsset(tabLayout.getContext().getAssets(), fontPath);
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                if (tab.getChildAt(j) instanceof TextView) {
                    ((TextView) tab.getChildAt(j)).setTypeface(typeface);
                }
            }
        }
    }

    public static int convertDpToPixel(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** Free space on the external storage, where screenshots and GIFs go, as "N MB". */
    public static String getTotalSpace() {
        return Environment.getExternalStorageDirectory().getUsableSpace() / MB + " MB";
    }

    /** Available RAM as "N MB". */
    public static String getAvailableRamSize(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        return memoryInfo.availMem / MB + " MB";
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Draws the view into a new bitmap of the given size. */
    public static Bitmap loadBitmapFromView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** True when the ImageView shows a drawable (for a bitmap drawable: one with a bitmap). */
    public static boolean hasImage(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap() != null;
        return drawable != null;
    }
}
