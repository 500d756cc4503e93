/*
 * Clears personal dictionaries at most once per instance and notifies the host. ensureCleared
 * wipes the cached personal dictionaries and their files, then calls onDictionariesCleared, and
 * the cleared flag makes later calls do nothing. getLocale returns null and reset does nothing.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.personalization;

import android.content.Context;

import com.symedor.indianlanguagekeyboard.keyboard.main.DictionaryHost;

import java.util.Locale;

public class DecayController {
    boolean cleared = false;
    final Context context;
    final DictionaryHost host;

    public DecayController(Context context, DictionaryHost host) {
        this.context = context;
        this.host = host;
    }

    public void ensureCleared(boolean fallback, boolean forNewLocale) {
        if (!cleared) {
            DictionaryCache.clearPersonal(context);

            host.onDictionariesCleared();
            // The flag is set only after clearing and notifying finish, so an exception before
            // this point lets a later call try again.
            cleared = true;
        }
    }

    public Locale getLocale() {
        return null;
    }

    public void reset() {

    }
}
