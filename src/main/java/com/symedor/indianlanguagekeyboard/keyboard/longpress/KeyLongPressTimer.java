/*
 * Wraps LongPressHandler for one key at a time: onKeyDown posts a delayed check, and onKeyUp
 * cancels it and reports whether it had already fired.
 */
package com.symedor.indianlanguagekeyboard.keyboard.longpress;

import android.content.Context;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardActionListener;

/**
 * Times a held key for a keyboard view through LongPressHandler; a key still held after the
 * long-press timeout reaches the listener once.
 */
public final class KeyLongPressTimer implements LongPressHandler.KeyLongPressListener {
    private final LongPressHandler handler;
    private final KeyboardActionListener listener;
    /**
     * Set by the handler's callback and reset by each onKeyDown.
     */
    private boolean fired;

    public KeyLongPressTimer(Context context, KeyboardActionListener listener) {
        this.handler = new LongPressHandler(this, context);
        this.listener = listener;
    }

    public void onKeyDown(Key key) {
        fired = false;
        handler.postLongPress(key);
    }

    /**
     * Stops the timing; true when the key already counted as a long press.
     */
    public boolean onKeyUp() {
        // Cancelling before reading fired means a long press cannot land after the key is
        // released.
        handler.cancelLongPress();
        return fired;
    }

    @Override
    public void onLongPress(Key longPressedKey) {
        fired = true;
        listener.onLongPressKey(longPressedKey);
    }
}
