/*
 * Binds PhotosFragmentView to its inflated layout for ButterKnife. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the target. The five tab
 * icons also get a DebouncingOnClickListener that calls target.onViewClicked, and are kept in
 * their own fields so their listeners can be removed later. unbind nulls every target field and
 * detaches those listeners, and may run only once per binding.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.utils.view.CustomRecyclerView;
import com.symedor.indianlanguagekeyboard.utils.view.RoundishImageView;

public class PhotosFragmentView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private PhotosFragmentView target;

    /**
     * Kept apart from the target's fields so the listeners can still be removed after those fields
     * are nulled.
     */
    private View viewCamera;

    private View viewGallery;

    private View viewImages;

    private View viewGradient;

    private View viewColor;

    @UiThread
    public PhotosFragmentView_ViewBinding(final PhotosFragmentView target, View source) {
        this.target = target;

        View view;
        // Each icon is both a bound field and a click source, hence the combined description.
        view = Utils.findRequiredView(source, R.id.ivCamera, "field 'ivCamera' and method 'onViewClicked'");
        target.ivCamera = Utils.castView(view, R.id.ivCamera, "field 'ivCamera'", AppCompatImageView.class);
        viewCamera = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap emits the tab id once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivGallery, "field 'ivGallery' and method 'onViewClicked'");
        target.ivGallery = Utils.castView(view, R.id.ivGallery, "field 'ivGallery'", AppCompatImageView.class);
        viewGallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivImages, "field 'ivImages' and method 'onViewClicked'");
        target.ivImages = Utils.castView(view, R.id.ivImages, "field 'ivImages'", RoundishImageView.class);
        viewImages = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivGradient, "field 'ivGradient' and method 'onViewClicked'");
        target.ivGradient = Utils.castView(view, R.id.ivGradient, "field 'ivGradient'", AppCompatImageView.class);
        viewGradient = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivColor, "field 'ivColor' and method 'onViewClicked'");
        target.ivColor = Utils.castView(view, R.id.ivColor, "field 'ivColor'", AppCompatImageView.class);
        viewColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views take no clicks, so they are only looked up and cast.
        target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
        target.rvKbBg = Utils.findRequiredViewAsType(source, R.id.rvKbBgImage, "field 'rvKbBg'", CustomRecyclerView.class);
        target.llSubViewImage = Utils.findRequiredViewAsType(source, R.id.llSubViewImage, "field 'llSubViewImage'", LinearLayout.class);
        target.rvKbBgGradient = Utils.findRequiredViewAsType(source, R.id.rvKbBgGradient, "field 'rvKbBgGradient'", CustomRecyclerView.class);
        target.llSubViewGradient = Utils.findRequiredViewAsType(source, R.id.llSubViewGradient, "field 'llSubViewGradient'", LinearLayout.class);
        target.rvKbBgColor = Utils.findRequiredViewAsType(source, R.id.rvKbBgColor, "field 'rvKbBgColor'", CustomRecyclerView.class);
        target.llSubViewColor = Utils.findRequiredViewAsType(source, R.id.llSubViewColor, "field 'llSubViewColor'", LinearLayout.class);
        target.llMainContentView = Utils.findRequiredViewAsType(source, R.id.llMainContentView, "field 'llMainContentView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotosFragmentView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached first; later steps use the local copy.
        this.target = null;

        target.ivCamera = null;
        target.ivGallery = null;
        target.ivImages = null;
        target.ivGradient = null;
        target.ivColor = null;
        target.llTab = null;
        target.rvKbBg = null;
        target.llSubViewImage = null;
        target.rvKbBgGradient = null;
        target.llSubViewGradient = null;
        target.rvKbBgColor = null;
        target.llSubViewColor = null;
        target.llMainContentView = null;

        // Removing the listeners lets the icons stop referencing the target through the anonymous
        // listener objects.
        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewGallery.setOnClickListener(null);
        viewGallery = null;
        viewImages.setOnClickListener(null);
        viewImages = null;
        viewGradient.setOnClickListener(null);
        viewGradient = null;
        viewColor.setOnClickListener(null);
        viewColor = null;
    }
}
