/*
 * Holds the menu activity and creates the view, navigator and presenter for it.
 */
package com.symedor.indianlanguagekeyboard.ui.menu.di;

import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuNavigator;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuPresenter;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuView;
import io.reactivex.disposables.CompositeDisposable;

public class MenuModule {

    MenuActivity activity;

    public MenuModule(MenuActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses the activity passed in, not the stored field. The factories pass the activity taken
     * from getActivity.
     */
    MenuView provideMenuView(MenuActivity activity) {
        return new MenuView(activity);
    }

    MenuPresenter provideMenuController(MenuNavigator menuNavigator, MenuView menuView) {
        // Each presenter gets its own new CompositeDisposable, so no two presenters share one
        // container.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        return new MenuPresenter(menuNavigator, menuView, compositeDisposable);
    }

    MenuNavigator provideNavigator(MenuActivity activity) {
        return new MenuNavigator(activity);
    }

    MenuActivity getActivity() {
        return activity;
    }
}
