/*
 * Runs the main screen's behaviour on top of the view and activity it is given. onCreate shows the
 * toolbar content, then initialize sets up preferences, the theme DAO, the notification service, a
 * store version check, the ad listener and the theme list, and subscribes to the view's click
 * stream and the adapter's theme stream. Clicks are routed by view id to keyboard toggling, screen
 * launches, the rate-or-ad choice or the purchase dialog. Picking a theme opens one save dialog at
 * a time, and saving writes the theme id to preferences. onCreate must run before onResume, which
 * uses the adapter and preferences built in initialize.
 */
package com.symedor.indianlanguagekeyboard.ui.main.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardTheme;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.versioncheck.VersionChecker;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.CardDao;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.KeyboardThemeDatabase;
import com.symedor.indianlanguagekeyboard.notification.service.NotificationService;
import com.symedor.indianlanguagekeyboard.ui.advertisement.AdvertisementActivity;
import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;
import com.symedor.indianlanguagekeyboard.ui.main.list.SystemThemeAdapter;
import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;
import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesActivity;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.DialogUtils;
import com.symedor.indianlanguagekeyboard.utils.analytics.AnalyticsLogger;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class MainPresenter {
    private static final String TAG = "com.symedor.indianlanguagekeyboard.ui.main.core.MainPresenter";

    private MainActivity activity;
    private InputSettings themeRepository;
    private MainActivityNavigator navigator;
    private MainView mainView;
    private AppPref appPref;
    private CompositeDisposable disposables;
    private CardDao cardDao;
    private SystemThemeAdapter themeAdapter;
    /**
     * True while a theme-save dialog is open. showThemeDialog sets it, and save, cancel or dismiss
     * reset it, so theme events that arrive while a dialog is open open no second dialog.
     */
    private boolean themeDialogShowing;

    public MainPresenter(InputSettings themeRepository, MainActivityNavigator navigator,
                         MainView mainView, CompositeDisposable disposables) {
        this.themeRepository = themeRepository;
        this.navigator = navigator;
        this.mainView = mainView;
        this.disposables = disposables;
        // The activity comes from the navigator, so both fields refer to the same instance.
        this.activity = navigator.getActivity();
    }

    public void onCreate() {
        mainView.showContent();
        initialize();
    }

    /**
     * Order matters: appPref and cardDao must be set before setupThemeList reads them, and
     * themeAdapter must exist before observeThemeChanges subscribes to it. Both subscriptions go
     * into the shared CompositeDisposable, which this class only adds to.
     */
    private void initialize() {
        appPref = AppPref.getInstance(activity);
        cardDao = KeyboardThemeDatabase.getInstance(activity).getCardDao();
        startServiceIfStopped(NotificationService.class);
        checkPlayStoreVersion();
        loadAds();
        setupThemeList();
        disposables.add(observeMenuClicks());
        disposables.add(observeThemeChanges());
    }

    public void onResume() {
        mainView.onResume();
        // Reads the current theme again from preferences and the DAO, so a theme changed on
        // another screen is highlighted when the user returns.
        themeAdapter.setSelectedThemeId(KeyboardTheme.getKeyboardTheme(appPref, cardDao).mThemeId);
        AppUtils.hideKeyboard(activity);
    }

    private Disposable observeThemeChanges() {
        // Every theme the adapter emits goes to showThemeDialog.
        return themeAdapter.getThemeSubject().subscribe(this::showThemeDialog);
    }

    private void showThemeDialog(KeyboardTheme keyboardTheme) {
        // Focusing the root view and then hiding the keyboard closes the soft keyboard before the
        // dialog appears.
        mainView.getRootView().requestFocus();
        AppUtils.hideKeyboardFromView(navigator.getActivity(), mainView.getRootView());
        if (!themeDialogShowing) {
            themeDialogShowing = true;
            // The save callback stores the theme. Cancel and dismiss only clear the flag, so the
            // theme is stored only when the user saves.
            DialogUtils.showThemeSavedDialog(
                    navigator.getActivity(), keyboardTheme, null,
                    view -> saveTheme(keyboardTheme, view), this::onDialogCancel, this::onDialogDismiss);
        }
    }

    private void onDialogCancel(DialogInterface dialogInterface) {
        themeDialogShowing = false;
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        themeDialogShowing = false;
    }

    private void saveTheme(KeyboardTheme keyboardTheme, View view) {
        themeDialogShowing = false;
        // The id is written to preferences first, and then the adapter highlight moves to it, so
        // the list matches what onResume will read later.
        KeyboardTheme.saveKeyboardThemeId(keyboardTheme.mThemeId, appPref);
        themeAdapter.setSelectedThemeId(keyboardTheme.mThemeId);
    }

    private void setupThemeList() {
        // The adapter gets every built-in theme plus the id of the theme now in use, resolved from
        // preferences and the card DAO.
        themeAdapter = new SystemThemeAdapter(activity, KeyboardTheme.getKeyboardThemes(),
                KeyboardTheme.getKeyboardTheme(AppPref.getInstance(activity), cardDao).mThemeId);
        mainView.rvSystemThemes.setAdapter(themeAdapter);
        mainView.rvSystemThemes.setEmptyView(mainView.llEmptyViewMain);
        mainView.rvSystemThemes.setEmptyData(true);
    }


    private Disposable observeMenuClicks() {
        return mainView.getViewClicks().subscribe(this::onMenuItemClicked);
    }

    /**
     * resId is the view id that MainView emits. An id with no case is ignored.
     */
    private void onMenuItemClicked(Integer resId) throws Exception {
        switch (resId) {
            case R.id.btnKeyboard:
                toggleKeyboard();
                break;
            case R.id.btnMyThemes:
                AppUtils.hideKeyboard(navigator.getActivity());
                activity.launchActivity(new Intent(activity, MyThemesActivity.class));
                break;
            case R.id.ivAppCenter:
                onAppCenterClicked();
                break;
            case R.id.ivInApp:
                onInAppClicked();
                break;
            case R.id.ivSetting:
                openMenu();
                break;

        }
    }

    private void toggleKeyboard() {
        mainView.getRootView().requestFocus();
        AppUtils.toggleKeyboard(navigator.getActivity(), mainView.getRootView());
    }

    private void onAppCenterClicked() {
        AppUtils.hideKeyboard(navigator.getActivity());
        // With REMOVE_ADS_KEY true the app-centre icon offers the rate dialog. With false, or with
        // the key missing, it goes to the ad screen, but only when the device is online.
        boolean isRemoveAds = AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false);
        if (isRemoveAds)
            DialogUtils.showRateAppDialog(
                    activity, this::rateApp, MainPresenter::ignoreDismiss);
        else
            showAdvertisement();
    }

    /**
     * Dismissing the rate dialog needs no action, so this handler is empty.
     */
    private static void ignoreDismiss(DialogInterface dialogInterface) {
    }

    private void rateApp(View view) {
        AppUtils.rateApp(activity);
    }

    private void showAdvertisement() {
        boolean isInternetConnected = AppUtils.isNetworkConnected(activity);
        // When offline, a connection dialog is shown and no activity is launched.
        if (isInternetConnected)
            openAdvertisement();
        else
            DialogUtils.showInternetConnectionDialog(activity);
    }

    /**
     * The purchase dialog opens only when online. Its Buy starts the purchase; once paid, the whole
     * activity view is refreshed.
     */
    private void onInAppClicked() {
        AppUtils.hideKeyboard(navigator.getActivity());
        boolean isInternetConnected = AppUtils.isNetworkConnected(activity);
        if (isInternetConnected)
            DialogUtils.showBuyAdFreeDialog(activity, view -> activity.launchInAppPurchase());
        else
            DialogUtils.showInternetConnectionDialog(activity);
    }

    /**
     * Loading ads here only means registering the listener. The banner itself is handled by
     * MainView.
     */
    private void loadAds() {
        registerAdListener();
    }

    private void openMenu() {
        AppUtils.hideKeyboard(navigator.getActivity());
        Intent intent = new Intent(activity, MenuActivity.class);
        activity.launchActivity(intent);
    }

    private void openAdvertisement() {
        Intent intent = new Intent(activity, AdvertisementActivity.class);
        activity.startActivity(intent);
    }

    private void registerAdListener() {
        // The activity serves as its own ad-loaded listener.
        activity.setAdLoadedListener(activity);
    }

    /**
     * Looks through the running services for one whose class name equals serviceClass's name,
     * passing Integer.MAX_VALUE so the whole list is returned. The service is started only if none
     * matches, and nothing happens if the ActivityManager is unavailable.
     */
    public void startServiceIfStopped(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null)
            return;
        boolean serviceRunning = false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                serviceRunning = true;
                break;
            }
        }
        if (!serviceRunning) {
            Intent intent = new Intent(activity, serviceClass);
            activity.startService(intent);
        }
    }


    private void checkPlayStoreVersion() {
        VersionChecker versionChecker = new VersionChecker(activity);
        // If the package lookup fails, the stack trace is printed and packageInfo stays null. It
        // is still passed to checkVersion.
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // VersionChecker calls back with the published version, its date and the isPublish flag,
        // and these are forwarded unchanged to onVersionChecked.
        versionChecker.checkVersion(packageInfo,
                (PackageInfo packageInfo1, String appVersionPublished, String publishedDate, boolean isPublish) ->
                        onVersionChecked(packageInfo1, appVersionPublished, publishedDate, isPublish));
    }

    private void onVersionChecked(PackageInfo packageInfo, String appVersionPublished, String publishedDate, boolean isPublish) {
        AnalyticsLogger.logValue("playStoreVersion", appVersionPublished);
        AnalyticsLogger.logValue("playStoreDate", publishedDate);
        // The flag is logged as the string "true" or "false".
        AnalyticsLogger.logValue("isPublish", isPublish + "");

        // The update dialog appears only when isPublish is true. The published values are logged
        // either way.
        if (isPublish)
            DialogUtils.showAppUpdateAvailableDialog(activity, appVersionPublished, this::onUpdateClicked);
    }

    /**
     * The update button opens the store page through rateApp and then finishes this activity.
     */
    private void onUpdateClicked(View view) {
        AppUtils.rateApp(activity);
        activity.finish();
    }

    /**
     * Applies the view's ad visibility rules again, for example after REMOVE_ADS_KEY has changed.
     */
    public void refresh() {
        mainView.onAdsChanged();
    }

    public void onBackPressed() {
        // With ads removed, the back press goes to the exit screen. Otherwise an interstitial ad
        // is loaded and the activity finishes.
        boolean isRemoveAds = AppPref.getInstance(navigator.getActivity()).getValue("REMOVE_ADS_KEY", false);
        if (isRemoveAds) {
            navigator.openExitScreen();
        } else {
            AdUtils.loadInterstitialAd(navigator.getActivity());
            navigator.getActivity().finish();
        }
    }
}
