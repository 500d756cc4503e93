/*
 * Stand-in for Google's mobile ads SDK (an ad service, not rebuilt here): the size of a banner.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
