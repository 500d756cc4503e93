/*
 * Looks up the holder's two views by id and assigns them to its fields, and sets them back to null
 * on unbind.
 */
package com.symedor.indianlanguagekeyboard.ui.main.list;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;

public class SystemThemeViewHolder_ViewBinding implements Unbinder {
    private SystemThemeViewHolder target;

    @UiThread
    public SystemThemeViewHolder_ViewBinding(SystemThemeViewHolder
                                                     target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent from the
        // layout or the view has another type.
        target.rlEnabled = Utils.findRequiredViewAsType(source, R.id.rlEnabled, "field 'rlEnabled'", RelativeLayout.class);
        target.ivSystemThemes = Utils.findRequiredViewAsType(source,
                R.id.ivSystemThemes, "field 'ivSystemThemes'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemThemeViewHolder target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already " +
                "cleared.");
        this.target = null;

        target.rlEnabled = null;
        target.ivSystemThemes = null;
    }
}
