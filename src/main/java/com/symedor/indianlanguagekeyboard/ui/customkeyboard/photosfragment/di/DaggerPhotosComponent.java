/*
 * Wires the photos screen for PhotosFragment. The Builder collects a PhotosModule and an
 * AppComponent, and build checks that both are set. initialize then chains four providers: the
 * fragment first, the view and the host from the fragment, and the presenter from the host and the
 * view. Because each provider is cached, inject hands the fragment the same PhotosFragmentView
 * instance the presenter was built with.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.di;

import com.symedor.indianlanguagekeyboard.application.di.AppComponent;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.PhotosFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.PhotosFragmentInjector;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosFragmentHost;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosFragmentView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosPresenter;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class DaggerPhotosComponent implements PhotosComponent {
    private Provider<PhotosFragment> fragmentProvider;
    private Provider<PhotosFragmentView> viewProvider;
    private Provider<PhotosFragmentHost> interactorProvider;
    private Provider<PhotosPresenter> presenterProvider;

    private DaggerPhotosComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Each provider is wrapped so its instance is created only once per component.
    private void initialize(Builder builder) {
        fragmentProvider = DoubleCheck.provider(ProvideFragmentFactory.create(builder.photosModule));
        viewProvider = DoubleCheck.provider(ProvideViewFactory.create(builder.photosModule, fragmentProvider));
        interactorProvider = DoubleCheck.provider(ProvideInteractorFactory.create(builder.photosModule, fragmentProvider));
        presenterProvider = DoubleCheck.provider(ProvidePresenterFactory.create(builder.photosModule, interactorProvider, viewProvider));
    }

    @Override
    public void inject(PhotosFragment fragment) {
        injectPhotosFragment(fragment);
    }

    private PhotosFragment injectPhotosFragment(PhotosFragment instance) {
        // The view is resolved before the presenter, and because of the caching, asking for the
        // presenter afterwards reuses that view rather than building a second one.
        PhotosFragmentInjector.injectView(instance, viewProvider.get());
        PhotosFragmentInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private PhotosModule photosModule;
        private AppComponent appComponent;

        private Builder() {}

        public PhotosComponent build() {
            // Throws IllegalStateException naming the missing class if either setter was never
            // called.
            Preconditions.checkBuilderRequirement(photosModule, PhotosModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPhotosComponent(this);
        }

        public Builder photosModule(PhotosModule photosModule) {
            // A null argument throws NullPointerException here, before build is reached.
            this.photosModule = Preconditions.checkNotNull(photosModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
