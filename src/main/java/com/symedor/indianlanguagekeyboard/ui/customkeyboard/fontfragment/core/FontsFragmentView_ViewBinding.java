/*
 * Binds the rvFonts field of a FontsFragmentView to the CustomRecyclerView found under a given
 * root view and clears it on unbind; a binding holds its target only until unbind, so a second
 * unbind fails.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.utils.view.CustomRecyclerView;

public class FontsFragmentView_ViewBinding implements Unbinder
{
    private FontsFragmentView target;

    @UiThread
    public FontsFragmentView_ViewBinding(FontsFragmentView target, View source)
    {
        this.target = target;

        // ButterKnife looks up R.id.rvFonts under source and casts it, throwing with this field
        // name if the view is absent.
        target.rvFonts = Utils.findRequiredViewAsType(source, R.id.rvFonts, "field 'rvFonts'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FontsFragmentView target = this.target;
        // A null target means unbind already ran.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvFonts = null;
    }
}
