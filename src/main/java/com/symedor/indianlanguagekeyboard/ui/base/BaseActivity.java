/*
 * Common base for the app's activities. On creation it records the screen size in AppState. When a
 * screen supplies a presenter, the device is online, no consent is stored and ads are not removed,
 * it starts the consent flow: fetch consent.json, ask EEA users through a dialog, store the answer
 * in AppPref, then call the presenter's onAdConsentChanged. The purchase flow and refreshView
 * reuse the same callback to redraw. Ad and JSON requests go to AdUtils, and consentCallback is
 * the only state linking a requestConsent call to its later finishConsent.
 */
package com.symedor.indianlanguagekeyboard.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.vending.billing.PlayBillingService;
import com.google.gson.Gson;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.model.Consent;
import com.symedor.indianlanguagekeyboard.datalayers.serverad.OnAdLoaded;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.inapp.IabResult;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.interfaces.ConsentFlowLauncher;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.symedor.indianlanguagekeyboard.utils.AppState;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.PermissionUtils;

import butterknife.Unbinder;

/**
 * Base of every screen: view unbinding, launching, messages, the server's ads, the ad consent
 * flow, the ad-free purchase and runtime permissions. Each screen names its callback with
 * createPresenter (null for none); it hears when the consent or the ads state changes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by subclasses after binding views; onDestroy unbinds it once and then clears it.
     */
    public Unbinder unbinder;
    /**
     * The runtime permissions the screen needs; none unless a screen asks for some.
     */
    protected String[] permissions = new String[0];
    /**
     * Request code passed along with permissions in requestRequiredPermissions; a subclass may
     * change it before asking.
     */
    protected int permissionRequestCode = 101;
    /**
     * True while consent data for the privacy policy is being fetched.
     */
    protected boolean isPrivacyLoaded = false;
    /**
     * The presenter waiting on the current consent flow; finishConsent clears it so the presenter
     * is called only once.
     */
    private BasePresenter consentCallback;

    protected abstract BasePresenter createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written on every screen creation, so a rotation updates AppState to the new width and
        // height.
        AppState.screenWidth = getResources().getDisplayMetrics().widthPixels;
        AppState.screenHeight = getResources().getDisplayMetrics().heightPixels;
        AppPref appPref = AppPref.getInstance(this);
        // Online without stored consent, the consent flow runs first; the screen's callback
        // follows it.
        BasePresenter presenter = createPresenter();
        // A null presenter has nothing to notify, offline the fetch would fail, and stored consent
        // or removed ads mean no question is needed.
        if (presenter != null && AppUtils.isNetworkConnected(this)
                && !appPref.getValue(AppPref.ADS_CONSENT_SET_KEY, false)
                && !appPref.getValue(AppPref.REMOVE_ADS_KEY, false)) {
            requestConsent(presenter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the screen never bound views, or after the first unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void launchActivityWithAnimation(Intent intent, boolean animate, boolean finishCurrent, int enterAnim, int exitAnim) {
        startActivity(intent);
        if (animate) {
            // Must follow startActivity directly for the transition to apply to the screen just
            // started.
            overridePendingTransition(enterAnim, exitAnim);
        }
        if (finishCurrent) {
            finish();
        }
    }

    public void showMessage(String message, boolean isShort) {
        Toast.makeText(this, message, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        showMessage(message, true);
    }

    /**
     * Lets the screen redraw what depends on the consent and ads state.
     */
    public void refreshView() {
        // Asks for the presenter again on each call, so a screen whose createPresenter builds an
        // object gets a new one each time.
        BasePresenter presenter = createPresenter();
        if (presenter != null) {
            presenter.onAdConsentChanged();
        }
    }

    public void setAdLoadedListener(OnAdLoaded listener) {
        // An alias of requestServerAds; the listener hears whether ads.json was fetched and
        // cached.
        requestServerAds(listener);
    }

    public void requestServerAds(OnAdLoaded listener) {
        AdUtils.requestAds(this, listener);
    }

    private void fetchConsent(Runnable onDone) {
        // Both outcomes run onDone; on failure AppState.consent keeps whatever an earlier fetch
        // stored.
        AdUtils.requestJson(this, "consent.json", json -> {
            // A body that parses to null leaves AppState.consent null, which requestConsent and
            // loadPrivacyData treat as having no data.
            AppState.consent = new Gson().fromJson(json, Consent.class);
            onDone.run();
        }, error -> onDone.run());
    }

    /**
     * Fetches the consent data and shows the form where it is needed. The callback runs once the
     * user has answered, or at once when the data cannot be had.
     */
    public void requestConsent(BasePresenter callback) {
        // Stored before the asynchronous fetch, so finishConsent, called later from a dialog
        // button or the no-data path, reaches this presenter.
        consentCallback = callback;
        fetchConsent(() -> {
            // Missing data skips the form but still notifies the presenter.
            if (AppState.consent != null && AppState.consent.getData() != null) {
                showConsent(false, this, AppState.consent);
            } else {
                finishConsent();
            }
        });
    }

    /**
     * Asks EEA users, or anyone when showAlways is set, whether ads may be personalised; others
     * get personalised ads without being asked.
     */
    public void showConsent(boolean showAlways, Activity activity, Consent consent) {
        boolean eea = consent.getData().isEea();
        if (!showAlways && !eea) {
            // Non-EEA users are saved as answered, with personalised ads, so onCreate never starts
            // the flow for them again.
            saveConsent(false, false);
            return;
        }
        // setCancelable(false) forces one of the two buttons, so saveConsent and the presenter
        // callback always follow the dialog. The eea flag saved is the server's value even when
        // showAlways forced the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.ad_consent)
                .setMessage(R.string.ad_consent_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.personalised_ads, (dialog, which) -> saveConsent(eea, false))
                .setNegativeButton(R.string.non_personalised_ads, (dialog, which) -> saveConsent(eea, true))
                .show();
    }

    private void saveConsent(boolean eea, boolean nonPersonalised) {
        AppPref appPref = AppPref.getInstance(this);
        // Marks consent as answered; both onCreate here and AdUtils.adsAllowed read this key.
        appPref.setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        appPref.setValue(AppPref.SHOW_NON_PERSONALIZE_ADS_KEY, nonPersonalised);
        appPref.setValue(AppPref.EEA_USER_KEY, eea);
        finishConsent();
    }

    private void finishConsent() {
        // Falls back to the screen's presenter when finishConsent runs with no pending
        // requestConsent, for example after showConsent was called directly.
        BasePresenter callback = consentCallback != null ? consentCallback : createPresenter();
        consentCallback = null;
        if (callback != null) {
            callback.onAdConsentChanged();
        }
    }

    /**
     * Fetches the consent data, which holds the privacy policy link, for the launcher.
     */
    public void loadPrivacyData(ConsentFlowLauncher launcher) {
        // Raised before the asynchronous fetch and lowered in its callback, which runs on both
        // success and failure.
        isPrivacyLoaded = true;
        fetchConsent(() -> {
            isPrivacyLoaded = false;
            // Success only needs the consent object; unlike requestConsent, its data part is not
            // checked here.
            if (AppState.consent != null) {
                launcher.onPrivacyDataReady();
            } else {
                showMessage(getString(R.string.no_internet), true);
            }
        });
    }

    /**
     * Buys the ad-free version from the store; once paid, ads are removed and the screen redraws.
     */
    public void launchInAppPurchase() {
        PlayBillingService.purchase(this, "remove_ads", (response, message) -> {
            IabResult result = new IabResult(response, message);
            // Only success stores REMOVE_ADS_KEY; from then on onCreate skips the consent flow and
            // AdUtils requests no ads.
            if (result.isSuccess()) {
                AppPref.getInstance(this).setValue(AppPref.REMOVE_ADS_KEY, true);
                refreshView();
            } else {
                showMessage(result.getMessage(), false);
            }
        });
    }

    public void requestRequiredPermissions() {
        // Uses whatever permissions and request code the subclass has set in the fields above.
        PermissionUtils.requestActivityPermissions(this, permissions, permissionRequestCode);
    }
}
