package com.symedor.indianlanguagekeyboard.ui.license;

import static org.junit.Assert.assertEquals;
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
        assertEquals("Licences", ((TextView) activity.findViewById(R.id.tvToolbarTitle)).getText().toString());
        assertEquals("file:///android_asset/license/licenses.html", shadowOf((WebView) activity.findViewById(R.id.wvAll)).getLastLoadedUrl());
    }
}
