/*
 * Static setters that assign the keyboard view and presenter fields of a CustomKeyboardActivity,
 * one field per method, for field injection. They need package access to those fields.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardPresenter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardView;

public final class CustomKeyboardActivityInjector {

    public static void injectKeyboardView(
            CustomKeyboardActivity activity, CustomKeyboardView keyboardView) {
        activity.keyboardView = keyboardView;
    }

    public static void injectPresenter(
            CustomKeyboardActivity activity, CustomKeyboardPresenter presenter) {
        activity.presenter = presenter;
    }
}
