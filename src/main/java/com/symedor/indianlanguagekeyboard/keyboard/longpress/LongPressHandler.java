/*
 * Delays a long-press callback for one key. postLongPress drops any pending message and queues a
 * new one after the configured timeout. When it fires, handleMessage clears the queue and passes
 * the key to the listener. At most one long press is pending at a time.
 */
package com.symedor.indianlanguagekeyboard.keyboard.longpress;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import com.android.inputmethod.keyboard.Key;
import com.symedor.indianlanguagekeyboard.R;

final class LongPressHandler extends Handler {
    private final long longPressTimeout;

    private static final int MSG_LONG_PRESS = 1;
    private final KeyLongPressListener listener;

    public LongPressHandler(KeyLongPressListener listener, Context context) {
        this.listener = listener;
        Resources resources = context.getResources();
        // Read once here. sendMessageDelayed treats it as milliseconds.
        longPressTimeout = resources.getInteger(R.integer.config_accessibility_long_press_key_timeout);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LONG_PRESS:
                // Clears any leftover long-press messages before the listener runs.
                cancelLongPress();
                listener.onLongPress((Key) msg.obj);
                break;
            default:
                super.handleMessage(msg);
        }
    }


    public void postLongPress(Key key) {
        // Cancels first, so pressing a second key replaces the first key's pending long press.
        cancelLongPress();
        sendMessageDelayed(obtainMessage(MSG_LONG_PRESS, key), longPressTimeout);
    }

    public void cancelLongPress() {
        removeMessages(MSG_LONG_PRESS);
    }


    public interface KeyLongPressListener {
        void onLongPress(Key longPressedKey);
    }
}
