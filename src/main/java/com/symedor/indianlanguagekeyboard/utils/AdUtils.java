/*
 * Every ad slot goes through showAdView, which checks AppPref for removed ads and stored consent,
 * builds a request with the non-personalised flag when that was chosen, and sets the container's
 * visibility from the load result. The many load and show names are aliases into that path. Server
 * reads run through requestJson, which downloads on the io scheduler and delivers on the main
 * thread. requestAds adds caching to a file in the app's files directory, which getAdJson reads
 * back. The only shared state is the static interstitial, replaced on each load and shown only
 * once loaded.
 */
package com.symedor.indianlanguagekeyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.model.AdDataResponse;
import com.symedor.indianlanguagekeyboard.datalayers.serverad.OnAdLoaded;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests the banner, native-size and interstitial ads through the mobile ads SDK. Nothing is
 * requested once ads are removed or while no ad consent is stored; a slot whose ad fails to load
 * is hidden. Also the app's client for its own server (ads, consent and version JSON under the
 * server_base_url setting) and the cache of the ads JSON.
 */
public class AdUtils {
    /**
     * Holds the most recent interstitial; shared by all activities and replaced by each
     * loadInterstitialAd call.
     */
    private static InterstitialAd interstitialAd;

    private static boolean adsAllowed(Activity activity) {
        AppPref appPref = AppPref.getInstance(activity);
        // Both must hold: ads not bought away and a consent answer saved. A fresh install
        // therefore shows no ads until the consent flow has run.
        return !appPref.getValue(AppPref.REMOVE_ADS_KEY, false) && appPref.getValue(AppPref.ADS_CONSENT_SET_KEY, false);
    }

    private static AdRequest buildRequest(Activity activity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // npa set to 1 in the AdMob network extras requests non-personalised ads, following the
        // user's consent choice.
        if (AppPref.getInstance(activity).getValue(AppPref.SHOW_NON_PERSONALIZE_ADS_KEY, false)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    private static void showAdView(ViewGroup container, AdSize adSize, Activity activity) {
        if (!adsAllowed(activity)) {
            // The slot collapses entirely instead of keeping empty space.
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Visibility follows the load result: a loaded ad shows the slot and a failed one hides
        // it.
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
        // Clears earlier ad views, so repeated calls leave exactly one ad in the container.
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
        // A screen without an rlAds view is skipped without error.
        if (container != null) {
            showBannerAd(container, activity);
        }
    }

    public static void showNativeAd(ViewGroup container, boolean large, Activity activity) {
        // large picks a 300x250 medium rectangle; otherwise a standard banner is used.
        showAdView(container, large ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER, activity);
    }

    public static void loadNativeAd(ViewGroup container, boolean large, Activity activity) {
        showNativeAd(container, large, activity);
    }

    public static void loadInterstitialAd(Activity activity) {
        if (!adsAllowed(activity)) {
            return;
        }
        // A new object on each call replaces any interstitial not yet shown.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(buildRequest(activity));
    }

    /**
     * Shows the interstitial loaded earlier, if it has arrived; otherwise starts loading one.
     */
    public static void showInterstitialAd(Activity activity) {
        // isLoaded is false while the request is in flight or after it failed, so a call then only
        // starts a new load and shows nothing.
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


    /**
     * Reads server_base_url + path off the main thread; onJson or onError runs on the main thread.
     */
    public static void requestJson(Context context, String path, Consumer<String> onJson, Consumer<Throwable> onError) {
        // The path is appended directly, so server_base_url must end with a separator for paths
        // such as consent.json.
        String url = context.getString(R.string.server_base_url) + path;
        // fromCallable runs download on an io thread; an IOException reaches onError instead of
        // being thrown to the caller.
        Observable.fromCallable(() -> download(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onJson, onError);
    }

    private static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting, and each wait for data, are capped at 10 seconds.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200 becomes an IOException, so an error page never reaches a
            // JSON parser.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            // Runs after the stream's try-with-resources has closed it, on success and failure
            // alike.
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // All bytes are collected before decoding, so a multibyte UTF-8 character split across two
        // reads still decodes correctly.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Fetches the ads JSON. A readable answer with at least one category is cached, sets
     * isStatusChanged from its change status and reports true; anything else reports false and
     * keeps the cache as it was.
     */
    public static void requestAds(Context context, OnAdLoaded listener) {
        requestJson(context, "ads.json", json -> {
            AdDataResponse response = new Gson().fromJson(json, AdDataResponse.class);
            // An empty data list counts as a failure, so the earlier cache is not overwritten by
            // an answer with no categories.
            if (response == null || response.getData() == null || response.getData().isEmpty()) {
                listener.adLoad(false);
                return;
            }
            // Writes the raw JSON, not the parsed object, so getAdJson returns text in the
            // server's own format.
            try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), AppState.adDataFileName))) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // IS_STATUS_CHANGED becomes true exactly when the response carries a change status,
            // and false otherwise.
            AppPref.getInstance(context).setValue(AppPref.IS_STATUS_CHANGED, response.getChangeStatus() != null);
            listener.adLoad(true);
        }, error -> listener.adLoad(false));
    }

    /**
     * The cached ads JSON; empty when none has been cached.
     */
    public static String getAdJson(Context context) {
        File file = new File(context.getFilesDir(), AppState.adDataFileName);
        if (!file.exists()) {
            // A missing file and a read failure both give an empty string, so callers cannot tell
            // them apart.
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            return "";
        }
    }

    public static void bindAdItem(ImageView logoView, String logoUrl, String appName, TextView nameView, Activity activity) {
        // Glide loads the logo asynchronously, tied to the activity's lifecycle, while the name is
        // set at once.
        Glide.with(activity).load(logoUrl).into(logoView);
        nameView.setText(appName);
    }

    /**
     * The file path behind a picked document's uri: the path itself for a file uri, else the
     * media store's data column.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A file uri already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // Null when the resolver returns no cursor or no rows; otherwise the first row's DATA
            // column is the path.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
