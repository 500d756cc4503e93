/*
 * Static helpers that each assign one of FontFragment's package-private injected fields, the view
 * or the presenter, directly on the given fragment, so code in this package can wire it without
 * Dagger.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentPresenter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentView;

public final class FontFragmentInjector {

    public static void injectFontsFragmentView(FontFragment FontFragment, FontsFragmentView fontsFragmentView) {
        FontFragment.fontsFragmentView = fontsFragmentView;
    }

    public static void injectFontsFragmentPresenter(FontFragment FontFragment, FontsFragmentPresenter fontsFragmentPresenter) {
        FontFragment.fontsFragmentPresenter = fontsFragmentPresenter;
    }

}
