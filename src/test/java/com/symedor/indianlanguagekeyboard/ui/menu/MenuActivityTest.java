/*
 * Drives the menu screen under Robolectric and checks two things for each row: which screen or
 * dialog it opens, and how its label colour changes while it is the active row. Every test goes
 * through open(), which marks ad consent as settled before the activity is built. The consent.json
 * answer supplies the privacy-policy address that the privacy row later passes on. Started intents
 * are taken from the shadow activity's queue, so each click's intent has to be read before the
 * next click or later reads return an older one.
 */
package com.symedor.indianlanguagekeyboard.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();
    @Rule
    public TestServer server = new TestServer()
            .answer("consent.json", "{\"data\":{\"eea\":true,\"account\":{\"urlPp\":\"http://127.0.0.1:8765/pp.html\"}}}");

    /**
     * Sets the consent flag before setup() so the screen is built as if consent were already
     * settled; setup() runs create, start and resume in one call.
     */
    private MenuActivity open() {
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /**
     * Clicks a row and names what it started: the short class name for an explicit intent, or the
     * action when the intent has no component, as with the share chooser.
     */
    private String clickAndGetScreen(MenuActivity activity, int rowId) {
        AppTestRule.click(activity.findViewById(rowId));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
    }

    @Test
    public void eachItemHighlightsItsRowAndOpensItsScreen() {
        MenuActivity activity = open();
        assertEquals(".keyboard.main.settings.ImeSettingsActivity", clickAndGetScreen(activity, R.id.llSettings));
        // After the settings click, its label takes colorPrimary while the untouched theme label
        // stays colorAccent.
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), ((TextView) activity.findViewById(R.id.tvSettings)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), ((TextView) activity.findViewById(R.id.tvTheme)).getCurrentTextColor());

        AppTestRule.click(activity.findViewById(R.id.llTheme));
        Intent themes = shadowOf(activity).getNextStartedActivity();
        assertEquals(".ui.mythemes.MyThemesActivity", themes.getComponent().getShortClassName());
        // The themes screen is the only one here checked for an extra; it must arrive with show_ad
        // set to true.
        assertTrue(themes.getBooleanExtra("show_ad", false));
        assertEquals(".ui.customkeyboard.CustomKeyboardActivity", clickAndGetScreen(activity, R.id.llKeyboard));
        assertEquals(".ui.license.LicenseDetailActivity", clickAndGetScreen(activity, R.id.llLicence));
        assertEquals(Intent.ACTION_CHOOSER, clickAndGetScreen(activity, R.id.llShare));

        AppTestRule.click(activity.findViewById(R.id.llPrivacyPolicy));
        // The privacy row starts its screen only after background work ends, so the test idles
        // until an intent is queued and then expects the address served in consent.json as its url
        // extra.
        AppTestRule.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("http://127.0.0.1:8765/pp.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void dialogRowsResetTheHighlightWhenDismissed() {
        MenuActivity activity = open();
        // A row that opens a dialog keeps its label in colorPrimary while the dialog is up, and
        // the label goes back to colorAccent once the dialog's later button dismisses it.
        AppTestRule.click(activity.findViewById(R.id.llCheckUpdate));
        TextView label = activity.findViewById(R.id.tvCheckUpdate);
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), label.getCurrentTextColor());
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvLater));
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), label.getCurrentTextColor());
    }

    @Test
    public void offlinePrivacyShowsTheInternetDialogAndRemovedAdsHideTheAdRows() {
        // A null active network makes the device look offline, and remove-ads is set as well. With
        // both, the consent row and the in-app card are gone, and the privacy row opens a dialog
        // with a close icon instead of a screen.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppTestRule.prefs().setValue(AppPref.REMOVE_ADS_KEY, true);
        MenuActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.llUserConsent).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cvInApp).getVisibility());
        AppTestRule.click(activity.findViewById(R.id.llPrivacyPolicy));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose) != null);
    }
}
