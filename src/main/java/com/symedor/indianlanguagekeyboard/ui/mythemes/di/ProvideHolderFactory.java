/*
 * Builds a MyThemesHolder through the module. get passes the stored module and activity provider
 * to provideHolder, which resolves the activity and hands it to provideNonNullHolder for the
 * module call and the null check. Each get makes a new holder, and DaggerMyThemesComponent wraps
 * this factory in DoubleCheck so that happens once.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.di;

import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesActivity;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesHolder;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHolderFactory implements Factory<MyThemesHolder> {
    private final MyThemesModule module;

    /**
     * Read on every get rather than at construction, so the activity is resolved only when a
     * holder is requested.
     */
    private final Provider<MyThemesActivity> activityProvider;

    public ProvideHolderFactory(
            MyThemesModule module, Provider<MyThemesActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public MyThemesHolder get() {
        return provideHolder(module, activityProvider);
    }

    public static ProvideHolderFactory create(
            MyThemesModule module, Provider<MyThemesActivity> activityProvider) {
        return new ProvideHolderFactory(module, activityProvider);
    }

    public static MyThemesHolder provideHolder(
            MyThemesModule instance, Provider<MyThemesActivity> activityProvider) {
        // With the component's memoized activity provider, every holder receives the same activity
        // instance.
        return provideNonNullHolder(instance, activityProvider.get());
    }

    /**
     * Static form that takes an already resolved activity. The module's result goes to Preconditions.checkNotNull
     * with the non-null message.
     */
    public static MyThemesHolder provideNonNullHolder(
            MyThemesModule instance, MyThemesActivity activity) {
        return Preconditions.checkNotNull(
                instance.provideHolder(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
