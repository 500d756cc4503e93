/*
 * Wraps the attribute map read from a dictionary file and looks up its locale.
 */
package com.android.inputmethod.latin.makedict;

import java.util.HashMap;

/**
 * The header of a binary dictionary file: its key/value attributes, the locale among them.
 */
public class DictionaryHeader {
    public static final String DICTIONARY_LOCALE_KEY = "locale";

    public final DictionaryOptions mDictionaryOptions;

    public DictionaryHeader(HashMap<String, String> attributes) {
        mDictionaryOptions = new DictionaryOptions(attributes);
    }

    /**
     * Null when the map has no locale entry; headers built by DictionaryInfoUtils always have one.
     */
    public String getLocaleString() {
        return mDictionaryOptions.mAttributes.get(DICTIONARY_LOCALE_KEY);
    }

    public static class DictionaryOptions {
        /**
         * The map is kept as passed, so later changes to it show through.
         */
        public final HashMap<String, String> mAttributes;

        public DictionaryOptions(HashMap<String, String> attributes) {
            mAttributes = attributes;
        }
    }
}
