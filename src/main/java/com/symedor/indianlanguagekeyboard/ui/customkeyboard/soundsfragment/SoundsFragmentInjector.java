/*
 * Static setters the component uses to write the fragment's package-private injected fields, which
 * it cannot assign directly from its own package.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundPlayer;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundsFragmentView;

public final class SoundsFragmentInjector {
   public static void injectView(SoundsFragment fragment,SoundsFragmentView view){
      fragment.view = view;
   }
   public static void injectPresenter(SoundsFragment fragment, SoundPlayer presenter){
      fragment.presenter = presenter;
   }
}
