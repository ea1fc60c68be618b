package com.quameno;

import android.app.Activity;

import com.quameno.activity.splash.ActivitySplashScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: starts the backend replacement, opens the launcher with the real
 * MainApplication, follows the app to the first screens a user sees (the walkthrough on the first
 * start, then Home), and leaves a picture and the visible texts of each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        Activity screen = AppHost.follow();
        show(screen);
        for (int slide = 0; slide < 4; slide++) {
            screen.findViewById(R.id.proceedButton).performClick();
            AppHost.settle(screen);
        }
        show(AppHost.follow());
    }

    private static void show(Activity screen) throws Exception {
        File picture = new File("target", screen.getClass().getSimpleName() + ".png");
        AppHost.savePicture(screen, picture);
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + picture + ")");
        AppHost.visibleTexts(screen.getWindow().getDecorView()).forEach(System.out::println);
    }
}
