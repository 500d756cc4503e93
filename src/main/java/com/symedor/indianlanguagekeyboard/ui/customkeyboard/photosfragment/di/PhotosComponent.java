/*
 * Declares the single entry point that fills a PhotosFragment's injected fields.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.PhotosFragment;

public interface PhotosComponent {
    void inject(PhotosFragment fragment);
}
