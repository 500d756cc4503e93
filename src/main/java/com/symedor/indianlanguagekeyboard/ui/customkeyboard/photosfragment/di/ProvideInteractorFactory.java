/*
 * Builds a PhotosFragmentHost by asking PhotosModule, after resolving the fragment through the
 * given provider. Every get produces a new host, so sharing one instance depends on the caching
 * wrapper the component puts around this factory.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.PhotosFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosFragmentHost;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideInteractorFactory implements Factory<PhotosFragmentHost> {
    private final PhotosModule module;
    private final Provider<PhotosFragment> fragmentProvider;

    public ProvideInteractorFactory(PhotosModule module, Provider<PhotosFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public PhotosFragmentHost get() {
        return provideInteractor(module, fragmentProvider);
    }

    public static ProvideInteractorFactory create(PhotosModule module, Provider<PhotosFragment> fragmentProvider) {
        return new ProvideInteractorFactory(module, fragmentProvider);
    }


    public static PhotosFragmentHost provideInteractor(PhotosModule module, Provider<PhotosFragment> fragmentProvider) {
        // The fragment is resolved only when a host is requested, not when the factory is created,
        // so the component can build the factory before anything is resolved.
        return provideInteractor(module, fragmentProvider.get());
    }

    public static PhotosFragmentHost provideInteractor(PhotosModule instance, PhotosFragment fragment) {
        // A null result from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideInteractor(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
