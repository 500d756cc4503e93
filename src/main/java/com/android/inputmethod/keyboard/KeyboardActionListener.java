/*
 * Callbacks a keyboard view makes for each touch: press on down, code input and release on up,
 * long press from the timer.
 */
package com.android.inputmethod.keyboard;

/**
 * Hears the keyboard view's keys: pressed, released, typed, and held long.
 */
public interface KeyboardActionListener {
    void onPressKey(int primaryCode, int x, boolean withSliding);

    void onReleaseKey(int primaryCode, boolean withSliding);

    void onCodeInput(int primaryCode);

    void onLongPressKey(Key key);
}
