/*
 * Parses underscore-separated locale strings.
 */
package com.android.inputmethod.latin.utils;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    /**
     * "hi", "en_IN" or "en_IN_variant" to its Locale.
     */
    public static Locale constructLocaleFromString(String localeString) {
        // The limit of 3 keeps further underscores in the variant: "en_IN_a_b" gives variant
        // "a_b".
        String[] parts = localeString.split("_", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }
}
