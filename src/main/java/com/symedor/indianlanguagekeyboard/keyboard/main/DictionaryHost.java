/*
 * Callback through which its owner learns that the personal dictionaries have been cleared.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main;

/**
 * The keyboard that owns the personal dictionaries; told once they have been cleared.
 */
public interface DictionaryHost {
    void onDictionariesCleared();
}
