package com.symedor.indianlanguagekeyboard.ui.mythemes.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardTheme;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.CardDao;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.KeyboardThemeDatabase;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomKeyboardTheme;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomThemeTable;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesActivity;
import com.symedor.indianlanguagekeyboard.ui.mythemes.list.MyThemeListAdapter;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.DialogUtils;
import com.symedor.indianlanguagekeyboard.utils.MemoryRetryHelper;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Presenter for the custom theme list. Position 0 of the list is always the add-new entry, so
 * stored themes start at position 1.
 */
public class MyThemesPresenter {

    private static final String TAG = "com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesPresenter";

    private MyThemesActivity activity;
    private MyThemesHolder host;
    private InputSettings themeStorage;
    private MyThemesView view;
    private CompositeDisposable disposables;

    /**
     * Set only from the "show_ad" extra. Opening the editor clears it, so backing out after an
     * editor visit shows no ad.
     */
    private boolean showAd = false;

    // Flag indicating whether the theme list has to be loaded on resume
    private boolean firstLoad = true;

    private MyThemeListAdapter adapter;
    private CardDao cardDao;
    private AppPref appPref;

    public MyThemesPresenter(InputSettings themeStorage, MyThemesHolder host, MyThemesView view, CompositeDisposable disposables) {
        this.themeStorage = themeStorage;
        this.host = host;
        this.view = view;
        this.activity = host.getActivity();
        this.disposables = disposables;
    }

    /**
     * Initialize everything and start screen.
     */
    public void start() {
        // Order matters: setupAdapter reads view.rvMyThemes and appPref, so views and appPref must
        // exist first. The adapter must exist before its click, long-click and selection sources
        // are subscribed.
        view.setup();

        view.loadAds();

        // Check and handle any incoming intent
        readIntent();

        // Initialize AppPref
        appPref = AppPref.getInstance(activity);

        // Initialize card database
        cardDao = KeyboardThemeDatabase.getInstance(activity).getCardDao();

        // Setup the adapter for displaying theme list
        setupAdapter();

        // Subscribe toolbar click events
        disposables.add(subscribeToolbarClicks());

        // Subscribe click events
        disposables.add(subscribeItemClicks());

        // Subscribe selection mode
        disposables.add(subscribeItemLongClicks());

        // subscribe selection changed
        disposables.add(subscribeSelectionChanges());
    }

    private void readIntent() {
        // Check for incoming intent and read any intent values
        if (activity.getIntent().hasExtra("show_ad")) {
            showAd = activity.getIntent().getBooleanExtra("show_ad", false);
        }
    }

    /**
     * Themes load on the first resume and again after every editor launch, because launchEditor
     * and onNewTheme set firstLoad back to true. Other resumes keep the list as it is.
     */
    public void onResume() {
        if (firstLoad) {
            firstLoad = false;
            disposables.add(loadThemes());
        }
        AppUtils.hideKeyboard(activity);
    }

    private Disposable subscribeToolbarClicks() {
        return view.getClicks().subscribe((Integer value) ->
                onToolbarClick(value));
    }

    /**
     * The Integer is unboxed by the switch. Ids other than the two handled ones are ignored.
     */
    private void onToolbarClick(Integer value) throws Exception {
        switch (value) {
            case R.id.ivMenu: {
                // Perform on back pressed on host activity
                host.getActivity().onBackPressed();
                break;
            }
            case R.id.ivEnd: {
                showDeleteConfirm();
                break;
            }
        }
    }

    private void showDeleteConfirm() {
        // Initialize and Show Delete confirm dialog
        DialogUtils.showDeleteThemeDialog(host.getActivity(), this::onDeleteClicked,
                MyThemesPresenter::noOpView);
    }

    private void onDeleteClicked(View view) {
        // Proceed to delete selected themes
        deleteSelectedThemes();
    }

    /**
     * The adapter deletes the rows from the database and from the list. If the applied user theme
     * was among them, the keyboard theme id is reset. The success message shows even when no row
     * was deleted.
     */
    private void deleteSelectedThemes() {
        boolean selectedActive = adapter.deleteSelectedThemes(cardDao);
        // Reset the selected user theme
        if (selectedActive) {
            resetKeyboardTheme();
        }
        // Show a message indicating success
        host.getActivity().showMessage(host.getActivity().getString(R.string.keyboard_theme_delete_success_message), true);
        view.setEndIconVisible(false);
    }

    /**
     * Writes 0 as the keyboard theme id. The stored user_theme_id is left as it was.
     */
    private void resetKeyboardTheme() {
        KeyboardTheme.saveKeyboardThemeId(0, appPref);
    }

    private void setupAdapter() {
        // -1 is the default when no user theme has been stored.
        adapter = new MyThemeListAdapter(activity, appPref.getValue("user_theme_id", -1));
        // Set adapter to RecyclerView
        view.rvMyThemes.setAdapter(adapter);
    }

    private void showThemes(List<CustomKeyboardTheme> themes) {
        // If the list view is gone, the loaded result is dropped.
        if (view.rvMyThemes != null) {
            adapter.setThemes(themes, appPref.getValue("user_theme_id", -1));

            if (themes == null) {
                view.rvMyThemes.setEmptyData(true);
            }
        }
    }

    private Disposable subscribeItemClicks() {
        return adapter.getClickSubject().subscribe((Integer pos) ->
                onItemClicked(pos));
    }

    /**
     * Position 0 opens a blank editor. Tapping the theme that is already applied opens the editor
     * with updateTheme true. Any other theme gets the options dialog.
     */
    private void onItemClicked(Integer pos) throws Exception {
        if (adapter.isAddNewPosition(pos)) {
            MemoryRetryHelper.getInstance().runWithMemoryRetry(TAG, this::onNewTheme);
        } else {
            // Check the currently selected theme id
            int themeId = appPref.getValue("user_theme_id", -1);

            if (themeId == adapter.getThemeId(pos)) {
                MemoryRetryHelper.getInstance().runWithMemoryRetry(TAG, () -> editCurrentTheme(pos));
            } else {
                // Show a dialog displaying theme options
                showItemOptions(pos);
            }
        }
    }

    private void editCurrentTheme(Integer pos) {
        launchEditor(adapter.getThemeId(pos), true);
    }

    private Disposable subscribeItemLongClicks() {
        return adapter.getLongClickSubject().subscribe((Integer pos) ->
                enterSelectionMode(pos));
    }

    private void enterSelectionMode(Integer pos) {
        view.setEndIconVisible(true);
        // Start adapter selection mode and select the clicked theme
        adapter.startSelection(pos);
    }

    private Disposable subscribeSelectionChanges() {
        return adapter.getSelectSubject().subscribe((Integer pos) ->
                onSelectionChanged(pos));
    }

    /**
     * toggleSelection returns false once the last item is deselected. That also ends selection
     * mode in the view.
     */
    private void onSelectionChanged(Integer pos) throws Exception {
        // Toggle the item and keep the view's selection mode in sync
        view.setEndIconVisible(adapter.toggleSelection(pos));
    }

    private void showItemOptions(Integer pos) {
        // Initialize and Show theme options dialog
        DialogUtils.showUserThemeOptionsDialog(host.getActivity(),
                view -> showThemePreview(pos, view),
                view -> onEditThemeClicked(pos, view),
                view -> onRenameClicked(pos, view));
    }

    private void showThemePreview(Integer pos, View view) {
        // Previewing also applies the theme: selectTheme moves the adapter's highlight and
        // setUserThemeId stores the id, both before the dialog opens.
        CustomKeyboardTheme theme = adapter.selectTheme(pos);
        // Set user theme id
        setUserThemeId(theme.getCustomThemeTable().getThemeId());
        // Show a preview dialog
        DialogUtils.showThemeSavedDialog(host.getActivity(), null,
                theme.getCustomThemeTable().getThemePreview(), null,
                MyThemesPresenter::noOpCancel, MyThemesPresenter::noOpDialog);
    }

    private void onEditThemeClicked(Integer pos, View view) {
        MemoryRetryHelper.getInstance()
                .runWithMemoryRetry(TAG, () -> onEditTheme(pos));
    }

    private void onEditTheme(Integer pos) {
        launchEditor(adapter.getThemeId(pos), false);
    }

    private void onRenameClicked(Integer pos, View view) {
        // Show the rename dialog
        showRenameDialog(pos);
    }

    private void showRenameDialog(int pos) {
        // Initialize and Show theme rename dialog
        CustomKeyboardTheme theme = adapter.getTheme(pos);
        // getTheme returns null when pos is past the end of the list. An error message is shown
        // instead of the dialog.
        if (theme != null) {
            DialogUtils.showThemeNameDialog(host.getActivity(), theme.getCustomThemeTable().getThemeName(), true,
                    value -> onRenameConfirmed(pos, theme, value), cardDao);
        } else {
            host.getActivity().showMessage(host.getActivity().getString(R.string.error_in_clicking_theme), true);
        }
    }

    private void onRenameConfirmed(int pos, CustomKeyboardTheme theme, String value) {
        // Save the new theme name into card database
        saveThemeName(pos, theme.getCustomThemeTable().getThemeId(), value);
    }

    private void saveThemeName(int pos, int themeId, String value) {
        // This is the number of rows changed. On 0 the adapter keeps the old name, so the list
        // matches the database.
        long rowCount = cardDao.updateThemeName(themeId, value);
        if (rowCount > 0) {
            host.getActivity().showMessage(host.getActivity().getString(R.string.theme_rename_success_msg), true);
            // Rename in adapter
            adapter.renameTheme(pos, value);
        } else {
            host.getActivity().showMessage(host.getActivity().getString(R.string.error_rename_msg), true);
        }
    }

    private void setUserThemeId(int themeId) {
        // Two preferences are written. resetKeyboardTheme later overwrites only the first one.
        KeyboardTheme.saveKeyboardThemeId(KeyboardTheme.CUSTOM_THEME_ID, appPref);
        appPref.setValue("user_theme_id", themeId);
    }

    private void launchEditor(int themeId, boolean updateTheme) {
        // Once the editor has been opened, leaving the screen shows no ad.
        showAd = false;

        // Set first load to true so that this list gets refreshed on resume
        firstLoad = true;

        startEditorActivity(themeId, updateTheme);
    }

    private void startEditorActivity(int themeId, boolean updateTheme) {
        Intent editor = new Intent(activity, CustomKeyboardActivity.class);
        editor.putExtra("theme_id", themeId);
        editor.putExtra("updateTheme", updateTheme);
        activity.launchActivity(editor);
    }

    private void onNewTheme() {
        showAd = false;

        // Set first load to true so that this list gets refreshed on resume
        firstLoad = true;

        startNewThemeEditor();
    }

    private void startNewThemeEditor() {
        Intent newTheme = new Intent(activity, CustomKeyboardActivity.class);
        activity.launchActivity(newTheme);
    }

    private Disposable loadThemes() {
        // Always set the default view as empty
        view.rvMyThemes.setEmptyView(view.llEmptyViewMain);
        view.rvMyThemes.setEmptyData(true);

        // Load the themes from card database asynchronously
        return Observable.create(createThemeSource())
                .subscribeOn(themeStorage.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<CustomKeyboardTheme>>() {
                    @Override
                    public void onNext(List<CustomKeyboardTheme> themes) {
                        handleThemes(themes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.rvMyThemes.setEmptyData(false);
                    }

                    @Override
                    public void onComplete() {
                        if (view.rvMyThemes != null) {
                            view.rvMyThemes.setEmptyData(false);
                        }
                    }
                });
    }

    private void handleThemes(List<CustomKeyboardTheme> themes) {
        showThemes(themes);
    }

    private ObservableOnSubscribe<List<CustomKeyboardTheme>> createThemeSource() {
        return e -> queryThemes(e);
    }

    /**
     * The result always starts with one blank theme for the add-new tile. N stored themes give N+1
     * rows, e.g. 3 themes give 4 rows. On an exception, no list is emitted and emission still
     * completes.
     */
    private void queryThemes(ObservableEmitter<List<CustomKeyboardTheme>> e) throws Exception {
        try {
            List<CustomKeyboardTheme> themes = new ArrayList<>();
            // Add one dummy theme for the add new view inside recycler view
            themes.add(new CustomKeyboardTheme());

            // Query the custom themes from database
            List<CustomThemeTable> customThemes = cardDao.getCustomThemeList();

            List<CustomKeyboardTheme> queriedThemes = new ArrayList<>();

            for (CustomThemeTable theme : customThemes) {
                CustomKeyboardTheme customTheme = new CustomKeyboardTheme();
                customTheme.setCustomThemeTable(theme);

                // Get the keyboard view list for this theme
                customTheme.setKeyboardViewTable(cardDao.getKeyboardViewByThemeId(theme.getThemeId()));

                // Get the text and color settings for this theme
                customTheme.setTextAndColorTable(cardDao.getTextAndColorByThemeId(theme.getThemeId()));

                queriedThemes.add(customTheme);
            }

            // Add everything from this theme to the absolute list
            themes.addAll(queriedThemes);

            // Emit by sending it to subscribers
            e.onNext(themes);
            // Complete emission
            e.onComplete();
        } catch (Exception exception) {
            exception.printStackTrace();
            e.onComplete();
        }
    }

    /**
     * Checks if the selection mode is enabled and decides whether to exit selection mode
     * or to finish the activity
     */
    public void onBackPressed() {
        // First check whether selection mode is enabled
        if (adapter.isSelectionMode()) {
            // If selection mode is enabled then only exit from selection mode
            exitSelectionMode();
        } else {
            // If selection mode is not active then finish the activity
            if (showAd) {
                // Runs only if the screen was started with show_ad true and no editor was opened
                // since.
                AdUtils.showInterstitialAd(activity);
            }

            // Dispose subscription here
            if (disposables != null && !disposables.isDisposed()) {
                // Subscriptions are released here, before finish, on the non-selection back path.
                disposables.dispose();
            }

            host.getActivity().finish();
        }
    }

    private void exitSelectionMode() {
        // Reset the selection mode for adapter if active
        if (adapter.isSelectionMode()) {
            adapter.clearSelection();
        }

        // Hide the delete view
        view.ivEnd.setVisibility(View.INVISIBLE);
    }

    public void loadAds() {
        view.loadAds();
    }

    //**********************************************************************************************
    //************************************ No Op Methods ********************************************

    private static void noOpDialog(DialogInterface dialogInterface) {
    }

    private static void noOpView(View v) {
    }

    private static void noOpCancel(DialogInterface dialogInterface) {
    }

}
