/*
 * Holds process-wide caches of personal and shortcut dictionaries, keyed by string and held
 * through soft references so the garbage collector can reclaim them under memory pressure. Decay
 * walks a cache, reloading each dictionary that is still reachable and removing entries whose
 * referent was collected. Clearing empties and flushes every live dictionary, empties the map, and
 * deletes the files in the app's files directory whose names start with that dictionary type's
 * prefix. Both maps are shared static state; only clearing locks on them.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.personalization;

import android.content.Context;

import com.android.inputmethod.latin.utils.FileUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DictionaryCache
{
    private static final ConcurrentHashMap<String, SoftReference<PersonalDictionary>>
            personalCache = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, SoftReference<ShortcutDictionary>>
            shortcutCache = new ConcurrentHashMap<>();



    public static void decayShortcuts() {
        decayEntries(shortcutCache);
    }

    public static void decayPersonal() {decayEntries(personalCache);}

    /**
     * Removing entries while iterating is allowed here because ConcurrentHashMap iterators are
     * weakly consistent and do not throw on concurrent change.
     */
    private static <T extends ForgettingCurveDictionary> void decayEntries(ConcurrentHashMap<String, SoftReference<T>> cache) {
        for(Map.Entry<String, SoftReference<T>> it : cache.entrySet()) {
            ForgettingCurveDictionary dict = it.getValue().get();
            if(dict != null) {
                dict.reload();
            } else {
                // A collected referent leaves a dead entry, so it is dropped instead of reloaded.
                cache.remove(it.getKey());
            }
        }

    }

    public static void clearPersonal(final Context context) {
        clearEntries(context, personalCache, PersonalDictionary.typeId);
    }

    public static void clearShortcuts(final Context context) {
        clearEntries(context, shortcutCache, ShortcutDictionary.typeId);
    }



    private static <T extends ForgettingCurveDictionary> void clearEntries(Context context, ConcurrentHashMap<String, SoftReference<T>> cache, String prefix) {
        // Locks on the map itself, so two clears of the same cache cannot interleave; decayEntries
        // does not take this lock.
        synchronized (cache) {
            for (Map.Entry<String, SoftReference<T>> entry : cache.entrySet()) {
                if(entry.getValue() != null) {
                    ForgettingCurveDictionary fcd = entry.getValue().get();
                    if(fcd != null) {
                        fcd.clearAndFlush();
                    }
                }
            }
            cache.clear();

            File filesDir = context.getFilesDir();
            // With no files directory, the in-memory cache is still cleared but no files are
            // deleted.
            if(filesDir == null) {
                return;
            }

            // With the personal prefix "e", every file in the files directory whose name starts
            // with "e" is removed.
            FileUtils.deleteFilteredFiles(filesDir, new PrefixFilter(prefix));
        }
    }

    public static void trimMemory(int level) {
    }

    /**
     * The match is case-sensitive and ignores the directory argument.
     */
    private static class PrefixFilter implements FilenameFilter {
        private final String prefix;

        PrefixFilter(String prefix) {
            this.prefix = prefix;
        }

        public boolean accept(File dir, String filename) {
            return filename.startsWith(this.prefix);
        }
    }
}
