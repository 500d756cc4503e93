/*
 * Makes uniquely named temporary files in the app's cache directory.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class CacheFiles {
    private CacheFiles() {
    }

    /**
     * A new, empty temporary file in the cache directory, named after the word list id.
     */
    public static String getTempFileName(String wordListId, Context context) throws IOException {
        // createTempFile adds random digits to the prefix and throws IllegalArgumentException if
        // the sanitised id is shorter than three characters.
        return File.createTempFile(wordListId.replaceAll("[^A-Za-z0-9_.-]", "_"), ".tmp", context.getCacheDir()).getAbsolutePath();
    }
}
