/*
 * Resolves and clears the two CircleImageView fields of FontColorViewHolder. ButterKnife.bind in
 * the holder's constructor finds this class by its name and runs its constructor.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.utils.view.CircleImageView;

public class FontColorViewHolder_ViewBinding implements Unbinder {
    private FontColorViewHolder target;

    @UiThread
    public FontColorViewHolder_ViewBinding(FontColorViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent or the view found is not
        // a CircleImageView.
        target.civFontColor = Utils.findRequiredViewAsType(source, R.id.civFontColor, "field 'civFontColor'", CircleImageView.class);
        target.civSelected = Utils.findRequiredViewAsType(source, R.id.civSelected, "field 'civSelected'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FontColorViewHolder target = this.target;
        // A second call to unbind throws here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civFontColor = null;
        target.civSelected = null;
    }
}
