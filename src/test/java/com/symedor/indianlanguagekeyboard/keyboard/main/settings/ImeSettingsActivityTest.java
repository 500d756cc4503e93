/*
 * Checks that the keyboard settings screen writes its key-sound switch and volume slider straight
 * into SettingsManager's current settings. It also checks that tapping the dictionary import row,
 * with nothing to import, shows the no-files dialog. The manager is initialised before the
 * activity is built and ended at the close, since this class uses no AppTestRule to reset shared
 * state.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.symedor.indianlanguagekeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ImeSettingsActivityTest {

    @Test
    public void keySoundSettingsReachTheKeyboardAndImportRuns() {
        // Initialised first because the activity and every assertion read getInstance(); the next
        // line pins the default so the later false can only come from the switch.
        SettingsManager.init(RuntimeEnvironment.getApplication());
        assertTrue(SettingsManager.getInstance().getCurrent().keySoundOn);
        ImeSettingsActivity activity = Robolectric.buildActivity(ImeSettingsActivity.class).setup().get();

        ((SwitchCompat) activity.findViewById(R.id.swKeySound)).setChecked(false);
        ((SeekBar) activity.findViewById(R.id.sbKeySoundVolume)).setProgress(80);
        assertFalse(SettingsManager.getInstance().getCurrent().keySoundOn);
        // The slider's progress of 80 is expected to come back as a volume of 0.8, within 0.001.
        assertEquals(0.8f, SettingsManager.getInstance().getCurrent().keypressSoundVolume, 0.001f);

        activity.findViewById(R.id.tvImportDictionary).performClick();
        AlertDialog noFiles = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.read_external_dictionary_no_files_message),
                shadowOf(noFiles).getMessage().toString());
        // Ends the manager this test started, because no rule here clears it between tests.
        SettingsManager.getInstance().onDestroy();
    }
}
