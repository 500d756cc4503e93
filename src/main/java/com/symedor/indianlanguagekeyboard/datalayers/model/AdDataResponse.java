/*
 * Plain data holder: each getter returns the field as parsed, and a field missing from the JSON
 * stays null.
 */
package com.symedor.indianlanguagekeyboard.datalayers.model;

import java.util.List;

/**
 * The ads JSON of the app's server, as Gson fills it: the ad categories, the privacy policy link
 * and the status-changed notice.
 */
public class AdDataResponse {
    /**
     * One entry per ad category.
     */
    private List<AdData> data;
    private String privacyUrl;
    private ChangeStatus changeStatus;

    public List<AdData> getData() {
        return data;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public ChangeStatus getChangeStatus() {
        return changeStatus;
    }
}
