/*
 * Writes the view and the presenter straight into the PhotosFragment's fields, so those fields
 * must be reachable from this package. DaggerPhotosComponent calls both methods during injection.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosFragmentView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosPresenter;

public final class PhotosFragmentInjector {

    public static void injectView(PhotosFragment instance, PhotosFragmentView view) {
        instance.view = view;
    }

    public static void injectPresenter(PhotosFragment instance, PhotosPresenter presenter) {
        instance.presenter = presenter;
    }
}
