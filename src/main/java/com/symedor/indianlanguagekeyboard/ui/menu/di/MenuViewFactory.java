/*
 * Creates the MenuView for the activity supplied by its provider, delegating to
 * MenuModule.provideMenuView.
 */
package com.symedor.indianlanguagekeyboard.ui.menu.di;

import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuViewFactory implements Factory<MenuView> {
    private final MenuModule menuModule;
    private final Provider<MenuActivity> activityProvider;

    @Override
    public MenuView get() {
        return createView();
    }

    public MenuViewFactory(MenuModule menuModule, Provider<MenuActivity> activityProvider) {
        this.menuModule = menuModule;
        this.activityProvider = activityProvider;
    }

    public MenuView createView() {
        return getView(menuModule, activityProvider);
    }

    public static MenuView getView(MenuModule instance, Provider<MenuActivity> provider) {
        // The activity is taken from the provider at call time, not at construction, so the
        // factory can be built before the activity provider has produced anything.
        return provideMenuView(instance, provider.get());
    }

    public static MenuViewFactory create(MenuModule instance, Provider<MenuActivity> provider) {
        return new MenuViewFactory(instance, provider);
    }

    public static MenuView provideMenuView(MenuModule instance, MenuActivity menuActivity) {
        // A null view from the module throws NullPointerException with this message rather than
        // reaching setContentView.
        return Preconditions.checkNotNull(
                instance.provideMenuView(menuActivity),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
