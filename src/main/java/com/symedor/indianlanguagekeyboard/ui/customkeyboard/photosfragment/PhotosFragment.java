/*
 * Fragment that injects its view and presenter through a Dagger component, built from the
 * application component and a module holding this fragment. It forwards lifecycle events, activity
 * results and permission results to the presenter. It gives the presenter three launchers: camera
 * capture into a given uri, a gallery or document pick, and the ModifyImageActivity cropper. Each
 * is started for a result, and the result comes back through onActivityResult.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.symedor.indianlanguagekeyboard.application.BaseApplication;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosFragmentView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core.PhotosPresenter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.di.DaggerPhotosComponent;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.di.PhotosModule;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.ModifyImageActivity;

import javax.inject.Inject;

/**
 * The photos tab of the theme editor: picks the keyboard background from images, gradients,
 * colours, the camera or the gallery. Its view and presenter come from injection in onCreateView.
 */
public class PhotosFragment extends Fragment {
    @Inject
    PhotosFragmentView view;
    @Inject
    PhotosPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must finish before view.getRootView is read, so it runs first; the component
        // is rebuilt each time the view is recreated.
        DaggerPhotosComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .photosModule(new PhotosModule(this))
                .build()
                .inject(this);
        return view.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started only once the view exists; the stop in onDestroyView pairs with it for each view
        // lifetime.
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are passed through unchanged; this fragment acts on none of them itself.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void openCamera(Uri uri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full image to this uri, and the write grant lets it write to a
        // content uri owned by this app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The gallery when one is installed, else the system's document picker.
     */
    public void openGallery(int galleryRequestCode, int documentRequestCode) {
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // resolveActivity returns null when no app handles ACTION_PICK for images, which selects
        // the document picker.
        if (gallery.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivityForResult(gallery, galleryRequestCode);
        } else {
            // CATEGORY_OPENABLE limits the results to documents that can be opened as streams.
            Intent document = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(document, documentRequestCode);
        }
    }

    public void openImageCropper(String path, int requestCode) {
        Intent intent = new Intent(getActivity(), ModifyImageActivity.class);
        // image_path is the key under which the source path travels to ModifyImageActivity.
        intent.putExtra("image_path", path);
        startActivityForResult(intent, requestCode);
    }
}
