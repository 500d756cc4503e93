/*
 * Hosts the My Themes screen. onCreate builds a DaggerMyThemesComponent from the app component and
 * a MyThemesModule wrapping this activity, injects the view and presenter, shows the view's
 * inflated root and starts the presenter. Resume, ad consent changes and back presses are all
 * forwarded to the presenter.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes;

import android.os.Bundle;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.application.BaseApplication;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.ui.mythemes.di.DaggerMyThemesComponent;
import com.symedor.indianlanguagekeyboard.ui.mythemes.di.MyThemesModule;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesPresenter;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesView;

import javax.inject.Inject;

public class MyThemesActivity extends BaseActivity implements BasePresenter {



    @Inject
    MyThemesView themesView;

    @Inject
    MyThemesPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_themes);
        // themesView and presenter stay null until inject(this) runs, so injection must finish
        // before the two lines that follow.
        DaggerMyThemesComponent.builder()
                .setAppComponent(BaseApplication.getAppComponent())
                .setModule(new MyThemesModule(this))
                .build()
                .inject(this);

        setContentView(themesView.getRootView());
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onAdConsentChanged() {
        presenter.loadAds();
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The activity itself implements BasePresenter, so it is what BaseActivity receives as its
        // presenter.
        return this;
    }
}
