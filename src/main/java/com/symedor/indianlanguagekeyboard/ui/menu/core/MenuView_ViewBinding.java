/*
 * Wires MenuView to its inflated layout: the constructor looks up each widget by ID, checks its
 * type and stores it on the MenuView, and for the eleven clickable IDs installs a listener that
 * calls MenuView.onViewClick. ButterKnife.bind in MenuView finds this class by its name, the
 * target class plus _ViewBinding, and passes the MenuView and its root view. The clickable views
 * are also kept in private fields so that unbind can detach their listeners and clear every
 * reference. After unbind, the MenuView's widget fields are null again, and a second unbind
 * throws.
 */
package com.symedor.indianlanguagekeyboard.ui.menu.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;

public class MenuView_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private MenuView target;

  /**
   * Each of these fields keeps a clickable view so that unbind can remove its listener. IDs with
   * no MenuView field, such as llShare, are held only here.
   */
  private View themeView;

  private View keyboardView;

  private View settingsView;

  private View rateAppView;

  private View userConsentView;

  private View inAppIconView;

  private View shareView;

  private View privacyPolicyView;

  private View licenceView;

  private View inAppView;

  private View checkUpdateView;

  @UiThread
  public MenuView_ViewBinding(final MenuView target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which needs both a typed field and a stored
    // reference for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is not under source, and its
    // message uses the quoted description. It also throws when the view is not of the given class.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", AppCompatImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.ivAppCenter = Utils.findRequiredViewAsType(source, R.id.ivAppCenter, "field 'ivAppCenter'", AppCompatImageView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
    target.ivTheme = Utils.findRequiredViewAsType(source, R.id.ivTheme, "field 'ivTheme'", AppCompatImageView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", AppCompatTextView.class);
    // Clickable rows take two steps: findRequiredView returns a plain View, which is cast for the
    // MenuView field and also kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.llTheme, "field 'llTheme' and method 'onViewClick'");
    target.llTheme = Utils.castView(view, R.id.llTheme, "field 'llTheme'", LinearLayoutCompat.class);
    themeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click clears
    // the flag, posts a task to set it again, then calls doClick, so a second tap on any bound
    // view before that task runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked View itself; MenuView turns its ID into a stream value.
        target.onViewClick(v);
      }
    });
    target.ivKeyboard = Utils.findRequiredViewAsType(source, R.id.ivKeyboard, "field 'ivKeyboard'", AppCompatImageView.class);
    target.tvKeyboard = Utils.findRequiredViewAsType(source, R.id.tvKeyboard, "field 'tvKeyboard'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llKeyboard, "field 'llKeyboard' and method 'onViewClick'");
    target.llKeyboard = Utils.castView(view, R.id.llKeyboard, "field 'llKeyboard'", LinearLayoutCompat.class);
    keyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivSettings = Utils.findRequiredViewAsType(source, R.id.ivSettings, "field 'ivSettings'", AppCompatImageView.class);
    target.tvSettings = Utils.findRequiredViewAsType(source, R.id.tvSettings, "field 'tvSettings'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llSettings, "field 'llSettings' and method 'onViewClick'");
    target.llSettings = Utils.castView(view, R.id.llSettings, "field 'llSettings'", LinearLayoutCompat.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivRateApp = Utils.findRequiredViewAsType(source, R.id.ivRateApp, "field 'ivRateApp'", AppCompatImageView.class);
    target.tvRateApp = Utils.findRequiredViewAsType(source, R.id.tvRateApp, "field 'tvRateApp'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llRateApp, "field 'llRateApp' and method 'onViewClick'");
    target.llRateApp = Utils.castView(view, R.id.llRateApp, "field 'llRateApp'", LinearLayoutCompat.class);
    rateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivShareApp = Utils.findRequiredViewAsType(source, R.id.ivShareApp, "field 'ivShareApp'", AppCompatImageView.class);
    target.tvShareApp = Utils.findRequiredViewAsType(source, R.id.tvShareApp, "field 'tvShareApp'", AppCompatTextView.class);
    target.ivPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ivPrivacyPolicy, "field 'ivPrivacyPolicy'", AppCompatImageView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", AppCompatTextView.class);
    target.ivLicence = Utils.findRequiredViewAsType(source, R.id.ivLicence, "field 'ivLicence'", AppCompatImageView.class);
    target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tvLicence, "field 'tvLicence'", AppCompatTextView.class);
    target.tvInApp = Utils.findRequiredViewAsType(source, R.id.tvInApp, "field 'tvInApp'", AppCompatTextView.class);
    target.cvInApp = Utils.findRequiredViewAsType(source, R.id.cvInApp, "field 'cvInApp'", CardView.class);
    target.ivCheckUpdate = Utils.findRequiredViewAsType(source, R.id.ivCheckUpdate, "field 'ivCheckUpdate'", AppCompatImageView.class);
    target.tvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tvCheckUpdate, "field 'tvCheckUpdate'", AppCompatTextView.class);
    target.ivUserConsent = Utils.findRequiredViewAsType(source, R.id.ivUserConsent, "field 'ivUserConsent'", AppCompatImageView.class);
    target.tvUserConsent = Utils.findRequiredViewAsType(source, R.id.tvUserConsent, "field 'tvUserConsent'", AppCompatTextView.class);
    // llUserConsent is both a field, so MenuView can hide it, and a click source.
    view = Utils.findRequiredView(source, R.id.llUserConsent, "field 'llUserConsent' and method 'onViewClick'");
    target.llUserConsent = Utils.castView(view, R.id.llUserConsent, "field 'llUserConsent'", LinearLayoutCompat.class);
    userConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivBuyAdsFree = Utils.findRequiredViewAsType(source, R.id.ivBuyAdsFree, "field 'ivBuyAdsFree'", AppCompatImageView.class);
    // ivInApp is bound as an image field and as its own click source, separate from the llInApp
    // row.
    view = Utils.findRequiredView(source, R.id.ivInApp, "field 'ivInApp' and method 'onViewClick'");
    target.ivInApp = Utils.castView(view, R.id.ivInApp, "field 'ivInApp'", AppCompatImageView.class);
    inAppIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.flNativeAd1 = Utils.findRequiredViewAsType(source, R.id.flNativeAd1, "field 'flNativeAd1'", FrameLayout.class);
    target.flNativeAd2 = Utils.findRequiredViewAsType(source, R.id.flNativeAd2, "field 'flNativeAd2'", FrameLayout.class);
    // The remaining clickable IDs have no MenuView field, so the description names only the
    // method, and each view is kept only in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.llShare, "method 'onViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacyPolicy, "method 'onViewClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLicence, "method 'onViewClick'");
    licenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInApp, "method 'onViewClick'");
    inAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Last of the eleven listeners, matching the @OnClick list on onViewClick. Each ID must exist
    // in the layout or construction fails.
    view = Utils.findRequiredView(source, R.id.llCheckUpdate, "method 'onViewClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuView target = this.target;
    // The target field is the bound/unbound flag: a second call finds null and throws instead of
    // running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each widget reference held by the MenuView. Any later call to its select, reset or ad
    // methods then fails with a NullPointerException.
    target.ivSetting = null;
    target.tvToolbarTitle = null;
    target.ivAppCenter = null;
    target.llButton = null;
    target.rlToolBar = null;
    target.tbMain = null;
    target.ivTheme = null;
    target.tvTheme = null;
    target.llTheme = null;
    target.ivKeyboard = null;
    target.tvKeyboard = null;
    target.llKeyboard = null;
    target.ivSettings = null;
    target.tvSettings = null;
    target.llSettings = null;
    target.ivRateApp = null;
    target.tvRateApp = null;
    target.llRateApp = null;
    target.ivShareApp = null;
    target.tvShareApp = null;
    target.ivPrivacyPolicy = null;
    target.tvPrivacyPolicy = null;
    target.ivLicence = null;
    target.tvLicence = null;
    target.tvInApp = null;
    target.cvInApp = null;
    target.ivCheckUpdate = null;
    target.tvCheckUpdate = null;
    target.ivUserConsent = null;
    target.tvUserConsent = null;
    target.llUserConsent = null;
    target.ivBuyAdsFree = null;
    target.ivInApp = null;
    target.flNativeAd1 = null;
    target.flNativeAd2 = null;

    // Removing each listener cuts the link from the view back to this binding and its MenuView, so
    // a view that is still held no longer keeps them reachable. The field is then nulled as well.
    themeView.setOnClickListener(null);
    themeView = null;
    keyboardView.setOnClickListener(null);
    keyboardView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    rateAppView.setOnClickListener(null);
    rateAppView = null;
    userConsentView.setOnClickListener(null);
    userConsentView = null;
    inAppIconView.setOnClickListener(null);
    inAppIconView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    licenceView.setOnClickListener(null);
    licenceView = null;
    inAppView.setOnClickListener(null);
    inAppView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
