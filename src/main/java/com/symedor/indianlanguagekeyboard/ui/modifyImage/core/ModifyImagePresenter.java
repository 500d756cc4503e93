/*
 * Drives the image-modify screen. start reads the image path from the launching intent, checks
 * that the file exists, shows it in the crop view and decodes it for the brightness preview, then
 * listens for clicks from the view. The done icon and the confirmed back dialog both run
 * cropAndSave, which crops, writes the result through AppUtils.saveThemeImage and passes the saved
 * path to the navigator. The saving flag is state shared by these paths. The CompositeDisposable
 * passed in holds the click subscription, so disposing it is left to the caller.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.DialogUtils;


import java.io.File;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class ModifyImagePresenter {

    private static final String TAG = "com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImagePresenter";
    private ModifyImageView view;
    private ModifyImageNavigator navigator;
    private CompositeDisposable disposables;
    private String imagePath;
    private boolean saving = false;
    private Bitmap originalBitmap;
    int brightness = 0;

    public ModifyImagePresenter(ModifyImageNavigator navigator, ModifyImageView view, CompositeDisposable disposables) {
        this.view = view;
        this.navigator = navigator;
        this.disposables = disposables;
    }

    /**
     * The order matters: readIntentExtras must run before checkImageFile, showImage and loadImage,
     * because all of them read imagePath. finish() does not stop the later steps, so each step
     * checks the path again and loadImage checks isFinishing.
     */
    public void start(Bundle bundle) {
        view.init();
        disposables.add(subscribeToClicks());
        setupCropView();
        readIntentExtras();
        checkImageFile();
        showImage();
        loadImage();
    }



    /**
     * Each id the view emits goes to onViewClicked, and the returned Disposable is added to the
     * shared CompositeDisposable in start.
     */
    private Disposable subscribeToClicks() {
        return view.getClickSubject()
                .subscribe(this::onViewClicked);
    }


    private void onViewClicked(int id) throws Exception {
        // Only the done icon and the toolbar home id are handled, and any other id is ignored.
        // Home does not leave directly but asks for confirmation first.
        switch (id) {
            case R.id.ivEnd:
                cropAndSave();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
    }


    /**
     * Requests are ignored while the crop view reports a scale change in progress. The saving flag
     * is set before cropping and cleared again when cropping or saving fails, so the user can try
     * again; a request while it is set finishes with the original imagePath.
     */
    private void cropAndSave() {
        if (view.cropView.isChangingScale()) {
            return;
        }
        if (!saving) {
            saving = true;
            Bitmap croppedImage = null;
            // Exceptions from getCroppedImage are swallowed, so they take the same failure path as
            // a null result below.
            try {
                croppedImage = view.cropView.getCroppedImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (croppedImage != null) {
                final ProgressDialog pg = new ProgressDialog(navigator.getActivity());
                pg.setCancelable(false);
                pg.setMessage(navigator.getActivity().getString(R.string.saving_image));
                pg.show();
                // The crop view shows the brightness preview, so the cropped bitmap already
                // carries the slider's value.
                saveBitmap(pg, croppedImage);
            } else {
                saving = false;
                navigator.getActivity().showMessage(navigator.getActivity().getString(R.string.crop_failed_message), true);
            }
        } else {
            navigator.showResult(imagePath);
        }

    }

    /**
     * The dialog closes in every case. A null result does nothing more, and a failed write shows
     * the failure and lets the user save again. The bitmap is recycled only after its path has
     * been passed on, so it must not be used after this call.
     */
    private void saveBitmap(ProgressDialog pg, Bitmap bitmap) {
        pg.dismiss();
        if (bitmap == null) {
            return;
        }
        // saveToFile delegates to AppUtils.saveThemeImage, and either a null return or a file that
        // does not exist counts as a failed write.
        File file = saveToFile(bitmap);
        if (file != null && file.exists()) {
            onImageSaved(file.getAbsolutePath());
            bitmap.recycle();
        } else {
            saving = false;
            navigator.getActivity().showMessage(navigator.getActivity().getString(R.string.crop_failed_message), true);
        }
    }

    private File saveToFile(Bitmap bitmap) {
        return AppUtils.saveThemeImage(navigator.getActivity(), bitmap);
    }


    private void onImageSaved(String absolutePath) {
        navigator.showResult(absolutePath);
    }


    private void loadImage() {
        // A screen that checkImageFile or showImage finished has no image to decode.
        if (navigator.getActivity().isFinishing()) {
            return;
        }
        // The decoded bitmap is kept in originalBitmap and handed to the view, which starts the
        // brightness preview from it at the default level.
        originalBitmap = decodeImage(navigator.getActivity(), imagePath);
        view.showBitmap(originalBitmap);
    }


    /**
     * Returns a bitmap for bitmapPath, or null when BitmapFactory cannot decode it. On matching
     * devices the file is decoded at half size in each dimension and then rotated by the stored
     * rotation. For example, a 4000x3000 photo with rotation 90 becomes 2000x1500 and then
     * 1500x2000. If that sampled decode yields null, the full-size file is decoded again without
     * rotation.
     */
    private Bitmap decodeImage(Context context, String bitmapPath) {
        Bitmap img;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Uri imageUri = Uri.parse(bitmapPath);
        // Samsung devices get the stored rotation applied while decoding
        if (manufacturer.equalsIgnoreCase("samsung") || model.equalsIgnoreCase("samsung")) {
            int rotation = AppUtils.getExifRotation(context, imageUri, imageUri.getPath());
            Log.e("Rotate", String.valueOf(rotation));
            Matrix matrix = new Matrix();
            // On the one named model a stored rotation of 0 is still turned by 90 degrees, while
            // other matching devices use the stored value as is.
            if (model.equalsIgnoreCase("GT-I9500")) {
                if (rotation == 0) {
                    matrix.postRotate(90);
                } else {
                    matrix.postRotate(rotation);
                }
            } else {
                matrix.postRotate(rotation);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            img = BitmapFactory.decodeFile(imageUri.getPath(), options);
            if (img == null) {
                return BitmapFactory.decodeFile(bitmapPath);
            } else {
                return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
            }
        } else {
            return BitmapFactory.decodeFile(bitmapPath);
        }
    }

    private void readIntentExtras() {
        try {
            // A missing extra leaves imagePath null, which checkImageFile treats as empty and
            // finishes on. Exceptions from reading the intent are only logged.
            if (navigator.getActivity().getIntent().hasExtra("image_path")) {
                imagePath = navigator.getActivity().getIntent().getStringExtra("image_path");
                if (TextUtils.isEmpty(imagePath)) {
                    navigator.getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkImageFile() {
        if (TextUtils.isEmpty(imagePath)) {
            navigator.getActivity().finish();
            return;
        }
        File file = new File(imagePath);
        if (!file.exists()) {
            navigator.getActivity().finish();
        }
    }


    private void setupCropView() {
        view.setCropAspectRatio();
    }

    private void showImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            view.setImagePath(imagePath);
        } else {
            navigator.getActivity().finish();
        }
    }

    public void onBackPressed() {
        // onConfirmClicked crops and saves, while onBackClicked closes without saving. Which
        // dialog button triggers each is decided by DialogUtils.
        DialogUtils.showSaveThemeConfirmationDialog(navigator.getActivity(), view -> onConfirmClicked(view), view -> onBackClicked(view));
    }


    public void hideKeyboard() {
        AppUtils.hideKeyboard(navigator.getActivity());
    }


    private void onConfirmClicked(View view) {
        cropAndSave();
    }


    private void onBackClicked(View view) {
        navigator.getActivity().finish();
    }
}
