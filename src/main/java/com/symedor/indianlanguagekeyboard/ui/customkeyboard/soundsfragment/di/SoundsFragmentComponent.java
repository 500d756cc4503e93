/*
 * Declares the single entry point that fills a SoundsFragment's injected fields.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.SoundsFragment;

public interface SoundsFragmentComponent {
   void inject(SoundsFragment fragment);
}
