/*
 * Exercises BaseActivity's consent request and in-app purchase through SettingsActivity. The local
 * server answers the consent request, and PlayBillingService is switched between unpaid and paid
 * answers. Each consent test opens the screen with consent already recorded, then clears the flag
 * so that its own requestConsent call really asks. The purchase test checks that only a paid
 * answer sets REMOVE_ADS_KEY.
 */
package com.symedor.indianlanguagekeyboard.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.android.vending.billing.PlayBillingService;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;
import com.symedor.indianlanguagekeyboard.testing.TestServer;
import com.symedor.indianlanguagekeyboard.ui.settings.SettingsActivity;
import com.symedor.indianlanguagekeyboard.utils.AppState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The consent flow and the ad-free purchase of BaseActivity, on the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();
    @Rule
    public TestServer server = new TestServer();

    private SettingsActivity open() {
        // Recorded before setup; the consent tests clear it afterwards, so only their explicit
        // request goes through the flow.
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void eeaUserAnswersTheFormAndTheCallbackRuns() {
        // An EEA answer leads to the form dialog this test clicks; urlPp is checked later on the
        // cached consent.
        server.answer("consent.json", "{\"data\":{\"eea\":true,\"account\":{\"urlPp\":\"http://127.0.0.1:8765/pp.html\"}}}");
        SettingsActivity activity = open();
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, false);
        AtomicInteger calls = new AtomicInteger();
        // The callback only counts, so the test can assert it ran exactly once.
        activity.requestConsent(calls::incrementAndGet);
        AppTestRule.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button is the choice the assertions below read as consent set, with
        // non-personalised ads and the EEA flag stored.
        AppTestRule.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));

        assertEquals(1, calls.get());
        AppPref prefs = AppTestRule.prefs();
        assertTrue(prefs.getValue(AppPref.ADS_CONSENT_SET_KEY, false));
        assertTrue(prefs.getValue(AppPref.SHOW_NON_PERSONALIZE_ADS_KEY, false));
        assertTrue(prefs.getValue(AppPref.EEA_USER_KEY, false));
        // The parsed server answer stays cached in AppState.consent, which AppTestRule clears
        // between tests.
        assertEquals("http://127.0.0.1:8765/pp.html", AppState.consent.getData().getAccount().getUrlPp());
    }

    @Test
    public void unreachableServerStillCallsBackWithoutConsent() {
        SettingsActivity activity = open();
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, false);
        AtomicInteger calls = new AtomicInteger();
        activity.requestConsent(calls::incrementAndGet);
        // With no consent.json answer the request gets a 404; the callback still runs once, and
        // the consent flag stays false.
        AppTestRule.idleUntil(() -> calls.get() == 1);
        assertFalse(AppTestRule.prefs().getValue(AppPref.ADS_CONSENT_SET_KEY, false));
    }

    @Test
    public void purchaseStaysUnpaidUnlessTheStoreSaysPaid() {
        SettingsActivity activity = open();
        activity.launchInAppPurchase();
        // The purchase result arrives asynchronously, so the test waits for the toast before
        // asserting.
        AppTestRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not completed"));
        assertFalse(AppTestRule.prefs().getValue(AppPref.REMOVE_ADS_KEY, false));

        PlayBillingService.answerPaidForTest(true);
        // The paid answer is switched on through a static call, so the finally turns it off again,
        // or it would carry into later tests.
        try {
            activity.launchInAppPurchase();
            AppTestRule.idleUntil(() -> AppTestRule.prefs().getValue(AppPref.REMOVE_ADS_KEY, false));
        } finally {
            PlayBillingService.answerPaidForTest(false);
        }
    }
}
