/*
 * Launches the splash screen once, as the home-screen launcher would, waits for its timer and
 * prints which screen it started. Nothing is asserted, so the printed line is the only result.
 */
package com.symedor.indianlanguagekeyboard.ui.splash;

import android.content.Intent;

import com.symedor.indianlanguagekeyboard.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The app's start, as the launcher starts it, with Robolectric as the Android host: the splash
 * screen runs until its timer ends and the screen it opened is printed. Run by
 * build-tools/start-app.sh, which serves the server stand-in first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume, and get() returns that same
        // instance each time it is called below.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The consent flow asks the server first; the splash timer starts once it has answered.
        AppTestRule.idleUntil(() -> splash.get().timer != null || splash.get().isFinishing());
        // Fifteen seconds of test time lets a timer started above run out before the started
        // screen is read.
        AppTestRule.advance(Duration.ofSeconds(15));
        // Reads which screen the splash asked to open; if it has not started one yet, that is what
        // gets printed.
        System.out.println("Opened: " + AppTestRule.startedActivity(splash.get()));
    }
}
