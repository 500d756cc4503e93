/*
 * Runs the launch screen. It first records whether the app came from the Play Store. It starts the
 * splash at once unless it is online with no saved ad consent and ads not removed; in that case it
 * waits for onAdConsentChanged. startSplash animates the logo, loads an interstitial when consent
 * exists and starts a countdown. Whichever comes first of the countdown ending or the ad loading
 * or failing leads to checkPermissionsThenNavigate, which either navigates or runs the request,
 * rationale and settings loop that ends in navigateNext. The finishing flag is shared with onStop,
 * which ends the whole process whenever the screen stops without a planned exit.
 */
package com.symedor.indianlanguagekeyboard.ui.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.keyboard.main.LatinIME;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.ui.demo.DemoActivity;
import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;
import com.symedor.indianlanguagekeyboard.ui.permissions.PermissionsActivity;
import com.symedor.indianlanguagekeyboard.ui.start.StartActivity;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.InputMethodUtils;
import com.symedor.indianlanguagekeyboard.utils.PermissionUtils;
import com.symedor.indianlanguagekeyboard.utils.analytics.AnalyticsLogger;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Splash screen that shows app logo and version, loads an interstitial ad,
 * checks permissions, and navigates to the onboarding or main flow.
 * <p>
 * Key responsibilities:
 * - Start splash animations and timers
 * - Load the interstitial ad
 * - Manage runtime permissions and retries
 * - Navigate forward to Demo/Start/Permissions/Main based on app state
 */
public class SplashActivity extends BaseActivity implements BasePresenter {

    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    @BindView(R.id.rlSplash)
    RelativeLayout rlSplash;
    @BindView(R.id.ivSplash)
    AppCompatImageView ivSplash;
    @BindView(R.id.tvSplashName)
    TextView tvSplashName;
    /**
     * Countdown that triggers navigation when no ad callback gets there first; cancelTimer stops
     * it and clears it once an ad result arrives.
     */
    CountDownTimer timer;
    /**
     * Countdown length in milliseconds, set by setSplashDuration before the timer is built.
     */
    int splashDuration;
    /**
     * Lets navigateNext route only once, even when the timer, an ad callback and a permission
     * result all reach it.
     */
    boolean hasNavigated = false;
    /**
     * Created only when ad consent is saved and stays null otherwise, which requestAd and
     * navigateNext both check.
     */
    InterstitialAd interstitialAd;
    private boolean splashShown = false;
    /**
     * This is set just before a deliberate finish or a visit to the app settings. onStop reads it
     * to tell planned navigation apart from the user leaving the splash, which kills the process.
     */
    boolean finishing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        unbinder = ButterKnife.bind(this);
        // Stored first because setSplashDuration, requestAd and navigateNext read this flag back
        // from preferences.
        AppPref.getInstance(this).setValue("IS_FROM_PLAY_STORE", AppUtils.isInstalledFromPlayStore(this));
        // Offline there is no ad to wait for, so the splash starts at once. Online, it starts here
        // only when consent was already given or ads are removed; otherwise nothing runs until
        // onAdConsentChanged.
        if (!AppUtils.isNetworkConnected(this)) {
            startSplash();
        } else {
            boolean consentSet = AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false);
            boolean isAdsRemoved = AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false);
            if (consentSet || isAdsRemoved) {
                startSplash();
            }
        }
    }

    /**
     * Begins splash flow: animations, ad loading, and navigation timer.
     */
    private void startSplash() {
        // A null view means binding did not take place, so the whole splash flow is skipped.
        if (tvAppVersion != null) {
            startAnimations();
            setVersionText();
            // loadInterstitialAd must run before requestAd, which only loads into an ad object
            // that already exists.
            loadInterstitialAd();
            requestAd();
            setSplashDuration();

            // The 500 ms tick does nothing; only onFinish matters, handing over to the permission
            // check after splashDuration ms.
            timer = new CountDownTimer(splashDuration, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    checkPermissionsThenNavigate();
                }
            }.start();
        }
    }

    private void startAnimations() {
        ivSplash.setAnimation(AnimationUtils.loadAnimation(this, R.anim.enter_from_left));
        tvSplashName.setAnimation(AnimationUtils.loadAnimation(this, R.anim.enter_from_right));
    }

    /**
     * Picks 3000 ms with ads removed, otherwise 15000 ms to leave time for the interstitial; being
     * offline or not installed from the Play Store then forces 3000. Example: ads kept, online,
     * Play Store install gives 15000; the same install offline gives 3000.
     */
    private void setSplashDuration() {
        boolean isAdsRemoved = AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", false);

        if (isAdsRemoved) {
            splashDuration = 3000;
        } else {
            splashDuration = 15000;
        }

        boolean isNetConnected = AppUtils.isNetworkConnected(SplashActivity.this);
        if (!isNetConnected || !AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false)) {
            splashDuration = 3000;
        }
    }

    /**
     * The listener takes over from the timer. A loaded ad cancels the countdown and navigates at
     * once, and navigateNext then shows the ad. A failed load cancels the countdown and navigates
     * 3000 ms later.
     */
    private void loadInterstitialAd() {
        boolean consentSet = AppPref.getInstance(SplashActivity.this).getValue("ADS_CONSENT_SET_KEY", false);
        if (consentSet) {
            interstitialAd = new InterstitialAd(SplashActivity.this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    cancelTimer();
                    checkPermissionsThenNavigate();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    cancelTimer();
                    // The countdown is already cancelled, so this delayed call is the only route
                    // forward after a failed load.
                    new Handler().postDelayed(this::proceed, 3000);
                }

                private void proceed() {
                    cancelTimer();
                    checkPermissionsThenNavigate();
                }
            });
        }
    }

    /**
     * Offline with isStatusChanged set goes to DemoActivity. Otherwise: ads not removed goes to
     * StartActivity; ads removed with LatinIME as the default keyboard goes to MainActivity; any
     * other case goes to PermissionsActivity.
     */
    private void navigateNext() {
        if (!hasNavigated) {
            hasNavigated = true;

            boolean isNetConnected = AppUtils.isNetworkConnected(SplashActivity.this);
            if (!isNetConnected && AppPref.getInstance(SplashActivity.this).getValue("isStatusChanged", false)) {
                startActivity(new Intent(SplashActivity.this, DemoActivity.class));
                finish();
            } else {
                boolean isAdsRemoved = AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", false);
                if (!isAdsRemoved) {
                    launchActivity(new Intent(SplashActivity.this, StartActivity.class));
                } else if (InputMethodUtils.isDefaultInputMethod(this, LatinIME.class)) {
                    openMainActivity();
                } else {
                    launchActivity(new Intent(SplashActivity.this, PermissionsActivity.class));
                }
            }
            // The interstitial is shown after the next screen is launched, and only for Play Store
            // installs whose ad has finished loading.
            if (AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false) && interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            // Set before finish so onStop treats this as a planned exit and does not kill the
            // process.
            finishing = true;
            finish();
        }

    }

    public void openMainActivity() {
        launchActivityWithAnimation(new Intent(this, MainActivity.class), true, false,
                R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Nulling the field after cancelling makes repeated calls from the ad listener and the delayed
     * proceed harmless.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void setVersionText() {
        tvAppVersion.setText(getString(R.string.version)
                .concat("1.0.1"));
    }

    /**
     * Sends a request only for Play Store installs and only when loadInterstitialAd created the
     * ad. With SHOW_NON_PERSONALIZE_ADS_KEY set, the AdMob network extras carry npa=1 and an
     * analytics event is logged; otherwise a plain request is built.
     */
    private void requestAd() {
        if (AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false)) {
            if (interstitialAd != null) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest adRequest;
                boolean isShowNpa = AppPref.getInstance(SplashActivity.this).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false);
                if (isShowNpa) {
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .addTestDevice("YOUR_TEST_DEVICE_ID")
                            .build();
                    AnalyticsLogger.logEvent("Non personalize", "Non personalize");
                } else {
                    adRequest = new AdRequest.Builder()
                            .addTestDevice("YOUR_TEST_DEVICE_ID")
                            .build();
                }

                interstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * Verifies required runtime permissions; proceeds if granted,
     * otherwise requests them.
     */
    private void checkPermissionsThenNavigate() {
        // An empty inherited permissions array means there is nothing to ask for, so navigation
        // goes ahead directly.
        if (permissions.length > 0) {
            if (PermissionUtils.hasAllPermissions(this, permissions)) {
                navigateNext();
            } else {
                // Any open permission dialog is closed before a new request so two do not stack.
                PermissionUtils.dismissPermissionDialog();
                requestRequiredPermissions();
            }
        } else {
            navigateNext();
        }
    }

    /**
     * Proceeds when all requested permissions are granted, otherwise shows the rationale.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Proceeds only when every result is granted. An empty result array, which Android can
            // deliver when a request is interrupted, matches that count but is filtered out and
            // leaves the screen waiting. Any denial shows the rationale dialog.
            List<String> grantedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions.add(permissions[i]);
                }
            }
            if (grantedPermissions.size() == grantResults.length) {
                if (grantResults.length > 0) {
                    proceedAfterPermission();
                }
            } else {
                showPermissionRationale(requestCode, getString(R.string.stoarge_for_gallery_msg),
                        getString(R.string.allow_read_phone_state_permission_text_2));
            }
        }
    }

    /**
     * Handles return from settings to re-check permissions.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == permissionRequestCode) {
            // Clears the flag set by retryPermission, so leaving the splash after this exits the
            // app again.
            finishing = false;
            if (PermissionUtils.hasAllPermissions(this, permissions)) {
                proceedAfterPermission();
            } else {
                showPermissionRationale(requestCode, getString(R.string.stoarge_for_gallery_msg),
                        getString(R.string.allow_read_phone_state_permission_text_2));
            }
        }
    }

    private void proceedAfterPermission() {
        navigateNext();
    }

    /**
     * The dialog has two actions: retry asks again or opens settings, and continue moves on to
     * navigateNext without the permissions.
     */
    private void showPermissionRationale(int requestCode, String title, String message) {
        PermissionUtils.dismissPermissionDialog();
        PermissionUtils.showPermissionDialog(this, title, message,
                view -> retryPermission(requestCode, view), view -> continueAfterRationale(view));
    }

    private void retryPermission(int requestCode, View view) {
        // When PermissionUtils reports that no rationale should be shown, the app settings screen
        // is opened with requestCode so the return arrives in onActivityResult; otherwise the
        // permissions are requested again.
        if (!PermissionUtils.shouldShowPermissionRationale(this, permissions)) {
            // Settings are a planned step: onStop must not end the process, and the user comes
            // back through onActivityResult.
            finishing = true;
            AppUtils.openAppSettings(SplashActivity.this, requestCode);
        } else {
            PermissionUtils.requestActivityPermissions(this, permissions, requestCode);
        }
    }

    private void continueAfterRationale(View view) {
        proceedAfterPermission();
    }

    /**
     * Ensures splash logic runs after user changes ad consent preferences.
     */
    @Override
    public void onAdConsentChanged() {
        // Starts the splash that onCreate held back while waiting for consent; loadInterstitialAd
        // and setSplashDuration then read the saved choice.
        startSplash();
    }

    @Override
    protected void onStop() {
        // Any stop not marked as planned, such as the user switching to another app, ends the
        // whole process through exitApp.
        if (!finishing) {
            exitApp();
        }
        super.onStop();
    }

    /**
     * Forces the app to exit.
     */
    private void exitApp() {
        // Sends the task to the background and finishes the activity, then kills this process,
        // with System.exit as a further shutdown call.
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onBackPressed() {
        // exitApp kills the process, so the default back handling after it is not normally
        // reached.
        exitApp();
        super.onBackPressed();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The activity serves as its own presenter.
        return SplashActivity.this;
    }
}
