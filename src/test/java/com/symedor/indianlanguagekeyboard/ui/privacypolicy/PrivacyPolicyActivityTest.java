/*
 * Opens the policy screen with a url extra and checks that the toolbar shows a visible "Privacy
 * policy" title. It also checks that the web view's last loaded URL is exactly that address. No
 * rule or test server is used; the WebView shadow records the URL without fetching anything.
 */
package com.symedor.indianlanguagekeyboard.ui.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.symedor.indianlanguagekeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsTheGivenUrlUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class).putExtra("url", "http://127.0.0.1:8765/pp.html");
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tvToolbarTitle);
        assertEquals("Privacy policy", title.getText().toString());
        // isShown is true only when the title and all of its parents are visible.
        assertTrue(title.isShown());
        assertEquals("http://127.0.0.1:8765/pp.html", shadowOf((WebView) activity.findViewById(R.id.wvAll)).getLastLoadedUrl());
    }
}
