/*
 * Shows a single dialog and no layout, and its buttons decide the outcome. Exit finishes this
 * activity and every activity below it in the task through finishAffinity. Cancel, or dismissing
 * the dialog, finishes only this screen.
 */
package com.symedor.indianlanguagekeyboard.ui.exit;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.symedor.indianlanguagekeyboard.R;

/**
 * Asks whether to leave the app: yes closes every screen of the app, no goes back.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every way out of the dialog finishes the activity, so no empty screen is left behind.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_app_msg)
                .setPositiveButton(R.string.exit, (dialog, which) -> finishAffinity())
                .setNegativeButton(R.string.cancel, (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
