/*
 * Drives the key background screen of the keyboard customizer. It turns clicks on six key shapes
 * and six key styles, and picks from a font color list and an icon set list, into calls on the
 * hosting CustomKeyboardActivity that restyle the keyboard. subscribe does the wiring in order: it
 * listens for shape and style view ids, builds both adapters, restores the saved selection, then
 * listens to each adapter's selection stream. Shape and style are held in shapeIndex and
 * styleIndex. A change to either re-runs the matching applyStyleNBackground, which picks one
 * drawable for the shape and style pair and passes it to the activity. dispose drops every
 * subscription.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core;

import com.android.inputmethod.keyboard.KeyboardTheme;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.iconslist.IconSetAdapter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.list.FontColorAdapter;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class KeyBackgroundPresenter {


    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private KeyBackgroundFragment fragment;
    @SuppressWarnings("FieldCanBeLocal")
    private KeyBackgroundFragmentHolder host;
    private KeyBackgroundFragmentView fragmentView;
    /**
     * Shared with the caller. subscribe adds three subscriptions here, and dispose clears them.
     */
    private CompositeDisposable disposables;
    private CustomKeyboardActivity activity;
    private FontColorAdapter fontColorAdapter;
    private IconSetAdapter iconSetAdapter;
    /**
     * Both shapeIndex and styleIndex are 1-based and meaningful from 1 to 6, matching the ivShapeN
     * and rlStyleN views. Both start at 1, so a shape click before any style click applies style
     * 1.
     */
    private int shapeIndex = 1;
    private int styleIndex = 1;
    /**
     * The drawable chosen by the last applyStyleNBackground call, which is the value just handed
     * to applyKeyStyle.
     */
    private int backgroundRes;
    /**
     * A 0-based index into KeyboardResources.fontColors. It is read whenever an icon set is
     * applied, so it must be current before onIconSetSelected runs.
     */
    private int fontColorIndex = 0;
    private int iconSetIndex = 0;
    private int previousShape = 1;
    private List<KeyboardTheme> themes = new ArrayList<>();

    public KeyBackgroundPresenter(CompositeDisposable disposables, KeyBackgroundFragmentHolder host, KeyBackgroundFragmentView view) {
        this.host = host;
        fragmentView = view;
        fragment = host.getFragment();
        this.disposables = disposables;
        // The fragment's activity must be a CustomKeyboardActivity for this cast. Every apply call
        // below goes through this reference.
        activity = (CustomKeyboardActivity) host.getFragment().getActivity();

    }


    public void onResume() {
    }

    public void subscribe() {
        // Shape and style clicks are subscribed first because they need no adapter.
        disposables.add(subscribeShapes());

        //load
        setupFontColorList();
        setupIconSetList();

        // Restoring before the adapter subscriptions only moves highlights. setShapeAndStyle and
        // iconSetAdapter.setSelectedIndex emit nothing, so no saved value is re-applied to the
        // activity here.
        restoreSavedStyle();

        // Each adapter's stream yields the 0-based position of a tapped row.
        disposables.add(subscribeFontColors());
        disposables.add(subscribeIconSets());

    }

    private void setupFontColorList() {
        // The rows come from KeyboardResources.fontColors, the same array whose length bounds
        // onFontColorSelected.
        fontColorAdapter = new FontColorAdapter(fragment.getContext(), KeyboardResources.fontColors, -1);
        fragmentView.rvFontColor.setAdapter(fontColorAdapter);
        fragmentView.rvFontColor.setHasFixedSize(false);
    }

    private void setupIconSetList() {
        iconSetAdapter = new IconSetAdapter(fragment.getContext());
        fragmentView.rvIconSet.setAdapter(iconSetAdapter);
        fragmentView.rvIconSet.setHasFixedSize(false);
    }

    private Disposable subscribeFontColors() {
        return fontColorAdapter.getSelectionStream()
                .subscribe(index -> onFontColorSelected(index));
    }

    private void onFontColorSelected(Integer index) throws Exception {
        // Out-of-range positions, for example -1 or fontColors.length, are dropped with no state
        // change.
        if (index < 0 || index >= KeyboardResources.fontColors.length) {
            return;
        }
        fontColorIndex = index;
        fontColorAdapter.setSelectedPosition(index);
        // The activity gets the same index that is stored. For example, tapping row 2 stores
        // fontColorIndex 2 and calls applyTextColor(2).
        activity.applyTextColor(index);
    }

    private Disposable subscribeIconSets() {
        return iconSetAdapter.getSelectionSubject()
                .subscribe(index -> onIconSetSelected(index));
    }

    private void onIconSetSelected(Integer index) throws Exception {
        // Positions outside keyboardIconStyles are ignored, the same as in the font color check.
        if (index < 0 || index >= KeyboardResources.keyboardIconStyles.length) {
            return;
        }
        iconSetIndex = index;
        iconSetAdapter.setSelectedIndex(index);
        // The icon set is applied with the last chosen font color. For example, color 3 and then
        // icon set 2 gives applyIconSet(2, 3).
        activity.applyIconSet(index, fontColorIndex);
    }

    private void restoreSavedStyle() {
        // When the keyboard is not shown, nothing is restored and the defaults stay: shape 1,
        // style 1, font color 0 and icon set 0.
        if (!activity.keyboardShown) {
            return;
        }
        KeyboardViewTable table = activity.getCustomTheme().getKeyboardViewTable();
        // This only sets the two indices and the highlights. No applyKeyStyle call is made, so the
        // activity keeps whatever key background it already has.
        setShapeAndStyle(table.getKeyShape(), table.getKeyStyle());
        fontColorIndex = table.getIconColorResIndex();
        // The saved icon color index also becomes the font color selection, so a later icon set
        // pick is applied with it.
        fontColorAdapter.setSelectedPosition(table.getIconColorResIndex());
        iconSetAdapter.setSelectedIndex(table.getIconSetIndex());
    }


    /**
     * Stores both indices, then highlights the matching shape and style views. Values outside 1 to
     * 6 are stored but highlight nothing. A later shape click then passes such a style to
     * selectStyleByIndex, which ignores it.
     */
    private void setShapeAndStyle(int keyShape, int keyStyle) {
        shapeIndex = keyShape;
        styleIndex = keyStyle;

        previousShape = shapeIndex;
        switch (shapeIndex) {
            case 1:
                fragmentView.selectShape1();
                break;
            case 2:
                fragmentView.selectShape2();
                break;
            case 3:
                fragmentView.selectShape3();
                break;
            case 4:
                fragmentView.selectShape4();
                break;
            case 5:
                fragmentView.selectShape5();
                break;
            case 6:
                fragmentView.selectShape6();
                break;
        }
        switch (styleIndex) {
            case 1:
                fragmentView.selectStyle1();
                break;
            case 2:
                fragmentView.selectStyle2();
                break;
            case 3:
                fragmentView.selectStyle3();
                break;
            case 4:
                fragmentView.selectStyle4();
                break;
            case 5:
                fragmentView.selectStyle5();
                break;
            case 6:
                fragmentView.selectStyle6();
                break;
        }

    }

    /**
     * Each id emitted by the view's click stream is routed through onShapeOrStyleSelected.
     */
    private Disposable subscribeShapes() {
        return fragmentView.getClickSubject()
                .subscribe(this::onShapeOrStyleSelected);
    }

    /**
     * Maps a clicked view id to its handler. Ids other than the twelve listed here are ignored.
     */
    private void onShapeOrStyleSelected(Integer viewId) throws Exception {
        switch (viewId) {
            //           @formatter:off
            case R.id.ivShape1: selectShape1();break;
            case R.id.ivShape2: selectShape2();break;
            case R.id.ivShape3: selectShape3();break;
            case R.id.ivShape4: selectShape4();break;
            case R.id.ivShape5: selectShape5();break;
            case R.id.ivShape6: selectShape6();break;
            case R.id.rlStyle1: selectStyle1();break;
            case R.id.rlStyle2: selectStyle2();break;
            case R.id.rlStyle3: selectStyle3();break;
            case R.id.rlStyle4: selectStyle4();break;
            case R.id.rlStyle5: selectStyle5();break;
            case R.id.rlStyle6: selectStyle6();break;

//            @formatter:on
        }
    }

    /**
     * styleIndex is set before the background is applied, so applyKeyStyle receives the new style
     * together with the current shape.
     */
    private void selectStyle1() {
        // A style click keeps the current shape. For example, with shape 2 chosen, clicking style
        // 1 applies ic_key_shape_2_style_1_bg_selector with shape 2 and style 1.
        styleIndex = 1;
        previousShape = shapeIndex;
        fragmentView.selectStyle1();

        applyStyle1Background();
    }

    private void selectStyle2() {
        styleIndex = 2;
        previousShape = shapeIndex;
        fragmentView.selectStyle2();

        applyStyle2Background();
    }

    private void selectStyle3() {
        styleIndex = 3;
        previousShape = shapeIndex;
        fragmentView.selectStyle3();

        applyStyle3Background();
    }

    private void selectStyle4() {
        styleIndex = 4;
        previousShape = shapeIndex;
        fragmentView.selectStyle4();

        applyStyle4Background();
    }

    private void selectStyle5() {
        styleIndex = 5;
        previousShape = shapeIndex;
        fragmentView.selectStyle5();

        applyStyle5Background();
    }

    private void selectStyle6() {
        styleIndex = 6;
        previousShape = shapeIndex;
        fragmentView.selectStyle6();

        applyStyle6Background();
    }


    /**
     * Picks the style 1 drawable for the current shape. Shape 4 uses ic_key_shape_4_bg_selector
     * for every style. A shapeIndex outside 1 to 6 falls back to the shape 1 drawable, while the
     * activity still receives the unchanged shapeIndex. The five methods below follow the same
     * rules.
     */
    private void applyStyle1Background() {
        switch (shapeIndex) {
            case 1:
                backgroundRes = R.drawable.ic_key_shape_1_style_1_bg_selector;
                break;
            case 2:
                backgroundRes = R.drawable.ic_key_shape_2_style_1_bg_selector;
                break;
            case 3:
                backgroundRes = R.drawable.ic_key_shape_3_style_1_bg_selector;
                break;
            case 4:
                backgroundRes = R.drawable.ic_key_shape_4_bg_selector;
                break;
            case 5:
                backgroundRes = R.drawable.ic_key_shape_5_style_1_bg_selector;
                break;
            case 6:
                backgroundRes = R.drawable.ic_key_shape_6_style_1_bg_selector;
                break;
            default:
                backgroundRes = R.drawable.ic_key_shape_1_style_1_bg_selector;
                break;
        }
        activity.applyKeyStyle(backgroundRes, shapeIndex, styleIndex);
    }

    /**
     * Same mapping as applyStyle1Background, using the style 2 drawables.
     */
    private void applyStyle2Background() {

        switch (shapeIndex) {
            case 1:
                backgroundRes = R.drawable.ic_key_shape_1_style_2_bg_selector;
                break;
            case 2:
                backgroundRes = R.drawable.ic_key_shape_2_style_2_bg_selector;
                break;
            case 3:
                backgroundRes = R.drawable.ic_key_shape_3_style_2_bg_selector;
                break;
            case 4:
                backgroundRes = R.drawable.ic_key_shape_4_bg_selector;
                break;
            case 5:
                backgroundRes = R.drawable.ic_key_shape_5_style_2_bg_selector;
                break;
            case 6:
                backgroundRes = R.drawable.ic_key_shape_6_style_2_bg_selector;
                break;
            default:
                backgroundRes = R.drawable.ic_key_shape_1_style_2_bg_selector;
                break;
        }
        activity.applyKeyStyle(backgroundRes, shapeIndex, styleIndex);
    }

    /**
     * Same mapping as applyStyle1Background, using the style 3 drawables.
     */
    private void applyStyle3Background() {
        switch (shapeIndex) {
            case 1:
                backgroundRes = R.drawable.ic_key_shape_1_style_3_bg_selector;
                break;
            case 2:
                backgroundRes = R.drawable.ic_key_shape_2_style_3_bg_selector;
                break;
            case 3:
                backgroundRes = R.drawable.ic_key_shape_3_style_3_bg_selector;
                break;
            case 4:
                backgroundRes = R.drawable.ic_key_shape_4_bg_selector;
                break;
            case 5:
                backgroundRes = R.drawable.ic_key_shape_5_style_3_bg_selector;
                break;
            case 6:
                backgroundRes = R.drawable.ic_key_shape_6_style_3_bg_selector;
                break;
            default:
                backgroundRes = R.drawable.ic_key_shape_1_style_3_bg_selector;
                break;
        }
        activity.applyKeyStyle(backgroundRes, shapeIndex, styleIndex);
    }


    /**
     * Same mapping as applyStyle1Background, using the style 4 drawables.
     */
    private void applyStyle4Background() {
        switch (shapeIndex) {
            case 1:
                backgroundRes = R.drawable.ic_key_shape_1_style_4_bg_selector;
                break;
            case 2:
                backgroundRes = R.drawable.ic_key_shape_2_style_4_bg_selector;
                break;
            case 3:
                backgroundRes = R.drawable.ic_key_shape_3_style_4_bg_selector;
                break;
            case 4:
                backgroundRes = R.drawable.ic_key_shape_4_bg_selector;
                break;
            case 5:
                backgroundRes = R.drawable.ic_key_shape_5_style_4_bg_selector;
                break;
            case 6:
                backgroundRes = R.drawable.ic_key_shape_6_style_4_bg_selector;
                break;
            default:
                backgroundRes = R.drawable.ic_key_shape_1_style_4_bg_selector;
                break;
        }
        activity.applyKeyStyle(backgroundRes, shapeIndex, styleIndex);

    }

    /**
     * Same mapping as applyStyle1Background, using the style 5 drawables.
     */
    private void applyStyle5Background() {
        switch (shapeIndex) {
            case 1:
                backgroundRes = R.drawable.ic_key_shape_1_style_5_bg_selector;
                break;
            case 2:
                backgroundRes = R.drawable.ic_key_shape_2_style_5_bg_selector;
                break;
            case 3:
                backgroundRes = R.drawable.ic_key_shape_3_style_5_bg_selector;
                break;
            case 4:
                backgroundRes = R.drawable.ic_key_shape_4_bg_selector;
                break;
            case 5:
                backgroundRes = R.drawable.ic_key_shape_5_style_5_bg_selector;
                break;
            case 6:
                backgroundRes = R.drawable.ic_key_shape_6_style_5_bg_selector;
                break;
            default:
                backgroundRes = R.drawable.ic_key_shape_1_style_5_bg_selector;
                break;
        }
        activity.applyKeyStyle(backgroundRes, shapeIndex, styleIndex);
    }


    /**
     * Same mapping as applyStyle1Background, using the style 6 drawables.
     */
    private void applyStyle6Background() {
        switch (shapeIndex) {
            case 1:
                backgroundRes = R.drawable.ic_key_shape_1_style_6_bg_selector;
                break;
            case 2:
                backgroundRes = R.drawable.ic_key_shape_2_style_6_bg_selector;
                break;
            case 3:
                backgroundRes = R.drawable.ic_key_shape_3_style_6_bg_selector;
                break;
            case 4:
                backgroundRes = R.drawable.ic_key_shape_4_bg_selector;
                break;
            case 5:
                backgroundRes = R.drawable.ic_key_shape_5_style_6_bg_selector;
                break;
            case 6:
                backgroundRes = R.drawable.ic_key_shape_6_style_6_bg_selector;
                break;
            default:
                backgroundRes = R.drawable.ic_key_shape_1_style_6_bg_selector;
                break;
        }
        activity.applyKeyStyle(backgroundRes, shapeIndex, styleIndex);

    }


    /**
     * A shape click keeps the current style and re-applies it through selectStyleByIndex. For
     * example, style 5 followed by shape 3 sets shapeIndex 3, then selectStyle5 calls
     * applyKeyStyle(ic_key_shape_3_style_5_bg_selector, 3, 5).
     */
    private void selectShape1() {
        shapeIndex = 1;
        fragmentView.selectShape1();
        selectStyleByIndex(styleIndex);
    }

    /**
     * Same flow as selectShape1, with shape 2.
     */
    private void selectShape2() {
        shapeIndex = 2;
        fragmentView.selectShape2();
        selectStyleByIndex(styleIndex);
    }

    private void selectShape3() {
        shapeIndex = 3;
        fragmentView.selectShape3();
        selectStyleByIndex(styleIndex);
    }

    private void selectShape4() {
        shapeIndex = 4;
        fragmentView.selectShape4();
        // shape 4 uses one background for every style, so the style falls back to the first
        styleIndex = 1;
        selectStyleByIndex(styleIndex);
    }

    /**
     * Same flow as selectShape1, with shape 5.
     */
    private void selectShape5() {
        shapeIndex = 5;
        fragmentView.selectShape5();
        selectStyleByIndex(styleIndex);


    }

    private void selectShape6() {
        shapeIndex = 6;
        fragmentView.selectShape6();
        selectStyleByIndex(styleIndex);
    }

    /**
     * clear disposes every subscription added in subscribe and leaves the container usable for new
     * ones.
     */
    public void dispose() {
        disposables.clear();
    }

    /**
     * Dispatches to selectStyle1 through selectStyle6. Any other value, such as 0, does nothing,
     * so neither a highlight nor a background is applied.
     */
    private void selectStyleByIndex(int styleIndex) {
        switch (styleIndex) {
            case 1:
                selectStyle1();
                break;
            case 2:
                selectStyle2();
                break;
            case 3:
                selectStyle3();
                break;
            case 4:
                selectStyle4();
                break;
            case 5:
                selectStyle5();
                break;
            case 6:
                selectStyle6();
                break;
            default:

        }
    }
}
