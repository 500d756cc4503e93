/*
 * Holds one helper that wraps a context in a fixed platform theme.
 */
package com.android.inputmethod.latin.utils;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * A context in the platform's alert dialog theme, for platform dialogs shown over any screen.
     */
    public static Context getPlatformDialogThemeContext(Context context) {
        // The wrapper keeps the given context as its base and only overrides the theme.
        return new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
    }
}
