/*
 * Single-method callback that receives a flag telling whether an ad loaded.
 */
package com.symedor.indianlanguagekeyboard.datalayers.serverad;

public interface OnAdLoaded {
    void adLoad(boolean isLoaded);
}
