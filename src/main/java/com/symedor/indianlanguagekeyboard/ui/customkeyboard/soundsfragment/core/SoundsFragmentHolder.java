/*
 * Wraps a SoundsFragment so SoundPlayer can fetch it through getFragment; the reference is set
 * once in the constructor.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.SoundsFragment;

public class SoundsFragmentHolder {

    private SoundsFragment fragment;


    public SoundsFragmentHolder(SoundsFragment fragment) {

        this.fragment = fragment;

    }

    public SoundsFragment getFragment() {
        return fragment;
    }
}
