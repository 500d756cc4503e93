/*
 * Walks the keyboard setup screen through its two steps: enabling this app's input method, then
 * making it the default. System state is faked with Robolectric, using the enabled list on the
 * input method manager shadow and the default id in secure settings. The screen re-reads that
 * state when the settings result comes back and when it regains window focus. Once both steps are
 * done, it opens the screen named in the extra_for extra and finishes. The helpers only change
 * system state; the activity notices it at its next check.
 */
package com.symedor.indianlanguagekeyboard.ui.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.keyboard.main.LatinIME;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;
import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private PermissionsActivity open() {
        // extra_for holds MainActivity's simple name, so MainActivity is the screen expected once
        // setup is complete.
        Intent intent = new Intent(context, PermissionsActivity.class).putExtra("extra_for", MainActivity.class.getSimpleName());
        return Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
    }

    /**
     * Makes LatinIME from this package the only enabled input method.
     */
    private void enableKeyboard() {
        InputMethodInfo info = new InputMethodInfo(context.getPackageName(), LatinIME.class.getName(), "Keyboard", null);
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(info));
    }

    /**
     * The id is a flattened component name, the same form used below for LatinIME.
     */
    private void selectKeyboard(String id) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    @Test
    public void enableThenSwitchOpensTheTargetOnce() {
        selectKeyboard("com.example.other/.OtherIme");
        PermissionsActivity activity = open();
        // Before either step is done, only the enable button can be used.
        assertTrue(activity.findViewById(R.id.btnEnableService).isEnabled());
        assertFalse(activity.findViewById(R.id.btnSwitchToService).isEnabled());

        AppTestRule.click(activity.findViewById(R.id.btnEnableService));
        // The enable button first shows a dialog. Its enable action starts the system input-method
        // settings for a result with request code 111.
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvEnable));
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        assertEquals(111, settings.requestCode);

        enableKeyboard();
        // Returning the result makes the screen check again: enable turns off and switch turns on.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertFalse(activity.findViewById(R.id.btnEnableService).isEnabled());
        assertTrue(activity.findViewById(R.id.btnSwitchToService).isEnabled());

        AppTestRule.click(activity.findViewById(R.id.btnSwitchToService));
        // Becoming the default and then regaining focus opens the target and finishes. A second
        // focus event starts nothing, so the target opens only once.
        selectKeyboard(new ComponentName(context, LatinIME.class).flattenToShortString());
        activity.onWindowFocusChanged(true);
        assertEquals(".ui.main.MainActivity", AppTestRule.startedActivity(activity));
        assertTrue(activity.isFinishing());
        activity.onWindowFocusChanged(true);
        assertNull(AppTestRule.startedActivity(activity));
    }

    @Test
    public void bothStepsDoneHidesTheButtonsAndThePreviewsScroll() {
        enableKeyboard();
        selectKeyboard(new ComponentName(context, LatinIME.class).flattenToShortString());
        PermissionsActivity activity = open();
        // When both steps are already done at launch, both buttons are gone rather than disabled.
        assertEquals(View.GONE, activity.findViewById(R.id.btnEnableService).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnSwitchToService).getVisibility());

        ViewPager pager = activity.findViewById(R.id.viewPagerPermission);
        // The preview pager has 8 pages and has moved to page 1 after 3 seconds of clock advance.
        assertEquals(8, pager.getAdapter().getCount());
        AppTestRule.advance(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
    }
}
