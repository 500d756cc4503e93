/*
 * Holds one static flag, shared by the whole process and read and written directly.
 */
package com.android.inputmethod.keyboard;

/**
 * Set when a custom theme in use has been saved again; the keyboard reloads its theme on its next
 * start and clears it.
 */
public final class KeyboardSwitcher {
    public static boolean UPDATE_THEME = false;

    private KeyboardSwitcher() {
    }
}
