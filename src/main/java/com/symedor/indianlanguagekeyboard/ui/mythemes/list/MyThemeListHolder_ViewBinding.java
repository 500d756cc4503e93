/*
 * Connects the row layout to the holder by looking up each view by id and assigning it to the
 * holder's matching field. unbind sets those fields to null and can run only once per binding.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;

public class MyThemeListHolder_ViewBinding implements Unbinder {
    private MyThemeListHolder target;

    @UiThread
    public MyThemeListHolder_ViewBinding(MyThemeListHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the view is missing or is not of
        // the given class.
        target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tvThemeName, "field 'tvThemeName'", AppCompatTextView.class);
        target.llNormalView = Utils.findRequiredViewAsType(source, R.id.llNormalView, "field 'llNormalView'", LinearLayout.class);
        target.ivAddNewView = Utils.findRequiredViewAsType(source, R.id.ivAddNewView, "field 'ivAddNewView'", AppCompatImageView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", AppCompatImageView.class);
        target.ivEnabled = Utils.findRequiredViewAsType(source, R.id.ivEnabled, "field 'ivEnabled'", AppCompatImageView.class);
        target.rlBgRound = Utils.findRequiredViewAsType(source, R.id.rlBgRound, "field 'rlBgRound'", RelativeLayout.class);
        target.ivDemoKeyboard = Utils.findRequiredViewAsType(source, R.id.ivDemoKeyboard, "field 'ivDemoKeyboard'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final MyThemeListHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvThemeName = null;
        target.llNormalView = null;
        target.ivAddNewView = null;
        target.ivSelected = null;
        target.ivEnabled = null;
        target.rlBgRound = null;
        target.ivDemoKeyboard = null;
    }
}
