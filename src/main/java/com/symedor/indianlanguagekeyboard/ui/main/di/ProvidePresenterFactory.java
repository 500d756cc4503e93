/*
 * Factory that builds a main presenter from the module and three providers: input settings,
 * navigator and view. get forwards to providePresenter, which asks each provider once, in the
 * order settings, navigator, view, and passes the results to the module. proxyProvidePresenter
 * then checks that the result is not null. The constructor and create only store the providers, so
 * nothing is built until get runs.
 */
package com.symedor.indianlanguagekeyboard.ui.main.di;

import com.symedor.indianlanguagekeyboard.ui.main.core.MainActivityNavigator;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainPresenter;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainView;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<MainPresenter> {
    private final MainModule module;

    /**
     * In the main component this is the uncached provider that asks the application component on
     * each call.
     */
    private final Provider<InputSettings> appUtilsProvider;

    private final Provider<MainActivityNavigator> routerProvider;

    private final Provider<MainView> viewProvider;

    public ProvidePresenterFactory(MainModule module,
                                   Provider<InputSettings> appUtilsProvider,
                                   Provider<MainActivityNavigator> routerProvider,
                                   Provider<MainView> viewProvider) {
        this.module = module;
        this.appUtilsProvider = appUtilsProvider;
        this.routerProvider = routerProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MainPresenter get() {
        // Each call of get builds a new presenter; a single shared instance comes only from the
        // DoubleCheck wrapper the component puts around this factory.
        return providePresenter(
                module,
                appUtilsProvider,
                routerProvider,
                viewProvider);
    }

    public static MainPresenter providePresenter(MainModule instance,
                                                 Provider<InputSettings> appUtilsProvider,
                                                 Provider<MainActivityNavigator> routerProvider,
                                                 Provider<MainView> viewProvider) {
        // The three gets happen here, so any failure while making the settings, navigator or view
        // surfaces during presenter creation.
        return proxyProvidePresenter(
                instance,
                appUtilsProvider.get(),
                routerProvider.get(),
                viewProvider.get());
    }

    public static ProvidePresenterFactory create(
            MainModule module,
            Provider<InputSettings> appUtilsProvider,
            Provider<MainActivityNavigator> routerProvider,
            Provider<MainView> viewProvider) {
        return new ProvidePresenterFactory(
                module,
                appUtilsProvider,
                routerProvider,
                viewProvider);
    }

    public static MainPresenter proxyProvidePresenter(MainModule instance,
                                                      InputSettings appUtils,
                                                      MainActivityNavigator router, MainView view) {
        return Preconditions.checkNotNull(
                instance.providePresenter(appUtils, router, view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
