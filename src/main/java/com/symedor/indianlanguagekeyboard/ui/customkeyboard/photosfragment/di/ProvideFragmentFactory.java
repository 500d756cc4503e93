/*
 * Exposes the fragment held by PhotosModule as a provider. Each get returns that same stored
 * instance and never a new one.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.PhotosFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFragmentFactory implements Factory<PhotosFragment> {
    private final PhotosModule module;

    public ProvideFragmentFactory(PhotosModule module) {
        this.module = module;
    }

    @Override
    public PhotosFragment get() {
        return provideFragment(module);
    }

    public static PhotosFragment provideFragment(PhotosModule module) {
        return proxyProvideFragment(module);
    }

    public static ProvideFragmentFactory create(PhotosModule module) {
        return new ProvideFragmentFactory(module);
    }

    public static PhotosFragment proxyProvideFragment(PhotosModule instance) {
        // A module built with a null fragment fails here with a NullPointerException carrying this
        // message, at first resolution rather than at construction.
        return Preconditions.checkNotNull(instance.getFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
