/*
 * Tests the saved-themes list against the app's Room database. Themes are inserted first, then the
 * list is opened and its rows are driven through rename, selection and delete. Each change is
 * checked both through the DAO and on screen. Adapter position 0 is the add tile, so saved themes
 * start at position 1, and the theme with the later update time comes first. Row views are looked
 * up only after a 100 ms clock advance, so the RecyclerView has laid out the latest data before a
 * view holder is requested.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardTheme;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.CardDao;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.KeyboardThemeDatabase;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyThemesActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    /**
     * DAO on the application's theme database, used to check what rename and delete actually
     * stored.
     */
    private CardDao dao() {
        return KeyboardThemeDatabase.getInstance(RuntimeEnvironment.getApplication()).getCardDao();
    }

    /**
     * The long is the update time that orders the list. Each theme gets an empty
     * KeyboardViewTable, and the returned int is the theme's id.
     */
    private int insertTheme(String name, long updated) {
        return AppTestRule.insertTheme(name, updated, new KeyboardViewTable());
    }

    /**
     * Waits until the adapter holds more than the add tile, so every test must insert at least one
     * theme first or this wait never ends.
     */
    private MyThemesActivity open() {
        AppTestRule.prefs().setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        MyThemesActivity activity = Robolectric.buildActivity(MyThemesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvMyThemes);
        AppTestRule.idleUntil(() -> list.getAdapter().getItemCount() > 1);
        AppTestRule.advance(Duration.ofMillis(100));
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, which
     * would throw here.
     */
    private View row(MyThemesActivity activity, int position) {
        AppTestRule.advance(Duration.ofMillis(100));
        return ((RecyclerView) activity.findViewById(R.id.rvMyThemes)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void savedThemesShowAndRenameAndDeleteReachTheDatabase() {
        int older = insertTheme("Forest", 1);
        int newer = insertTheme("Ocean", 2);
        MyThemesActivity activity = open();
        // Two themes plus the add tile make three items; Ocean, updated at 2, sorts ahead of
        // Forest, updated at 1.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rvMyThemes)).getAdapter().getItemCount());
        assertEquals("Ocean", ((TextView) row(activity, 1).findViewById(R.id.tvThemeName)).getText().toString());

        // Tapping Forest at position 2 opens an options dialog. Its rename entry leads to a second
        // dialog whose text field and positive button save the new name.
        AppTestRule.click(row(activity, 2));
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRename));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.edtThemeName)).setText("Woods");
        AppTestRule.click(nameDialog.findViewById(R.id.tvPositive));
        assertEquals("Woods", dao().getCustomThemeById(older).getThemeName());
        assertEquals("Woods", ((TextView) row(activity, 2).findViewById(R.id.tvThemeName)).getText().toString());

        // A long press starts selection mode and shows the end button. Pressing it and confirming
        // removes Ocean from the database and leaves two items in the list.
        row(activity, 1).performLongClick();
        AppTestRule.advance(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivEnd).getVisibility());
        AppTestRule.click(activity.findViewById(R.id.ivEnd));
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        assertNull(dao().getCustomThemeById(newer));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvMyThemes)).getAdapter().getItemCount());
    }

    @Test
    public void deletingTheCurrentThemeResetsTheKeyboardTheme() {
        int current = insertTheme("Mine", 1);
        // Stores the inserted id as the user's theme and selects the custom keyboard theme, so the
        // row shows its enabled mark.
        AppTestRule.prefs().setValue("user_theme_id", current);
        KeyboardTheme.saveKeyboardThemeId(KeyboardTheme.CUSTOM_THEME_ID, AppTestRule.prefs());
        MyThemesActivity activity = open();
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.ivEnabled).getVisibility());

        row(activity, 1).performLongClick();
        AppTestRule.click(activity.findViewById(R.id.ivEnd));
        AppTestRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        // After the current theme is deleted, the keyboard theme read back from prefs and the DAO
        // has id 0.
        assertEquals(0, KeyboardTheme.getKeyboardTheme(AppTestRule.prefs(), dao()).mThemeId);
    }

    @Test
    public void selectionModeEndsWithItsLastItemAndBackEndsItFirst() {
        insertTheme("One", 1);
        insertTheme("Two", 2);
        MyThemesActivity activity = open();
        // Each click toggles one row: row 2 on, row 2 off, then row 1 off. Nothing is left
        // selected, which ends the mode and hides the end button.
        row(activity, 1).performLongClick();
        AppTestRule.click(row(activity, 2));
        AppTestRule.click(row(activity, 2));
        AppTestRule.click(row(activity, 1));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ivEnd).getVisibility());

        // With a fresh selection, the first back press only leaves selection mode and the second
        // closes the screen.
        row(activity, 1).performLongClick();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ivEnd).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAddTileOpensABlankEditorAndTheCurrentThemeOpensItsOwn() {
        int current = insertTheme("Mine", 1);
        AppTestRule.prefs().setValue("user_theme_id", current);
        MyThemesActivity activity = open();
        // Row 0 opens the editor with no theme_id. The current theme's row opens it with that
        // theme's id and updateTheme set.
        AppTestRule.click(row(activity, 0));
        Intent blank = shadowOf(activity).getNextStartedActivity();
        assertEquals(".ui.customkeyboard.CustomKeyboardActivity", blank.getComponent().getShortClassName());
        assertFalse(blank.hasExtra("theme_id"));

        AppTestRule.click(row(activity, 1));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(current, edit.getIntExtra("theme_id", -1));
        assertTrue(edit.getBooleanExtra("updateTheme", false));
    }
}
