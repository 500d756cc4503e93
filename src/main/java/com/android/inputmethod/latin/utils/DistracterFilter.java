/*
 * Lets a dictionary ask, word by word, whether to skip learning a word.
 */
package com.android.inputmethod.latin.utils;

/**
 * Decides whether a word only distracts from words the dictionaries already know, so that it is
 * not learned. EMPTY_DISTRACTER_FILTER lets every word through.
 */
public interface DistracterFilter {
    /**
     * A lambda that answers false for any word.
     */
    DistracterFilter EMPTY_DISTRACTER_FILTER = word -> false;

    boolean isDistracter(String word);
}
