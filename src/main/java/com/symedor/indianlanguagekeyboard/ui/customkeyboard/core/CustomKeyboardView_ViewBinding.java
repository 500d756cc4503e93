/*
 * Binds CustomKeyboardView's widget fields to views found in a source view and wires the end
 * icon's click to onViewClicked. The constructor looks up each id and fails if a view is missing
 * or has the wrong type. It keeps the clicked view so that unbind can later detach its listener
 * and clear every field.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.core;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.inputmethod.keyboard.DummyKeyboardView;
import com.symedor.indianlanguagekeyboard.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class CustomKeyboardView_ViewBinding implements Unbinder {
    private CustomKeyboardView target;

    /**
     * Holds the ivEnd view so that unbind can remove its click listener after the target's fields
     * are nulled.
     */
    private View view7f130256;

    @UiThread
    public CustomKeyboardView_ViewBinding(final CustomKeyboardView target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ivEnd, "field 'ivEnd' and method 'onViewClicked'");
        target.ivEnd = Utils.castView(view, R.id.ivEnd, "field 'ivEnd'", AppCompatImageView.class);
        view7f130256 = view;
        // DebouncingOnClickListener drops a click that arrives too soon after one already handled,
        // so rapid taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.dummyKeyboardView = Utils.findRequiredViewAsType(source, R.id.dummyKeyboardView, "field 'dummyKeyboardView'", DummyKeyboardView.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomKeyboardView target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivEnd = null;
        target.tbMain = null;
        target.viewPager = null;
        target.dummyKeyboardView = null;
        target.rlAds = null;
        target.tabLayout = null;
        target.appBarLayout = null;

        // Removing the listener stops the view from holding a reference to the target after
        // unbinding.
        view7f130256.setOnClickListener(null);
        view7f130256 = null;
    }
}
