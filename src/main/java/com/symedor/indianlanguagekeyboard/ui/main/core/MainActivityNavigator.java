/*
 * Holds the main activity so the presenter can reach it through the getter and pass the
 * exit-screen request on to it.
 */
package com.symedor.indianlanguagekeyboard.ui.main.core;

import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;

public class MainActivityNavigator {
    private MainActivity activity;

    public MainActivityNavigator(MainActivity activity) {
        this.activity = activity;
    }

    public MainActivity getActivity() {
        return activity;
    }

    /**
     * Called on back press when ads are removed.
     */
    void openExitScreen() {
        activity.openExitScreen();
    }
}
