/*
 * A constructor and flush, addWord and setEnabled methods, all with empty bodies, so calls have no
 * effect.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.personalization;

import android.content.Context;

import com.symedor.indianlanguagekeyboard.keyboard.main.DictionaryHost;

public class DictionaryUpdater {
    public DictionaryUpdater(Context context, DictionaryHost host, Runnable onLearn) {

    }

    public void flush() {
    }

    public void addWord(String word) {
    }

    public void setEnabled(boolean enabled) {
    }
}
