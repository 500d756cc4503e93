/*
 * Carries one KeyBackgroundFragment, set in the constructor and returned unchanged by getFragment;
 * nothing here reassigns it or checks it for null.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragment;

public class KeyBackgroundFragmentHolder {

    KeyBackgroundFragment fragment;

    public KeyBackgroundFragmentHolder(KeyBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    public KeyBackgroundFragment getFragment() {
        return fragment;
    }
}
