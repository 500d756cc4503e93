/*
 * Tests the theme editor end to end: choosing a gradient background, a font and a key sound and
 * saving the result under a new name; editing a saved theme opened by theme_id; name validation;
 * the discard prompt on back; releasing the sound player on destroy; and taking a gallery image as
 * the background. Results are read back through CardDao, where a theme row links a keyboard-view
 * row and a text-and-color row by theme id. Each screen opens with ads consent already set, and
 * AppTestRule gives every test a fresh database.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.CardDao;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.KeyboardThemeDatabase;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomThemeTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomKeyboardActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    private CustomKeyboardActivity open() {
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        // visible() attaches the window, so views are laid out and RecyclerView rows exist for
        // findViewHolderForAdapterPosition.
        CustomKeyboardActivity activity = Robolectric.buildActivity(CustomKeyboardActivity.class).setup().visible().get();
        // Runs the work the screen posted while starting before a test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View item(CustomKeyboardActivity activity, int listId, int position) {
        // Moves the looper clock 100 ms so posted and delayed work, such as list layout, runs
        // first; an unbound position yields a null holder, and the next line then throws.
        AppTestRule.advance(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void createsAThemeWithItsRowsAndPreview() {
        CustomKeyboardActivity activity = open();
        // Switches to the gradient list rvKbBgGradient; picking its position 2 is later stored as
        // backgroundType 4 with kbBackgroundResIndex 2.
        AppTestRule.click(activity.findViewById(R.id.ivGradient));
        AppTestRule.click(item(activity, R.id.rvKbBgGradient, 2).findViewById(R.id.ivKbBg));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        AppTestRule.click(item(activity, R.id.rvFonts, 3).findViewById(R.id.tvFont));
        // The tag at index 5 is stored below as keyPressSoundPathIndex 5.
        AppTestRule.click(((ViewGroup) activity.findViewById(R.id.tagContainer)).getChildAt(5));
        // ivEnd saves; for a new theme it first asks for a name.
        AppTestRule.click(activity.findViewById(R.id.ivEnd));

        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.edtThemeName)).setText("Sunset");
        AppTestRule.click(nameDialog.findViewById(R.id.tvPositive));

        CardDao dao = KeyboardThemeDatabase.getInstance(RuntimeEnvironment.getApplication()).getCardDao();
        List<CustomThemeTable> themes = dao.getCustomThemeList();
        assertEquals(1, themes.size());
        assertEquals("Sunset", themes.get(0).getThemeName());
        // Saving also writes a preview image file whose path is kept on the theme row.
        assertTrue(new File(themes.get(0).getThemePreview()).exists());
        int id = themes.get(0).getThemeId();
        assertEquals(4, dao.getKeyboardViewByThemeId(id).getBackgroundType());
        assertEquals(2, dao.getKeyboardViewByThemeId(id).getKbBackgroundResIndex());
        assertEquals(3, dao.getTextAndColorByThemeId(id).getKeyTextFontResIndex());
        assertEquals(5, dao.getKeyboardViewByThemeId(id).getKeyPressSoundPathIndex());

        // A second dialog follows the save; its positive button stores the new id under
        // user_theme_id and closes the editor.
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        assertEquals(id, AppTestRule.prefs().getValue("user_theme_id", -1));
        assertTrue(activity.isFinishing());
    }

    /**
     * Seeds a saved theme with only the background fields set; every other column keeps
     * KeyboardViewTable's defaults, and the updated date is 0.
     */
    private int insertTheme(String name, int backgroundType, int backgroundIndex) {
        KeyboardViewTable view = new KeyboardViewTable();
        view.setBackgroundType(backgroundType);
        view.setKbBackgroundResIndex(backgroundIndex);
        return AppTestRule.insertTheme(name, 0, view);
    }

    @Test
    public void editingASavedThemeUpdatesItsRowsAndAnOutOfRangeBackgroundFallsBack() {
        // Index 99 lies outside the range that type 3 accepts, so the editor is expected to load
        // it as 0.
        int id = insertTheme("Old", 3, 99);
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        // theme_id in the intent opens the editor on that saved theme instead of a new one.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CustomKeyboardActivity.class).putExtra("theme_id", id);
        CustomKeyboardActivity activity = Robolectric.buildActivity(CustomKeyboardActivity.class, edit).setup().visible().get();
        assertEquals(0, activity.getCustomTheme().getKeyboardViewTable().getKbBackgroundResIndex());

        // The style comes from row 4 of keyShapeSelectors, yet the functional key background is
        // expected from row 0, in the same column 2.
        activity.applyKeyStyle(KeyboardResources.keyShapeSelectors[4][2], 5, 3);
        assertEquals(KeyboardResources.keyShapeSelectors[0][2], activity.getCustomTheme().getKeyboardViewTable().getFunctionalKeyBackground());
        // UPDATE_THEME is a static flag: clearing it first proves that this save sets it, and it
        // is cleared again at the end for later tests.
        KeyboardSwitcher.UPDATE_THEME = false;
        AppTestRule.click(activity.findViewById(R.id.ivEnd));

        CardDao dao = KeyboardThemeDatabase.getInstance(RuntimeEnvironment.getApplication()).getCardDao();
        // Still one theme, so editing updated the existing rows rather than adding a copy.
        assertEquals(1, dao.getCustomThemeList().size());
        assertEquals(5, dao.getKeyboardViewByThemeId(id).getKeyShape());
        assertTrue(KeyboardSwitcher.UPDATE_THEME);
        assertTrue(activity.isFinishing());
        KeyboardSwitcher.UPDATE_THEME = false;
    }

    @Test
    public void themeNamesMustBeNewAndNotBlank() {
        // A saved theme named Taken gives the duplicate check something to match.
        insertTheme("Taken", 3, 0);
        CustomKeyboardActivity activity = open();
        activity.applyFont(2);
        AppTestRule.click(activity.findViewById(R.id.ivEnd));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        EditText name = nameDialog.findViewById(R.id.edtThemeName);

        // Whitespace alone counts as a blank name.
        name.setText("  ");
        AppTestRule.click(nameDialog.findViewById(R.id.tvPositive));
        assertEquals(activity.getString(R.string.theme_error_msg), name.getError().toString());
        // Surrounding spaces are ignored when names are compared, so this matches Taken.
        name.setText(" Taken ");
        AppTestRule.click(nameDialog.findViewById(R.id.tvPositive));
        assertEquals(activity.getString(R.string.theme_exists_error_msg), name.getError().toString());
        // Neither error closes the dialog, so the user can correct the name.
        assertTrue(nameDialog.isShowing());
    }

    @Test
    public void backWithChangesAsksFirst() {
        CustomKeyboardActivity activity = open();
        // With no change, back closes at once; after applyFont it shows a prompt instead, and only
        // Discard closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        CustomKeyboardActivity changed = open();
        changed.applyFont(2);
        changed.onBackPressed();
        assertFalse(changed.isFinishing());
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDiscard));
        assertTrue(changed.isFinishing());
    }

    @Test
    public void closingTheScreenReleasesTheSoundsPlayer() {
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        ActivityController<CustomKeyboardActivity> screen = Robolectric.buildActivity(CustomKeyboardActivity.class).setup();
        // Fragment 3 is the sounds tab here; its presenter's mediaPlayer is read by reflection, so
        // these field names must match the code.
        Fragment sounds = screen.get().getSupportFragmentManager().getFragments().get(3);
        MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(sounds, "presenter"), "mediaPlayer");
        // Runs the rest of the lifecycle; END is the state that MediaPlayer.release() leaves a
        // player in.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aGalleryPhotoGoesThroughTheCropperAndBecomesTheBackground() throws Exception {
        // Both storage permissions are granted first, so tapping the gallery button goes straight
        // to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CustomKeyboardActivity activity = open();
        AppTestRule.click(activity.findViewById(R.id.ivGallery));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // An empty temp file in the cache dir is passed as the chosen image's path.
        File photo = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        // Fragment 0 is the one whose result is delivered here, directly, with request code 1515
        // and the path under image_path.
        Fragment photos = activity.getSupportFragmentManager().getFragments().get(0);
        photos.onActivityResult(1515, Activity.RESULT_OK, new Intent().putExtra("image_path", photo.getAbsolutePath()));
        // The background type becomes 2, and the path is stored exactly as given.
        assertEquals(2, activity.getCustomTheme().getKeyboardViewTable().getBackgroundType());
        assertEquals(photo.getAbsolutePath(), activity.getCustomTheme().getKeyboardViewTable().getKbBackgroundPath());
    }
}
