/*
 * Screen for building a custom keyboard theme. onCreate injects the view and presenter through
 * Dagger, using the app component and a module that wraps this activity. It then sets the injected
 * view's root as the content and starts the presenter. onPostCreate calls presenter.onStart, and
 * every resume hides the keyboard. The public apply methods and getCustomTheme pass straight
 * through to the presenter, so callers that hold the activity can edit the theme without reaching
 * the presenter. Back presses are routed to presenter.onClose.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.symedor.indianlanguagekeyboard.application.BaseApplication;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomKeyboardTheme;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardPresenter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.di.CustomKeyboardModule;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.di.DaggerCustomKeyboardComponent;

import javax.inject.Inject;

/**
 * Acts as its own BasePresenter so BaseActivity gets a non-null presenter. onAdConsentChanged forwards to
 * the injected presenter.
 */
public class CustomKeyboardActivity extends BaseActivity implements BasePresenter {

    @Inject
    CustomKeyboardView keyboardView;

    @Inject
    CustomKeyboardPresenter presenter;

    public boolean keyboardShown = false;

    @Override
    protected BasePresenter createPresenter() {
        // Returning this fills BaseActivity's presenter slot, while all real work goes through the
        // injected presenter.
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish before setContentView and presenter.start, which read fields that
        // stay null until inject runs.
        DaggerCustomKeyboardComponent.builder().
                appComponent(BaseApplication.getAppComponent())
                .module(new CustomKeyboardModule(this))
                .build().inject(this);
        setContentView(keyboardView.getView());
        presenter.start();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart, so presenter.start has already run by the
        // time onStart is called here.
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after creation.
        presenter.hideKeyboard();
    }

    public void applyTextColor(Integer colorIndex) {
        presenter.applyTextColor(colorIndex);
    }

    public void applyKeyStyle(int keyBackgroundRes, int keyShape, int keyStyle) {
        presenter.applyKeyStyle(keyBackgroundRes, keyShape, keyStyle);
    }

    public void applyBackgroundIndex(int backgroundType, Integer backgroundIndex) {
        presenter.applyBackgroundIndex(backgroundType, backgroundIndex);
    }


    public void applyBackgroundPath(int backgroundType, String backgroundPath) {
        presenter.applyBackgroundPath(backgroundType, backgroundPath);
    }

    public void applyFont(int fontIndex) {
        presenter.applyFont(fontIndex);
    }

    public void applyIconSet(Integer iconSetIndex, int colorIndex) {
        presenter.applyIconSet(iconSetIndex, colorIndex);
    }

    public CustomKeyboardTheme getCustomTheme() {
        return presenter.getCustomTheme();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity closes only if presenter.onClose closes it.
        presenter.onClose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button goes straight to the default back behaviour and skips
            // presenter.onClose.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onAdConsentChanged() {
        // A change in ad consent reloads ads through the presenter.
        presenter.loadAds();
    }
}
