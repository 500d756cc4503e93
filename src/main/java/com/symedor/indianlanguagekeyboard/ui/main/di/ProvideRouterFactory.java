/*
 * Factory that makes the main screen's navigator by asking its activity provider for the activity
 * and passing it to the module's provideRouter. get runs provideRouter, which reads the activity,
 * then proxyProvideRouter, which calls the module and rejects a null result with the message
 * below. The activity is fetched on each get rather than stored, so the factory can be created
 * before the activity provider is used.
 */
package com.symedor.indianlanguagekeyboard.ui.main.di;

import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainActivityNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRouterFactory implements Factory<MainActivityNavigator> {
    private final MainModule module;

    private final Provider<MainActivity> activityProvider;

    public ProvideRouterFactory(MainModule module, Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public MainActivityNavigator get() {
        return provideRouter(module, activityProvider);
    }

    public static MainActivityNavigator provideRouter(MainModule instance,
                                                      Provider<MainActivity> activityProvider) {
        return proxyProvideRouter(instance, activityProvider.get());
    }

    public static ProvideRouterFactory create(
            MainModule module, Provider<MainActivity> activityProvider) {
        return new ProvideRouterFactory(module, activityProvider);
    }

    public static MainActivityNavigator proxyProvideRouter(
            MainModule instance, MainActivity activity) {
        return Preconditions.checkNotNull(instance.provideRouter(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
