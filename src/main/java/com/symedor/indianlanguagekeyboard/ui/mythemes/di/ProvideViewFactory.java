/*
 * Creates a MyThemesView through the module: get resolves the activity from the stored provider
 * and passes it with the module to provideNonNullView, which calls provideView and throws if that
 * returns null. Each get inflates a new layout, and DaggerMyThemesComponent wraps this factory in
 * DoubleCheck so that happens once.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.di;

import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesActivity;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<MyThemesView> {
    private final MyThemesModule module;

    private final Provider<MyThemesActivity> activityProvider;

    public ProvideViewFactory(MyThemesModule module, Provider<MyThemesActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public MyThemesView get() {
        return provideView(module, activityProvider);
    }

    public static ProvideViewFactory create(
            MyThemesModule module, Provider<MyThemesActivity> activityProvider) {
        return new ProvideViewFactory(module, activityProvider);
    }

    public static MyThemesView provideView(
            MyThemesModule instance, Provider<MyThemesActivity> activityProvider) {
        // The view and holder factories share one activity provider in the component, so the view
        // is built for the same activity the holder keeps.
        return provideNonNullView(instance, activityProvider.get());
    }

    /**
     * Static form that takes an already resolved activity. The module's result goes to Preconditions.checkNotNull
     * with the non-null message.
     */
    public static MyThemesView provideNonNullView(
            MyThemesModule instance, MyThemesActivity activity) {
        return Preconditions.checkNotNull(
                instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
