package com.symedor.indianlanguagekeyboard.ui.menu.di;

import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite its name, this factory produces MenuNavigator objects from the module and the activity
 * provider.
 */
public final class MenuPresenterFactory implements Factory<MenuNavigator> {
    private final MenuModule menuModule;
    private final Provider<MenuActivity> activityProvider;

    @Override
    public MenuNavigator get() {
        // Every get goes through MenuModule.providePresenter, which constructs a new
        // MenuNavigator.
        return createPresenter();
    }

    public MenuPresenterFactory(MenuModule menuModule,
                                Provider<MenuActivity> activityProvider) {
        this.menuModule = menuModule;
        this.activityProvider = activityProvider;
    }

    public MenuNavigator createPresenter() {
        return getPresenter(menuModule, activityProvider);
    }

    public static MenuNavigator getPresenter(MenuModule instance, Provider<MenuActivity> provider) {
        // The activity is read from the provider on every call, not held here.
        return providePresenter(instance, provider.get());
    }

    public static MenuPresenterFactory create(MenuModule instance, Provider<MenuActivity> provider) {
        return new MenuPresenterFactory(instance, provider);
    }

    public static MenuNavigator providePresenter(MenuModule instance, MenuActivity menuActivity) {
        return Preconditions.checkNotNull(
                instance.providePresenter(menuActivity),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
