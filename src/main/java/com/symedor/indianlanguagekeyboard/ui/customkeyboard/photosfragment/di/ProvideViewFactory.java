/*
 * Builds a PhotosFragmentView by passing the resolved fragment to PhotosModule. Each get creates a
 * new view, so the single view shared by the fragment and the presenter comes from the component
 * caching this factory.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.PhotosFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosFragmentView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<PhotosFragmentView> {
    private final PhotosModule module;
    private final Provider<PhotosFragment> fragmentProvider;

    public ProvideViewFactory(PhotosModule module, Provider<PhotosFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public PhotosFragmentView get() {
        return provideView(module, fragmentProvider);
    }

    public static ProvideViewFactory create(PhotosModule module, Provider<PhotosFragment> fragmentProvider) {
        return new ProvideViewFactory(module, fragmentProvider);
    }


    public static PhotosFragmentView provideView(PhotosModule module, Provider<PhotosFragment> fragmentProvider) {
        // Resolving the fragment here, at request time, keeps the factory usable before the
        // fragment provider has produced anything.
        return provideView(module, fragmentProvider.get());
    }


    public static PhotosFragmentView provideView(PhotosModule instance, PhotosFragment fragment) {
        // A null result from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideView(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
