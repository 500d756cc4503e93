/*
 * Builds the photos screen and exposes its input as Observables for the presenter. The constructor
 * inflates fragment_photos, binds the views through ButterKnife, attaches one
 * KeyboardBackgroundAdapter each to the image, gradient and color lists, and opens the image tab.
 * Item clicks pass straight through from each adapter's clickObservable, while the five tab icons
 * push their view id into one PublishSubject. The presenter then calls the show methods to swap
 * icon drawables and panel visibility, and the select methods to move the highlighted item between
 * the three lists.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.PhotosFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.list.KeyboardBackgroundAdapter;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;
import com.symedor.indianlanguagekeyboard.utils.view.CustomRecyclerView;
import com.symedor.indianlanguagekeyboard.utils.view.RoundishImageView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PhotosFragmentView {

    /**
     * Created in init during construction, so the observe methods below can be called as soon as
     * the constructor returns.
     */
    private KeyboardBackgroundAdapter imageAdapter;
    private KeyboardBackgroundAdapter gradientAdapter;
    private KeyboardBackgroundAdapter colorAdapter;
    @BindView(R.id.ivCamera)
    AppCompatImageView ivCamera;
    @BindView(R.id.ivGallery)
    AppCompatImageView ivGallery;
    @BindView(R.id.ivImages)
    RoundishImageView ivImages;
    @BindView(R.id.ivGradient)
    AppCompatImageView ivGradient;
    @BindView(R.id.ivColor)
    AppCompatImageView ivColor;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.rvKbBgImage)
    CustomRecyclerView rvKbBg;
    @BindView(R.id.llSubViewImage)
    LinearLayout llSubViewImage;
    @BindView(R.id.rvKbBgGradient)
    CustomRecyclerView rvKbBgGradient;
    @BindView(R.id.llSubViewGradient)
    LinearLayout llSubViewGradient;
    @BindView(R.id.rvKbBgColor)
    CustomRecyclerView rvKbBgColor;
    @BindView(R.id.llSubViewColor)
    LinearLayout llSubViewColor;
    @BindView(R.id.llMainContentView)
    LinearLayout llMainContentView;
    private View rootView;
    private PhotosFragment fragment;
    /**
     * A PublishSubject delivers only to current subscribers, so tab clicks made before the
     * presenter subscribes are dropped.
     */
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();

    public PhotosFragmentView(PhotosFragment fragment) {
        this.fragment = fragment;
        // Binding must follow inflation, and init must follow binding, because the adapters are
        // set on the bound recycler views.
        rootView = AppUtils.inflateMatchParent(this.fragment.getContext(), R.layout.fragment_photos);
        ButterKnife.bind(this, rootView);
        init();
    }

    public View getRootView() {
        return rootView;
    }

    private void init() {
        setupImageAdapter();
        setupGradientAdapter();
        setupColorAdapter();
        // Opens on the image panel, the same tab the presenter assumes by starting selectedTab at
        // 3.
        showImageTab();
    }

    private void setupImageAdapter() {
        imageAdapter = new KeyboardBackgroundAdapter(fragment.getContext(), KeyboardResources.themePreviewBackgrounds, false, 0);
        rvKbBg.setAdapter(imageAdapter);
    }

    private void setupGradientAdapter() {
        gradientAdapter = new KeyboardBackgroundAdapter(fragment.getContext(), KeyboardResources.gradientPreviews, true, -1);
        rvKbBgGradient.setAdapter(gradientAdapter);
    }

    private void setupColorAdapter() {
        colorAdapter = new KeyboardBackgroundAdapter(fragment.getContext(), KeyboardResources.backgroundColors, false, -1);
        rvKbBgColor.setAdapter(colorAdapter);
    }

    /**
     * Each stream emits whatever the adapter emits, unmapped; the presenter treats the value as a
     * list index and bounds-checks it.
     */
    Observable<Integer> observeImageSelection() {
        return imageAdapter.clickObservable();
    }

    Observable<Integer> observeGradientSelection() {
        return gradientAdapter.clickObservable();
    }

    Observable<Integer> observeColorSelection() {
        return colorAdapter.clickObservable();
    }

    Observable<Integer> observeTabClicks() {
        return clickSubject;
    }

    @OnClick({R.id.ivCamera, R.id.ivGallery, R.id.ivImages, R.id.ivGradient, R.id.ivColor})
    public void onViewClicked(View view) {
        clickSubject.onNext(view.getId());
    }

    /**
     * Camera and gallery hide the whole content area, so no list is shown while the capture or
     * picker is running.
     */
    void showCameraTab() {
        ivCamera.setImageResource(R.drawable.drawable_camera_bg_selected);
        ivGallery.setImageResource(R.drawable.drawable_gallery_bg);
        ivImages.setImageResource(R.drawable.ic_image);
        ivGradient.setImageResource(R.drawable.drawable_gradient_bg);
        ivColor.setImageResource(R.drawable.ic_color);
        llMainContentView.setVisibility(View.GONE);
    }

    void showGalleryTab() {
        ivCamera.setImageResource(R.drawable.drawable_camera_bg);
        ivGallery.setImageResource(R.drawable.drawable_gallery_bg_selected);
        ivImages.setImageResource(R.drawable.ic_image);
        ivGradient.setImageResource(R.drawable.drawable_gradient_bg);
        ivColor.setImageResource(R.drawable.ic_color);
        llMainContentView.setVisibility(View.GONE);
    }

    /**
     * The Tab variants are used for clicks and the Content variants for restore and reselect; each
     * pair has the same effect.
     */
    void showImageTab() {
        showImageContent();
    }

    /**
     * Every show method sets all five icons and every panel, so the result never depends on which
     * tab was showing before.
     */
    void showImageContent() {
        ivCamera.setImageResource(R.drawable.drawable_camera_bg);
        ivGallery.setImageResource(R.drawable.drawable_gallery_bg);
        ivImages.setImageResource(R.drawable.ic_image_selected);
        ivGradient.setImageResource(R.drawable.drawable_gradient_bg);
        ivColor.setImageResource(R.drawable.ic_color);
        llMainContentView.setVisibility(View.VISIBLE);
        llSubViewImage.setVisibility(View.VISIBLE);
        llSubViewGradient.setVisibility(View.GONE);
        llSubViewColor.setVisibility(View.GONE);

    }

    void showGradientTab() {
        showGradientContent();
    }

    void showGradientContent() {
        ivCamera.setImageResource(R.drawable.drawable_camera_bg);
        ivGallery.setImageResource(R.drawable.drawable_gallery_bg);
        ivImages.setImageResource(R.drawable.ic_image);
        ivGradient.setImageResource(R.drawable.drawable_gradient_selected_bg);
        ivColor.setImageResource(R.drawable.ic_color);
        llMainContentView.setVisibility(View.VISIBLE);
        llSubViewImage.setVisibility(View.GONE);
        llSubViewGradient.setVisibility(View.VISIBLE);
        llSubViewColor.setVisibility(View.GONE);
    }

    void showColorTab() {
        showColorContent();
    }

    void showColorContent() {
        ivCamera.setImageResource(R.drawable.drawable_camera_bg);
        ivGallery.setImageResource(R.drawable.drawable_gallery_bg);
        ivImages.setImageResource(R.drawable.ic_image);
        ivGradient.setImageResource(R.drawable.drawable_gradient_bg);
        ivColor.setImageResource(R.drawable.ic_color_selected);
        llMainContentView.setVisibility(View.VISIBLE);
        llSubViewImage.setVisibility(View.GONE);
        llSubViewGradient.setVisibility(View.GONE);
        llSubViewColor.setVisibility(View.VISIBLE);
    }

    /**
     * The chosen list gets the index and the other two get -1; the presenter passes -1 here when
     * restoring a camera or gallery background, so all three lists receive -1.
     */
    void selectImage(int imageIndex) {
        imageAdapter.setSelectedPosition(imageIndex);
        gradientAdapter.setSelectedPosition(-1);
        colorAdapter.setSelectedPosition(-1);
    }

    /**
     * The index arrives boxed and is unboxed by setSelectedPosition, so a null would throw.
     */
    void selectGradient(Integer gradientIndex) {
        imageAdapter.setSelectedPosition(-1);
        gradientAdapter.setSelectedPosition(gradientIndex);
        colorAdapter.setSelectedPosition(-1);
    }

    /**
     * Same pattern as selectImage, with the color list receiving the index.
     */
    void selectColor(Integer colorIndex) {
        imageAdapter.setSelectedPosition( -1);
        gradientAdapter.setSelectedPosition( -1);
        colorAdapter.setSelectedPosition( colorIndex);
    }
}
