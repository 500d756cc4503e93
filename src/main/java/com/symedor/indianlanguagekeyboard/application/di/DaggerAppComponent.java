/*
 * Implements AppComponent by hand with a caching provider.
 */
package com.symedor.indianlanguagekeyboard.application.di;

import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one InputSettings for the whole process; every get returns the same instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * DoubleCheck creates the InputSettings on the first get and returns that same instance after
     * it, using thread-safe double-checked locking.
     */
    private final Provider<InputSettings> inputSettingsProvider = DoubleCheck.provider(InputSettings::new);

    private DaggerAppComponent() {
    }

    public static AppComponent create() {
        return new DaggerAppComponent();
    }

    @Override
    public InputSettings getInputSettings() {
        return inputSettingsProvider.get();
    }
}
