/*
 * Static setters that write the package-private themesView and presenter fields of a
 * MyThemesActivity; DaggerMyThemesComponent calls injectView before injectPresenter when injecting
 * the activity.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes;

import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesPresenter;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesView;

public final class MyThemesInjector {

    public static void injectView(MyThemesActivity target,
                                     MyThemesView presenter) {
        target.themesView = presenter;
    }

    public static void injectPresenter(MyThemesActivity target,
                                              MyThemesPresenter presenter) {
        target.presenter = presenter;
    }
}
