/*
 * Checks the settings screen's rows: which screen or dialog each opens, when the consent and
 * purchase rows appear, and what the privacy row does offline. open() marks consent as settled
 * before every build. One test builds the screen twice so the second build reads prefs changed in
 * between.
 */
package com.symedor.indianlanguagekeyboard.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    private SettingsActivity open() {
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingsActivity activity = open();
        AppTestRule.click(activity.findViewById(R.id.llKeyboardSetting));
        assertEquals(".keyboard.main.settings.ImeSettingsActivity", AppTestRule.startedActivity(activity));
        AppTestRule.click(activity.findViewById(R.id.llLicenses));
        assertEquals(".ui.license.LicenseDetailActivity", AppTestRule.startedActivity(activity));
        // Rate app opens a dialog with a rate-now button rather than starting a screen.
        AppTestRule.click(activity.findViewById(R.id.llRateApp));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvRateNow));
    }

    @Test
    public void consentAndPurchaseRowsShowOnlyForEeaStoreInstallsWithAds() {
        // Both rows need the EEA flag and the store-install flag with ads not removed. Clearing
        // only the store flag hides both rows.
        AppTestRule.prefs().setValue(AppPref.EEA_USER_KEY, true);
        AppTestRule.prefs().setValue(AppPref.IS_FROM_PLAY_STORE, true);
        SettingsActivity storeInstall = open();
        assertEquals(View.VISIBLE, storeInstall.findViewById(R.id.llConsent).getVisibility());
        assertEquals(View.VISIBLE, storeInstall.findViewById(R.id.llInApp).getVisibility());

        AppTestRule.prefs().setValue(AppPref.IS_FROM_PLAY_STORE, false);
        SettingsActivity otherInstall = open();
        assertEquals(View.GONE, otherInstall.findViewById(R.id.llConsent).getVisibility());
        assertEquals(View.GONE, otherInstall.findViewById(R.id.llInApp).getVisibility());
    }

    @Test
    public void offlinePrivacyRowShowsTheInternetDialog() {
        // With no active network, the privacy row shows the dialog with the close icon instead of
        // opening the policy screen.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SettingsActivity activity = open();
        AppTestRule.click(activity.findViewById(R.id.llPrivacy));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose));
    }
}
