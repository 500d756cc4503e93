/*
 * Reads dictionary file headers and names the files where dictionaries are stored.
 * getDictionaryFileHeaderOrNull checks the fixed part, then splits the attribute bytes into
 * key/value pairs and accepts only headers with a locale. getCacheFileName turns a word list id
 * into a path under the app's files directory.
 */
package com.android.inputmethod.latin.utils;

import android.content.Context;

import com.android.inputmethod.latin.makedict.DictionaryHeader;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Binary dictionary files. A file starts with the magic number 0x9BC13AFE, a two-byte format
 * version (2 or later), two bytes of option flags and the four-byte size of the whole header;
 * the rest of the header is key/value attributes, each a zero-terminated UTF-8 string.
 */
public final class DictionaryInfoUtils {
    public static final int MAGIC_NUMBER = 0x9BC13AFE;
    /**
     * Magic number, version, flags and header size: 4 + 2 + 2 + 4 bytes.
     */
    private static final int FIXED_HEADER_SIZE = 12;

    private DictionaryInfoUtils() {
    }

    /**
     * The file's header, or null when the file is no dictionary or cannot be read.
     */
    public static DictionaryHeader getDictionaryFileHeaderOrNull(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // DataInputStream reads big-endian; a wrong magic number or a version below 2 stops
            // here.
            if (in.readInt() != MAGIC_NUMBER || in.readUnsignedShort() < 2) {
                return null;
            }
            // The option flags are read and skipped.
            in.readUnsignedShort();
            int headerSize = in.readInt();
            // Below 12 the attribute length would be negative, and past the file's length the
            // header cannot all be there; a size of 40 leaves 28 attribute bytes.
            if (headerSize < FIXED_HEADER_SIZE || headerSize > file.length()) {
                return null;
            }
            byte[] attributes = new byte[headerSize - FIXED_HEADER_SIZE];
            in.readFully(attributes);
            HashMap<String, String> map = new HashMap<>();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            String key = null;
            // Strings end at a zero byte and alternate key, value; a key without a value, or
            // trailing bytes without a terminator, are dropped.
            for (byte b : attributes) {
                if (b != 0) {
                    text.write(b);
                    continue;
                }
                // Each string is decoded whole, so multi-byte characters stay intact; UTF-8 never
                // puts a zero byte inside one.
                String value = new String(text.toByteArray(), StandardCharsets.UTF_8);
                text.reset();
                if (key == null) {
                    key = value;
                } else {
                    map.put(key, value);
                    key = null;
                }
            }
            return map.containsKey(DictionaryHeader.DICTIONARY_LOCALE_KEY) ? new DictionaryHeader(map) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Where the dictionary with this id lives once installed: files/dicts/locale/id, with the
     * characters a file name cannot hold replaced.
     */
    public static String getCacheFileName(String wordListId, String locale, Context context) {
        File dir = new File(new File(context.getFilesDir(), "dicts"), locale);
        // Creates files/dicts/locale when it does not exist yet; an existing directory is left as
        // it is.
        dir.mkdirs();
        // Characters other than letters, digits, '_', '.' and '-' become '_': "main:hi" becomes
        // "main_hi".
        return new File(dir, wordListId.replaceAll("[^A-Za-z0-9_.-]", "_")).getAbsolutePath();
    }
}
