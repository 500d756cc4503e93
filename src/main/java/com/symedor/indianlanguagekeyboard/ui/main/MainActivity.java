/*
 * Main screen that hands nearly all its work to an injected presenter and view. onCreate builds
 * the main dependency graph from the application component and a module holding this activity. It
 * then uses the injected view's root as content and starts the presenter. Injection has to come
 * before setContentView because the view field is empty until then. Resume, back presses and ad
 * consent changes go to the presenter, while ad load results may redirect to the demo screen.
 */
package com.symedor.indianlanguagekeyboard.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.symedor.indianlanguagekeyboard.application.BaseApplication;
import com.symedor.indianlanguagekeyboard.datalayers.serverad.OnAdLoaded;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.ui.demo.DemoActivity;
import com.symedor.indianlanguagekeyboard.ui.exit.ExitActivity;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainPresenter;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainView;
import com.symedor.indianlanguagekeyboard.ui.main.di.DaggerMainComponent;
import com.symedor.indianlanguagekeyboard.ui.main.di.MainModule;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements BasePresenter, OnAdLoaded {

    @Inject
    MainView view;
    @Inject
    MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerMainComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .mainModule(new MainModule(this))
                .build().inject(this);
        setContentView(view.getRootView());
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        presenter.onResume();
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up calls the superclass back handling directly, bypassing this class's
                // onBackPressed override, so the presenter's back handling does not run for it.
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so whether the screen closes is left to the
        // presenter.
        presenter.onBackPressed();
    }

    public void openExitScreen() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onAdConsentChanged() {
        presenter.refresh();
    }

    @Override
    public void adLoad(boolean isAdLoaded) {
        // Whatever the load outcome, the demo screen opens and this activity finishes only when
        // the stored isStatusChanged flag is true; the flag reads as false when it was never
        // stored.
        if (AppPref.getInstance(this).getValue("isStatusChanged", false)) {
            startActivity(new Intent(this, DemoActivity.class));
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return this;
    }
}
