package com.symedor.indianlanguagekeyboard.ui.menu.core;

import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;

/**
 * Maps numbered pages to MenuActivity screens: first to settings, second to themes, third to
 * custom keyboard, fourth to licenses.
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

    public void openFirstPage() {
        activity.openSettings();
    }

    public void openSecondPage() {
        activity.openMyThemes();
    }

    public void openThirdPage() {
        activity.openCustomKeyboard();
    }

    public void openFourthPage() {
        activity.openLicenses();
    }

}
