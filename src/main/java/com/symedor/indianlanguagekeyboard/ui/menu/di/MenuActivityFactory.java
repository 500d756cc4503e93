/*
 * Supplies the MenuActivity held by a MenuModule. get, createActivity and provideActivity all end
 * in provideNonNull.
 */
package com.symedor.indianlanguagekeyboard.ui.menu.di;

import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuActivityFactory implements Factory<MenuActivity> {
    private final MenuModule menuModule;

    @Override
    public MenuActivity get() {
        return createActivity();
    }

    public MenuActivityFactory(MenuModule menuModule) {
        this.menuModule = menuModule;
    }

    public MenuActivity createActivity() {
        return provideActivity(menuModule);
    }

    public static MenuActivity provideActivity(MenuModule menuModule) {
        return provideNonNull(menuModule);
    }

    public static MenuActivityFactory create(MenuModule menuModule) {
        return new MenuActivityFactory(menuModule);
    }

    public static MenuActivity provideNonNull(MenuModule menuModule) {
        // A module built with a null activity fails here with a NullPointerException carrying this
        // message, instead of passing null on to the view and navigator.
        return Preconditions.checkNotNull(
                menuModule.getActivity(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
