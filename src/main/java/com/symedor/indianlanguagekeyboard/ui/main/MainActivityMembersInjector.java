/*
 * Static setters that assign a main view and a main presenter to a main activity's package-visible
 * fields; the component calls them during injection, view first and then presenter.
 */
package com.symedor.indianlanguagekeyboard.ui.main;

import com.symedor.indianlanguagekeyboard.ui.main.core.MainPresenter;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainView;

public final class MainActivityMembersInjector {
    public static void injectView(MainActivity instance, MainView view) {
        instance.view = view;
    }

    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }
}
