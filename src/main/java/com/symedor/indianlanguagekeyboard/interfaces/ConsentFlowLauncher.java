/*
 * One no-argument callback; the listener fetches the link itself.
 */
package com.symedor.indianlanguagekeyboard.interfaces;

/**
 * Told by BaseActivity once the consent data, which holds the privacy policy link, has arrived.
 */
public interface ConsentFlowLauncher {
    void onPrivacyDataReady();
}
