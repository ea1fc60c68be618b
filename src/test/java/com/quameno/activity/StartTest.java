/*
 * Follows the launcher through a first start and a second one. The first start loads the admin
 * settings and goes to the walkthrough, and four proceed clicks lead from there to Home with the
 * backend's four categories. A second start in the same run goes straight to Home.
 */
package com.quameno.activity;

import android.app.Activity;

import com.quameno.AppHost;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.splash.ActivitySplashScreen;
import com.quameno.activity.walkthrough.ActivityWalkThrough;
import com.quameno.utill.Constant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher loads the admin settings, shows the walkthrough on the first start and
 * Home, with the backend's categories, after it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void firstStartShowsTheWalkthroughThenHomeWithCategories() throws Exception {
        Robolectric.buildActivity(ActivitySplashScreen.class).setup();
        Activity walkthrough = AppHost.follow();
        assertTrue(walkthrough instanceof ActivityWalkThrough);
        // The splash has filled this static from the admin settings by the time it moves on, so it
        // is checked right after the first follow.
        assertEquals("+15550100001", Constant.ADMIN_SERVICE_NUMBER);
        // Four proceed clicks take the walkthrough to its end, which the follow below expects to
        // be Home; settle after each click lets the page change finish.
        for (int slide = 0; slide < 4; slide++) {
            walkthrough.findViewById(R.id.proceedButton).performClick();
            AppHost.settle(walkthrough);
        }
        Activity home = AppHost.follow();
        assertTrue(home instanceof HomeActivity);
        assertEquals(4, MainApplication.getInstance().getCategoryList().size());
        assertTrue(AppHost.visibleTexts(home.getWindow().getDecorView()).contains("Roses"));

        // The second splash skips the walkthrough, because the first start has already gone
        // through it.
        Robolectric.buildActivity(ActivitySplashScreen.class).setup();
        assertTrue(AppHost.follow() instanceof HomeActivity);
    }
}
