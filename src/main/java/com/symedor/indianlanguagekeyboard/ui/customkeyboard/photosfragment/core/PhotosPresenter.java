/*
 * Runs the photos screen for a CustomKeyboardActivity. start subscribes to the view's tab-click
 * stream and its three list-selection streams, adds them to the shared CompositeDisposable, and
 * then restores the saved background. Tab clicks switch the view and, for camera and gallery,
 * start the capture or picker through the host. Results come back through onActivityResult and
 * onRequestPermissionsResult, which the fragment must forward, and cropped paths or picked indexes
 * are applied to the activity. selectedTab records the source of the applied background (1 camera,
 * 2 gallery, 3 image, 4 gradient, 5 color) and redraws the tabs when a request is cancelled. stop
 * clears the subscriptions.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.PhotosFragment;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;
import com.symedor.indianlanguagekeyboard.utils.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class PhotosPresenter {
    private static final String TAG = "com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosPresenter";
    /**
     * Both permissions are checked together before the gallery is opened.
     */
    private String[] storagePermissions = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    /**
     * Matched in onRequestPermissionsResult; cameraRequestCode and galleryRequestCode are matched
     * in onActivityResult, where 1414 and 1515 are the crop codes used when forwarding paths, 1616
     * is the document code and 1213 the app-settings return.
     */
    private final int permissionRequestCode = 1111;
    private final int cameraRequestCode = 222;
    private final int galleryRequestCode = 2222;
    /**
     * Set by createImageFile as "file:" plus the absolute path, e.g. "file:/x/IMG_1.jpg";
     * handleCapturedImage strips the scheme back to "/x/IMG_1.jpg".
     */
    private String cameraPath = "";
    private String currentImagePath;
    /**
     * Changed only when a background is actually picked or restored, not by merely clicking a tab.
     */
    private int selectedTab = 3;// index of current tab
    private Uri cameraUri = null;
    private PhotosFragmentHost host;
    private PhotosFragmentView view;
    private CompositeDisposable disposables;
    /**
     * Null until start runs; createImageFile, startCamera, handleDocumentResult and the permission
     * handlers dereference it.
     */
    private PhotosFragment fragment;
    private CustomKeyboardActivity activity;

    public PhotosPresenter(CompositeDisposable disposables, PhotosFragmentHost host, PhotosFragmentView view) {
        this.host = host;
        this.view = view;
        this.disposables = disposables;
        // The cast fails unless the fragment's activity is a CustomKeyboardActivity.
        this.activity = (CustomKeyboardActivity) host.getFragment().getActivity();
    }

    private void applySavedBackground() {
        // When keyboardShown is false the view keeps its initial image tab.
        if (activity.keyboardShown) {
            KeyboardViewTable bgView = activity.getCustomTheme().getKeyboardViewTable();
            restoreSelection(bgView.getBackgroundType(), bgView.getKbBackgroundResIndex(), bgView.getKbBackgroundPath());
        }
    }

    private Disposable observeTabSelection() {
        return view.observeTabClicks().subscribe(this::onTabSelected);
    }

    //on Tab click
    private void onTabSelected(Integer tabId) throws Exception {
        // Ids other than the five tab icons are ignored.
        switch (tabId) {
            case R.id.ivCamera:
                onCameraTab();
                break;

            case R.id.ivGallery:
                onGalleryTab();
                break;

            case R.id.ivImages:
                onImageTab();
                break;

            case R.id.ivGradient:
                onGradientTab();
                break;

            case R.id.ivColor:
                onColorTab();
                break;
        }
    }

    /**
     * The camera tab is highlighted before launching; if the capture is cancelled,
     * onActivityResult calls reselectTab, which redraws the tab recorded in selectedTab.
     */
    private void onCameraTab() {
        view.showCameraTab();
        launchCamera();
    }

    private void onGalleryTab() {
        view.showGalleryTab();
        openGalleryWithPermission();
    }

    /**
     * Image, gradient and color clicks only switch panels; selectedTab moves only when an item in
     * a panel is picked.
     */
    private void onImageTab() {
        view.showImageTab();
    }

    private void onGradientTab() {
        view.showGradientTab();

    }

    private void onColorTab() {
        view.showColorTab();
    }
    // Ui Operations End

    private void openGalleryWithPermission() {
        // When permission is missing, the request result arrives in onRequestPermissionsResult,
        // which rechecks before opening.
        if (PermissionUtils.hasAllPermissions(host.getFragment().getContext(), storagePermissions))
            openGallery();
        else
            PermissionUtils.requestFragmentPermissions(host.getFragment(), storagePermissions, permissionRequestCode);

    }

    private void launchCamera() {
        startCamera();

    }


    // Observables Start
    private Disposable observeImageSelection() {
        return view.observeImageSelection().subscribe(this::onImagePicked);
    }

    private void onImagePicked(Integer imageIndex) throws Exception {
        // Out-of-range indexes are ignored with no state change; the bound is themeBackgrounds
        // because that is the array applyBackgroundIndex indexes.
        if (imageIndex < 0 || imageIndex >= KeyboardResources.themeBackgrounds.length)
            return;
        // Example: picking image 2 sets selectedTab to 3, highlights item 2 while the other lists
        // get -1, and calls applyBackgroundIndex(3, 2).
        selectedTab = 3;
        view.selectImage(imageIndex);
        activity.applyBackgroundIndex(3, imageIndex);
    }

    private Disposable observeGradientSelection() {
        return view.observeGradientSelection().subscribe(this::onGradientPicked);
    }

    private void onGradientPicked(Integer gradientIndex) throws Exception {
        // Indexes outside gradientBackgrounds are ignored without changing state.
        if (gradientIndex < 0 || gradientIndex >= KeyboardResources.gradientBackgrounds.length)
            return;
        selectedTab = 4;
        view.selectGradient(gradientIndex);
        activity.applyBackgroundIndex(4, gradientIndex);
    }

    private Disposable observeColorSelection() {
        return view.observeColorSelection().subscribe(this::onColorPicked);
    }

    private void onColorPicked(Integer colorIndex) throws Exception {
        // Bounded by backgroundColors, the same array the color adapter was built from.
        if (colorIndex < 0 || colorIndex >= KeyboardResources.backgroundColors.length)
            return;
        selectedTab = 5;
        view.selectColor(colorIndex);
        activity.applyBackgroundIndex(5, colorIndex);
    }

    public void stop() {
        // clear disposes the current subscriptions but leaves the composite usable, so a later
        // start can subscribe again.
        disposables.clear();
    }
    // Observables End

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success each code goes to its handler; on any other result the same five codes only
        // redraw the last selected tab.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cameraRequestCode:
                    handleCapturedImage();
                    break;
                case 1414:
                    handlePickedImage(1, data);
                    break;
                case 1515:
                    handlePickedImage(2, data);
                    break;
                case galleryRequestCode:
                    handleGalleryResult(data);
                    break;
                case 1616:
                    handleDocumentResult(data);
                    break;
            }
        } else {
            switch (requestCode) {
                case cameraRequestCode:
                case 1414:
                case 1515:
                case galleryRequestCode:
                case 1616:
                    reselectTab();
                    break;
            }
        }
        // Checked whatever the result code, because returning from the app settings screen is
        // handled the same way in every case.
        if (requestCode == 1213)
            requestGalleryAccess();
    }

    private void reselectTab() {
        // Values outside 1 to 5 leave the view unchanged.
        switch (selectedTab) {
            case 1:
                view.showCameraTab();
                break;
            case 2:
                view.showGalleryTab();
                break;
            case 3:
                view.showImageContent();
                break;
            case 4:
                view.showGradientContent();
                break;
            case 5:
                view.showColorContent();
                break;
        }
    }

    /*returns from cropped image*/
    private void handlePickedImage(int tabId, Intent data) {
        // A null intent returns without redrawing the tab, while a missing extra redraws it.
        if (data == null) return;
        if (!data.hasExtra("image_path")) {
            reselectTab();
            return;
        }
        if (data.getExtras() == null) return;
        String pickedImagePath = data.getExtras().getString("image_path");
        if (!TextUtils.isEmpty(pickedImagePath)) {
            // selectedTab is updated before the file check, so a non-empty path to a file that
            // does not exist still changes it without applying anything.
            selectedTab = tabId;
            File file = new File(pickedImagePath);
            if (file.exists()) {
                currentImagePath = file.getAbsolutePath();
                activity.applyBackgroundPath(tabId, currentImagePath);
            }
        } else activity.showMessage(host.getFragment().getString(R.string.image_not_found), true);
    }

    private void handleCapturedImage() {
        // From API 23 the path is read back from cameraPath, and below that from cameraUri, a file
        // Uri there; a non-empty rotated copy is preferred.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//capturing from camera
            // Uri.parse(...).getPath() removes the "file:" scheme added in createImageFile.
            String path = Uri.parse(cameraPath).getPath();
            String rotatedPath = AppUtils.getRotatedImagePath(host.getFragment().getContext(), path);
            // Both branches forward with 1414, so the crop result returns as handlePickedImage(1,
            // ...), the camera source.
            if (!TextUtils.isEmpty(rotatedPath)) forwardPath(rotatedPath, 1414);
            else forwardPath(path, 1414);
        } else {//if api < 23
            if (cameraUri != null) {
                String cameraImagePath = cameraUri.getPath();
                if (!TextUtils.isEmpty(cameraImagePath)) forwardPath(cameraImagePath, 1414);
            }
        }

    }

    private void forwardPath(String path, int requestCode) {
        host.deliverPath(path, requestCode);
    }

    /**
     * Any exception, including a null file from createImageFile, makes this return null, which
     * startCamera reports as a camera error.
     */
    private Uri createImageUri() {
        try {
            // Below API 23 a file Uri is passed; from API 23 the file is in the app's private
            // directory, which the camera app reaches only through a FileProvider content Uri,
            // whose authority must match the provider declared for the app.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                return Uri.fromFile(createImageFile());
            return FileProvider.getUriForFile(host.getFragment().getContext(), "com.symedor.indianlanguagekeyboard.provider", createImageFile());

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File createImageFile() {
        Date date = new Date();
        // createTempFile adds a unique number and ".jpg" after this prefix, so two captures in the
        // same second still get separate files.
        String imageFileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date.getTime()) + "_";
        File storageDir = null;
        // From API 23 the file goes in a folder named after the app inside the app's files
        // directory; below that, in the same folder on external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            storageDir = new File(fragment.getActivity().getFilesDir(), fragment.getString(R.string.app_name));
        else
            storageDir = new File(Environment.getExternalStorageDirectory(), fragment.getString(R.string.app_name));
        // The mkdirs result is not checked; a failure surfaces as an IOException from
        // createTempFile.
        if (!storageDir.exists())
            storageDir.mkdirs();
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
            // Updated only when the file is created; after an IOException this returns null and
            // cameraPath keeps its previous value.
            cameraPath = "file:" + image.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    private void handleGalleryResult(Intent data) {
        // Resolves the picked Uri to a file path through the MediaStore DATA column.
        Uri selectedImageUri = data.getData();
        if (selectedImageUri != null) {
            Cursor cursor = host.getFragment().getContext().getContentResolver().query(selectedImageUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            // A null cursor returns without redrawing the tab.
            if (cursor == null) return;
            cursor.moveToFirst();
            try {
                // If the cursor is empty, getString throws and the catch redraws the last tab.
                forwardPath(cursor.getString(0), 1515);
            } catch (Exception e) {
                e.printStackTrace();
                reselectTab();
            } finally {
                // Closed in finally whether or not forwarding succeeded.
                cursor.close();
            }
        }
    }

    private void handleDocumentResult(Intent data) {
        Uri imageUri = data.getData();
        // Forwarded with 1515 like a gallery pick, so the crop result comes back as
        // handlePickedImage(2, ...).
        String path = AdUtils.getPathFromUri(fragment.getContext(), imageUri);
        forwardPath(path, 1515);
    }

    // after returning from app settings, open gallery if storage permission is granted
    private void requestGalleryAccess() {
        // Runs after returning from the app settings screen (code 1213).
        if (PermissionUtils.hasAllPermissions(fragment.getContext(), storagePermissions))
            openGallery();
        else
            activity.showMessage(host.getFragment().getString(R.string.allow_gallery_permission_toast_msg), true);
    }

    //show storage permission dialog
    private void requestStorageDialog() {
        // Rechecks the permissions after a request result; if they are still missing, any dialog
        // already shown is dismissed before the explanation is shown again.
        if (PermissionUtils.hasAllPermissions(fragment.getContext(), storagePermissions))
            openGallery();
        else {
            PermissionUtils.dismissPermissionDialog();
            PermissionUtils.showPermissionDialog(fragment.getActivity(), fragment.getString(R.string.stoarge_for_gallery_msg), null, this::onStorageDialogOk, this::onStorageDialogCancel);
        }

    }

    private void onStorageDialogOk(View view) {
        // If the system can still prompt, the request is repeated; otherwise the settings screen
        // opens with 1213, so returning from it reaches requestGalleryAccess.
        if (PermissionUtils.canAskForPermissions(fragment, storagePermissions))
            PermissionUtils.requestFragmentPermissions(fragment, storagePermissions, permissionRequestCode);

        else
            AppUtils.openAppSettings(activity, 1213);

    }

    private void onStorageDialogCancel(View view) {
        activity.showMessage(fragment.getString(R.string.allow_gallery_permission_toast_msg), true);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not read; the permission state is rechecked instead.
        if (requestCode == permissionRequestCode)
            requestStorageDialog();
    }

    private void openGallery() {
        // Both the gallery and document codes are passed, and the fragment decides which picker to
        // start.
        host.deliverIndexes(galleryRequestCode, 1616);

    }

    //open camera to  capture an image
    private void startCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, nothing happens and the camera tab stays
        // highlighted.
        if (takePictureIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            cameraUri = createImageUri();
            if (cameraUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                host.deliverUri(cameraUri, cameraRequestCode);
            } else
                ((BaseActivity) fragment.getActivity()).showMessage(fragment.getString(R.string.error_opening_camera), true);
        }
    }

    /**
     * tabId uses the same 1 to 5 values as selectedTab; an unknown value still sets selectedTab
     * but leaves the view as it is.
     */
    private void restoreSelection(int tabId, int selectedIndex, String imagePath) {
        selectedTab = tabId;
        switch (tabId) {
            case 1:
                restoreCameraPath(imagePath);
                break;
            case 2:
                restoreGalleryPath(imagePath);
                break;
            case 3:
                restoreImageIndex(selectedIndex);
                break;
            case 4:
                restoreGradientIndex(selectedIndex);
                break;
            case 5:
                restoreColorIndex(selectedIndex);
        }
    }

    /**
     * Restored camera and gallery backgrounds clear the highlight in all three lists.
     */
    private void restoreCameraPath(String cameraPath) {
        this.currentImagePath = cameraPath;
        view.showCameraTab();
        view.selectImage(-1);
    }

    private void restoreGalleryPath(String galleryPath) {
        this.currentImagePath = galleryPath;
        view.showGalleryTab();
        view.selectImage(-1);
    }

    private void restoreImageIndex(int imageIndex) {
        view.showImageContent();
        view.selectImage(imageIndex);
    }

    private void restoreGradientIndex(int gradientIndex) {
        view.showGradientContent();
        view.selectGradient(gradientIndex);
    }

    private void restoreColorIndex(int colorIndex) {
        view.showColorContent();
        view.selectColor(colorIndex);
    }


    /**
     * fragment is assigned first because the handlers use it; the saved background is restored
     * after the subscriptions are in place.
     */
    public void start() {
        fragment = host.getFragment();
        disposables.add(observeTabSelection());
        disposables.add(observeImageSelection());
        disposables.add(observeGradientSelection());
        disposables.add(observeColorSelection());
        applySavedBackground();
    }

    public void onDestroy() {

    }
}
