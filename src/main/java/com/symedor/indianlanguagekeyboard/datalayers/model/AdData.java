/*
 * Holds one category's list of ads; the list stays null when the JSON omits it.
 */
package com.symedor.indianlanguagekeyboard.datalayers.model;

import java.util.List;

/**
 * One ad category of the ads JSON.
 */
public class AdData {
    private List<AdsOfThisCategory> adsOfThisCategory;

    public List<AdsOfThisCategory> getAdsOfThisCategory() {
        return adsOfThisCategory;
    }
}
