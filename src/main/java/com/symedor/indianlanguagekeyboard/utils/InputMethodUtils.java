/*
 * Answers whether a given InputMethodService class is enabled or is the system default keyboard,
 * and opens the system screens for changing either. Each check builds a ComponentName from the
 * context's package and the class and compares it with the IDs the system reports, so it only
 * matches a service in the caller's own package.
 */
package com.symedor.indianlanguagekeyboard.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/** Utility methods for input methods. */
public class InputMethodUtils {

    /**
     * Checks whether the given input method service is among the enabled input methods.
     *
     * @param context context
     * @param service InputMethodService
     */
    public static boolean isInputMethodEnabled(
            final Context context, Class service) {
        final InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        final List<InputMethodInfo> imis = imm.getEnabledInputMethodList();
        if (null == imis) return false;
        for (final InputMethodInfo imi : imis) {
            // Input method IDs are flattened component names. For example "com.example.kb/.MyIme"
            // unflattens to package com.example.kb and class com.example.kb.MyIme, which equals a
            // ComponentName built for that class in that package.
            final ComponentName componentName = ComponentName.unflattenFromString(imi.getId());
            if (new ComponentName(context, service).equals(componentName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDefaultInputMethod(
            final Context context, Class service) {
        final String currentInputMethodId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        final ComponentName imi = ComponentName.unflattenFromString(currentInputMethodId);
        return new ComponentName(context, service).equals(imi);
    }

    public static void openInputMethodSettings(Activity activity, final int requestCode) {
        Intent intent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
        // The return is reported to the activity's onActivityResult with this requestCode. The
        // enabled state has to be read again with isInputMethodEnabled.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void showInputMethodPicker(final Context context) {
        InputMethodManager imeManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the system service is unavailable.
        if (imeManager != null) {
            imeManager.showInputMethodPicker();
        }
    }
}
