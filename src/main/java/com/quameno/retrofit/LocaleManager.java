package com.quameno.retrofit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the chosen app language ("en" or "hi") in SharedPreferences and applies it to a
 * context's resources.
 */
public class LocaleManager {

    public static final String LANGUAGE_ENGLISH = "en";

    private static final String PREFS_NAME = "locale_manager";
    private static final String KEY_LANGUAGE = "language";

    /**
     * Applies the stored language to the context and returns it.
     */
    public static Context setLocale(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /**
     * Stores language as the app language and applies it to the context.
     */
    public static Context setNewLocale(Context context, String language) {
        prefs(context).edit().putString(KEY_LANGUAGE, language).apply();
        return updateResources(context, language);
    }

    public static String getLanguage(Context context) {
        return prefs(context).getString(KEY_LANGUAGE, LANGUAGE_ENGLISH);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }
}
