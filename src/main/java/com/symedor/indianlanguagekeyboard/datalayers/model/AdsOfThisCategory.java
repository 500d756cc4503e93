/*
 * Read-only holder for one ad; it has no setters, so only the JSON parser sets its fields.
 */
package com.symedor.indianlanguagekeyboard.datalayers.model;

/**
 * One advertised app: its name, logo URL and store link.
 */
public class AdsOfThisCategory {
    private String appName;
    private String appLogo;
    private String playStoreUrl;

    public String getAppName() {
        return appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }
}
