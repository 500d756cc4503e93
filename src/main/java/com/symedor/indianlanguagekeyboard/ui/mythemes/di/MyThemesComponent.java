/*
 * Declares the one injection target, MyThemesActivity, that DaggerMyThemesComponent fills.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.di;

import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesActivity;

public interface MyThemesComponent {

    void inject(MyThemesActivity activity);

}
