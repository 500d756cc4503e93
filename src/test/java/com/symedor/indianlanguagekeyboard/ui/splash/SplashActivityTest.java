package com.symedor.indianlanguagekeyboard.ui.splash;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    private String screenAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestRule.advance(Duration.ofSeconds(3));
        return AppTestRule.startedActivity(splash);
    }

    @Test
    public void withConsentAndAdsOpensStart() {
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        assertEquals(".ui.start.StartActivity", screenAfterSplash());
    }

    @Test
    public void withAdsRemovedAndAnotherKeyboardOpensPermissions() {
        AppTestRule.prefs().setValue(AppPref.REMOVE_ADS_KEY, true);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.other/.OtherIme");
        assertEquals(".ui.permissions.PermissionsActivity", screenAfterSplash());
    }
}
