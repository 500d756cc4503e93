/*
 * Builds the image-modify screen's views and turns user actions into ids for the presenter. Clicks
 * on the done icon and on the toolbar home item are pushed into clickSubject, which the presenter
 * subscribes to. Once the presenter hands over a decoded bitmap, the brightness slider starts
 * background ImageProcessingTask runs, and their results replace the image in the crop view. The
 * presenter also reaches cropView directly to crop the image and to check scaling.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.core;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.ModifyImageActivity;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.callback.ImageProcessingCallback;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.task.ImageProcessingTask;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ModifyImageView {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    private static final String TAG = "com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImageView";
    private ModifyImageActivity activity;
    private View rootView;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.ivMenu)
    AppCompatImageView ivMenu;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;
    @BindView(R.id.tvBrightness)
    AppCompatTextView tvBrightness;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.sbBrightness)
    SeekBar sbBrightness;
    @BindView(R.id.cropView)
    ImageCropView cropView;
    /**
     * A PublishSubject delivers only ids emitted after subscription, so clicks that happen before
     * the presenter subscribes in start are lost.
     */
    private PublishSubject<Integer> clickSubject = PublishSubject.create();
    private ImageProcessingTask imageTask;

    public ModifyImageView(ModifyImageActivity activity) {
        this.activity = activity;
        rootView = AppUtils.inflateMatchParent(activity, R.layout.activity_modify_image);
        // ButterKnife.bind fills every @BindView field from the inflated layout, so none of them
        // may be used before this constructor returns.
        ButterKnife.bind(this, rootView);
    }


    public View getView() {
        return rootView;
    }

    public void init() {
        setupToolbar();
    }

    private void setupToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        activity.setSupportActionBar(tbMain);
        tvToolbarTitle.setText(activity.getString(R.string.modify));
        ivMenu.setVisibility(View.GONE);
        ivEnd.setVisibility(View.VISIBLE);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeButtonEnabled(true);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    Observable<Integer> getClickSubject() {
        return clickSubject;
    }


    @OnClick({R.id.ivEnd})
    public void onClick(View view) {
        clickSubject.onNext(view.getId());
    }

    public void onOptionsItemSelected(MenuItem item) {
        // Only the home item is forwarded, as the same id the presenter handles for back.
        switch (item.getItemId()) {
            case android.R.id.home:
                clickSubject.onNext(android.R.id.home);
                break;
        }
    }


    void showBitmap(final Bitmap bitmap) {
        // This task only gives imageTask a value before the status check in applyBrightness, which
        // replaces it right away.
        imageTask = new ImageProcessingTask(activity, bitmap, new ImageProcessingCallback() {
            @Override
            public void onImageProcessingCompleted(Bitmap result) {
                showCroppedPreview(result);
            }
        });
        // The slider starts at 60 and the first preview uses the same level, so the slider and the
        // image agree before any touch.
        sbBrightness.setProgress(60);
        applyBrightness(bitmap, 60);
        sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The level is applied only when the user lets go of the slider, not on every
                // progress change. Each run starts from the bitmap passed to showBitmap rather
                // than from the last preview.
                applyBrightness(bitmap, seekBar.getProgress());
            }
        });
    }

    private void showCroppedPreview(Bitmap bitmap) {
        cropView.setImageBitmap(bitmap);
    }

    private void applyBrightness(Bitmap originalImage, int brightness) {
        // Only a running task is cancelled, and a pending or finished one is simply replaced. A
        // new task is needed each time because an AsyncTask can execute only once.
        if (imageTask.getStatus() == AsyncTask.Status.RUNNING) {
            imageTask.cancel(true);
        }
        imageTask = new ImageProcessingTask(activity, originalImage, new ImageProcessingCallback() {
            @Override
            public void onImageProcessingCompleted(Bitmap result) {
                showBrightnessPreview(result);
            }
        });
        imageTask.execute(brightness);
    }

    private void showBrightnessPreview(Bitmap result) {
        cropView.setImageBitmap(result);
    }


    void setImagePath(String imagePath) {
        try {
            // Failures to load the file are only logged.
            cropView.setImageFilePath(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void setCropAspectRatio() {
        // Fixes the crop frame at a 16:10 ratio, for example 1600x1000 pixels.
        cropView.setAspectRatio(16, 10);
    }
}
