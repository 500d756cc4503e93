/*
 * Drives the ads list screen against the local test server. With an ads.json answer, it waits for
 * the single row to load, opens that app's store link through the confirmation dialog, then opens
 * the privacy page. With no answer the server returns 404, and the empty view must end up reading
 * Store Error.
 */
package com.symedor.indianlanguagekeyboard.ui.advertisement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;
import com.symedor.indianlanguagekeyboard.testing.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();
    @Rule
    public TestServer server = new TestServer();

    /**
     * The empty view's title carries both the loading text and the error text, so both tests read
     * it.
     */
    private String emptyTitle(AdvertisementActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvEmptyTitle)).getText().toString();
    }

    @Test
    public void listsTheServerAdsAndOpensTheirStoreAndThePolicy() {
        // One category holding one app; privacyUrl points back at the same local server.
        server.answer("ads.json", "{\"privacyUrl\":\"http://127.0.0.1:8765/pp.html\",\"data\":[{\"adsOfThisCategory\":["
                + "{\"appName\":\"Notes\",\"appLogo\":\"\",\"playStoreUrl\":\"market://details?id=notes\"}]}]}");
        AdvertisementActivity activity = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        // Checked before the looper is idled, so the load's result has not yet been delivered to
        // the screen.
        assertEquals("Please wait…", emptyTitle(activity));
        RecyclerView list = activity.findViewById(R.id.rvAdvertise);
        // Waits on the adapter count because the load finishes on another thread.
        AppTestRule.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // One more idle runs anything posted after the adapter changed, such as hiding the empty
        // view, before its visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.llEmptyViewMain).getVisibility());

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Notes", ((TextView) row.findViewById(R.id.tvAdvAppName)).getText().toString());
        AppTestRule.click(row.findViewById(R.id.rlAppAdv));
        // Tapping a row only shows a dialog; its Yes button is what starts the store intent.
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
        assertEquals("market://details?id=notes", shadowOf(activity).getNextStartedActivity().getDataString());

        AppTestRule.click(activity.findViewById(R.id.rlAdsbyAdtorque));
        // The privacy page reaches the next activity as its url extra.
        assertEquals("http://127.0.0.1:8765/pp.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aFailedLoadSaysStoreError() {
        AdvertisementActivity activity = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        // No ads.json is registered, so the server answers 404, and the title changes once the
        // failure reaches the main thread.
        AppTestRule.idleUntil(() -> "Store Error".equals(emptyTitle(activity)));
    }
}
