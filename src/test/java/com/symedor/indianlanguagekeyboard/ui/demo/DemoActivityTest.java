/*
 * Tests the notice screen that DemoActivity builds from adDataFile in the app's files dir. It
 * shows the changeStatus description, splits buttonText on ## into a name and a button label, and
 * opens playStoreUrl with ACTION_VIEW. The file is written before the activity is built because
 * the screen reads it while starting.
 */
package com.symedor.indianlanguagekeyboard.ui.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    private DemoActivity openWithButtonText(String buttonText) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // try-with-resources flushes and closes the file before the activity reads it.
        try (FileWriter out = new FileWriter(new File(context.getFilesDir(), "adDataFile"))) {
            // buttonText is spliced into the JSON unescaped, so callers pass text with no quotes
            // or backslashes.
            out.write("{\"data\":[{\"adsOfThisCategory\":[]}],\"changeStatus\":{\"appLogo\":\"\",\"description\":\"We moved\","
                    + "\"buttonText\":\"" + buttonText + "\",\"playStoreUrl\":\"market://details?id=com.example.next\"}}");
        }
        return Robolectric.buildActivity(DemoActivity.class).setup().get();
    }

    private String text(DemoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheNoticeOpensTheStoreAndBackLeaves() throws IOException {
        // "New app##Get it" splits into two parts: the first fills tvName and the second becomes
        // the button label.
        DemoActivity activity = openWithButtonText("New app##Get it");
        assertEquals("We moved", text(activity, R.id.tvDescription));
        assertEquals("New app", text(activity, R.id.tvName));
        assertEquals("Get it", text(activity, R.id.tvNavigate));

        AppTestRule.click(activity.findViewById(R.id.tvNavigate));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.next", store.getDataString());

        activity.onBackPressed();
        // Back on this screen simply finishes it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonTextWithoutTwoPartsIsShownWhole() throws IOException {
        // Three parts is not the two-part form, so the whole text is kept as the button label.
        DemoActivity activity = openWithButtonText("A##B##C");
        assertEquals("A##B##C", text(activity, R.id.tvNavigate));
    }
}
