/*
 * Supplies the objects for the photos screen around one PhotosFragment passed in at construction.
 * The component reaches these methods through the factory classes, which pass the stored fragment
 * back in as the fragment argument.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.PhotosFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosFragmentHost;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosFragmentView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosPresenter;
import io.reactivex.disposables.CompositeDisposable;

public class PhotosModule {

    private PhotosFragment fragment;

    public PhotosModule(PhotosFragment fragment) {
        this.fragment = fragment;
    }

    PhotosPresenter providePresenter(PhotosFragmentHost interactor, PhotosFragmentView view) {
        // Each call makes a fresh CompositeDisposable, so every presenter owns its own. The
        // component's caching limits this to one per component.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        return new PhotosPresenter(compositeDisposable, interactor, view);
    }

    PhotosFragmentHost provideInteractor(PhotosFragment fragment) {
        return new PhotosFragmentHost(fragment);
    }

    PhotosFragmentView provideView(PhotosFragment fragment) {
        return new PhotosFragmentView(fragment);
    }

    PhotosFragment getFragment() {
        return fragment;
    }
}
