/*
 * Deletes a directory's matching files in one call.
 */
package com.android.inputmethod.latin.utils;

import java.io.File;
import java.io.FilenameFilter;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Deletes the files in dir that the filter accepts; true when every one of them went.
     */
    public static boolean deleteFilteredFiles(File dir, FilenameFilter filter) {
        File[] files = dir.listFiles(filter);
        // listFiles gives null when dir is not a directory or cannot be read, which counts as
        // nothing left to delete.
        if (files == null) {
            return true;
        }
        boolean allDeleted = true;
        for (File file : files) {
            // &= does not short-circuit, so every file is tried even after one fails.
            allDeleted &= file.delete();
        }
        return allDeleted;
    }
}
