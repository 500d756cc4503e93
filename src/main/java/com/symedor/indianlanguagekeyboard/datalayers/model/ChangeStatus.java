/*
 * Read-only holder filled by the JSON parser; it has no setters.
 */
package com.symedor.indianlanguagekeyboard.datalayers.model;

/**
 * The notice shown once the app's status has changed: logo, description, button text ("name##button")
 * and the store link the button opens.
 */
public class ChangeStatus {
    private String appLogo;
    private String description;
    /**
     * Kept as sent, with its "##" separator; this class does not split it.
     */
    private String buttonText;
    private String playStoreUrl;

    public String getAppLogo() {
        return appLogo;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }
}
