/*
 * Callback that receives the bitmap produced by an image-processing task.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.callback;

import android.graphics.Bitmap;

public interface ImageProcessingCallback {
    void onImageProcessingCompleted(Bitmap bitmap);
}
