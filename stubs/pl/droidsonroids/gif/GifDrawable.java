/*
 * Stand-in for pl.droidsonroids.gif's GifDrawable: the served library decodes GIFs with a native
 * Android library that cannot load on the JVM. This one shows the GIF's first frame, decoded by
 * the platform's BitmapFactory, and does not animate.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decodeFirstFrame(res, id));
    }

    private static Bitmap decodeFirstFrame(Resources res, int id) throws IOException {
        Bitmap frame = BitmapFactory.decodeResource(res, id);
        if (frame == null) {
            throw new IOException("Not a readable GIF: resource " + id);
        }
        return frame;
    }
}
