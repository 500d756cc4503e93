package com.symedor.indianlanguagekeyboard.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;

/**
 * Requests the banner, native-size and interstitial ads through the mobile ads SDK. Nothing is
 * requested once ads are removed or while no ad consent is stored; a slot whose ad fails to load
 * is hidden.
 */
public class AdUtils {
    private static InterstitialAd interstitialAd;

    private static boolean adsAllowed(Activity activity) {
        AppPref appPref = AppPref.getInstance(activity);
        return !appPref.getValue(AppPref.REMOVE_ADS_KEY, false) && appPref.getValue(AppPref.ADS_CONSENT_SET_KEY, false);
    }

    private static AdRequest buildRequest(Activity activity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (AppPref.getInstance(activity).getValue(AppPref.SHOW_NON_PERSONALIZE_ADS_KEY, false)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    private static void showAdView(ViewGroup container, AdSize adSize, Activity activity) {
        if (!adsAllowed(activity)) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.setVisibility(View.GONE);
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(buildRequest(activity));
    }

    public static void showBannerAd(ViewGroup container, Activity activity) {
        showAdView(container, AdSize.BANNER, activity);
    }

    public static void loadBannerAd(ViewGroup container, Activity activity) {
        showBannerAd(container, activity);
    }

    /**
     * The banner of the screen's own ad row (rlAds).
     */
    public static void loadBannerAd(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.rlAds);
        if (container != null) {
            showBannerAd(container, activity);
        }
    }

    public static void showNativeAd(ViewGroup container, boolean large, Activity activity) {
        showAdView(container, large ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER, activity);
    }

    public static void loadNativeAd(ViewGroup container, boolean large, Activity activity) {
        showNativeAd(container, large, activity);
    }

    public static void loadInterstitialAd(Activity activity) {
        if (!adsAllowed(activity)) {
            return;
        }
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(buildRequest(activity));
    }

    /**
     * Shows the interstitial loaded earlier, if it has arrived; otherwise starts loading one.
     */
    public static void showInterstitialAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd(activity);
        }
    }

    /**
     * The screen's ads: its banner row and an interstitial for later.
     */
    public static void loadAds(Activity activity) {
        loadBannerAd(activity);
        loadInterstitialAd(activity);
    }
}
