/*
 * Checks the start screen against a local test server that answers ads.json with ad lists built by
 * ads(). Most tests store ads consent, build the activity and wait until its ad list is filled.
 * Then they read the ad rows, the confirm dialog and the intents the screen starts. Together they
 * cover how many distinct ads are shown and when rows are hidden, and which screen the theme,
 * policy and back actions open. A changeStatus field in the answer makes the screen hand over to
 * the demo screen.
 */
package com.symedor.indianlanguagekeyboard.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;
import com.symedor.indianlanguagekeyboard.testing.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Static, so it already exists when the server rule below is built with it; tests that need
     * other data replace the answer themselves.
     */
    private static final String FOUR_ADS = ads(4, "");

    @Rule
    public AppTestRule app = new AppTestRule();
    @Rule
    public TestServer server = new TestServer().answer("ads.json", FOUR_ADS);

    static String ads(int count, String extra) {
        StringBuilder json = new StringBuilder("{\"privacyUrl\":\"http://127.0.0.1:8765/pp.html\"," + extra + "\"data\":[{\"adsOfThisCategory\":[");
        for (int i = 1; i <= count; i++) {
            // A comma goes before every entry but the first, so the array stays valid JSON.
            json.append(i > 1 ? "," : "").append("{\"appName\":\"App ").append(i)
                    .append("\",\"appLogo\":\"\",\"playStoreUrl\":\"market://details?id=app").append(i).append("\"}");
        }
        return json.append("]}]}").toString();
    }

    private StartActivity openAndLoad() {
        // Consent is stored before the activity is built, so it is already set when the screen
        // starts.
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The ads come from the server after setup returns; reading the views before the list
        // fills would see the layout with no ad placed.
        AppTestRule.idleUntil(() -> activity.ads.size() > 0);
        return activity;
    }

    /**
     * Only for the ad rows' TextViews; a view of any other type would fail the cast.
     */
    private String adName(StartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFourDistinctServerAdsAndAnAdTapOpensTheStore() {
        StartActivity activity = openAndLoad();
        // A set drops duplicates, so a size of 4 proves the four slots show four different names.
        Set<String> shown = new HashSet<>();
        for (int id : new int[]{R.id.tvAds1, R.id.tvAds2, R.id.tvAds3, R.id.tvAds4}) {
            shown.add(adName(activity, id));
        }
        assertEquals(4, shown.size());
        // With four ads available, the second row of ads is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llHorizontal2).getVisibility());

        // Names read "App n", so substring(4) leaves n. The store link must then end in the same n
        // as the ad in the first slot, and it opens only after the dialog's yes.
        String first = adName(activity, R.id.tvAds1);
        AppTestRule.click(activity.findViewById(R.id.llAds1));
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=app" + first.substring(4), store.getDataString());
    }

    @Test
    public void twoAdsAreDistinctAndFillOneRow() {
        StartActivity activity = openAndLoad();
        for (int round = 0; round < 20; round++) {
            // Trims the loaded list to two ads and redraws 20 times, so a draw that repeats an ad
            // is very likely to be caught.
            activity.ads = activity.ads.subList(0, 2);
            activity.showRandomAds();
            assertNotEquals(activity.ad1Index, activity.ad2Index);
            // With only two ads, the second row stays hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.llHorizontal2).getVisibility());
        }
        // A single ad hides the whole ad area.
        activity.ads = activity.ads.subList(0, 1);
        activity.showRandomAds();
        assertEquals(View.GONE, activity.findViewById(R.id.rlAdLayout).getVisibility());
    }

    @Test
    public void themeButtonsGoThroughSetupWhenAnotherKeyboardIsDefault() {
        // Another keyboard is made the default before the screen opens. The theme buttons must
        // then go through the permissions screen first, with extra_for naming the screen to reach
        // afterwards.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.other/.OtherIme");
        StartActivity activity = openAndLoad();
        AppTestRule.click(activity.findViewById(R.id.llChooseTheme));
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(".ui.permissions.PermissionsActivity", choose.getComponent().getShortClassName());
        assertEquals("MainActivity", choose.getStringExtra("extra_for"));
        AppTestRule.click(activity.findViewById(R.id.llCreateTheme));
        assertEquals("CustomKeyboardActivity", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_for"));

        // The link is the privacyUrl of the served ads.json.
        AppTestRule.click(activity.findViewById(R.id.rlPolicy));
        assertEquals("http://127.0.0.1:8765/pp.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // Back from the start screen leads to the exit screen.
        activity.onBackPressed();
        assertEquals(".ui.exit.ExitActivity", AppTestRule.startedActivity(activity));
    }

    @Test
    public void aPolicyTapBeforeAnyAdDataOpensNothing() {
        // An empty object carries no privacyUrl, and this test does not wait for a load, so the
        // policy tap finds no link and starts nothing.
        server.answer("ads.json", "{}");
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestRule.click(activity.findViewById(R.id.rlPolicy));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void changedStatusOpensTheNotice() {
        // The extra changeStatus field makes the screen hand over to the demo screen and finish;
        // the test waits for finishing before it reads the started screen and the stored flag.
        server.answer("ads.json", ads(2, "\"changeStatus\":{\"buttonText\":\"Go\"},"));
        StartActivity activity = openAndLoad();
        AppTestRule.idleUntil(activity::isFinishing);
        assertEquals(".ui.demo.DemoActivity", AppTestRule.startedActivity(activity));
        assertTrue(AppTestRule.prefs().getValue(AppPref.IS_STATUS_CHANGED, false));
    }
}
