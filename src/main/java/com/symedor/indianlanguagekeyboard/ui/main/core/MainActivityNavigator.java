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
     * Opens the exit screen; nothing restarts here. Called on back press when ads are removed.
     */
    void restartActivity() {
        activity.openExitScreen();
    }
}
