/*
 * A forgetting-curve dictionary tagged with type id "h", plus a static helper that records a typed
 * word, and its pairing with the preceding word, into any DictionaryBase.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.personalization;

import android.text.TextUtils;

import com.android.inputmethod.latin.PrevWordsInfo;
import com.android.inputmethod.latin.utils.DistracterFilter;
import com.symedor.indianlanguagekeyboard.keyboard.main.DictionaryBase;

public class ShortcutDictionary extends ForgettingCurveDictionary {

    static final String typeId = "h";


    /**
     * adds a word to the dictionary with the previous word information
     */
    public static void addWithPrevious(DictionaryBase dictionary, PrevWordsInfo info, String word, boolean shouldBlockPotentiallyOffensive, int probabilityToAdd, DistracterFilter distracterFilter) {
        // Only the first previous-word entry is read, so info must hold at least one.
        final CharSequence prevWord = info.mPrevWordsInfo[0].mWord;
        final String[] conversions = null;

        // A word or previous word longer than 48 characters makes the method return before adding
        // anything.
        if (word.length() > 48) {
            return;
        }
        if (prevWord != null && prevWord.length() > 48) {
            return;
        }
        // The blocking flag picks 2, otherwise -1; that value goes to both the unigram and the
        // ordinary n-gram call.
        int observedProbability = shouldBlockPotentiallyOffensive ? 2 : -1;
        dictionary.addUnigramEntry(word, observedProbability, conversions, 0, false, false, probabilityToAdd, distracterFilter);
        // A pair is recorded only when a previous word exists and differs from the new one; typing
        // "the the" adds just the unigram.
        if (!TextUtils.equals(word, prevWord) && prevWord != null) {
            // At the start of a sentence -1 is passed instead of the value chosen from the
            // blocking flag.
            if (info.mPrevWordsInfo[0].mIsBeginningOfSentence) {
                dictionary.addNgramEntry(info, word, -1, probabilityToAdd);
            } else {
                dictionary.addNgramEntry(info, word, observedProbability, probabilityToAdd);
            }
        }
    }
}
