/*
 * Binds each annotated MyThemesView field to its view in the inflated tree and wires the menu and
 * end icons to onViewClicked. The constructor looks up all thirteen fields by id and type; unbind
 * nulls them, detaches both listeners and can run only once.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.utils.view.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class MyThemesView_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how unbind refuses a second call.
     */
    private MyThemesView target;

    /**
     * Kept so unbind can remove the click listeners after the typed fields are cleared.
     */
    private View ivMenuView;
    private View ivEndView;

    @UiThread
    public MyThemesView_ViewBinding(MyThemesView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the description string names the field in that error.
        target.rvMyThemes = Utils.findRequiredViewAsType(source, R.id.rvMyThemes, "field 'rvMyThemes'", CustomRecyclerView.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", AppCompatImageView.class);
        target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", AppCompatTextView.class);
        target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tvEmptyDescription, "field 'tvEmptyDescription'", AppCompatTextView.class);
        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btnEmpty, "field 'btnEmpty'", AppCompatButton.class);
        target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);

        View view;
        // Found untyped first so the same View can both fill ivMenu after the cast and receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", AppCompatImageView.class);
        ivMenuView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);

        // Same pattern as ivMenu; both listeners go to the single onViewClicked, which tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.ivEnd, "field 'ivEnd' and method 'onViewClicked'");
        target.ivEnd = Utils.castView(view, R.id.ivEnd, "field 'ivEnd'", AppCompatImageView.class);
        ivEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared first; a second unbind then sees null
        // and throws IllegalStateException.
        MyThemesView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvMyThemes = null;
        target.ivEmptyImage = null;
        target.pbLoader = null;
        target.tvEmptyTitle = null;
        target.tvEmptyDescription = null;
        target.btnEmpty = null;
        target.llEmptyViewMain = null;
        target.ivMenu = null;
        target.tvToolbarTitle = null;
        target.ivEnd = null;
        target.tbMain = null;
        target.appBarLayout = null;
        target.rlAds = null;

        // Listeners are removed through the saved View references, because the target's ivMenu and
        // ivEnd fields are already null at this point.
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
        ivEndView.setOnClickListener(null);
        ivEndView = null;
    }
}
