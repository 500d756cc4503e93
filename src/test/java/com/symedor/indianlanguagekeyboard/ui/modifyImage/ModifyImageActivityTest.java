/*
 * Exercises the image-editing screen with a real photo file: a 160×160 solid blue PNG is written
 * to the cache dir and passed by absolute path in the image_path extra. Native graphics mode is
 * needed so bitmaps hold real pixels that can be read and compared. Each test waits until the crop
 * view shows a processed preview. It then presses the end button and checks the result intent, the
 * toast, or whether the activity finishes. Saved crops land in a themes folder under the files
 * dir, which one test blocks by putting a plain file at that path.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyImageActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    /**
     * The photo is a uniform Color.BLUE bitmap saved as PNG at quality 100. Any centre pixel that
     * differs from blue therefore means the preview has replaced it.
     */
    private ModifyImageActivity openWithPhoto() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, ModifyImageActivity.class).putExtra("image_path", photo.getAbsolutePath());
        ModifyImageActivity activity = Robolectric.buildActivity(ModifyImageActivity.class, intent).setup().get();
        // The brightness preview replaces the photo in the crop view once it is worked out.
        AppTestRule.idleUntil(() -> shown(activity).getPixel(80, 80) != Color.BLUE);
        return activity;
    }

    /**
     * Reads the bitmap the crop view currently holds. This throws if the view is empty or holds
     * anything other than a BitmapDrawable, so callers must not use it after clearing the view.
     */
    private static Bitmap shown(ModifyImageActivity activity) {
        Drawable drawable = ((ImageView) activity.findViewById(R.id.cropView)).getDrawable();
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * The saved file's path comes back under the same image_path key that was used to open the
     * screen.
     */
    private static String result(ModifyImageActivity activity) {
        return shadowOf(activity).getResultIntent().getStringExtra("image_path");
    }

    @Test
    public void cropsThePhotoAndReturnsTheNewPath() throws IOException {
        ModifyImageActivity activity = openWithPhoto();
        // Samples the preview's centre before saving so the written file can be compared with what
        // was shown.
        int preview = shown(activity).getPixel(80, 80);
        AppTestRule.click(activity.findViewById(R.id.ivEnd));
        AppTestRule.idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = result(activity);
        assertTrue(new File(path).exists());
        // The crop is written to a new file rather than over the input photo.
        assertNotEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png").getAbsolutePath(), path);
        // The saved file at (80, 50) must carry the preview's centre colour from (80, 80), so the
        // colour change made for the preview is kept in the output.
        assertEquals(preview, BitmapFactory.decodeFile(path).getPixel(80, 50));
    }

    @Test
    public void aFailedCropOrSaveSaysSoAndTheNextTrySavesTheCrop() throws IOException {
        ModifyImageActivity activity = openWithPhoto();
        ImageView crop = activity.findViewById(R.id.cropView);
        Bitmap preview = shown(activity);
        // Emptying the crop view makes the crop step fail. The screen shows crop_failed_message as
        // a toast and stays open.
        crop.setImageDrawable(null);
        AppTestRule.click(activity.findViewById(R.id.ivEnd));
        assertEquals(activity.getString(R.string.crop_failed_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Restores the preview so the crop itself succeeds, which leaves only the write able to
        // fail.
        crop.setImageBitmap(preview);
        File themes = new File(activity.getFilesDir(), "themes");
        // A file where the folder belongs makes the write fail.
        assertTrue(themes.createNewFile());
        ShadowToast.reset();
        AppTestRule.click(activity.findViewById(R.id.ivEnd));
        // The latest dialog must no longer be showing after the failed write, and the same failure
        // toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.crop_failed_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // With the blocking file removed, the third try finishes and returns a path inside the
        // themes folder.
        assertTrue(themes.delete());
        AppTestRule.click(activity.findViewById(R.id.ivEnd));
        assertTrue(activity.isFinishing());
        assertTrue(result(activity).startsWith(themes.getAbsolutePath()));
    }

    @Test
    public void withoutAPhotoTheScreenCloses() {
        // Built with no image_path extra, the screen finishes during setup.
        ModifyImageActivity activity = Robolectric.buildActivity(ModifyImageActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksAndLeavingDiscards() throws IOException {
        ModifyImageActivity activity = openWithPhoto();
        // Back does not leave at once; it shows a dialog, and choosing discard there finishes with
        // RESULT_CANCELED.
        activity.onBackPressed();
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDiscard));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
