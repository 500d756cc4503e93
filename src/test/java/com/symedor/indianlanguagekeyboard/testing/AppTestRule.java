/*
 * A JUnit rule with static helpers shared by the Robolectric screen tests. before() and after()
 * both clear process-wide state: AppPref's static instance, the Room database instance,
 * AppState.consent and ButterKnife's click debounce flag. after() closes the database before that
 * reset. The helpers drive the paused main looper: click and advance run posted work, idleUntil
 * polls for results coming from real background threads, and insertTheme, prefs and
 * startedActivity seed or read app data.
 */
package com.symedor.indianlanguagekeyboard.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.CardDao;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.KeyboardThemeDatabase;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomThemeTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.TextAndColorTable;
import com.symedor.indianlanguagekeyboard.utils.AppState;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Gives each test a fresh app: the process-wide singletons that outlive a Robolectric test
 * (preferences, database, cached consent) are dropped before and after it.
 */
public class AppTestRule extends ExternalResource {

    @Override
    protected void before() {
        // Clearing on entry as well as on exit means a test does not depend on the previous one
        // having used this rule.
        reset();
        // The host's media stack: every sound the app opens is a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(120, 0));
    }

    @Override
    protected void after() {
        // Closed before reset() drops the instance, because afterwards nothing holds the reference
        // needed to close it.
        KeyboardThemeDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        reset();
    }

    private static void reset() {
        // The reflection targets a static field literally named instance; renaming that field in
        // AppPref breaks every test that uses this rule.
        ReflectionHelpers.setStaticField(AppPref.class, "instance", null);
        KeyboardThemeDatabase.destroyInstance();
        // Drops consent cached by an earlier test; BaseActivityTest reads this field after a
        // consent request.
        AppState.consent = null;
        // ButterKnife ignores clicks until the main thread has run the reset its last click
        // posted; a test's looper does not outlive the test.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Clicks the view the way a finger does, then lets the main thread run what the click posted.
     */
    public static void click(View view) {
        view.performClick();
        // Without idling, work the click posted, such as ButterKnife's debounce reset, would not
        // have run when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves a custom theme with the given keyboard-view row and a default text row; returns its id.
     */
    public static int insertTheme(String name, long updatedDate, KeyboardViewTable view) {
        CardDao dao = KeyboardThemeDatabase.getInstance(RuntimeEnvironment.getApplication()).getCardDao();
        CustomThemeTable theme = new CustomThemeTable();
        theme.setThemeName(name);
        theme.setUpdatedDate(updatedDate);
        // The theme row goes in first because its generated id, returned as a long and narrowed to
        // int, links the view row and the text row to it.
        int id = (int) dao.insertCustomTheme(theme);
        view.setThemeId(id);
        dao.insertKeyboardView(view);
        // The text row keeps all its defaults; only its theme link is set.
        TextAndColorTable text = new TextAndColorTable();
        text.setTextThemeId(id);
        dao.insertTextAndColorView(text);
        return id;
    }

    public static AppPref prefs() {
        return AppPref.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper until the condition holds, letting background work (server requests,
     * database loads) finish; fails after ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // A wall-clock deadline, because the awaited work runs on real threads rather than on the
        // paused looper's fake clock.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check delivers anything already posted, and the condition is
            // tested at least once even if the deadline has passed.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // A short real sleep gives background threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    public static void advance(Duration duration) {
        // Runs tasks due within the duration by moving the looper's fake clock; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * The class name of the next activity the given one started, or null.
     */
    public static String startedActivity(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when there is no intent, or when the intent names no component, as with an
        // implicit action.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }
}
