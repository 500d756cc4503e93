/*
 * Keeps the MyThemesActivity given at construction and returns it from getActivity; MyThemesModule
 * builds one for the presenter.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.core;

import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesActivity;

public class MyThemesHolder {

    private MyThemesActivity activity;

    public MyThemesHolder(MyThemesActivity activity) {

        this.activity = activity;
    }

    public MyThemesActivity getActivity() {
        return activity;
    }
}
