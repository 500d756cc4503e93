/*
 * Factory that makes a main view by taking the activity from its activity provider and passing it
 * to the module's provideMainView. The activity is read on each get, not at construction, so
 * create can run before the activity provider has been asked for anything.
 */
package com.symedor.indianlanguagekeyboard.ui.main.di;

import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMainViewFactory implements Factory<MainView> {
    private final MainModule module;

    private final Provider<MainActivity> activityProvider;

    public ProvideMainViewFactory(MainModule module, Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public MainView get() {
        return provideMainView(module, activityProvider);
    }

    public static MainView provideMainView(
            MainModule instance, Provider<MainActivity> activityProvider) {
        return proxyProvideMainView(instance, activityProvider.get());
    }

    public static ProvideMainViewFactory create(
            MainModule module, Provider<MainActivity> activityProvider) {
        return new ProvideMainViewFactory(module, activityProvider);
    }

    public static MainView proxyProvideMainView(
            MainModule instance, MainActivity activity) {
        // A null view from the module throws here with this message instead of being returned.
        return Preconditions.checkNotNull(instance.provideMainView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
