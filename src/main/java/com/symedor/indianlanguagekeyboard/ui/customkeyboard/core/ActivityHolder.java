/*
 * Wraps one CustomKeyboardActivity reference that is set at construction and returned unchanged by
 * getActivity, so other objects can receive the activity through this single holder.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.core;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;

/*
 *
 * Core Provider
 *
 * */
public class ActivityHolder {

    private CustomKeyboardActivity activity;

    public ActivityHolder(CustomKeyboardActivity activity) {
        this.activity = activity;
    }

    public CustomKeyboardActivity getActivity() {
        return activity;
    }
}
