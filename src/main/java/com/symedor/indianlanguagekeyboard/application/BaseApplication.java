/*
 * Creates the process's one AppComponent in onCreate and hands it out through a static getter.
 */
package com.symedor.indianlanguagekeyboard.application;

import android.app.Application;

import com.symedor.indianlanguagekeyboard.application.di.AppComponent;
import com.symedor.indianlanguagekeyboard.application.di.DaggerAppComponent;

/**
 * Builds the app-wide component once, when the process starts; every screen's component takes it.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate has run; the platform calls it before any activity or service is
     * created.
     */
    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.create();
    }
}
