/*
 * Feeds ShortcutDictionary.addWithPrevious into a recording DictionaryBase and checks which words
 * and previous-word links are learned. It then checks that DecayController clears the personal
 * dictionary file only once. Last, it checks that creating LatinIME schedules a repeating decay
 * alarm that DecayReceiver handles.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.personalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.android.inputmethod.latin.PrevWordsInfo;
import com.android.inputmethod.latin.utils.DistracterFilter;
import com.symedor.indianlanguagekeyboard.keyboard.main.DictionaryBase;
import com.symedor.indianlanguagekeyboard.keyboard.main.LatinIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PersonalDictionaryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A dictionary that loads nothing and notes the previous-word links it is given.
     */
    private static class LearningDictionary extends DictionaryBase {
        final List<String> links = new ArrayList<>();

        @Override
        protected void load() {
        }

        @Override
        public void addNgramEntry(PrevWordsInfo prevWordsInfo, String word, int probability, int timestamp) {
            super.addNgramEntry(prevWordsInfo, word, probability, timestamp);
            // Each link is noted as previous>word@probability, using the first previous word.
            links.add(prevWordsInfo.mPrevWordsInfo[0].mWord + ">" + word + "@" + probability);
        }
    }

    /**
     * Learns word after a single previous word, with sentenceStart marking whether that word began
     * a sentence. The other arguments are fixed: true, 1 and the empty distracter filter.
     */
    private static void learn(DictionaryBase dictionary, String previous, boolean sentenceStart, String word) {
        ShortcutDictionary.addWithPrevious(dictionary, new PrevWordsInfo(new PrevWordsInfo.WordInfo(previous, sentenceStart)),
                word, true, 1, DistracterFilter.EMPTY_DISTRACTER_FILTER);
    }

    @Test
    public void learnsAWordAfterItsPreviousWordThenTheDictionariesAreCleared() throws IOException {
        LearningDictionary dictionary = new LearningDictionary();
        learn(dictionary, "good", false, "morning");
        assertTrue(dictionary.isValidWord("morning"));
        // One learning call stores the link with probability 2.
        assertEquals("[good>morning@2]", dictionary.links.toString());

        File personal = new File(context.getFilesDir(), PersonalDictionary.typeId + "_main.dict");
        File shortcuts = new File(context.getFilesDir(), ShortcutDictionary.typeId + "_main.dict");
        assertTrue(personal.createNewFile() && shortcuts.createNewFile());
        AtomicInteger told = new AtomicInteger();
        // The counter records each time the controller calls back.
        DecayController controller = new DecayController(context, told::incrementAndGet);
        // Called twice, it deletes only the personal file, keeps the shortcuts file and calls back
        // once.
        controller.ensureCleared(false, true);
        controller.ensureCleared(false, true);
        assertFalse(personal.exists());
        assertTrue(shortcuts.exists());
        assertEquals(1, told.get());
    }

    @Test
    public void overLongAndRepeatedWordsAndSentenceStartsFollowTheRules() {
        LearningDictionary dictionary = new LearningDictionary();
        // This builds 48 copies of 'a'; with "b" appended the word is 49 characters.
        String longest = new String(new char[48]).replace('\0', 'a');
        learn(dictionary, "x", false, longest + "b");
        // A 49-character word is too long to learn. A word that follows that over-long previous
        // word is not learned either, while exactly 48 characters is accepted.
        assertFalse(dictionary.isValidWord(longest + "b"));
        learn(dictionary, longest + "b", false, "word");
        assertFalse(dictionary.isValidWord("word"));
        learn(dictionary, "x", false, longest);
        assertTrue(dictionary.isValidWord(longest));

        dictionary.links.clear();
        // A word that follows itself is still learned.
        learn(dictionary, "again", false, "again");
        assertTrue(dictionary.isValidWord("again"));
        // After a previous word that started a sentence, the link is stored with probability -1.
        learn(dictionary, "Hello", true, "there");
        assertEquals("[Hello>there@-1]", dictionary.links.toString());
    }

    @Test
    public void theKeyboardSchedulesTheHourlyDecayThatTheReceiverHears() {
        // Creating the service alone schedules the alarm.
        Robolectric.buildService(LatinIME.class).create();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm repeats every DecayReceiver.decayInterval, its saved intent carries the decay
        // action, and the package manager resolves that intent to DecayReceiver.
        assertEquals(DecayReceiver.decayInterval, alarm.getIntervalMs());
        Intent decay = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.t3.indianlanguages.keyboard.main.personalization.DICT_DECAY", decay.getAction());
        assertEquals(DecayReceiver.class.getName(),
                context.getPackageManager().queryBroadcastReceivers(decay, 0).get(0).activityInfo.name);
    }
}
