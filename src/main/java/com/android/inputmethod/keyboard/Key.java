/*
 * Holds a key's code and label, fixed at construction, and its bounds, which the view fills in.
 */
package com.android.inputmethod.keyboard;

import android.graphics.Rect;

/**
 * One key of the keyboard: the code it types, the label it shows and where the view drew it.
 */
public class Key {
    private final int code;
    private final String label;
    /**
     * Empty until the view lays the keys out; it is written in place, never replaced.
     */
    final Rect bounds = new Rect();

    public Key(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
