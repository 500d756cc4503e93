/*
 * Builds the menu screen from the activity_menu layout and keeps it passive: ButterKnife fills the
 * annotated widget fields, and every tap on a bound row or icon, plus the toolbar home item, is
 * pushed as a view ID into one RxJava stream whose subscriber decides what each ID means. The
 * caller drives the look back through package-level methods. Each select method recolours all ten
 * icon and label pairs to the accent colour, then tints one pair with the primary colour. The ad
 * methods show or hide the consent row, the purchase card and two native ad frames from flags read
 * through AppPref.
 */
package com.symedor.indianlanguagekeyboard.ui.menu.core;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class MenuView {

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    @BindView(R.id.ivAppCenter)
    AppCompatImageView ivAppCenter;

    @BindView(R.id.ivSetting)
    AppCompatImageView ivSetting;

    @BindView(R.id.llButton)
    LinearLayout llButton;

    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;

    @BindView(R.id.tbMain)
    Toolbar tbMain;

    @BindView(R.id.ivTheme)
    AppCompatImageView ivTheme;

    @BindView(R.id.tvTheme)
    AppCompatTextView tvTheme;

    @BindView(R.id.llTheme)
    LinearLayoutCompat llTheme;

    @BindView(R.id.ivKeyboard)
    AppCompatImageView ivKeyboard;

    @BindView(R.id.tvKeyboard)
    AppCompatTextView tvKeyboard;

    @BindView(R.id.llKeyboard)
    LinearLayoutCompat llKeyboard;

    @BindView(R.id.ivSettings)
    AppCompatImageView ivSettings;

    @BindView(R.id.tvSettings)
    AppCompatTextView tvSettings;

    @BindView(R.id.llSettings)
    LinearLayoutCompat llSettings;

    @BindView(R.id.ivRateApp)
    AppCompatImageView ivRateApp;

    @BindView(R.id.tvRateApp)
    AppCompatTextView tvRateApp;

    @BindView(R.id.llRateApp)
    LinearLayoutCompat llRateApp;

    @BindView(R.id.ivShareApp)
    AppCompatImageView ivShareApp;

    @BindView(R.id.tvShareApp)
    AppCompatTextView tvShareApp;

    @BindView(R.id.ivPrivacyPolicy)
    AppCompatImageView ivPrivacyPolicy;

    @BindView(R.id.tvPrivacyPolicy)
    AppCompatTextView tvPrivacyPolicy;

    @BindView(R.id.ivLicence)
    AppCompatImageView ivLicence;

    @BindView(R.id.tvLicence)
    AppCompatTextView tvLicence;

    @BindView(R.id.tvInApp)
    AppCompatTextView tvInApp;

    @BindView(R.id.cvInApp)
    CardView cvInApp;

    @BindView(R.id.ivCheckUpdate)
    AppCompatImageView ivCheckUpdate;

    @BindView(R.id.tvCheckUpdate)
    AppCompatTextView tvCheckUpdate;

    @BindView(R.id.ivUserConsent)
    AppCompatImageView ivUserConsent;

    @BindView(R.id.tvUserConsent)
    AppCompatTextView tvUserConsent;

    @BindView(R.id.llUserConsent)
    LinearLayoutCompat llUserConsent;

    @BindView(R.id.ivBuyAdsFree)
    AppCompatImageView ivBuyAdsFree;

    @BindView(R.id.ivInApp)
    AppCompatImageView ivInApp;

    @BindView(R.id.flNativeAd1)
    FrameLayout flNativeAd1;

    @BindView(R.id.flNativeAd2)
    FrameLayout flNativeAd2;

    /**
     * Root of the inflated layout and the view returned by getView; every bound widget is found
     * under it.
     */
    private View rootView;
    private MenuActivity activity;
    /**
     * Stream of clicked view IDs, holding R.id constants plus android.R.id.home. A PublishSubject
     * delivers only to observers subscribed at the moment of the click, so a tap made before the
     * subscription exists is lost.
     */
    private PublishSubject<Integer> clickSubject = PublishSubject.create();

    public MenuView(MenuActivity activity) {
        this.activity = activity;
        rootView = AppUtils.inflateMatchParent(activity, R.layout.activity_menu);
        // Must follow inflation, because binding searches rootView for each annotated ID and
        // throws if a required one is absent. The widget fields stay null until this returns.
        ButterKnife.bind(this, rootView);

    }

    /**
     * Both frames get a native ad request only once ADS_CONSENT_SET_KEY is true; otherwise both
     * collapse with GONE and take no layout space. No method in this class sets them back to
     * VISIBLE.
     */
    private void loadOrHideNativeAds() {
        if (AppPref.getInstance(activity).getValue("ADS_CONSENT_SET_KEY", false)) {
            AdUtils.loadNativeAd(flNativeAd1, false, activity);
            AdUtils.loadNativeAd(flNativeAd2, false, activity);
        } else {
            flNativeAd1.setVisibility(View.GONE);
            flNativeAd2.setVisibility(View.GONE);
        }
    }

    public View getView() {
        return rootView;
    }

    /**
     * Two separate rules hide the consent row, and neither shows it again. With REMOVE_ADS_KEY
     * false and EEA_USER true, the row keeps the visibility the layout gave it; if either flag has
     * the other value, the row is hidden. Native ads are then loaded or hidden on consent alone.
     */
    public void updateAdVisibility() {
        if (AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false)) {
            llUserConsent.setVisibility(View.GONE);
        }

        if (!AppPref.getInstance(activity).getValue("EEA_USER", false))
            llUserConsent.setVisibility(View.GONE);

        // The in-app purchase card is only shown when a billing key is configured
        if (TextUtils.isEmpty("YOUR_BASE64_ENCODED_PUBLIC_KEY"))
            cvInApp.setVisibility(View.GONE);

        loadOrHideNativeAds();
    }

    /**
     * Typed as Observable, so subscribers get a read-only view of the subject and cannot emit IDs
     * themselves.
     */
    Observable<Integer> getClickSubject() {
        return clickSubject;
    }

    /**
     * Eleven IDs share this handler, and the tapped view's ID is forwarded unchanged, so the
     * subscriber must switch on these same constants; ivInApp and llInApp arrive as distinct
     * values.
     */
    @OnClick({R.id.llTheme, R.id.llKeyboard, R.id.llSettings, R.id.llRateApp
            , R.id.llShare, R.id.llPrivacyPolicy, R.id.llLicence, R.id.llInApp,
            R.id.llUserConsent, R.id.ivInApp, R.id.llCheckUpdate})
    public void onViewClick(View view) {
        clickSubject.onNext(view.getId());
    }

    /**
     * Only the home/up item is forwarded, as android.R.id.home on the same stream as the row
     * clicks; any other item ID is dropped.
     */
    public void onHomeItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                clickSubject.onNext(android.R.id.home);
                break;
        }
    }

    /**
     * Sets all ten icon tints and label colours to colorAccent. Each select method runs this first
     * so that exactly one pair ends up in colorPrimary.
     */
    void resetTabColors() {

        tintAccent(ivTheme);
        tintAccent(ivKeyboard);
        tintAccent(ivSettings);
        tintAccent(ivRateApp);
        tintAccent(ivShareApp);
        tintAccent(ivPrivacyPolicy);
        tintAccent(ivLicence);
        tintAccent(ivBuyAdsFree);
        tintAccent(ivCheckUpdate);
        tintAccent(ivUserConsent);

        tvTheme.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        tvKeyboard.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        tvSettings.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        tvRateApp.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        tvShareApp.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        tvPrivacyPolicy.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        tvLicence.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        tvInApp.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        tvCheckUpdate.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        tvUserConsent.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
    }

    /**
     * ColorStateList.valueOf makes a single-colour list, so the icon keeps this colour in every
     * state (pressed, disabled) instead of a state-specific one.
     */
    private void tintPrimary(AppCompatImageView imageView) {
        ImageViewCompat.setImageTintList(imageView,
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorPrimary)));
    }

    private void tintAccent(AppCompatImageView imageView) {
        ImageViewCompat.setImageTintList(imageView,
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorAccent)));
    }

    /**
     * After the reset, only ivTheme and tvTheme carry colorPrimary. The other select methods use
     * the same reset-then-tint order; reversing it would wipe the highlight.
     */
    void selectTheme() {
        resetTabColors();

        tintPrimary(ivTheme);

        tvTheme.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    void selectKeyboard() {
        resetTabColors();

        tintPrimary(ivKeyboard);

        tvKeyboard.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    void selectSettings() {
        resetTabColors();

        tintPrimary(ivSettings);

        tvSettings.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    void selectRateApp() {
        resetTabColors();

        tintPrimary(ivRateApp);

        tvRateApp.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    void selectShareApp() {
        resetTabColors();

        tintPrimary(ivShareApp);

        tvShareApp.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    void selectPrivacyPolicy() {
        resetTabColors();

        tintPrimary(ivPrivacyPolicy);

        tvPrivacyPolicy.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    void selectLicence() {
        resetTabColors();

        tintPrimary(ivLicence);

        tvLicence.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    /**
     * This row pairs the ivBuyAdsFree icon with tvInApp; the clickable ivInApp icon is not
     * recoloured by any method here.
     */
    void selectInApp() {
        resetTabColors();

        tintPrimary(ivBuyAdsFree);

        tvInApp.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    void selectCheckUpdate() {
        resetTabColors();

        tintPrimary(ivCheckUpdate);

        tvCheckUpdate.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    void selectUserConsent() {
        resetTabColors();

        tintPrimary(ivUserConsent);

        tvUserConsent.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    /**
     * When ads are removed, hides the consent row, the purchase card and both ad frames together.
     * Otherwise only the consent check on native ads applies, and the row and card keep their
     * current visibility.
     */
    void applyAdsVisibility() {
        if (AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false)) {
            llUserConsent.setVisibility(View.GONE);
            cvInApp.setVisibility(View.GONE);
            flNativeAd1.setVisibility(View.GONE);
            flNativeAd2.setVisibility(View.GONE);
        } else {
            loadOrHideNativeAds();
        }
    }

    /**
     * Same branches as applyAdsVisibility, but the colour reset runs first, so no row is
     * highlighted afterwards.
     */
    public void resetAndApplyAdsVisibility() {
        resetTabColors();
        if (AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false)) {
            llUserConsent.setVisibility(View.GONE);
            cvInApp.setVisibility(View.GONE);
            flNativeAd1.setVisibility(View.GONE);
            flNativeAd2.setVisibility(View.GONE);
        } else {
            loadOrHideNativeAds();
        }
    }

}
