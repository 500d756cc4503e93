/*
 * Forwards each navigation request to the MenuActivity given at construction, so callers move
 * between menu screens without touching the activity directly; goBack goes through the activity's
 * own back-press handling.
 */
package com.symedor.indianlanguagekeyboard.ui.menu.core;

import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;

/**
 * Opens the menu's screens through MenuActivity.
 */
public class MenuNavigator {

    private MenuActivity activity;

    public MenuNavigator(MenuActivity activity) {
        this.activity = activity;
    }

    public MenuActivity getActivity() {
        return activity;
    }

    public void goBack() {
        activity.onBackPressed();
    }

    public void openSettings() {
        activity.openSettings();
    }

    public void openMyThemes() {
        activity.openMyThemes();
    }

    public void openCustomKeyboard() {
        activity.openCustomKeyboard();
    }

    public void openLicenses() {
        activity.openLicenses();
    }

}
