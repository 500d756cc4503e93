/*
 * Connects ModifyImageView's annotated fields and its onClick method to the views in the inflated
 * layout; ButterKnife.bind finds this class by the target's class name. The constructor fills the
 * fields and installs the click listener. unbind undoes both, after which the fields are null.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.core;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;
import com.google.android.material.appbar.AppBarLayout;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public class ModifyImageView_ViewBinding implements Unbinder {
    private ModifyImageView target;
    private View viewIvEnd;

    @UiThread
    public ModifyImageView_ViewBinding(final ModifyImageView target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws when source has no view with that id or the view has the
        // wrong type, so a layout lacking any of these views fails at construction.
        target.cropView = Utils.findRequiredViewAsType(source, R.id.cropView, "field 'cropView'", ImageCropView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", AppCompatImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ivEnd, "field 'ivEnd' and method 'onClick'");
        target.ivEnd = Utils.castView(view, R.id.ivEnd, "field 'ivEnd'", AppCompatImageView.class);
        // The done icon is kept in viewIvEnd so that unbind can remove its listener after the
        // target's fields are cleared.
        viewIvEnd = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap does not send two crop-and-save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", AppCompatTextView.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        target.sbBrightness = Utils.findRequiredViewAsType(source, R.id.sbBrightness, "field 'sbBrightness'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyImageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of touching the views again.
        this.target = null;

        target.cropView = null;
        target.ivMenu = null;
        target.tvToolbarTitle = null;
        target.ivEnd = null;
        target.tbMain = null;
        target.appBarLayout = null;
        target.tvBrightness = null;
        target.rlAds = null;
        target.sbBrightness = null;

        viewIvEnd.setOnClickListener(null);
        viewIvEnd = null;
    }
}
