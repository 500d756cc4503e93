/*
 * Hosts the menu screen. It builds its dependency graph, shows the injected view, and forwards
 * lifecycle events, ad-consent and privacy callbacks to the presenter. The open methods start the
 * settings, themes, custom keyboard and license screens.
 */
package com.symedor.indianlanguagekeyboard.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.application.BaseApplication;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.interfaces.ConsentFlowLauncher;
import com.symedor.indianlanguagekeyboard.keyboard.main.settings.ImeSettingsActivity;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.license.LicenseDetailActivity;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuPresenter;
import com.symedor.indianlanguagekeyboard.ui.menu.core.MenuView;
import com.symedor.indianlanguagekeyboard.ui.menu.di.DaggerMenuComponent;
import com.symedor.indianlanguagekeyboard.ui.menu.di.MenuModule;
import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesActivity;

import javax.inject.Inject;

public class MenuActivity
        extends BaseActivity
        implements BasePresenter, ConsentFlowLauncher {
    @Inject
    MenuView menuView;
    @Inject
    MenuPresenter menuController;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must run before setContentView, since menuView and menuController stay null
        // until inject fills them.
        DaggerMenuComponent.builder()
                .setAppComponent(BaseApplication.getAppComponent())
                .setMenuModule(new MenuModule(this))
                .build()
                .inject(this);
        setContentView(menuView.getView());
        // The presenter starts only after the view is on screen. It gets the saved state bundle,
        // which is null on first creation.
        menuController.start(bundle);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns the activity itself, so the base class gets this activity rather than
        // menuController.
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        menuController.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // handleBack runs on every start, including the first one after onCreate and each return
        // from another screen.
        menuController.handleBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        menuController.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The view gets the item first. The return value still comes from the superclass, so the
        // view's handling does not mark the item consumed.
        menuView.onHomeItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    public void openSettings() {
        // This screen goes through launchActivity, while the other screens call startActivity
        // directly.
        launchActivity(
                new Intent(
                        this,
                        ImeSettingsActivity.class
                )
        );
    }

    public void openMyThemes() {
        Intent intent = new Intent(
                this,
                MyThemesActivity.class
        );
        // The extra "show_ad" set to true is passed only to MyThemesActivity.
        intent.putExtra("show_ad", true);
        startActivity(intent);
    }

    public void openCustomKeyboard() {
        startActivity(
                new Intent(
                        this,
                        CustomKeyboardActivity.class
                )
        );
    }

    public void openLicenses() {
        startActivity(
                new Intent(
                        this,
                        LicenseDetailActivity.class
                )
        );
    }


    @Override
    public void onAdConsentChanged() {
        menuController.applyAdsVisibility();
    }

    @Override
    public void onPrivacyDataReady() {
        menuController.showPrivacyPolicy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The slide animation is applied only when the activity is finishing, not when it merely
        // goes to the background.
        if (isFinishing()) {
            overridePendingTransition(
                    R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left
            );
        }
    }
}
