/*
 * Checks and requests runtime permissions, and shows a custom dialog that explains a request
 * before it is made. The dialog reference is kept in one static field, so showPermissionDialog and
 * dismissPermissionDialog work on whichever dialog was shown last. A second show replaces the
 * reference without closing the first dialog. Rationale checks apply only from API 23, the level
 * that introduced runtime permissions.
 */
package com.symedor.indianlanguagekeyboard.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.utils.analytics.AnalyticsLogger;

public class PermissionUtils  {
    /**
     * Holds the dialog, and through it the activity, until dismissPermissionDialog nulls it. The
     * Allow and Skip handlers dismiss the dialog but leave this field set.
     */
    private static Dialog permissionDialog;
    /**
     * An empty array returns true, since no permission fails the check.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Below API 23 this returns true for any input. From API 23 it returns false as soon as one
     * permission has no rationale to show, which the platform reports both before a first request
     * and after a permanent denial.
     */
    public static boolean canAskForPermissions(Fragment fragment, String[] permissions) {
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !fragment.shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestActivityPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestFragmentPermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void showPermissionDialog(Activity activity, String message, String logoutMsg, View.OnClickListener onClickListener, View.OnClickListener removeOnclick) {
        permissionDialog = new Dialog(activity);
        permissionDialog.setContentView(R.layout.dialog_external_permisions);

        // Copies the window's current attributes so that only the width and height change.
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        Window window = permissionDialog.getWindow();
        if (window != null) {
            lWindowParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lWindowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lWindowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // This replaces the MATCH_PARENT just set, so the width is AppState.screenWidth minus
            // 10 pixels, for example 1070 on a 1080-pixel screen. screenWidth must be set before
            // this runs.
            lWindowParams.width = AppState.screenWidth - 10;
            window.setAttributes(lWindowParams);
        }
        TextView tvAllow = permissionDialog.findViewById(R.id.tvAllow);
        TextView tvSkip = permissionDialog.findViewById(R.id.tvSkip);
        TextView tvPermissionMsg = permissionDialog.findViewById(R.id.tvPermissionMsg);
        tvPermissionMsg.setText(message);
        // Back presses and outside touches cannot close the dialog, so the two buttons are the
        // only way out.
        permissionDialog.setCancelable(false);
        tvAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the caller's listener runs, and the listener
                // receives the tapped button as its view.
                permissionDialog.dismiss();
                onClickListener.onClick(v);
            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                permissionDialog.dismiss();
                removeOnclick.onClick(v);
            }
        });

        permissionDialog.show();


    }

    public static void dismissPermissionDialog() {
        try {
            if (permissionDialog != null){
                if ( permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }
            // Logged every time this runs, even when no dialog was showing.
            AnalyticsLogger.log("hideDialogWhenDeniedPermission", "dismiss");
            permissionDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Scans in array order and returns the first permission not granted, or an empty string when
     * all are granted.
     */
    private static String firstDeniedPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        return "";
    }

    public static boolean shouldShowPermissionRationale(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String firstDeniedPermission = firstDeniedPermission(activity, permissions);
            if (TextUtils.isEmpty(firstDeniedPermission)) {
                return false;
            }

            // Only the first denied permission is asked about. For {A, B} with A granted and B
            // denied, the answer is B's rationale, and any later denied entries are ignored.
            return activity.shouldShowRequestPermissionRationale(firstDeniedPermission);
        }
        return false;
    }
}
