/*
 * Tests the home screen: the system theme list and its selection mark, the notification service
 * started at launch, and the newer-version dialog fed by the local server's version.json. It also
 * covers the navigation buttons, the ad-free purchase and back handling. open() waits for the
 * version dialog before returning, so every test starts with that dialog already up and has to
 * clear it or look past it. The current theme is read back through KeyboardTheme from prefs and
 * the theme DAO.
 */
package com.symedor.indianlanguagekeyboard.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardTheme;
import com.android.vending.billing.PlayBillingService;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.KeyboardThemeDatabase;
import com.symedor.indianlanguagekeyboard.keyboard.main.LatinIME;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;
import com.symedor.indianlanguagekeyboard.testing.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();
    @Rule
    public TestServer server = new TestServer().answer("version.json", "{\"version\":\"1.0.2\",\"date\":\"2026-12-01\"}");

    private MainActivity open() {
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        // Clearing the recorded dialogs first means the wait below sees only this launch's dialog,
        // which matters when a test opens the screen twice.
        ShadowDialog.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version check answers from another thread; its update dialog must be up before a
        // test looks for its own dialog.
        AppTestRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    /**
     * Rows are read from the live RecyclerView; a position that is not laid out gives a null
     * holder.
     */
    private View themeRow(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvSystemThemes);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean marked(MainActivity activity, int position) {
        // A row counts as marked when its rlEnabled overlay is visible.
        return themeRow(activity, position).findViewById(R.id.rlEnabled).getVisibility() == View.VISIBLE;
    }

    private int currentThemeId() {
        // Reads mThemeId of the theme that KeyboardTheme resolves from prefs and the custom theme
        // DAO.
        return KeyboardTheme.getKeyboardTheme(AppTestRule.prefs(),
                KeyboardThemeDatabase.getInstance(RuntimeEnvironment.getApplication()).getCardDao()).mThemeId;
    }

    @Test
    public void pickingASystemThemeSavesItAndMovesTheMark() {
        MainActivity activity = open();
        // Eight system themes, with the first one marked at start.
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.rvSystemThemes)).getAdapter().getItemCount());
        assertTrue(marked(activity, 0));

        AppTestRule.click(themeRow(activity, 3));
        // Picking another theme asks for confirmation; btnOk saves the choice.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTestRule.click(dialog.findViewById(R.id.btnOk));
        assertEquals(3, currentThemeId());
        // Idles so the list has redrawn before the marks are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(marked(activity, 3));
        assertFalse(marked(activity, 0));
    }

    @Test
    public void lockedOrCurrentThemePicksOpenNoDialog() {
        MainActivity activity = open();
        // Cleared after open(), so the assertion below sees only dialogs from these two taps.
        ShadowDialog.reset();
        // Row 0 is the current theme, so tapping it opens nothing.
        AppTestRule.click(themeRow(activity, 0));
        // The static lock is restored in finally so that it cannot leak into other tests.
        LatinIME.isThemeChangeLocked = true;
        try {
            AppTestRule.click(themeRow(activity, 5));
        } finally {
            LatinIME.isThemeChangeLocked = false;
        }
        assertNull(ShadowDialog.getLatestDialog());
        // Neither tap changed the theme.
        assertEquals(0, currentThemeId());
    }

    @Test
    public void startsTheNotificationServiceAndOffersTheNewerVersion() {
        MainActivity activity = open();
        // Robolectric records the started service intent without running the service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(".notification.service.NotificationService", service.getComponent().getShortClassName());

        AppTestRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("New version available: 1.0.2", ((TextView) update.findViewById(R.id.tvAppVersion)).getText().toString());
        AppTestRule.click(update.findViewById(R.id.tvUpdateNow));
        // Update now starts a view of the store page and finishes the home screen.
        assertNotNull(shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarAndButtonsOpenTheirScreens() {
        MainActivity activity = open();
        AppTestRule.click(activity.findViewById(R.id.btnMyThemes));
        // startedActivity consumes the next recorded intent, so each check sees only the activity
        // its own click opened.
        assertEquals(".ui.mythemes.MyThemesActivity", AppTestRule.startedActivity(activity));
        AppTestRule.click(activity.findViewById(R.id.ivSetting));
        assertEquals(".ui.menu.MenuActivity", AppTestRule.startedActivity(activity));
        AppTestRule.click(activity.findViewById(R.id.ivAppCenter));
        assertEquals(".ui.advertisement.AdvertisementActivity", AppTestRule.startedActivity(activity));
    }

    /**
     * Opens the in-app dialog from the toolbar icon, then taps Buy.
     */
    private void buyAdFree(MainActivity activity) {
        AppTestRule.click(activity.findViewById(R.id.ivInApp));
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvBuy));
    }

    @Test
    public void buyAdFreeStartsThePurchaseAndRemovesAdsOncePaid() {
        MainActivity activity = open();
        buyAdFree(activity);
        // Unlike in BaseActivityTest, the result is already here after the clicks' idles, so no
        // wait is needed.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not completed"));
        assertFalse(AppTestRule.prefs().getValue(AppPref.REMOVE_ADS_KEY, false));

        PlayBillingService.answerPaidForTest(true);
        try {
            buyAdFree(activity);
        } finally {
            // The paid answer is static, so it is switched off again even if the purchase throws.
            PlayBillingService.answerPaidForTest(false);
        }
        assertTrue(AppTestRule.prefs().getValue(AppPref.REMOVE_ADS_KEY, false));
    }

    @Test
    public void backFinishesWithAdsAndOpensTheExitScreenWithout() {
        MainActivity withAds = open();
        // With ads still on, back simply finishes the screen.
        withAds.onBackPressed();
        assertTrue(withAds.isFinishing());

        // Set before the second open, so this screen starts ad-free; back then starts ExitActivity
        // and leaves this screen running.
        AppTestRule.prefs().setValue(AppPref.REMOVE_ADS_KEY, true);
        MainActivity adFree = open();
        adFree.onBackPressed();
        assertFalse(adFree.isFinishing());
        assertEquals(".ui.exit.ExitActivity", AppTestRule.startedActivity(adFree));
    }
}
