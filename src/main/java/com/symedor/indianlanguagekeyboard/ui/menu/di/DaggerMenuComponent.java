/*
 * Builds the menu screen's object graph from a MenuModule and injects the view and presenter into
 * MenuActivity. Each provider is wrapped in DoubleCheck, so within one component every dependency
 * is created once and then reused. Builder.build checks that both the module and the app component
 * were set before constructing.
 */
package com.symedor.indianlanguagekeyboard.ui.menu.di;

import com.symedor.indianlanguagekeyboard.application.di.AppComponent;
import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;
import com.symedor.indianlanguagekeyboard.ui.menu.MenuInjector;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuNavigator;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuPresenter;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuView;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerMenuComponent implements MenuComponent {
    private Provider<MenuActivity> menuActivityProvider;
    private Provider<MenuView> menuViewProvider;
    private Provider<MenuNavigator> menuNavigatorProvider;
    private Provider<MenuPresenter> menuControllerProvider;

    private DaggerMenuComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Order matters. The activity provider comes first because the view and navigator
        // providers take it, and the controller provider comes last because it takes those two.
        this.menuActivityProvider =
                DoubleCheck.provider(
                        MenuActivityFactory.create(builder.menuModule));
        this.menuViewProvider =
                DoubleCheck.provider(
                        MenuViewFactory.create(builder.menuModule, menuActivityProvider));
        this.menuNavigatorProvider =
                DoubleCheck.provider(
                        MenuNavigatorFactory.create(builder.menuModule, menuActivityProvider));
        this.menuControllerProvider =
                DoubleCheck.provider(
                        MenuControllerFactory.create(
                                builder.menuModule, menuNavigatorProvider, menuViewProvider));
    }

    @Override
    public void inject(MenuActivity activity) {
        injectMembers(activity);
    }

    private MenuActivity injectMembers(MenuActivity activity) {
        // The view is fetched before the controller. Since the controller's factory reads the same
        // memoized view provider, the activity and its presenter hold one shared MenuView
        // instance.
        MenuInjector.injectMenuView(activity, menuViewProvider.get());
        MenuInjector.injectMenuController(activity, menuControllerProvider.get());
        return activity;
    }

    public static final class Builder {
        private MenuModule menuModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public MenuComponent build() {
            // Throws IllegalStateException if either setter was skipped, so a missing module fails
            // at build time rather than at inject.
            Preconditions.checkBuilderRequirement(menuModule, MenuModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMenuComponent(this);
        }

        public Builder setMenuModule(MenuModule menuModule) {
            // Null arguments are rejected at once with a NullPointerException.
            this.menuModule = Preconditions.checkNotNull(menuModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
