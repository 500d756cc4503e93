/*
 * Connects a SettingsActivity to its inflated view tree. The constructor looks up views by id in
 * source, writes nine of them into the activity's fields, and attaches click listeners to nine
 * clickable views, each forwarding to onViewClicked. The clickable views are kept in this object's
 * own fields so unbind can detach their listeners and drop every reference; a second unbind is
 * refused.
 */
package com.symedor.indianlanguagekeyboard.ui.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * This stays non-null from construction until unbind, and its null state is how a repeated
     * unbind is detected.
     */
    private SettingsActivity target;

    /**
     * These are kept only so unbind can clear their listeners; rlToolBar and rlAds get no such
     * field because nothing listens to them.
     */
    private View icBackView;
    private View llRateAppView;
    private View llShareAppView;
    private View llLicensesView;
    private View llConsentView;
    private View llInAppView;
    private View llPrivacyView;
    private View llCheckUpdateView;
    private View llKeyboardSettingView;

    /**
     * This must run on the UI thread after source's layout is inflated. A missing id makes
     * findRequiredView throw, and a view of the wrong class makes castView throw; the quoted
     * description names the field and method in the error message.
     */
    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.icBack, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.icBack, "field 'icBack'", AppCompatImageView.class);
        icBackView = view;
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs,
        // so a fast double tap reaches onViewClicked once. Its enabled flag is shared by all such
        // listeners, so two rows tapped together also yield a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The toolbar and the ad container are bound as typed fields only, with no listener.
        target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.llRateApp, "field 'llRateApp' and method 'onViewClicked'");
        target.llRateApp = Utils.castView(view, R.id.llRateApp, "field 'llRateApp'", LinearLayout.class);
        llRateAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llShareApp, "field 'llShareApp' and method 'onViewClicked'");
        target.llShareApp = Utils.castView(view, R.id.llShareApp, "field 'llShareApp'", LinearLayout.class);
        llShareAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llLicenses, "field 'llLicenses' and method 'onViewClicked'");
        target.llLicenses = Utils.castView(view, R.id.llLicenses, "field 'llLicenses'", LinearLayout.class);
        llLicensesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llConsent, "field 'llConsent' and method 'onViewClicked'");
        target.llConsent = Utils.castView(view, R.id.llConsent, "field 'llConsent'", LinearLayout.class);
        llConsentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llInApp, "field 'llInApp' and method 'onViewClicked'");
        target.llInApp = Utils.castView(view, R.id.llInApp, "field 'llInApp'", LinearLayout.class);
        llInAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llPrivacy, "field 'llPrivacy' and method 'onViewClicked'");
        target.llPrivacy = Utils.castView(view, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
        llPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        // llCheckUpdate and llKeyboardSetting have no activity field, so the description names
        // only the method, and unbind clears just their listeners.
        view = Utils.findRequiredView(source, R.id.llCheckUpdate, "method 'onViewClicked'");
        llCheckUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llKeyboardSetting, "method 'onViewClicked'");
        llKeyboardSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and this.target is cleared before any field is touched, so a
        // second call throws IllegalStateException instead of clearing twice.
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This returns the activity's fields to their pre-binding null state, so code that reads
        // them after unbind gets a NullPointerException.
        target.icBack = null;
        target.rlToolBar = null;
        target.llRateApp = null;
        target.llShareApp = null;
        target.llLicenses = null;
        target.llConsent = null;
        target.llInApp = null;
        target.llPrivacy = null;
        target.rlAds = null;

        // Each anonymous listener captures target, so a listener left on a view would keep the
        // activity reachable through the view tree; clearing the listener and the cached view
        // breaks that link.
        icBackView.setOnClickListener(null);
        icBackView = null;
        llRateAppView.setOnClickListener(null);
        llRateAppView = null;
        llShareAppView.setOnClickListener(null);
        llShareAppView = null;
        llLicensesView.setOnClickListener(null);
        llLicensesView = null;
        llConsentView.setOnClickListener(null);
        llConsentView = null;
        llInAppView.setOnClickListener(null);
        llInAppView = null;
        llPrivacyView.setOnClickListener(null);
        llPrivacyView = null;
        llCheckUpdateView.setOnClickListener(null);
        llCheckUpdateView = null;
        llKeyboardSettingView.setOnClickListener(null);
        llKeyboardSettingView = null;
    }
}
