/*
 * Drives the splash screen through consent, permission checks and its timed route to the next
 * screen. The served consent.json reports a non-EEA user. After that, the consent flag is set and
 * the timer field is filled, and three seconds of clock advance reveal which screen was started.
 * The route depends on the remove-ads flag, the default input method, the status-changed flag and
 * connectivity. The permission tests put a list into the private permissions field by reflection.
 * They then report a denial through onRequestPermissionsResult to reach the rationale dialog.
 */
package com.symedor.indianlanguagekeyboard.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.keyboard.main.LatinIME;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;
import com.symedor.indianlanguagekeyboard.testing.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();
    @Rule
    public TestServer server = new TestServer()
            .answer("consent.json", "{\"data\":{\"eea\":false,\"account\":{\"urlPp\":\"http://127.0.0.1:8765/pp.html\"}}}");

    private final Context context = RuntimeEnvironment.getApplication();

    private void setDefaultKeyboard(String id) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    /**
     * Builds a fresh splash on each call, so one test can change prefs or settings between calls
     * and see a different route.
     */
    private String screenAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestRule.advance(Duration.ofSeconds(3));
        return AppTestRule.startedActivity(splash);
    }

    @Test
    public void showsVersionAndOpensStartAfterTheConsentFlow() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the timer field is set before checking that the consent flag has been
        // stored.
        AppTestRule.idleUntil(() -> splash.timer != null);
        assertTrue(AppTestRule.prefs().getValue(AppPref.ADS_CONSENT_SET_KEY, false));
        assertEquals("Version 1.0.1", ((TextView) splash.findViewById(R.id.tvAppVersion)).getText().toString());
        AppTestRule.advance(Duration.ofSeconds(3));
        assertEquals(".ui.start.StartActivity", AppTestRule.startedActivity(splash));
    }

    @Test
    public void routesByNetworkAdsAndDefaultKeyboard() {
        AppTestRule.prefs().setValue(AppPref.REMOVE_ADS_KEY, true);
        setDefaultKeyboard("com.example.other/.OtherIme");
        // With ads removed and another keyboard as default, the route is the setup screen. With
        // this app's LatinIME as default it is the main screen. With status changed and no network
        // it is the demo screen.
        assertEquals(".ui.permissions.PermissionsActivity", screenAfterSplash());

        setDefaultKeyboard(new ComponentName(context, LatinIME.class).flattenToShortString());
        assertEquals(".ui.main.MainActivity", screenAfterSplash());

        AppTestRule.prefs().setValue(AppPref.IS_STATUS_CHANGED, true);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(".ui.demo.DemoActivity", screenAfterSplash());
    }

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * With a permission to ask for, no screen starts when the timer ends. The denial is then
     * reported using the splash's own request code, read back by reflection.
     */
    private Dialog rationaleAfterDenial(SplashActivity splash) {
        ReflectionHelpers.setField(splash, "permissions", PERMISSIONS);
        AppTestRule.advance(Duration.ofSeconds(3));
        assertNull(AppTestRule.startedActivity(splash));

        splash.onRequestPermissionsResult(ReflectionHelpers.getField(splash, "permissionRequestCode"), PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        return rationale;
    }

    @Test
    public void deniedPermissionShowsRationaleAndSkipMovesOn() {
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Skip on the rationale moves straight on to the start screen.
        AppTestRule.click(rationaleAfterDenial(splash).findViewById(R.id.tvSkip));
        assertEquals(".ui.start.StartActivity", AppTestRule.startedActivity(splash));
    }

    @Test
    public void aPermissionDeniedForGoodIsAskedForInSettingsAndGrantingItThereMovesOn() {
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Allow opens the app details settings page, and stopping the activity while that page is
        // in front must not finish it.
        AppTestRule.click(rationaleAfterDenial(splash).findViewById(R.id.tvAllow));
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        controller.pause().stop();
        assertFalse(splash.isFinishing());

        // After the grant and a restart, even a RESULT_CANCELED result leads on to the start
        // screen. This shows the move forward follows the granted permission rather than the
        // result code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        controller.restart();
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(".ui.start.StartActivity", AppTestRule.startedActivity(splash));
    }
}
