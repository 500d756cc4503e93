/*
 * Static helpers for the screens, holding no state between calls. Some query the platform:
 * connectivity, the installer package and EXIF tags. Some hand work to the system through Intents
 * (store page, share sheet, app settings), and some act on views and the input method. The image
 * helpers form a chain: getRotatedImagePath reads the turn from getExifRotation, rotates the
 * decoded bitmap and writes it through saveThemeImage, which is also the general PNG writer for
 * theme images.
 */
package com.symedor.indianlanguagekeyboard.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: network state, keyboard, inflation, store links and image files.
 */
public class AppUtils {

    public static boolean isNetworkConnected(Context context) {
        // A missing service and a null active network both end in false, and isConnected is false
        // for a network that is still connecting.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isInstalledFromPlayStore(Context context) {
        // The recorded installer is compared with the Play Store's installer package. A sideloaded
        // app or a null installer gives false, and the literal comes first so a null result cannot
        // throw.
        return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    public static boolean isNotBlank(String text) {
        // Whitespace-only text counts as blank: "  " trims to "" and gives false, while " a "
        // gives true.
        return text != null && !text.trim().isEmpty();
    }

    public static View inflateView(Context context, int layoutRes) {
        // With a null parent the root's XML layout attributes are not applied, which is why
        // inflateMatchParent sets its own params afterwards.
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public static View inflateMatchParent(Context context, int layoutRes) {
        View view = inflateView(context, layoutRes);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the activity window's token.
        hideKeyboardFromView(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboardFromView(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view must not be null, because its window token is read before the call.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the soft keyboard when it is hidden and hides it when it is shown.
     */
    public static void toggleKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus moves to the view first, so that when the toggle shows the keyboard its input
            // goes to this view.
            view.requestFocus();
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Opens this app's page in the store app, or in the browser when no store app is installed.
     */
    public static void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the heading to the system, and the text travels as plain
        // text in EXTRA_TEXT.
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // The outcome returns to the activity's onActivityResult under requestCode once the user
        // leaves the settings screen.
        activity.startActivityForResult(intent, requestCode);
    }

    public static Uri getResourceUri(Context context, int resId) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    public static String generateThemeName() {
        // Day, short month name in the default locale, and time to the second; two names made
        // within the same second are equal.
        return "Theme " + new SimpleDateFormat("dd MMM HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Writes the bitmap as a PNG under the app's files directory; null when it cannot be written.
     */
    public static File saveThemeImage(Context context, Bitmap bitmap) {
        File dir = new File(context.getFilesDir(), "themes");
        dir.mkdirs();
        // The millisecond timestamp keeps successive saves apart. The quality argument 100 has no
        // effect for lossless PNG.
        File file = new File(dir, "theme_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Brightness shifts every colour channel: 0.5 leaves the image as it is, 0 darkens it by half
     * the range and 1 lightens it by half; contrast scales the channels.
     */
    public static Bitmap applyColorAdjust(Bitmap source, float brightness, float contrast) {
        // Worked values: brightness 0.5 gives shift 0, 0.75 gives +63.75 and 0 gives -127.5.
        float shift = (brightness - 0.5f) * 255f;
        // Each colour channel becomes channel × contrast + shift, clamped to 0..255, and alpha
        // passes unchanged. For example, red 100 with contrast 1.5 and brightness 0.75 becomes 150
        // + 63.75 = 213.75.
        ColorMatrix matrix = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0});
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * The rotation in degrees that the photo's EXIF data asks for; 0 when it has none.
     */
    public static int getExifRotation(Context context, Uri uri, String path) {
        try {
            ExifInterface exif = new ExifInterface(path != null ? path : uri.getPath());
            // Orientations that are not a plain turn, such as the mirrored ones, fall to the
            // default and give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Writes an upright copy of a photo taken rotated and returns its path; an empty string when
     * the photo needs no turning or cannot be read.
     */
    public static String getRotatedImagePath(Context context, String path) {
        int rotation = getExifRotation(context, Uri.fromFile(new File(path)), path);
        Bitmap source = BitmapFactory.decodeFile(path);
        // Nothing is written when no turn is needed, so the caller keeps using the original file.
        if (rotation == 0 || source == null) {
            return "";
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // A 4000×3000 photo tagged ROTATE_90 becomes a 3000×4000 bitmap, and filter true smooths
        // the resampling. The copy lands in the same themes folder as saved themes.
        File file = saveThemeImage(context, Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
        return file == null ? "" : file.getAbsolutePath();
    }
}
