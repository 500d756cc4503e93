/*
 * Forwards the presenter's requests to the wrapped PhotosFragment: a camera output Uri, the
 * gallery and document request codes, and an image path to crop, each with its request code.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core;

import android.net.Uri;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.PhotosFragment;

public class PhotosFragmentHost {
    private PhotosFragment fragment;

    public PhotosFragmentHost(PhotosFragment fragment) {
        this.fragment = fragment;
    }

    public PhotosFragment getFragment() {
        return fragment;
    }

    void deliverUri(Uri uri, int requestCode) {
        fragment.openCamera(uri, requestCode);
    }

    void deliverIndexes(int gallery, int document) {
        fragment.openGallery(gallery, document);
    }

    public void deliverPath(String path, int requestCode) {
        fragment.openImageCropper(path, requestCode);
    }


}
