/*
 * Builds MenuPresenter instances from a MenuModule, taking the navigator and view from their
 * providers at creation time. get delegates through createController and getController to
 * provideController, which rejects a null result.
 */
package com.symedor.indianlanguagekeyboard.ui.menu.di;

import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuNavigator;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuPresenter;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

/**
 * DaggerMenuComponent wraps this factory in DoubleCheck, so its get runs at most once per
 * component even though each call builds a new presenter.
 */
public final class MenuControllerFactory implements Factory<MenuPresenter> {
    private final MenuModule menuModule;
    private final Provider<MenuNavigator> navigatorProvider;
    private final Provider<MenuView> viewProvider;

    @Override
    public MenuPresenter get() {
        return createController();
    }

    public MenuControllerFactory(MenuModule menuModule,
                                 Provider<MenuNavigator> navigatorProvider,
                                 Provider<MenuView> viewProvider) {
        this.menuModule = menuModule;
        this.navigatorProvider = navigatorProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * Every call goes through provideMenuController, which builds a new presenter and a new
     * CompositeDisposable for it.
     */
    public MenuPresenter createController() {
        return getController(menuModule, navigatorProvider, viewProvider);
    }

    public static MenuPresenter getController(
            MenuModule instance, Provider<MenuNavigator> navigatorProvider, Provider<MenuView> viewProvider) {
        // Both providers are asked on each call. In DaggerMenuComponent they are
        // DoubleCheck-wrapped, so repeated calls get the same navigator and view.
        return provideController(instance, navigatorProvider.get(), viewProvider.get());
    }

    public static MenuControllerFactory create(
            MenuModule instance, Provider<MenuNavigator> navigatorProvider, Provider<MenuView> viewProvider) {
        return new MenuControllerFactory(instance, navigatorProvider, viewProvider);
    }

    public static MenuPresenter provideController(
            MenuModule instance, MenuNavigator menuNavigator, MenuView menuView) {
        // A null presenter from the module throws NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(
                instance.provideMenuController(menuNavigator, menuView),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
