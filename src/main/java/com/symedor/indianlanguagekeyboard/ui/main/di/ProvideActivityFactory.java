/*
 * Factory that hands out the activity held by a main module: get leads to provideActivity and then
 * proxyProvideActivity, which reads the module's activity. A module built with a null activity
 * makes get throw with the message below rather than return null.
 */
package com.symedor.indianlanguagekeyboard.ui.main.di;

import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<MainActivity> {
    private final MainModule module;

    public ProvideActivityFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public MainActivity get() {
        return provideActivity(module);
    }

    public static MainActivity provideActivity(MainModule instance) {
        return proxyProvideActivity(instance);
    }

    public static ProvideActivityFactory create(MainModule module) {
        return new ProvideActivityFactory(module);
    }

    public static MainActivity proxyProvideActivity(MainModule instance) {
        return Preconditions.checkNotNull(instance.getActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
