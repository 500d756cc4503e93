/*
 * checkVersion hands the request to AdUtils.requestJson. When JSON comes back, it reads the
 * published version and the optional date and passes them, with the result of isNewer, to the
 * caller's callback. Failures go to an empty handler.
 */
package com.symedor.indianlanguagekeyboard.versioncheck;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;

/**
 * Asks the app's server for the version published in the store and its date, and tells whether
 * it is newer than the installed one.
 */
public class VersionChecker {
    private final Context context;

    public interface OnVersionChecked {
        void onVersionChecked(PackageInfo packageInfo, String appVersionPublished, String publishedDate, boolean isPublish);
    }

    public VersionChecker(Context context) {
        this.context = context;
    }

    /**
     * The callback runs only when the server answers.
     */
    public void checkVersion(PackageInfo packageInfo, OnVersionChecked callback) {
        AdUtils.requestJson(context, "version.json", json -> {
            // The answer must be a JSON object with a version field; date is optional and becomes
            // an empty string when absent.
            JsonObject version = JsonParser.parseString(json).getAsJsonObject();
            String published = version.get("version").getAsString();
            String date = version.has("date") ? version.get("date").getAsString() : "";
            callback.onVersionChecked(packageInfo, published, date, isNewer(published, packageInfo.versionName));
        }, error -> {
        });
    }

    /**
     * Compares dotted versions part by part as numbers: "1.0.10" is newer than "1.0.9".
     */
    static boolean isNewer(String published, String installed) {
        String[] a = published.split("\\.");
        String[] b = installed.split("\\.");
        // Missing parts count as 0, so "1.2" and "1.2.0" are equal and not newer. "2.0" against
        // "1.9.9" is decided at the first part, since 2 > 1. Each part must be a whole number,
        // because Integer.parseInt throws on anything else.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
