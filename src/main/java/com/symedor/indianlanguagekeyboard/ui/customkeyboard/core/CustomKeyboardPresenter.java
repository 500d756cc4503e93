/*
 * Drives the custom keyboard theme editor. It holds three editable tables (theme record, keyboard
 * view, text and color) and a CustomKeyboardTheme that bundles them for the preview; each apply
 * method updates a table, sets themeChanged and redraws dummyKeyboardView. start() must run first:
 * it gets cardDao, subscribes to the view's action subject and creates customTheme. onStart() then
 * reads the intent extras once and, when activity.keyboardShown is set, loads the stored rows.
 * Saving either updates those rows in place or, for a new theme, asks for a name, inserts rows
 * keyed by the new id and offers to make it the current theme.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.KeyboardTheme;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.CardDao;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.KeyboardThemeDatabase;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomKeyboardTheme;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomThemeTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.TextAndColorTable;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.DialogUtils;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class CustomKeyboardPresenter {
    private static final String TAG = "com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardPresenter";
    private InputSettings inputSettings;
    private ActivityHolder activityHolder;
    private CustomKeyboardActivity activity;
    private CustomKeyboardView keyboardView;
    private boolean themeChanged = false;
    private CardDao cardDao;
    /**
     * Shared by every preview redraw together with customTheme; loadTheme treats a null here by
     * clearing activity.keyboardShown.
     */
    private KeyboardTheme keyboardTheme = KeyboardTheme.searchKeyboardThemeById( KeyboardTheme.CUSTOM_THEME_ID );
    private CustomKeyboardTheme customTheme;
    private CompositeDisposable disposables;
    /**
     * These three start as empty rows for a new theme; loadTheme swaps in the stored rows when
     * editing, and saveTheme writes whichever instances are current at that moment.
     */
    private CustomThemeTable customThemeTable = new CustomThemeTable();
    private TextAndColorTable textAndColorTable = new TextAndColorTable();
    private KeyboardViewTable keyboardViewTable = new KeyboardViewTable();
    /**
     * Guards onStart so the extras and stored rows are read only on the first call, keeping
     * in-progress edits across later onStart calls.
     */
    private boolean initialized = false;
    /**
     * Taken from the "theme_id" extra, 0 when absent; loadTheme uses it to fetch all three rows.
     */
    private int themeId = 0;
    private boolean updateThemeRequested = false;

    public CustomKeyboardPresenter(InputSettings inputSettings, ActivityHolder activityHolder, CustomKeyboardView keyboardView, CompositeDisposable disposables) {
        this.inputSettings = inputSettings;
        this.keyboardView = keyboardView;
        this.activityHolder = activityHolder;
        this.disposables = disposables;
        this.activity = activityHolder.getActivity();
    }

    public void start() {
        AdUtils.loadAds( activity );
        cardDao = KeyboardThemeDatabase.getInstance( activity ).getCardDao();
        // Added to the caller's CompositeDisposable so the owner can end the subscription along
        // with its others.
        this.disposables.add( subscribeToActions() );
        // An existing customTheme is kept, so calling start() again does not drop the tables
        // already attached to it.
        if (customTheme == null) {
            customTheme = new CustomKeyboardTheme();
        }
        keyboardTheme.setCustom( true );
        keyboardView.dummyKeyboardView.resetKeyboardTheme( keyboardTheme, customTheme, true );
    }

    private Disposable subscribeToActions() {
        return keyboardView.getSubject().subscribe( actionId -> onActionSelected( actionId ) );
    }

    /**
     * Only the R.id.ivEnd action does anything (it saves); every other id from the subject is
     * ignored.
     */
    private void onActionSelected(Integer actionId) throws Exception {
        switch (actionId) {
            case R.id.ivEnd:
                saveTheme();
                break;
            default:
                break;
        }

    }

    /**
     * In edit mode (activity.keyboardShown) the loaded rows are updated in place with a fresh
     * preview image; otherwise the user is asked for a name and the theme is created through
     * createTheme.
     */
    private void saveTheme() {
        if(activity.keyboardShown) {
            // This static flag is raised before the writes below, so it stays set even if an
            // update throws.
            KeyboardSwitcher.UPDATE_THEME = true;
            customThemeTable.setUpdatedDate( System.currentTimeMillis() );
            // The sound count reported by the sounds fragment is stored as the key press sound
            // index.
            keyboardViewTable.setKeyPressSoundPathIndex( keyboardView.getSoundsFragment().getSoundCount() );
            keyboardTheme.setCustom( true );
            // The preview image is taken from dummyKeyboardView at its current size and its file
            // path stored on the theme row.
            File file = AppUtils.saveThemeImage( activityHolder.getActivity(),  captureView( keyboardView.dummyKeyboardView ) );
            customThemeTable.setThemePreview( file.getAbsolutePath() );
            // The activity closes only when all three updates succeed.
            try {
                cardDao.updateTheme( customThemeTable );
                cardDao.updateKeyboardView( keyboardViewTable );
                cardDao.updateTextAndColorSet( textAndColorTable );
                activity.showMessage(activity.getString( R.string.theme_update_success_msg), true);
                closeAfterSave();
            } catch (Exception e) {
                // On failure the current tables are reattached to customTheme and the editor stays
                // open, so the user can retry the save.
                customTheme.setKeyboardViewTable( keyboardViewTable );
                customTheme.setTextAndColorTable( textAndColorTable );
                customTheme.setCustomThemeTable( customThemeTable );
                activity.showMessage(activity.getString( R.string.update_error_msg), true);
            }
            return;
        }
        // A generated name is offered as the default; the dialog calls createTheme with the name
        // the user confirms.
        DialogUtils.showThemeNameDialog( activityHolder.getActivity(), AppUtils.generateThemeName(),  false, s -> createTheme( s ), cardDao );
    }


    /**
     * Every successful save path ends here: an interstitial ad is shown, then the activity
     * finishes.
     */
    private void closeAfterSave() {
        AdUtils.showInterstitialAd(activityHolder.getActivity());
        activityHolder.getActivity().finish();
    }

    private void readUpdateThemeExtra() {
        if(activityHolder.getActivity().getIntent().hasExtra( "updateTheme" )){
            updateThemeRequested = activityHolder.getActivity().getIntent().getBooleanExtra( "updateTheme", false );
        }
    }

    /**
     * An id above 0 from insertTheme counts as success and leads to the set-as-default dialog; 0
     * or a negative id shows the create error.
     */
    private void createTheme(String themeName) {
        File file = AppUtils.saveThemeImage( activityHolder.getActivity(),  captureView( keyboardView.dummyKeyboardView ) );

        long themeId = insertTheme( themeName, file );
        if(themeId > 0){
            showSetAsDefaultDialog( themeId );
        }else{
            activity.showMessage(activity.getString( R.string.error_create_theme_msg), true);
        }

    }

    private void showSetAsDefaultDialog(long themeId) {
        // Both choices end in closeAfterSave: the first also makes this theme current, the second
        // only confirms creation.
        DialogUtils.showSetCurrentThemeDialog( activityHolder.getActivity(), view -> setAsDefault( themeId, view ), view -> onThemeCreatedOk( view ) );
    }

    private void setAsDefault(long themeId, View view) {
        setThemeAsDefault( (int) themeId );
    }

    private void onThemeCreatedOk(View view) {
        activity.showToast(activity.getString(R.string.theme_created_successfully));
        closeAfterSave();
    }

    /**
     * The chosen row's id is stored under "user_theme_id" and the saved keyboard theme id is
     * switched to CUSTOM_THEME_ID.
     */
    private void setThemeAsDefault(int themeId) {
        AppPref appPref = AppPref.getInstance( activity );
        appPref.setValue( "user_theme_id", themeId );
        KeyboardTheme.saveKeyboardThemeId( KeyboardTheme.CUSTOM_THEME_ID, appPref );
        activity.showMessage(activity.getString( R.string.theme_created_success_msg_with_set_as_default), true);
        closeAfterSave();
    }

    /**
     * The theme row goes in first because its generated id becomes the key of the two child rows;
     * for example, if the insert returns 12, the keyboard view row and the text and color row are
     * both saved with theme id 12.
     */
    private long insertTheme(String themeName, File file) {
        CustomThemeTable theme = new CustomThemeTable();
        theme.setThemeName( themeName );
        theme.setCreatedDate( System.currentTimeMillis() );
        theme.setUpdatedDate( System.currentTimeMillis() );
        // With no image file the row is inserted without a preview path.
        if (file != null)
            theme.setThemePreview( file.getAbsolutePath() );
        customTheme.setCustomThemeTable( theme );
        // The DAO's long id is narrowed to int before being used as the child rows' key and
        // returned.
        int themeId = (int) cardDao.insertCustomTheme( customTheme.getCustomThemeTable() );
        keyboardViewTable.setKeyPressSoundPathIndex( keyboardView.getSoundsFragment().getSoundCount() );
        keyboardViewTable.setThemeId( themeId );
        textAndColorTable.setTextThemeId( themeId );
        cardDao.insertKeyboardView( keyboardViewTable );
        cardDao.insertTextAndColorView( textAndColorTable );
        return themeId;

    }

    /**
     * Renders the view into an ARGB_8888 bitmap of its current width and height, drawing the
     * background first (plain white when there is none) and the view on top. The view must be laid
     * out: Bitmap.createBitmap rejects a zero width or height.
     */
    private Bitmap captureView(View v) {
        Bitmap b = Bitmap.createBitmap( v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888 );
        Canvas c = new Canvas( b );
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw( c );
        } else {
            c.drawColor( Color.WHITE );
        }
        v.draw( c );
        return b;
    }




    /**
     * The intent and stored rows are handled only on the first call, while keyboardView.setup()
     * runs on every call.
     */
    public void onStart(){
        if(!initialized) {
            initialized = true;
            // readThemeIdExtra must come first because it sets activity.keyboardShown, which gates
            // both readUpdateThemeExtra and loadTheme.
            readThemeIdExtra();
            if(activity.keyboardShown) {
                readUpdateThemeExtra();
            }
            loadTheme();
        }
        keyboardView.setup();
    }

    /**
     * For a new theme this returns at once and the empty tables stay in place. When editing, it
     * loads the three rows by themeId and turns their stored indexes back into resource ids before
     * attaching them to customTheme.
     */
    private void loadTheme() {
        if(!activity.keyboardShown)
            return;
        customThemeTable = cardDao.getCustomThemeById( themeId );
        customTheme.setCustomThemeTable( customThemeTable );

        keyboardViewTable = cardDao.getKeyboardViewByThemeId( themeId );
        textAndColorTable = cardDao.getTextAndColorByThemeId( themeId );

        // Out-of-range stored background indexes fall back to the first entry
        switch (keyboardViewTable.getBackgroundType()) {
            // Only background types 3, 4 and 5 map to a resource array; any other type leaves
            // kbBackgroundRes as stored. Example: a stored index of 7 against an array of length 5
            // is reset to 0, so the first entry is used.
            case 3:
                if (keyboardViewTable.getKbBackgroundResIndex() < 0 || keyboardViewTable.getKbBackgroundResIndex() >= KeyboardResources.themeBackgrounds.length)
                    keyboardViewTable.setKbBackgroundResIndex( 0 );
                keyboardViewTable.setKbBackgroundRes(KeyboardResources.themeBackgrounds[keyboardViewTable.getKbBackgroundResIndex()]);
                break;
            case 4:
                if (keyboardViewTable.getKbBackgroundResIndex() < 0 || keyboardViewTable.getKbBackgroundResIndex() >= KeyboardResources.gradientBackgrounds.length)
                    keyboardViewTable.setKbBackgroundResIndex( 0 );
                keyboardViewTable.setKbBackgroundRes(KeyboardResources.gradientBackgrounds[keyboardViewTable.getKbBackgroundResIndex()]);
                break;
            case 5:
                if (keyboardViewTable.getKbBackgroundResIndex() < 0 || keyboardViewTable.getKbBackgroundResIndex() >= KeyboardResources.backgroundColors.length)
                    keyboardViewTable.setKbBackgroundResIndex( 0 );
                keyboardViewTable.setKbBackgroundRes(KeyboardResources.backgroundColors[keyboardViewTable.getKbBackgroundResIndex()]);
                break;
        }
        // Key shape and style are 1-based: shape 2 with style 3 selects keyShapeSelectors[1][2].
        // They are not range-checked here, so stored values must fit the table.
        keyboardViewTable.setKeyBackgroundRes( KeyboardResources.keyShapeSelectors[keyboardViewTable.getKeyShape()-1][keyboardViewTable.getKeyStyle()-1]);
        // Shape 5 takes its functional and space bar backgrounds from the first shape's selectors
        // for the same style, as applyKeyStyle does.
        if(keyboardViewTable.getKeyShape() == 5) {
            keyboardViewTable.setFunctionalKeyBackground( KeyboardResources.keyShapeSelectors[0][keyboardViewTable.getKeyStyle()-1]);
            keyboardViewTable.setSpaceBarBackground( KeyboardResources.keyShapeSelectors[0][keyboardViewTable.getKeyStyle()-1]);
        }
        // Only an index from 1 up to fonts.length - 1 is used as stored; 0, a negative or an
        // out-of-range index all fall back to fonts[0].
        if(KeyboardResources.fonts.length > textAndColorTable.getKeyTextFontResIndex() && textAndColorTable.getKeyTextFontResIndex() > 0)
            textAndColorTable.setKeyTextFontRes( KeyboardResources.fonts[textAndColorTable.getKeyTextFontResIndex()] );
        else
            textAndColorTable.setKeyTextFontRes( KeyboardResources.fonts[0] );
        customTheme.setKeyboardViewTable( keyboardViewTable );
        customTheme.setTextAndColorTable( textAndColorTable );
        // A null theme clears edit mode and skips the redraw, so a later save creates a new theme
        // instead of updating this one.
        if (keyboardTheme == null) {
            activity.keyboardShown = false;
            return;
        }
        keyboardView.dummyKeyboardView.resetKeyboardTheme( keyboardTheme, customTheme, true );
    }

    /**
     * The presence of "theme_id" alone switches the editor into edit mode; without it themeId
     * stays 0.
     */
    private void readThemeIdExtra() {
        if (activityHolder.getActivity().getIntent().hasExtra( "theme_id" )) {
            themeId = activityHolder.getActivity().getIntent().getIntExtra("theme_id", 0);
            activity.keyboardShown = true;
        }
    }

    /**
     * The same index sets both the key text color and the icon color.
     */
    public void applyTextColor(Integer colorIndex) {
        themeChanged = true;
        textAndColorTable.setKeyTextColorResIndex( colorIndex );
        customTheme.setTextAndColorTable( textAndColorTable );
        keyboardViewTable.setIconColorResIndex( colorIndex );
        customTheme.setKeyboardViewTable( keyboardViewTable );
        keyboardView.dummyKeyboardView.resetKeyboardTheme( keyboardTheme, customTheme, true );
    }

    /**
     * The caller supplies the resolved key background; keyStyle is 1-based when keyShape is 5,
     * since it indexes the selectors with keyStyle - 1.
     */
    public void applyKeyStyle(int keyBackgroundRes, int keyShape, int keyStyle) {
        themeChanged = true;
        keyboardViewTable.setKeyBackgroundRes( keyBackgroundRes );
        if(keyShape == 5) {
            keyboardViewTable.setFunctionalKeyBackground( KeyboardResources.keyShapeSelectors[0][keyStyle-1]);
            keyboardViewTable.setSpaceBarBackground( KeyboardResources.keyShapeSelectors[0][keyStyle-1]);
        }
        keyboardViewTable.setKeyShape( keyShape );
        keyboardViewTable.setKeyStyle( keyStyle );
        customTheme.setKeyboardViewTable( keyboardViewTable );
        keyboardView.dummyKeyboardView.resetKeyboardTheme( keyboardTheme, customTheme );

    }

    /**
     * backgroundIndex must be non-null and within the array for backgroundType. Unlike loadTheme,
     * there is no fallback to index 0 here.
     */
    public void applyBackgroundIndex(int backgroundType, Integer backgroundIndex) {
        themeChanged = true;
        keyboardViewTable.setBackgroundType( backgroundType );
        keyboardViewTable.setKbBackgroundResIndex( backgroundIndex );
        // For types other than 3, 4 and 5 only the type and index are recorded.
        switch (backgroundType) {
            case 3:
                keyboardViewTable.setKbBackgroundRes(KeyboardResources.themeBackgrounds[backgroundIndex]);
                break;
            case 4:
                keyboardViewTable.setKbBackgroundRes(KeyboardResources.gradientBackgrounds[backgroundIndex]);
                break;
            case 5:
                keyboardViewTable.setKbBackgroundRes(KeyboardResources.backgroundColors[backgroundIndex]);
                break;
        }
        customTheme.setKeyboardViewTable( keyboardViewTable );
        keyboardView.dummyKeyboardView.resetKeyboardTheme( keyboardTheme, customTheme );
    }

    /**
     * Only the type and path change; kbBackgroundRes and its index keep their previous values.
     */
    public void applyBackgroundPath(int backgroundType, String backgroundPath) {
        themeChanged = true;
        keyboardViewTable.setBackgroundType( backgroundType );
        keyboardViewTable.setKbBackgroundPath( backgroundPath );

        customTheme.setKeyboardViewTable( keyboardViewTable );
        keyboardView.dummyKeyboardView.resetKeyboardTheme( keyboardTheme, customTheme );
    }

    /**
     * fontIndex must be a valid index into KeyboardResources.fonts.
     */
    public void applyFont(int fontIndex) {
        themeChanged = true;
        textAndColorTable.setKeyTextFontResIndex( fontIndex );
        textAndColorTable.setKeyTextFontRes( KeyboardResources.fonts[fontIndex] );
        customTheme.setTextAndColorTable( textAndColorTable );
        keyboardView.dummyKeyboardView.resetKeyboardTheme( keyboardTheme, customTheme );
    }

    /**
     * This also overwrites the icon color index that applyTextColor sets, so whichever runs last
     * decides the icon color.
     */
    public void applyIconSet(Integer iconSetIndex, int selectedColorPosition) {
        themeChanged = true;
        keyboardViewTable.setIconSetIndex( iconSetIndex );
        keyboardViewTable.setIconColorResIndex( selectedColorPosition );
        customTheme.setKeyboardViewTable( keyboardViewTable );
        keyboardView.dummyKeyboardView.resetKeyboardTheme( keyboardTheme, customTheme, true );
    }

    /**
     * Returns the live instance shared with the preview, not a copy.
     */
    public CustomKeyboardTheme getCustomTheme() {
        return customTheme;
    }

    /**
     * themeChanged is set by every apply method and not cleared anywhere shown here, so after any
     * edit closing asks whether to save (through saveTheme) or discard.
     */
    public void onClose() {
        if(themeChanged){
            DialogUtils.showUnsavedChangesDialog( activityHolder.getActivity(), view -> onSaveClick( view ), view -> onDiscardClick( view ) );
        }else{
            activity.finish();
        }
    }

    private void onDiscardClick(View view) {
        activity.finish();
    }

    private void onSaveClick(View view) {
        saveTheme();
    }

    /**
     * Runs the same ad loading that start() performs, for the activity to call again.
     */
    public void loadAds(){
        AdUtils.loadAds( activity );
    }

    public void hideKeyboard() {
        AppUtils.hideKeyboard(activity);
    }
}
