/*
 * Entry point for the main screen's graph: inject fills a main activity's fields.
 */
package com.symedor.indianlanguagekeyboard.ui.main.di;

import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;

public interface MainComponent {
    void inject(MainActivity mainActivity);
}
