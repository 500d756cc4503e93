/*
 * Base for personalization dictionaries: it loads nothing, reports every word as invalid, flushes
 * before closing, and marks its attributes as using a forgetting curve with historical info.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.personalization;

import com.symedor.indianlanguagekeyboard.keyboard.main.DictionaryBase;

import java.util.Map;

abstract public class ForgettingCurveDictionary extends DictionaryBase {

    @Override
    protected void load() {
    }

    @Override
    public boolean isValidWord(String word) {
        return false;

    }

    @Override
    public void close() {
        // Flushing runs before the base close, while the dictionary is still open.
        flush();
        super.close();
    }

    @Override
    protected Map<String, String> getAttributes() {
        Map<String, String> attr = super.getAttributes();
        attr.put("USES_FORGETTING_CURVE", "1");
        attr.put("HAS_HISTORICAL_INFO", "1");
        return attr;
    }

    /**
     * Called by DictionaryCache during hourly decay.
     */
    void reload() {
        refresh(false);
    }
}
