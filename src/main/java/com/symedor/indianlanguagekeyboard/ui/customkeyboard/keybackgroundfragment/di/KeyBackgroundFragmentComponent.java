/*
 * Declares the single entry point that fills a KeyBackgroundFragment's injected fields.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragment;

public interface KeyBackgroundFragmentComponent {
  void inject(KeyBackgroundFragment fragment);
}
