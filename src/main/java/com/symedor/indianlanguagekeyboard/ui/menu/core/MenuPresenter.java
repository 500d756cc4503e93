/*
 * Drives the menu screen. start sets the entry slide animation, subscribes to the view's click
 * stream, sets up the toolbar and refreshes ad visibility. onMenuItemClicked routes each clicked
 * id to a handler that highlights the matching tab through the view and then asks the host to
 * navigate, opens a dialog or starts an activity. The user consent, ad-free purchase and privacy
 * policy items check connectivity first and show the internet dialog when offline. Closing a
 * dialog resets the tab highlighting, and onDestroy clears the shared disposable container.
 */
package com.symedor.indianlanguagekeyboard.ui.menu.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.ui.privacypolicy.PrivacyPolicyActivity;
import com.symedor.indianlanguagekeyboard.utils.AppState;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.DialogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MenuPresenter {


    private MenuView view;
    private MenuNavigator host;
    private CompositeDisposable disposables;
    /**
     * Controls the back-press animation: 0 before start, 1 after a fresh start until the first
     * handleBack call, and 2 after a restore or once that first call has happened.
     */
    private int transitionState = 0;

    public MenuPresenter(MenuNavigator host, MenuView view, CompositeDisposable disposables) {
        this.view = view;
        this.host = host;
        this.disposables = disposables;
    }

    public void start(Bundle savedInstanceState) {

        setupTransition(savedInstanceState);
        // The click subscription lives in the shared container, so onDestroy's clear() stops it and
        // click handling resumes only when start runs again.
        disposables.add(subscribeToClicks());
        setupToolbar();
        view.updateAdVisibility();
    }


    /**
     * After a fresh start, the first call only moves transitionState from 1 to 2 and leaves the
     * default animation in place. From then on, or at once after a restore, each call applies the
     * left slide pair. Example: a fresh start sets 1, the first call gives 2 with no override, and
     * the second call overrides.
     */
    public void handleBack() {
        if (transitionState > 1) {
            host.getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        } else if (transitionState == 1) {
            transitionState += 1;
        }
    }

    private void setupTransition(Bundle savedInstanceState) {

        // 1 after a fresh start, 2 when restored from a saved state
        transitionState = 1;

        // Only a fresh launch gets the right slide entry animation; a restored instance skips it
        // and starts at state 2.
        if (savedInstanceState == null)
            host.getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        else
            transitionState = 2;

    }

    /**
     * Uses the view's toolbar as the action bar, shows the app name with left padding and turns
     * ivInApp into a close icon. Clicking that icon reaches the ivInApp case, which asks the host
     * to go back. The up/home button is hidden.
     */
    private void setupToolbar() {

        host.getActivity().setSupportActionBar(view.tbMain);
        view.tvToolbarTitle.setText(host.getActivity().getString(R.string.app_name));
        view.tvToolbarTitle.setPadding((int) host.getActivity().getResources().getDimension(R.dimen.smallPadding), 0, 0, 0);
        view.ivInApp.setVisibility(View.VISIBLE);
        view.ivInApp.setImageResource(R.drawable.ic_close);
        view.ivInApp.setPadding(0, 0, host.getActivity().getResources().getDimensionPixelSize(R.dimen.smallPadding), 0);
        // getSupportActionBar can return null when no action bar is attached, so the home flags
        // are set only when one exists.
        if (host.getActivity().getSupportActionBar() != null) {
            host.getActivity().getSupportActionBar().setHomeButtonEnabled(false);
            host.getActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }


    /**
     * Each emitted Integer is the id of a clicked view; start adds the returned Disposable to the
     * shared container.
     */
    private Disposable subscribeToClicks() {

        return view.getClickSubject()
                .subscribe(this::onMenuItemClicked);
    }

    /**
     * Declared with throws Exception so the method reference fits the subscriber callback. Ids not
     * listed fall to default and are ignored; ivInApp asks the host to go back and then reaches
     * the default break.
     */
    private void onMenuItemClicked(Integer resId) throws Exception {

        switch (resId) {
            case R.id.llSettings:
                openSettings();
                break;
            case R.id.llTheme:
                openTheme();
                break;
            case R.id.llKeyboard:
                openCustomKeyboard();
                break;
            case R.id.llRateApp:
                rateApp();
                break;
            case R.id.llShare:
                shareApp();
                break;
            case R.id.llCheckUpdate:
                // The update dialog's dismiss listener undoes this highlight through
                // onUpdateDismissed.
                view.selectCheckUpdate();
                DialogUtils.showUpdateCheckDialog(host.getActivity(), this::onUpdateDismissed);
                break;
            case R.id.llPrivacyPolicy:
                openPrivacyPolicy();
                break;
            case R.id.llLicence:
                openLicence();
                break;
            case R.id.llInApp:
                openInApp();
                break;
            case R.id.llUserConsent:
                openUserConsent();
                break;
            case R.id.ivInApp:
                host.goBack();
            default:
                break;
        }

    }

    private void onUpdateDismissed(DialogInterface di) {
        view.resetTabColors();
    }

    /**
     * This needs a network. When ads have been removed, only the tab gets highlighted. Without
     * loaded consent data the data is fetched first; otherwise the form opens directly.
     */
    private void openUserConsent() {
        view.selectUserConsent();

        if (AppUtils.isNetworkConnected(host.getActivity())) {
            AppPref appPref = AppPref.getInstance(host.getActivity());
            // REMOVE_ADS_KEY defaults to false, so a user with no stored flag still gets the
            // consent flow.
            boolean result = appPref.getValue("REMOVE_ADS_KEY", false);
            // Show Consent form if no Ad free feature purchased
            if (!result) {

                // With no cached consent data the activity requests it; otherwise the cached
                // AppState.consent is shown right away.
                if (AppState.consent == null) {
                    host.getActivity().requestConsent(host.getActivity());
                } else {
                    host.getActivity().showConsent(true, host.getActivity(), AppState.consent);
                }

            }
        } else
            DialogUtils.showInternetConnectionDialog(host.getActivity());

    }

    private void openInApp() {
        view.selectInApp();
        if (AppUtils.isNetworkConnected(host.getActivity())) {
            // The dialog's action callback starts the purchase flow on the host activity through
            // onInAppIconClicked.
            DialogUtils.showBuyAdFreeDialog(host.getActivity(), this::onInAppIconClicked);
        } else
            DialogUtils.showInternetConnectionDialog(host.getActivity());
    }

    private void onInAppIconClicked(View view) {
        host.getActivity().launchInAppPurchase();
    }

    private void openTheme() {
        view.selectTheme();
        host.openMyThemes();
    }

    private void openCustomKeyboard() {
        view.selectKeyboard();
        host.openCustomKeyboard();
    }

    private void openSettings() {
        view.selectSettings();
        host.openSettings();
    }

    private void rateApp() {
        view.selectRateApp();
        // Takes two callbacks: the action button opens the rating flow, and dismissing the dialog
        // clears the tab highlight.
        DialogUtils.showRateAppDialog(host.getActivity(), this::onRateDialogAction, this::onRateDismissed);
    }

    private void onRateDialogAction(View view) {
        AppUtils.rateApp(host.getActivity());
    }

    private void onRateDismissed(DialogInterface dialog) {
        view.resetTabColors();
    }

    private void shareApp() {

        view.selectShareApp();
        AppUtils.shareText(host.getActivity(), host.getActivity().getString(R.string.share_app_msg));

    }

    private void openPrivacyPolicy() {
        view.selectPrivacyPolicy();


        if (AppUtils.isNetworkConnected(host.getActivity())) {
            // Without cached consent data the activity loads it instead of opening the page,
            // because launchPrivacyPolicy reads the URL from AppState.consent.
            if (AppState.consent == null) {
                host.getActivity().loadPrivacyData(host.getActivity());
            } else {
                launchPrivacyPolicy();
            }
        } else
            DialogUtils.showInternetConnectionDialog(host.getActivity());


    }

    private void openLicence() {
        view.selectLicence();
        host.openLicenses();
    }

    public void onDestroy() {
        disposables.clear();
    }

    public void applyAdsVisibility() {
        view.applyAdsVisibility();
    }

    /**
     * Opens the policy page with no network or null check, so AppState.consent must already hold
     * data when this is called.
     */
    public void showPrivacyPolicy() {
        launchPrivacyPolicy();
    }

    private void launchPrivacyPolicy() {
        Intent ppIntent = new Intent(host.getActivity(), PrivacyPolicyActivity.class);
        // The URL comes from the account section of the cached consent data; a null
        // AppState.consent here would throw.
        ppIntent.putExtra("url", AppState.consent.getData().getAccount().getUrlPp());
        host.getActivity().startActivity(ppIntent);
    }

    /**
     * Each resume re-applies ad visibility and hides the soft keyboard.
     */
    public void onResume() {
        view.resetAndApplyAdsVisibility();
        AppUtils.hideKeyboard(host.getActivity());

    }
}
