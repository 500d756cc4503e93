/*
 * Finds dictionary files in the shared Download folder and installs a chosen one into the app's
 * dictionary cache. importFromDownloads keeps only files whose dictionary header can be read, then
 * shows a no-files dialog, goes straight to confirmation when there is exactly one match, or lets
 * the user pick from several. installDictionary shows the header's locale and attributes in a
 * confirmation dialog. On OK, copyDictionary writes the file under a temporary name and then
 * renames it to the cache name. The optional callback runs after the dialog is declined, accepted
 * or cancelled.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.importer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import com.android.inputmethod.latin.makedict.DictionaryHeader;
import com.android.inputmethod.latin.utils.DialogUtils;
import com.android.inputmethod.latin.utils.DictionaryInfoUtils;
import com.android.inputmethod.latin.utils.LocaleUtils;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.keyboard.main.CacheFiles;
import com.symedor.indianlanguagekeyboard.keyboard.main.StreamCopier;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class DictionaryImporter {
    /**
     * Computed once when the class loads, from the external storage root plus "/Download".
     */
    private static final String downloadDir = Environment.getExternalStorageDirectory().getPath() + "/Download";

    /**
     * Returns bare file names, not paths, in whatever order listFiles gives them; callers rebuild
     * the path from downloadDir.
     */
    private static String[] listDictionaryFiles() {
        File[] files = (new File(downloadDir)).listFiles();
        if (files == null) {
            // Missing or unreadable download directory: treat as having no files.
            return new String[0];
        }
        ArrayList<String> candidates = new ArrayList<>();

        for(File f : files) {
            // Parsing the header is the only filter, so any file whose header cannot be read is
            // left out, whatever its name or extension.
            DictionaryHeader header = DictionaryInfoUtils.getDictionaryFileHeaderOrNull(f);
            if(header != null) {
                candidates.add(f.getName());
            }
        }

        return candidates.toArray(new String[0]);
    }

    public static void importFromDownloads(final Context context) {
        final String[] available = listDictionaryFiles();
        if(available.length == 0) {
            showNoFilesDialog(context);
        } else if(1 == available.length) {
            installDictionary(context, downloadDir, available[0], null);
        } else {
            showChooser(context, available);
        }

    }

    private static void showNoFilesDialog(final Context context) {
        new AlertDialog.Builder(DialogUtils.getPlatformDialogThemeContext(context)).setMessage(R.string.read_external_dictionary_no_files_message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        }).create().show();
    }

    /**
     * The tapped position indexes back into the same array that supplied the list items, so the
     * order must stay unchanged between the two.
     */
    private static void showChooser(final Context context, final String[] available) {
        new AlertDialog.Builder(DialogUtils.getPlatformDialogThemeContext(context)).setTitle(R.string.read_external_dictionary_multiple_files_title).setItems(available, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int position) {
                installDictionary(context, downloadDir, available[position], null);
            }
        }).create().show();
    }

    /**
     * Expects dir/fileName to have a readable dictionary header, since the header is used without
     * a null check; the names from listDictionaryFiles already passed that test.
     */
    public static void installDictionary(final Context context, String dir, String fileName, final Runnable onDone) {
        final File dictFile = new File(dir, fileName);
        final DictionaryHeader header = DictionaryInfoUtils.getDictionaryFileHeaderOrNull(dictFile);
        StringBuilder message = new StringBuilder();
        String locale = header.getLocaleString();

        // Each attribute adds one line to the dialog text: a key k with value v becomes "k = v"
        // followed by a newline.
        for(String title : header.mDictionaryOptions.mAttributes.keySet()) {
            message.append(title + " = " + header.mDictionaryOptions.mAttributes.get(title));
            message.append("\n");
        }

        // The header's locale string becomes a Locale, so its name can be shown in the device's
        // default language and inserted into the title's format string.
        Locale dictLocale = LocaleUtils.constructLocaleFromString(locale);
        String displayName = dictLocale.getDisplayName(Locale.getDefault());
        String dialogTitle = String.format(context.getString(R.string.read_external_dictionary_confirm_install_message), displayName);
        new AlertDialog.Builder(DialogUtils.getPlatformDialogThemeContext(context)).setTitle(dialogTitle).setMessage(message).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
                if(onDone != null) {
                    onDone.run();
                }

            }
        }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int which) {
                // The copy runs synchronously inside the click handler, before the dialog is
                // dismissed and before onDone, so the callback sees the finished copy or its error
                // dialog.
                copyDictionary(context, dictFile, header);
                di.dismiss();
                if(onDone != null) {
                    onDone.run();
                }

            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface di) {
                if(onDone != null) {
                    onDone.run();
                }

            }
        }).create().show();
    }

    // Copies into a temporary file first, then renames it to the cached dictionary's name.
    private static void copyDictionary(final Context context, File dictFile, DictionaryHeader header) {
        // Declared outside the try so that finally can close the stream and remove the temporary
        // file on every path.
        File outFile = null;
        BufferedOutputStream out = null;

        try {
            String locale = header.getLocaleString();
            // The same id builds both names; for a locale string "hi" it is "main:hi".
            String wordListId = "main:" + locale;
            String finalFileName = DictionaryInfoUtils.getCacheFileName(wordListId, locale, context);
            String tempFileName = CacheFiles.getTempFileName(wordListId, context);
            outFile = new File(tempFileName);
            // Removes a leftover temporary file from an earlier attempt before writing a new one.
            outFile.delete();
            out = new BufferedOutputStream(new FileOutputStream(outFile));
            StreamCopier.copy(new BufferedInputStream(new FileInputStream(dictFile)), out);
            // Pushes any buffered bytes to disk before the rename, so the final file is complete.
            out.flush();
            File finalFile = new File(finalFileName);
            // Any existing cached dictionary for this locale is deleted first so the rename has a
            // free target.
            finalFile.delete();
            // A failed rename becomes an IOException so it reaches the same error dialog as a
            // failed copy.
            if(!outFile.renameTo(finalFile)) {
                throw new IOException("Can't move the file to its final name");
            }
        } catch (IOException e) {
            // The error dialog shows the exception text; the failed install is not retried.
            new AlertDialog.Builder(DialogUtils.getPlatformDialogThemeContext(context)).setTitle(R.string.read_external_dictionary_error).setMessage(e.toString()).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface di, int which) {
                    di.dismiss();
                }
            }).create().show();
        } finally {
            try {
                if(null != out) {
                    out.close();
                }

                // After a successful rename the temporary file no longer exists and this delete
                // does nothing; after a failure it removes the partial copy.
                if(null != outFile) {
                    outFile.delete();
                }
            } catch (IOException ignored) {
            }

        }

    }
}
