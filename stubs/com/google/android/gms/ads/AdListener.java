/*
 * Stand-in for Google's mobile ads SDK (an ad service, not rebuilt here): the listener that an ad
 * reports to. No ad ever loads, so only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
