/*
 * Adjusts a bitmap off the main thread and hands the result back through a callback. The first
 * execute argument is a percentage: doInBackground divides it by 100 and passes it, with a fixed
 * 1, to AppUtils.applyColorAdjust. onPostExecute then passes the resulting bitmap to the listener.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.symedor.indianlanguagekeyboard.ui.modifyImage.callback.ImageProcessingCallback;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;

public class ImageProcessingTask extends AsyncTask<Integer, Void, Bitmap> {

    private Context context;
    private Bitmap bitmap;
    private ImageProcessingCallback listener;

    public ImageProcessingTask(Context context, Bitmap bitmap, ImageProcessingCallback listener) {
        this.context = context;
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected Bitmap doInBackground(Integer... brightness) {
        return processImage(brightness);
    }

    /**
     * Only brightness[0] is read, so executing with no argument throws. Example: 150 becomes 1.5f.
     */
    protected Bitmap processImage(Integer... brightness) {
        return AppUtils.applyColorAdjust(bitmap, brightness[0] / 100f, 1);
    }


    @Override
    protected void onPostExecute(Bitmap resultImage) {
        onImageProcessed(resultImage);
    }

    protected void onImageProcessed(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        // Runs on the main thread, as AsyncTask delivers onPostExecute there, so the listener may
        // update views directly.
        listener.onImageProcessingCompleted(bitmap);
    }
}
