/*
 * Connects IconSetViewHolder's two image views to the views with matching ids in a row layout, and
 * releases those references on unbind.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.iconslist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;

public class IconSetViewHolder_ViewBinding implements Unbinder {
    private IconSetViewHolder target;

    @UiThread
    public IconSetViewHolder_ViewBinding(IconSetViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view is missing or is not an AppCompatImageView, and
        // the error names the field.
        target.ivIconSet = Utils.findRequiredViewAsType(source, R.id.ivIconSet, "field 'ivIconSet'", AppCompatImageView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", AppCompatImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IconSetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws.
        this.target = null;

        target.ivIconSet = null;
        target.ivSelected = null;
    }
}
