/*
 * Dagger factory that makes a MenuNavigator from MenuModule and a MenuActivity provider. get,
 * createNavigator and the static getNavigator all lead into provideNavigator, which calls the
 * module and rejects a null result.
 */
package com.symedor.indianlanguagekeyboard.ui.menu.di;

import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces MenuNavigator objects from the module and the activity provider.
 */
public final class MenuNavigatorFactory implements Factory<MenuNavigator> {
    private final MenuModule menuModule;
    private final Provider<MenuActivity> activityProvider;

    @Override
    public MenuNavigator get() {
        // Every get goes through MenuModule.provideNavigator, which constructs a new
        // MenuNavigator.
        return createNavigator();
    }

    public MenuNavigatorFactory(MenuModule menuModule,
                                Provider<MenuActivity> activityProvider) {
        this.menuModule = menuModule;
        this.activityProvider = activityProvider;
    }

    public MenuNavigator createNavigator() {
        return getNavigator(menuModule, activityProvider);
    }

    public static MenuNavigator getNavigator(MenuModule instance, Provider<MenuActivity> provider) {
        // The activity is read from the provider on every call, not held here.
        return provideNavigator(instance, provider.get());
    }

    /**
     * Static constructor, equivalent to calling new MenuNavigatorFactory with the same arguments.
     */
    public static MenuNavigatorFactory create(MenuModule instance, Provider<MenuActivity> provider) {
        return new MenuNavigatorFactory(instance, provider);
    }

    public static MenuNavigator provideNavigator(MenuModule instance, MenuActivity menuActivity) {
        // checkNotNull throws with this message when the module returns null, so callers never
        // receive a null navigator.
        return Preconditions.checkNotNull(
                instance.provideNavigator(menuActivity),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
