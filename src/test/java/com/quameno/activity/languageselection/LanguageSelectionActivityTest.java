/*
 * Selects Hindi on the language screen and then English, and each time checks that the restarted
 * Home shows that language's strings. Home is read once on its first tab and again after the
 * bottom navigation is switched to the profile item. Expected texts are resolved through Resources
 * built for each locale, so the test carries no translated literals. For Hindi it also fails if
 * any text with Latin letters is left that is not itself a Hindi string resource. AppHost is
 * started once before the test runs.
 */
package com.quameno.activity.languageselection;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.design.widget.BottomNavigationView;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Picking a language restarts the app at Home, whose texts (Home and Settings tabs) then come
 * from that language's strings.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /**
     * Copies the application's current configuration and changes only its locale, so every other
     * setting stays as the test runs with while strings resolve in the given language.
     */
    private static Resources resources(String language) {
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return RuntimeEnvironment.getApplication().createConfigurationContext(config).getResources();
    }

    /** Picks the language on its screen and returns the texts of Home's Home and Settings tabs. */
    private static List<String> pickAndReadHome(int radioButton) throws Exception {
        // setup() drives the screen through create, start and resume, so its radio buttons are
        // laid out and can take a click.
        Activity screen = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        screen.findViewById(radioButton).performClick();
        // The click must lead straight to a new Home; the assertion below fails on any other
        // screen.
        Activity home = AppHost.follow();
        assertTrue(home instanceof HomeActivity);
        // A fresh ArrayList is needed because the profile tab's texts are appended to it and the
        // caller later removes entries from it.
        List<String> texts = new ArrayList<>(AppHost.visibleTexts(home.getWindow().getDecorView()));
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        // Settling after the tab switch lets the profile tab's views be shown before their texts
        // are read.
        AppHost.settle(home);
        texts.addAll(AppHost.visibleTexts(home.getWindow().getDecorView()));
        return texts;
    }

    @Test
    public void switchingToHindiAndBackRestartsHomeInThatLanguage() throws Exception {
        Resources english = resources("en");
        Resources hindi = resources("hi");
        Set<String> hindiStrings = new HashSet<>();
        // getInt(null) reads each static id in R.string, and every id is resolved in Hindi. A
        // Hindi resource that itself contains Latin letters is then not mistaken for leftover
        // English below.
        for (Field field : R.string.class.getFields()) {
            hindiStrings.add(hindi.getString(field.getInt(null)));
        }

        List<String> texts = pickAndReadHome(R.id.radio_hindi);
        assertTrue(texts.contains(hindi.getString(R.string.nav_home)));
        assertTrue(texts.contains(hindi.getString(R.string.language)));
        // Nothing in English is left: no text with Latin letters that is not a Hindi string.
        texts.removeIf(text -> !text.matches("(?s).*[A-Za-z].*") || hindiStrings.contains(text));
        // The (?s) flag lets "." match line breaks, so a multi-line text with a Latin letter on
        // any line is still caught.
        assertEquals("English texts on Hindi Home", new ArrayList<String>(), texts);

        // Picking English from a fresh language screen checks that the switch also works back,
        // after Hindi has taken effect.
        texts = pickAndReadHome(R.id.radio_english);
        assertTrue(texts.contains(english.getString(R.string.nav_home)));
        assertTrue(texts.contains(english.getString(R.string.language)));
    }
}
