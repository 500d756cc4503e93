/*
 * Assigns the menu view and presenter to MenuActivity's package-private fields, which is why it
 * sits in the same package as the activity.
 */
package com.symedor.indianlanguagekeyboard.ui.menu;

import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuPresenter;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuView;

public final class MenuInjector {
    public static void injectMenuView(MenuActivity target, MenuView menuView) {
        target.menuView = menuView;
    }

    public static void injectMenuController(MenuActivity target,
                                            MenuPresenter menuController) {
        target.menuController = menuController;
    }
}
