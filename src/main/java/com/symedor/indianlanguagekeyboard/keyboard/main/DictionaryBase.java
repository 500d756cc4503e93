/*
 * Stores words and word pairs in two hash maps and answers membership queries. Subclasses fill the
 * maps in load through addUnigramEntry and addNgramEntry. refresh, clearAndFlush and close all
 * empty both maps, and only refresh loads them again.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main;

import com.android.inputmethod.latin.PrevWordsInfo;
import com.android.inputmethod.latin.utils.DistracterFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * A dictionary kept in memory: words with their probability, and for each previous word the
 * words seen after it. Subclasses load their words; refresh empties it and loads it again.
 */
public abstract class DictionaryBase {
    private final Map<String, Integer> unigrams = new HashMap<>();
    /**
     * Keyed by previous word, then by following word, holding the probability last given.
     */
    private final Map<String, Map<String, Integer>> ngrams = new HashMap<>();

    protected abstract void load();

    public boolean isValidWord(String word) {
        return unigrams.containsKey(word);
    }

    /**
     * Adds a word, unless the filter calls it a distracter; an added word keeps its highest
     * probability.
     */
    public void addUnigramEntry(String word, int probability, String[] shortcutTargets, int shortcutProbability,
                                boolean isNotAWord, boolean isPossiblyOffensive, int timestamp, DistracterFilter distracterFilter) {
        // Shortcut targets, flags and timestamp are accepted but not stored.
        if (distracterFilter.isDistracter(word)) {
            return;
        }
        Integer known = unigrams.get(word);
        // Repeats keep the maximum: 100 then 80 leaves 100, and 80 then 100 gives 100.
        unigrams.put(word, known == null ? probability : Math.max(known, probability));
    }

    /**
     * Links the word to the most recent previous word.
     */
    public void addNgramEntry(PrevWordsInfo prevWordsInfo, String word, int probability, int timestamp) {
        // Needs at least one previous word with a non-null mWord; older previous words are
        // ignored.
        String prevWord = prevWordsInfo.mPrevWordsInfo[0].mWord.toString();
        Map<String, Integer> next = ngrams.get(prevWord);
        if (next == null) {
            next = new HashMap<>();
            ngrams.put(prevWord, next);
        }
        // A repeated pair takes the newest probability, unlike addUnigramEntry.
        next.put(word, probability);
    }

    /**
     * force is ignored: the maps are always emptied and loaded again.
     */
    public void refresh(boolean force) {
        clear();
        load();
    }

    /**
     * Nothing is kept outside memory, so there is nothing to write out.
     */
    public void flush() {
    }

    public void clearAndFlush() {
        clear();
        flush();
    }

    public void close() {
        clear();
    }

    protected Map<String, String> getAttributes() {
        Map<String, String> attributes = new HashMap<>();
        // Seconds since the epoch, as text.
        attributes.put("date", String.valueOf(System.currentTimeMillis() / 1000));
        return attributes;
    }

    private void clear() {
        unigrams.clear();
        ngrams.clear();
    }
}
