/*
 * Carries the words before the one being typed, exactly as passed in.
 */
package com.android.inputmethod.latin;

/**
 * The words typed before the current one, most recent first.
 */
public class PrevWordsInfo {
    /**
     * The varargs array itself, kept without a copy; DictionaryBase reads index 0 as the previous
     * word.
     */
    public final WordInfo[] mPrevWordsInfo;

    public PrevWordsInfo(WordInfo... prevWordsInfo) {
        mPrevWordsInfo = prevWordsInfo;
    }

    /**
     * One previous word, and whether it began a sentence.
     */
    public static class WordInfo {
        public final CharSequence mWord;
        public final boolean mIsBeginningOfSentence;

        public WordInfo(CharSequence word, boolean isBeginningOfSentence) {
            mWord = word;
            mIsBeginningOfSentence = isBeginningOfSentence;
        }
    }
}
