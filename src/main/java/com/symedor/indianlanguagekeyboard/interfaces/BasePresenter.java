/*
 * A single callback with no arguments; the screen reads the new state itself.
 */
package com.symedor.indianlanguagekeyboard.interfaces;

/**
 * A screen's callback from BaseActivity: called once the ad consent or the ads state has changed
 * (consent given, ad-free bought), so the screen can refresh its ad views.
 */
public interface BasePresenter {
    void onAdConsentChanged();
}
