/*
 * Opens ExitActivity, which shows an AlertDialog while starting, and checks that the dialog's
 * positive button finishes the activity.
 */
package com.symedor.indianlanguagekeyboard.ui.exit;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.symedor.indianlanguagekeyboard.testing.AppTestRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void exitLeavesTheApp() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The latest dialog is cast to the AndroidX AlertDialog to reach its positive button;
        // click also idles the looper, so the finish has run.
        AppTestRule.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }
}
