/*
 * Utility with a single routine that moves bytes from one stream to another in 8 KB chunks and
 * closes only the source.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier {
    private StreamCopier() {
    }

    /**
     * Copies everything in "in" to "out", then closes "in"; "out" stays open for its owner.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            // read returns -1 only at the end of the stream, and each write covers exactly the n
            // bytes just read, so a short read never writes stale buffer bytes.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
