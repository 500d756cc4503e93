/*
 * Binds MainView's annotated fields to views in the inflated layout. The constructor looks up each
 * view by id, casts it to the field type and assigns it, and any lookup that fails raises an error
 * naming the field. The five clickable views are also kept in their own fields and get debouncing
 * listeners that forward to MainView.onViewClicked. unbind nulls every field, removes those
 * listeners and marks the binding cleared, so a second call throws. Construction must happen on
 * the UI thread after the layout is inflated.
 */
package com.symedor.indianlanguagekeyboard.ui.main.core;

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

public class MainView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here is how a repeated unbind is detected.
   */
  private MainView target;

  /**
   * Each clickable view is kept separately from the target's field, because unbind nulls the
   * target fields before it removes the listeners.
   */
  private View btnMyThemesView;

  private View btnKeyboardView;

  private View ivSettingView;

  private View ivAppCenterView;

  private View ivInAppView;

  @UiThread
  public MainView_ViewBinding(MainView target, View source) {
    this.target = target;

    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rlMainContent, "field 'rlMainContent'", RelativeLayout.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    // One local is reused for each clickable view, so it first carries the lookup and then the
    // listener.
    View view;
    // The description names both the field and the method, so an error for a missing id says which
    // binding needs it.
    view = Utils.findRequiredView(source, R.id.btnMyThemes, "field 'btnMyThemes' and method 'onViewClicked'");
    target.btnMyThemes = Utils.castView(view, R.id.btnMyThemes, "field 'btnMyThemes'", AppCompatButton.class);
    btnMyThemesView = view;
    // A DebouncingOnClickListener drops rapid repeated clicks, so a double tap emits one id
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnKeyboard, "field 'btnKeyboard' and method 'onViewClicked'");
    target.btnKeyboard = Utils.castView(view, R.id.btnKeyboard, "field 'btnKeyboard'", AppCompatButton.class);
    btnKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", AppCompatImageView.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", AppCompatTextView.class);
    target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tvEmptyDescription, "field 'tvEmptyDescription'", AppCompatTextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btnEmpty, "field 'btnEmpty'", AppCompatButton.class);
    target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
    target.rvSystemThemes = Utils.findRequiredViewAsType(source, R.id.rvSystemThemes, "field 'rvSystemThemes'", CustomRecyclerView.class);
    // ivSetting is bound in the same way as the buttons: looked up, cast, kept, and given a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", AppCompatImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivAppCenter, "field 'ivAppCenter' and method 'onViewClicked'");
    target.ivAppCenter = Utils.castView(view, R.id.ivAppCenter, "field 'ivAppCenter'", AppCompatImageView.class);
    ivAppCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInApp, "field 'ivInApp' and method 'onViewClicked'");
    target.ivInApp = Utils.castView(view, R.id.ivInApp, "field 'ivInApp'", AppCompatImageView.class);
    ivInAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining toolbar and layout containers have no click handler and are only assigned.
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainView target = this.target;
    // A second unbind fails here instead of trying to clear views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so this binder holds no reference to MainView after the call.
    this.target = null;

    target.rlMainContent = null;
    target.rlAds = null;
    target.rlMain = null;
    target.btnMyThemes = null;
    target.btnKeyboard = null;
    target.ivEmptyImage = null;
    target.pbLoader = null;
    target.tvEmptyTitle = null;
    target.tvEmptyDescription = null;
    target.btnEmpty = null;
    target.llEmptyViewMain = null;
    target.rvSystemThemes = null;
    target.ivSetting = null;
    target.tvToolbarTitle = null;
    target.ivAppCenter = null;
    target.ivInApp = null;
    target.rlToolBar = null;
    target.tbMain = null;
    target.llBottom = null;

    // Removing each listener drops the anonymous instances, which capture target, so the views no
    // longer point back to MainView.
    btnMyThemesView.setOnClickListener(null);
    btnMyThemesView = null;
    btnKeyboardView.setOnClickListener(null);
    btnKeyboardView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivAppCenterView.setOnClickListener(null);
    ivAppCenterView = null;
    ivInAppView.setOnClickListener(null);
    ivInAppView = null;
  }
}
