/*
 * Connects the license activity's four view fields to views in its layout, and later clears them.
 * The constructor looks each view up by id in the source view and casts it to the field's type,
 * failing if a view is absent or of another type. unbind drops the target and nulls every field,
 * and can succeed only once.
 */
package com.symedor.indianlanguagekeyboard.ui.license;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;

public class LicenseDetailActivity_ViewBinding implements Unbinder {
    private LicenseDetailActivity target;

    @UiThread
    public LicenseDetailActivity_ViewBinding(LicenseDetailActivity target, View source) {
        this.target = target;

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.wvAll = Utils.findRequiredViewAsType(source, R.id.wvAll, "field 'wvAll'", WebView.class);
        target.ivAppCenter = Utils.findRequiredViewAsType(source, R.id.ivAppCenter, "field 'ivAppCenter'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LicenseDetailActivity target = this.target;
        // A second unbind finds the target already null and throws, so bindings cannot be cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.tbMain = null;
        target.wvAll = null;
        target.ivAppCenter = null;
    }
}
