/*
 * Builds a PhotosPresenter from PhotosModule after resolving its host and view providers. The
 * component passes in cached providers, so the presenter receives the same view instance that
 * inject hands to the fragment. Each direct get on this factory calls the module again and yields
 * a new presenter with a new CompositeDisposable.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosFragmentHost;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosFragmentView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosPresenter;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePresenterFactory implements Factory<PhotosPresenter> {
    private final PhotosModule module;
    private final Provider<PhotosFragmentHost> interactorProvider;
    private final Provider<PhotosFragmentView> viewProvider;

    public ProvidePresenterFactory(PhotosModule module, Provider<PhotosFragmentHost> interactorProvider, Provider<PhotosFragmentView> viewProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public PhotosPresenter get() {
        return providePresenter(module, interactorProvider, viewProvider);
    }

    public static ProvidePresenterFactory create(PhotosModule module, Provider<PhotosFragmentHost> interactorProvider, Provider<PhotosFragmentView> viewProvider) {
        return new ProvidePresenterFactory(module, interactorProvider, viewProvider);
    }

    public static PhotosPresenter providePresenter(PhotosModule module, Provider<PhotosFragmentHost> interactorProvider, Provider<PhotosFragmentView> viewProvider) {
        // Arguments are evaluated left to right, so the host is resolved before the view. Both of
        // them resolve the fragment provider underneath.
        return providePresenter(module, interactorProvider.get(), viewProvider.get());
    }

    public static PhotosPresenter providePresenter(PhotosModule instance, PhotosFragmentHost interactor, PhotosFragmentView view) {
        // A null result from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providePresenter(interactor, view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
