/*
 * Checks the licence screen opened with no extras: its toolbar shows the Licences title, and its
 * WebView loads licenses.html from the app's assets.
 */
package com.symedor.indianlanguagekeyboard.ui.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.symedor.indianlanguagekeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseDetailActivityTest {

    @Test
    public void showsTheFirstLicenceFile() {
        LicenseDetailActivity activity = Robolectric.buildActivity(LicenseDetailActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tvToolbarTitle);
        assertEquals("Licences", title.getText().toString());
        assertTrue(title.isShown());
        assertTrue(activity.findViewById(R.id.tbMain).isShown());
        // getLastLoadedUrl reports the URL passed to loadUrl; Robolectric's WebView renders
        // nothing.
        assertEquals("file:///android_asset/license/licenses.html", shadowOf((WebView) activity.findViewById(R.id.wvAll)).getLastLoadedUrl());
    }
}
