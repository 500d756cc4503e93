/*
 * Shows the start menu reached from the splash: choose or create a keyboard theme, rate, buy
 * ad-free, privacy policy, a native ad, and a grid of up to four promoted apps from cached server
 * ad JSON. On creation it reads the cached JSON, shows random promotions and asks for fresh ads;
 * adLoad re-reads the cache and redraws when they arrive. showRandomAds and the click handler
 * share the ads list and the four chosen indices, so a tap opens the matching app's store dialog.
 * Theme entries go through PermissionsActivity until LatinIME is the default input method.
 */
package com.symedor.indianlanguagekeyboard.ui.start;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.datalayers.model.AdDataResponse;
import com.symedor.indianlanguagekeyboard.datalayers.model.AdsOfThisCategory;
import com.symedor.indianlanguagekeyboard.datalayers.serverad.OnAdLoaded;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.keyboard.main.LatinIME;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.demo.DemoActivity;
import com.symedor.indianlanguagekeyboard.ui.exit.ExitActivity;
import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;
import com.symedor.indianlanguagekeyboard.ui.permissions.PermissionsActivity;
import com.symedor.indianlanguagekeyboard.ui.privacypolicy.PrivacyPolicyActivity;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.DialogUtils;
import com.symedor.indianlanguagekeyboard.utils.InputMethodUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class StartActivity extends BaseActivity implements BasePresenter, OnAdLoaded {


    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tvChooseTheme)
    AppCompatTextView tvChooseTheme;
    @BindView(R.id.tvStartButton)
    AppCompatTextView tvStartButton;
    @BindView(R.id.tvInfoText)
    AppCompatTextView tvInfoText;
    @BindView(R.id.givChooseTheme)
    GifImageView givChooseTheme;
    @BindView(R.id.ivRateApp)
    AppCompatImageView ivRateApp;
    @BindView(R.id.ivInApp)
    AppCompatImageView ivInApp;
    @BindView(R.id.flNativeAd)
    FrameLayout flNativeAd;

    @Override
    protected BasePresenter createPresenter() {
        return StartActivity.this;
    }

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvAds1)
    TextView tvAds1;
    @BindView(R.id.tvAds2)
    TextView tvAds2;
    @BindView(R.id.tvAds3)
    TextView tvAds3;
    @BindView(R.id.tvAds4)
    TextView tvAds4;
    @BindView(R.id.ivAds1)
    ImageView ivAds1;
    @BindView(R.id.ivAds2)
    ImageView ivAds2;
    @BindView(R.id.llAds1)
    LinearLayout llAds1;
    @BindView(R.id.llAds2)
    LinearLayout llAds2;
    @BindView(R.id.llHorizontal1)
    LinearLayout llHorizontal1;
    @BindView(R.id.rlAdLayout)
    RelativeLayout rlAdLayout;
    @BindView(R.id.rlServerAdvertise)
    RelativeLayout rlServerAdvertise;
    @BindView(R.id.rlPolicy)
    RelativeLayout rlPolicy;
    @BindView(R.id.ivAds3)
    ImageView ivAds3;
    @BindView(R.id.ivAds4)
    ImageView ivAds4;
    @BindView(R.id.llAds3)
    LinearLayout llAds3;
    @BindView(R.id.llAds4)
    LinearLayout llAds4;
    @BindView(R.id.llHorizontal2)
    LinearLayout llHorizontal2;
    /**
     * Each promoted image gets its own Animation instance.
     */
    Animation adZoomAnim1, adZoomAnim2, adZoomAnim3, adZoomAnim4;
    AdDataResponse adDataResponse;
    /**
     * Starts empty so size checks in showRandomAds and onViewClicked work before any JSON is
     * parsed; later replaced by the first category's ads.
     */
    List<AdsOfThisCategory> ads = new ArrayList<>();
    /**
     * Positions in ads shown in slots one to four, read by onViewClicked; they keep earlier values
     * whenever showRandomAds does not reassign them.
     */
    int ad1Index, ad2Index, ad3Index, ad4Index;
    @BindView(R.id.llCreateTheme)
    LinearLayout llCreateTheme;
    @BindView(R.id.llChooseTheme)
    LinearLayout llChooseTheme;
    @BindView(R.id.addPrivacy)
    ImageView addPrivacy;
    GifDrawable gifDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        // With ads removed the user goes straight to MainActivity; there is no return here, so the
        // remaining setup still runs while the activity finishes.
        if (AppPref.getInstance(StartActivity.this).getValue("REMOVE_ADS_KEY", false)) {
            openMainActivity();
        }
        adZoomAnim1 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        adZoomAnim2 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        adZoomAnim3 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        adZoomAnim4 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        // The zoom animations must be loaded before this, because showRandomAds starts them.
        setupAdsFromCache();
        startIntroAnimations();
    }

    private void openMainActivity() {
        startActivity(new Intent(StartActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        // Checked on every resume, so a purchase made elsewhere hides the ad views. The purchase
        // button is also hidden for installs not from the Play Store, whatever the ads setting.
        if (AppPref.getInstance(StartActivity.this).getValue("REMOVE_ADS_KEY", false)) {
            rlServerAdvertise.setVisibility(View.GONE);
            ivInApp.setVisibility(View.GONE);
            flNativeAd.setVisibility(View.GONE);
        } else {
            loadNativeAd();
        }
        if (!AppPref.getInstance(StartActivity.this).getValue("IS_FROM_PLAY_STORE", false)) {
            ivInApp.setVisibility(View.GONE);
        }

        super.onResume();
    }

    private void loadNativeAd() {
        // Without saved consent the native ad container is hidden instead of being filled.
        boolean consentSet = AppPref.getInstance(StartActivity.this).getValue("ADS_CONSENT_SET_KEY", false);
        if (consentSet) {
            AdUtils.showNativeAd(flNativeAd, true, StartActivity.this);
        } else {
            flNativeAd.setVisibility(View.GONE);

        }

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    private void startIntroAnimations() {
        try {
            // The GIF constructor can throw IOException; the three text animations share the try
            // block, so they are skipped as well when it does.
            gifDrawable = new GifDrawable(this.getResources(), R.drawable.start_gif);
            givChooseTheme.setImageDrawable(gifDrawable);
            tvStartButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
            tvInfoText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_from_right_startbutton));
            tvChooseTheme.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdConsentChanged() {
        // Applies the consent choice at once: a native ad is shown whenever consent is set, and
        // removed ads also hide the server promotions and purchase button.
        boolean consentSet = AppPref.getInstance(StartActivity.this).getValue("ADS_CONSENT_SET_KEY", false);
        if (consentSet)
            AdUtils.showNativeAd(flNativeAd, true, StartActivity.this);
        else
            flNativeAd.setVisibility(View.GONE);

        boolean isAdsRemoved = AppPref.getInstance(StartActivity.this).getValue("REMOVE_ADS_KEY", false);
        if (isAdsRemoved) {
            rlServerAdvertise.setVisibility(View.GONE);
            ivInApp.setVisibility(View.GONE);
        }
    }

    @Override
    public void adLoad(boolean status) {
        if (rlAdLayout != null) {
            String adJson = AdUtils.getAdJson(StartActivity.this);
            if (!TextUtils.isEmpty(adJson)) {
                adDataResponse = new Gson().fromJson(adJson, AdDataResponse.class);
                ads = adDataResponse.getData().get(0).getAdsOfThisCategory();
                if (!AppPref.getInstance(StartActivity.this).getValue("REMOVE_ADS_KEY", false)) {
                    showRandomAds();
                }
            }
        }
        if (AppPref.getInstance(StartActivity.this).getValue("isStatusChanged", false)) {
            startActivity(new Intent(StartActivity.this, DemoActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back opens ExitActivity and leaves this screen in place.
        startActivity(new Intent(StartActivity.this, ExitActivity.class));
    }


    private void setupAdsFromCache() {
        // This activity is passed as the OnAdLoaded listener for a fresh request, while any
        // current cache is shown right away; with no cache, showRandomAds still runs and hides the
        // ad area.
        requestServerAds(this);
        String adJson = AdUtils.getAdJson(StartActivity.this);
        if (!TextUtils.isEmpty(adJson)) {
            adDataResponse = new Gson().fromJson(adJson, AdDataResponse.class);
            ads = adDataResponse.getData().get(0).getAdsOfThisCategory();
        }
        showRandomAds();
    }

    /**
     * Selects and displays up to 4 ads; handles layout when fewer are available.
     */
    public void showRandomAds() {
        // The area is made visible first and hidden again at the end when fewer than two ads
        // exist.
        rlAdLayout.setVisibility(View.VISIBLE);
        // two ads
        if (ads.size() >= 2) {
            // Each slot keeps drawing until it differs from earlier slots, which terminates
            // because at least two entries exist here. Example: with 2 ads, if slot one gets 1,
            // slot two draws until it gets 0.
            ad1Index = pickRandomIndex();
            AdUtils.bindAdItem(ivAds1, ads.get(ad1Index).getAppLogo(),
                    ads.get(ad1Index).getAppName(), tvAds1, StartActivity.this);
            ad2Index = pickRandomIndex();
            while (ad1Index == ad2Index) {
                ad2Index = pickRandomIndex();
            }

            AdUtils.bindAdItem(ivAds2, ads.get(ad2Index).getAppLogo(), ads.get(ad2Index).getAppName(),
                    tvAds2, StartActivity.this);
        }
        // four ads
        if (ads.size() > 3) {
            // Needs at least four ads, so a list of exactly three shows only the first row. Each
            // redraw excludes every earlier slot, and four distinct indices exist, so the loops
            // end.
            ad3Index = pickRandomIndex();
            while (ad1Index == ad3Index || ad2Index == ad3Index) {
                ad3Index = pickRandomIndex();
            }
            AdUtils.bindAdItem(ivAds3, ads.get(ad3Index).getAppLogo(),
                    ads.get(ad3Index).getAppName(), tvAds3, StartActivity.this);

            ad4Index = pickRandomIndex();
            while (ad1Index == ad4Index || ad2Index == ad4Index || ad3Index == ad4Index) {
                ad4Index = pickRandomIndex();
            }
            AdUtils.bindAdItem(ivAds4, ads.get(ad4Index).getAppLogo(), ads.get(ad4Index)
                    .getAppName(), tvAds4, StartActivity.this);

        }

        //adding view according to list size
        if (ads.size() > 3) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.VISIBLE);
        } else if (ads.size() >= 2) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        } else {
            rlAdLayout.setVisibility(View.GONE);
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        }

        // All four images are animated even when their rows are hidden.
        ivAds1.startAnimation(adZoomAnim1);
        ivAds4.startAnimation(adZoomAnim4);
        ivAds2.startAnimation(adZoomAnim2);
        ivAds3.startAnimation(adZoomAnim3);
    }

    public int pickRandomIndex() {
        // max - min + 1 equals ads.size(), so the result is uniform over 0 to size-1; an empty
        // list would make nextInt(0) throw, and callers only use it with two or more ads.
        int max = ads.size() - 1;
        int min = 0;
        return new Random().nextInt((max - min) + 1) + min;
    }

    @OnClick({R.id.ivRateApp, R.id.ivInApp, R.id.llChooseTheme, R.id.llCreateTheme,
            R.id.rlPolicy, R.id.llAds1, R.id.llAds2, R.id.llAds3, R.id.llAds4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRateApp:
                DialogUtils.showRateAppDialog(StartActivity.this,
                        this::rateApp,
                        dialogInterface -> onRateDismissed(dialogInterface));
                break;
            case R.id.ivInApp:
                showInAppPurchase();
                break;
            case R.id.llChooseTheme:
                openChooseTheme();
                break;
            case R.id.llCreateTheme:
                openCustomKeyboard();
                break;
            case R.id.rlPolicy:
                openPrivacyPolicy();
                break;
            case R.id.llAds1:
                // Only emptiness is checked; the index comes from the last showRandomAds call that
                // assigned this slot.
                if (ads.size() > 0) {
                    openAdDialog(ads.get(ad1Index));
                }
                break;
            case R.id.llAds2:
                if (ads.size() > 0) {
                    openAdDialog(ads.get(ad2Index));
                }
                break;
            case R.id.llAds3:
                if (ads.size() > 0) {
                    openAdDialog(ads.get(ad3Index));
                }
                break;
            case R.id.llAds4:
                if (ads.size() > 0) {
                    openAdDialog(ads.get(ad4Index));
                }
                break;
        }
    }

    private void rateApp(View v) {
        AppUtils.rateApp(StartActivity.this);
    }

    private static void onRateDismissed(DialogInterface dialogInterface) {
    }

    private void openChooseTheme() {
        // Until LatinIME is the default keyboard, PermissionsActivity opens instead, with
        // extra_for set to MainActivity's simple name.
        if (InputMethodUtils.isDefaultInputMethod(this, LatinIME.class)) {
            Intent intent = new Intent(StartActivity.this, MainActivity.class);
            startActivity(intent);
        } else {

            Intent intent = new Intent(StartActivity.this, PermissionsActivity.class);
            intent.putExtra("extra_for", MainActivity.class.getSimpleName());
            launchActivity(intent);
        }
    }

    private void openAdDialog(AdsOfThisCategory ad) {
        DialogUtils.showNavigatePlayStoreDialog(StartActivity.this, ad, v -> openPlayStore(ad, v));
    }

    private void openPlayStore(AdsOfThisCategory ad, View view) {
        // An empty store URL does nothing, and any failure to start a viewer, such as no app
        // handling the link, is ignored.
        if (!TextUtils.isEmpty(ad.getPlayStoreUrl())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ad.getPlayStoreUrl()));
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    private void openPrivacyPolicy() {
        // adDataResponse is assigned only after ad JSON is parsed in setupAdsFromCache or adLoad,
        // so taps before that do nothing.
        if (adDataResponse == null) {
            return;
        }
        Intent intent = new Intent(StartActivity.this, PrivacyPolicyActivity.class);
        intent.putExtra("url", adDataResponse.getPrivacyUrl());
        launchActivity(intent);
    }

    private void showInAppPurchase() {
        // Offline, an internet connection dialog replaces the purchase dialog; confirming the
        // purchase dialog calls launchInAppPurchase.
        if (AppUtils.isNetworkConnected(this)) {
            DialogUtils.showBuyAdFreeDialog(StartActivity.this, view -> onInAppConfirmed(view));
        } else {
            DialogUtils.showInternetConnectionDialog(StartActivity.this);
        }
    }

    private void onInAppConfirmed(View view) {
        launchInAppPurchase();
    }

    private void openCustomKeyboard() {
        // With LatinIME as default, CustomKeyboardActivity opens directly with extra_for naming
        // StartActivity; otherwise PermissionsActivity receives CustomKeyboardActivity's simple
        // name in extra_for.
        if (InputMethodUtils.isDefaultInputMethod(this, LatinIME.class)) {
            Intent intent = new Intent(StartActivity.this, CustomKeyboardActivity.class);
            intent.putExtra("extra_for", StartActivity.class.getSimpleName());
            startActivity(intent);
        } else {
            Intent intent = new Intent(StartActivity.this, PermissionsActivity.class);
            intent.putExtra("extra_for", CustomKeyboardActivity.class.getSimpleName());
            launchActivity(intent);
        }
    }


}
