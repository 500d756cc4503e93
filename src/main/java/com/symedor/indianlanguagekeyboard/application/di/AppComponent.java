/*
 * Declares what the app-wide component exposes: one shared InputSettings.
 */
package com.symedor.indianlanguagekeyboard.application.di;

import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;

/**
 * App-wide component; the screens' components read the one InputSettings from it.
 */
public interface AppComponent {
    InputSettings getInputSettings();
}
