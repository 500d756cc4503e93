/*
 * A dictionary with nothing to load that reports no word as valid, tagged with type id "a".
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.personalization;

import com.symedor.indianlanguagekeyboard.keyboard.main.DictionaryBase;

/**
 * An empty dictionary
 */
public class NullDictionary extends DictionaryBase {
    static final String typeId = "a";


    @Override
    protected void load() {
    }

    @Override
    public boolean isValidWord(String word) {
        return false;
    }

}
