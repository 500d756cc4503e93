/*
 * Writes small dictionary files into DictionaryImporter's download directory, runs
 * importFromDownloads and inspects the latest AlertDialog it shows. That dialog is a confirmation
 * for one dictionary, a message for none and a chooser for several. The confirmation path is
 * followed to the end by clicking the positive button and comparing the installed cache file byte
 * for byte.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.importer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.android.inputmethod.latin.utils.DictionaryInfoUtils;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.testing.AppTestRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DictionaryImporterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File downloads;

    @Before
    public void emptyDownloads() {
        // downloadDir is a private static field, so it is read by reflection; emptying it keeps
        // files from an earlier test out of this one.
        downloads = new File((String) ReflectionHelpers.getStaticField(DictionaryImporter.class, "downloadDir"));
        downloads.mkdirs();
        for (File file : downloads.listFiles()) {
            file.delete();
        }
    }

    /**
     * A dictionary file: magic number, version 2, no options, header size, then the attributes,
     * and some word data after the header.
     */
    private byte[] writeDictionary(String name, String locale) throws IOException {
        // Attributes are key and value strings in UTF-8, each ended by a zero byte; for en_US they
        // take 36 bytes.
        ByteArrayOutputStream attributes = new ByteArrayOutputStream();
        for (String text : new String[]{"locale", locale, "description", "Test words"}) {
            attributes.write(text.getBytes(StandardCharsets.UTF_8));
            attributes.write(0);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(0x9BC13AFE);
        out.writeShort(2);
        out.writeShort(0);
        // The header size counts the 12 fixed bytes before it as well as the attributes, giving 48
        // for en_US. DataOutputStream writes these fields big-endian.
        out.writeInt(12 + attributes.size());
        attributes.writeTo(out);
        // Four bytes of data follow the header, so the copy check covers more than the header.
        out.write(new byte[]{1, 2, 3, 4});
        try (FileOutputStream file = new FileOutputStream(new File(downloads, name))) {
            file.write(bytes.toByteArray());
        }
        // The same bytes are returned so a test can compare them with the installed copy.
        return bytes.toByteArray();
    }

    private AlertDialog importAndGetDialog() {
        DictionaryImporter.importFromDownloads(context);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void oneDictionaryIsConfirmedAndCopiedIntoTheCache() throws IOException {
        byte[] dictionary = writeDictionary("words.dict", "en_US");
        AlertDialog confirm = importAndGetDialog();
        // The title shows the locale's display name, and the message lists each attribute as key =
        // value.
        assertTrue(shadowOf(confirm).getTitle().toString().contains("English (United States)"));
        assertTrue(shadowOf(confirm).getMessage().toString().contains("description = Test words"));

        AppTestRule.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The file is installed under the cache name for main:en_US.
        File installed = new File(DictionaryInfoUtils.getCacheFileName("main:en_US", "en_US", context));
        assertArrayEquals(dictionary, Files.readAllBytes(installed.toPath()));
    }

    @Test
    public void noDictionaryOrOnlyOtherFilesSaySoAndSeveralOfferAChoice() throws IOException {
        try (FileOutputStream other = new FileOutputStream(new File(downloads, "notes.txt"))) {
            other.write("just text".getBytes(StandardCharsets.UTF_8));
        }
        // A file that isn't a dictionary is skipped, so the no-files message shows.
        assertEquals(context.getString(R.string.read_external_dictionary_no_files_message),
                shadowOf(importAndGetDialog()).getMessage().toString());

        writeDictionary("hindi.dict", "hi_IN");
        writeDictionary("english.dict", "en_IN");
        // With two dictionaries the chooser lists one item per file.
        AlertDialog chooser = importAndGetDialog();
        assertEquals(context.getString(R.string.read_external_dictionary_multiple_files_title), shadowOf(chooser).getTitle().toString());
        assertEquals(2, shadowOf(chooser).getItems().length);
    }
}
