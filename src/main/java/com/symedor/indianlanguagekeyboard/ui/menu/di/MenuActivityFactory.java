package com.symedor.indianlanguagekeyboard.ui.menu.di;

import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;

import a.a.b_2;
import a.a.d;

/**
 * Hands out the activity stored in the module; no new activity is created.
 */
public final class MenuActivityFactory implements b_2<MenuActivity> {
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
        // getActivity returns the activity given to the MenuModule constructor, so it is null only
        // if that argument was.
        return d.a(
                menuModule.getActivity(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
