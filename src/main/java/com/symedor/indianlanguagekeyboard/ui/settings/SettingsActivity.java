/*
 * Runs the settings screen. onCreate binds the layout's views into the annotated fields, hides
 * rows that do not apply and loads a banner ad, and onResume repeats the hiding each time the
 * screen comes back. Every row click lands in onViewClicked, which opens dialogs, sharing or other
 * activities, and checks for a network before the privacy, consent and purchase rows act. Consent
 * data is read from the shared static AppState.consent; when it is still null, a click starts a
 * load rather than opening anything.
 */
package com.symedor.indianlanguagekeyboard.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.interfaces.ConsentFlowLauncher;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.keyboard.main.settings.ImeSettingsActivity;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.ui.license.LicenseDetailActivity;
import com.symedor.indianlanguagekeyboard.ui.privacypolicy.PrivacyPolicyActivity;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.symedor.indianlanguagekeyboard.utils.AppState;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.DialogUtils;

/**
 * Settings screen that is also its own ad and consent callback: createPresenter returns this, so
 * onAdConsentChanged and onPrivacyDataReady are delivered here.
 */
public class SettingsActivity extends BaseActivity implements BasePresenter, ConsentFlowLauncher {

    /**
     * These fields are package-private so SettingsActivity_ViewBinding can write them during
     * ButterKnife.bind; they are null before binding and again after unbind.
     */
    @BindView(R.id.icBack)
    AppCompatImageView icBack;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.llRateApp)
    LinearLayout llRateApp;
    @BindView(R.id.llShareApp)
    LinearLayout llShareApp;
    @BindView(R.id.llLicenses)
    LinearLayout llLicenses;
    @BindView(R.id.llConsent)
    LinearLayout llConsent;
    @BindView(R.id.llInApp)
    LinearLayout llInApp;
    @BindView(R.id.llPrivacy)
    LinearLayout llPrivacy;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must happen before applyVisibility, which dereferences llConsent, llInApp and
        // rlAds; the returned Unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        applyVisibility();
    }

    /**
     * Both checks only ever hide llConsent, so it stays visible only when ads are not removed and
     * EEA_USER is true; REMOVE_ADS_KEY false with EEA_USER false still hides it. Nothing in this
     * class makes a hidden row visible again.
     */
    private void applyVisibility() {
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            llConsent.setVisibility(View.GONE);
        }

        if (!AppPref.getInstance(this).getValue("EEA_USER", false)) {
            llConsent.setVisibility(View.GONE);
        }
        // In-app purchases are hidden when no billing public key is configured
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        if (TextUtils.isEmpty(base64EncodedPublicKey)) {
            llInApp.setVisibility(View.GONE);
        }


        AdUtils.loadBannerAd(rlAds, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs after onCreate and on every later resume, so a build without
        // IS_FROM_PLAY_STORE set loses both the consent and purchase rows even if applyVisibility
        // left them shown.
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false) ||
                (!AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false))) {
            llConsent.setVisibility(View.GONE);
            llInApp.setVisibility(View.GONE);
        }
        AppUtils.hideKeyboard(this);
    }

    @OnClick({R.id.icBack, R.id.llRateApp, R.id.llShareApp, R.id.llPrivacy, R.id.llLicenses,
            R.id.llConsent, R.id.llInApp, R.id.llCheckUpdate, R.id.llKeyboardSetting})
    public void onViewClicked(View view) {
        // Each id handled here must also be in the @OnClick list, because the binding attaches
        // listeners only to those views; llCheckUpdate and llKeyboardSetting have no fields and
        // exist only as click targets.
        switch (view.getId()) {
            case R.id.icBack:
                onBackPressed();
                break;
            case R.id.llRateApp:
                DialogUtils.showRateAppDialog(this, this::rateApp, dialog -> {

                });
                break;
            case R.id.llShareApp:
                AppUtils.shareText(this, getString(R.string.share_app_msg));
                break;

            case R.id.llPrivacy:

                // Offline, the row only shows the connection dialog. Once isPrivacyLoaded is set,
                // clicks are ignored; a null AppState.consent starts loadPrivacyData with this
                // activity as presenter, whose onPrivacyDataReady opens the page; a loaded consent
                // opens it at once.
                if (AppUtils.isNetworkConnected(this)) {
                    if (isPrivacyLoaded) {
                        return;
                    }
                    if (AppState.consent == null) {
                        loadPrivacyData(this);
                    } else {
                        openPrivacyPolicy();
                    }
                } else {
                    DialogUtils.showInternetConnectionDialog(this);
                }
                break;

            case R.id.llLicenses:
                openLicenses();
                break;

            case R.id.llConsent:

                if (AppUtils.isNetworkConnected(this)) {
                    // Ad-free users get no response here, even if the row is visible.
                    if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
                        return;
                    }
                    if (AppState.consent == null) {
                        requestConsent(this);
                    } else {
                        showConsent(true, this, AppState.consent);
                    }
                } else {
                    DialogUtils.showInternetConnectionDialog(this);
                }
                break;

            case R.id.llInApp:

                if (AppUtils.isNetworkConnected(this)) {
                    // The purchase itself starts only if the buy dialog invokes onInAppClicked.
                    DialogUtils.showBuyAdFreeDialog(this, this::onInAppClicked);
                } else {
                    DialogUtils.showInternetConnectionDialog(this);
                }
                break;


            case R.id.llCheckUpdate:
                DialogUtils.showUpdateCheckDialog(this, SettingsActivity::onUpdateDismissed);
                break;

            case R.id.llKeyboardSetting:
                openKeyboardSettings();
                break;
        }

    }

    private void rateApp(View view) {
        AppUtils.rateApp(this);
    }

    private static void onUpdateDismissed(DialogInterface dialog) {
    }

    private void onInAppClicked(View view) {
        launchInAppPurchase();
    }

    private void openKeyboardSettings() {
        Intent settings = new Intent(this, ImeSettingsActivity.class);
        launchActivity(settings);
    }

    /**
     * Precondition: AppState.consent, its data and its account must be non-null, or this throws
     * NullPointerException; the llPrivacy branch checks only the outer consent. The URL travels
     * under the extra key "url".
     */
    private void openPrivacyPolicy() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("url", AppState.consent.getData().getAccount().getUrlPp());
        startActivity(intent);
    }

    private void openLicenses() {
        Intent licenses = new Intent(this, LicenseDetailActivity.class);
        launchActivity(licenses);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAdConsentChanged() {
        // When ads have been removed, this hides the banner and both ad-related rows; otherwise it
        // loads the banner into rlAds again.
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            rlAds.setVisibility(View.GONE);
            llConsent.setVisibility(View.GONE);
            llInApp.setVisibility(View.GONE);

        } else {
            AdUtils.loadBannerAd(rlAds, this);
        }

    }

    @Override
    public void onPrivacyDataReady() {
        // This depends on AppState.consent already being filled when the callback arrives, since
        // openPrivacyPolicy dereferences it.
        openPrivacyPolicy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return this;
    }


}
