package com.symedor.indianlanguagekeyboard.ui.modifyImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ModifyImageActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    private ModifyImageActivity openWithPhoto() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, ModifyImageActivity.class).putExtra("image_path", photo.getAbsolutePath());
        return Robolectric.buildActivity(ModifyImageActivity.class, intent).setup().get();
    }

    @Test
    public void cropsThePhotoAndReturnsTheNewPath() throws IOException {
        ModifyImageActivity activity = openWithPhoto();
        AppTestRule.click(activity.findViewById(R.id.ivEnd));
        AppTestRule.idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("image_path");
        assertTrue(new File(path).exists());
        assertNotEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png").getAbsolutePath(), path);
    }

    @Test
    public void backAsksAndLeavingDiscards() throws IOException {
        ModifyImageActivity activity = openWithPhoto();
        activity.onBackPressed();
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDiscard));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
