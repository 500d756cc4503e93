/*
 * Inflates the key background screen, binds its views through ButterKnife and keeps the visual
 * selection state for six key shapes and six key styles. Taps are not acted on here: onClick
 * pushes the tapped view's id into a PublishSubject that package code reads through
 * getClickSubject. The selectShapeN and selectStyleN methods are package-private and only update
 * views, so whatever handles those ids must call them for the screen to change. Each select method
 * clears its whole group's highlight and then borders one item, so after any such call exactly one
 * item of that group is highlighted. Choosing a shape swaps the style thumbnails to that shape's
 * images, but the style highlight is left where it was.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragment;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.view.CustomRecyclerView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class KeyBackgroundFragmentView {

    /**
     * Receives the resource id of every tapped style container or shape image. As a PublishSubject
     * it delivers only to observers subscribed at the moment of the tap, so taps made before
     * anyone subscribes are lost.
     */
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();

    @BindView(R.id.llKeyShapes)
    LinearLayout llKeyShapes;

    /**
     * Style containers are both click sources and highlight targets; slots 2 to 6 can be hidden by
     * setStylesVisible, slot 1 never is.
     */
    @BindView(R.id.rlStyle1)
    RelativeLayout rlStyle1;
    @BindView(R.id.rlStyle2)
    RelativeLayout rlStyle2;
    @BindView(R.id.rlStyle3)
    RelativeLayout rlStyle3;
    @BindView(R.id.rlStyle4)
    RelativeLayout rlStyle4;
    @BindView(R.id.rlStyle5)
    RelativeLayout rlStyle5;
    @BindView(R.id.rlStyle6)
    RelativeLayout rlStyle6;

    @BindView(R.id.tvStyle1)
    AppCompatTextView tvStyle1;
    @BindView(R.id.tvStyle2)
    AppCompatTextView tvStyle2;
    @BindView(R.id.tvStyle3)
    AppCompatTextView tvStyle3;
    @BindView(R.id.tvStyle4)
    AppCompatTextView tvStyle4;
    @BindView(R.id.tvStyle5)
    AppCompatTextView tvStyle5;
    @BindView(R.id.tvStyle6)
    AppCompatTextView tvStyle6;

    /**
     * Style thumbnails, refilled with the chosen shape's drawables by each selectShape method;
     * selectShape4 blanks only ivStyle1.
     */
    @BindView(R.id.ivStyle1)
    AppCompatImageView ivStyle1;
    @BindView(R.id.ivStyle2)
    AppCompatImageView ivStyle2;
    @BindView(R.id.ivStyle3)
    AppCompatImageView ivStyle3;
    @BindView(R.id.ivStyle4)
    AppCompatImageView ivStyle4;
    @BindView(R.id.ivStyle5)
    AppCompatImageView ivStyle5;
    @BindView(R.id.ivStyle6)
    AppCompatImageView ivStyle6;

    /**
     * Shape image views are the click sources for choosing a shape, so their ids, not the rlShape
     * ids, reach clickSubject.
     */
    @BindView(R.id.ivShape1)
    AppCompatImageView ivShape1;
    @BindView(R.id.ivShape2)
    AppCompatImageView ivShape2;
    @BindView(R.id.ivShape3)
    AppCompatImageView ivShape3;
    @BindView(R.id.ivShape4)
    AppCompatImageView ivShape4;
    @BindView(R.id.ivShape5)
    AppCompatImageView ivShape5;
    @BindView(R.id.ivShape6)
    AppCompatImageView ivShape6;

    /**
     * Shape containers carry the selection border; in this class only the shape select methods and
     * clearShapeBackgrounds change their backgrounds.
     */
    @BindView(R.id.rlShape1)
    RelativeLayout rlShape1;
    @BindView(R.id.rlShape2)
    RelativeLayout rlShape2;
    @BindView(R.id.rlShape3)
    RelativeLayout rlShape3;
    @BindView(R.id.rlShape4)
    RelativeLayout rlShape4;
    @BindView(R.id.rlShape5)
    RelativeLayout rlShape5;
    @BindView(R.id.rlShape6)
    RelativeLayout rlShape6;

    @BindView(R.id.llKeyStyle)
    LinearLayout llKeyStyle;

    @BindView(R.id.rvFontColor)
    CustomRecyclerView rvFontColor;

    @BindView(R.id.rvIconSet)
    CustomRecyclerView rvIconSet;

    /**
     * Kept from the constructor; within this class it is used only there, to get the Context for
     * inflation.
     */
    private KeyBackgroundFragment fragment;
    /**
     * Inflated layout that holds every bound field; getRootView hands it to the caller to attach.
     */
    private View rootView;

    public KeyBackgroundFragmentView(KeyBackgroundFragment fragment) {
        this.fragment = fragment;

        // bind view
        rootView = AppUtils.inflateMatchParent(fragment.getContext(), R.layout.fragment_key_background);
        // Binding must come after inflation and before init, because init and every select method
        // dereference bound fields, which stay null until ButterKnife fills them; binding also
        // installs the click listeners that feed onClick.
        ButterKnife.bind(this, rootView);
        init();
    }


    /**
     * Available as soon as construction finishes, already bound and with shape 1 selected.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Starts with shape 1 highlighted and its six thumbnails loaded; no style is highlighted by
     * code yet, so the style row shows whatever backgrounds the layout declares.
     */
    private void init() {
        selectShape1();

    }

    /**
     * Typed as Observable rather than the subject so package callers subscribe but cannot emit.
     * Values are R.id constants, for example tapping the third shape image emits R.id.ivShape3.
     */
    Observable<Integer> getClickSubject() {
        return clickSubject;
    }


    /**
     * Resets all six shape containers to transparent so the border set right after it leaves
     * exactly one shape highlighted.
     */
    private void clearShapeBackgrounds() {
        rlShape1.setBackgroundResource(R.color.transparent);
        rlShape2.setBackgroundResource(R.color.transparent);
        rlShape3.setBackgroundResource(R.color.transparent);
        rlShape4.setBackgroundResource(R.color.transparent);
        rlShape5.setBackgroundResource(R.color.transparent);
        rlShape6.setBackgroundResource(R.color.transparent);
    }

    /**
     * Loads shape 1's six thumbnails, moves the border to rlShape1 and makes every style slot
     * visible again, which matters after selectShape4 has hidden slots 2 to 6. Shapes 2, 3, 5 and
     * 6 follow the same steps with their own drawables.
     */
    void selectShape1() {
        ivStyle1.setImageResource(R.drawable.ic_key_shape_1_style_1);
        ivStyle2.setImageResource(R.drawable.ic_key_shape_1_style_2);
        ivStyle3.setImageResource(R.drawable.ic_key_shape_1_style_3);
        ivStyle4.setImageResource(R.drawable.ic_key_shape_1_style_4);
        ivStyle5.setImageResource(R.drawable.ic_key_shape_1_style_5);
        ivStyle6.setImageResource(R.drawable.ic_key_shape_1_style_6);
        clearShapeBackgrounds();
        rlShape1.setBackgroundResource(R.drawable.drawable_theme_bg_border);
        setStylesVisible(true);
    }

    void selectShape2() {
        ivStyle1.setImageResource(R.drawable.ic_key_shape_2_style_1);
        ivStyle2.setImageResource(R.drawable.ic_key_shape_2_style_2);
        ivStyle3.setImageResource(R.drawable.ic_key_shape_2_style_3);
        ivStyle4.setImageResource(R.drawable.ic_key_shape_2_style_4);
        ivStyle5.setImageResource(R.drawable.ic_key_shape_2_style_5);
        ivStyle6.setImageResource(R.drawable.ic_key_shape_2_style_6);
        clearShapeBackgrounds();
        rlShape2.setBackgroundResource(R.drawable.drawable_theme_bg_border);
        setStylesVisible(true);
    }

    void selectShape3() {
        ivStyle1.setImageResource(R.drawable.ic_key_shape_3_style_1);
        ivStyle2.setImageResource(R.drawable.ic_key_shape_3_style_2);
        ivStyle3.setImageResource(R.drawable.ic_key_shape_3_style_3);
        ivStyle4.setImageResource(R.drawable.ic_key_shape_3_style_4);
        ivStyle5.setImageResource(R.drawable.ic_key_shape_3_style_5);
        ivStyle6.setImageResource(R.drawable.ic_key_shape_3_style_6);
        clearShapeBackgrounds();
        rlShape3.setBackgroundResource(R.drawable.drawable_theme_bg_border);
        setStylesVisible(true);
    }

    /**
     * Shape 4 offers a single style slot: only ivStyle1 is blanked with a transparent drawable and
     * slots 2 to 6 are set GONE. Their image views keep the previous shape's thumbnails while
     * hidden; any other selectShape call replaces those images before showing the slots again.
     */
    void selectShape4() {
        ivStyle1.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        clearShapeBackgrounds();
        rlShape4.setBackgroundResource(R.drawable.drawable_theme_bg_border);
        setStylesVisible(false);
    }

    void selectShape5() {
        ivStyle1.setImageResource(R.drawable.ic_key_shape_5_style_1);
        ivStyle2.setImageResource(R.drawable.ic_key_shape_5_style_2);
        ivStyle3.setImageResource(R.drawable.ic_key_shape_5_style_3);
        ivStyle4.setImageResource(R.drawable.ic_key_shape_5_style_4);
        ivStyle5.setImageResource(R.drawable.ic_key_shape_5_style_5);
        ivStyle6.setImageResource(R.drawable.ic_key_shape_5_style_6);
        clearShapeBackgrounds();
        rlShape5.setBackgroundResource(R.drawable.drawable_theme_bg_border);
        setStylesVisible(true);
    }

    void selectShape6() {
        ivStyle1.setImageResource(R.drawable.ic_key_shape_6_style_1);
        ivStyle2.setImageResource(R.drawable.ic_key_shape_6_style_2);
        ivStyle3.setImageResource(R.drawable.ic_key_shape_6_style_3);
        ivStyle4.setImageResource(R.drawable.ic_key_shape_6_style_4);
        ivStyle5.setImageResource(R.drawable.ic_key_shape_6_style_5);
        ivStyle6.setImageResource(R.drawable.ic_key_shape_6_style_6);
        clearShapeBackgrounds();
        rlShape6.setBackgroundResource(R.drawable.drawable_theme_bg_border);
        setStylesVisible(true);
    }

    /**
     * Slot 1 is never hidden, so at least one style container always stays on screen; GONE rather
     * than INVISIBLE also drops slots 2 to 6 from layout, so the row collapses around slot 1.
     */
    private void setStylesVisible(boolean isVisible) {
        if (isVisible) {
            rlStyle2.setVisibility(View.VISIBLE);
            rlStyle3.setVisibility(View.VISIBLE);
            rlStyle4.setVisibility(View.VISIBLE);
            rlStyle5.setVisibility(View.VISIBLE);
            rlStyle6.setVisibility(View.VISIBLE);
        } else {
            rlStyle2.setVisibility(View.GONE);
            rlStyle3.setVisibility(View.GONE);
            rlStyle4.setVisibility(View.GONE);
            rlStyle5.setVisibility(View.GONE);
            rlStyle6.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for the twelve tappable views; it selects nothing itself and only forwards
     * view.getId(). Shapes are tapped on their image views while the highlight goes on the rlShape
     * containers, so a subscriber must match ivShape ids for shapes and rlStyle ids for styles.
     */
    @OnClick({R.id.rlStyle1, R.id.rlStyle2, R.id.rlStyle3, R.id.rlStyle4, R.id.rlStyle5, R.id.rlStyle6,
            R.id.ivShape1, R.id.ivShape2, R.id.ivShape3, R.id.ivShape4, R.id.ivShape5, R.id.ivShape6})
    public void onClick(View view) {
        clickSubject.onNext(view.getId());
    }

    /**
     * Style-row counterpart of clearShapeBackgrounds; no selectShape method calls it, which is why
     * a style highlight survives a change of shape.
     */
    private void clearStyleBackgrounds() {
        rlStyle1.setBackgroundResource(R.color.transparent);
        rlStyle2.setBackgroundResource(R.color.transparent);
        rlStyle3.setBackgroundResource(R.color.transparent);
        rlStyle4.setBackgroundResource(R.color.transparent);
        rlStyle5.setBackgroundResource(R.color.transparent);
        rlStyle6.setBackgroundResource(R.color.transparent);
    }

    /**
     * Each selectStyleN clears all six style borders and then borders one container. Visibility is
     * not checked, so selecting style 3 while shape 4 has hidden it puts the border on a GONE
     * view.
     */
    void selectStyle1() {
        clearStyleBackgrounds();
        rlStyle1.setBackgroundResource(R.drawable.drawable_theme_bg_border);
    }

    void selectStyle2() {
        clearStyleBackgrounds();
        rlStyle2.setBackgroundResource(R.drawable.drawable_theme_bg_border);
    }

    void selectStyle3() {
        clearStyleBackgrounds();
        rlStyle3.setBackgroundResource(R.drawable.drawable_theme_bg_border);
    }

    void selectStyle4() {
        clearStyleBackgrounds();
        rlStyle4.setBackgroundResource(R.drawable.drawable_theme_bg_border);
    }

    void selectStyle5() {
        clearStyleBackgrounds();
        rlStyle5.setBackgroundResource(R.drawable.drawable_theme_bg_border);
    }

    void selectStyle6() {
        clearStyleBackgrounds();
        rlStyle6.setBackgroundResource(R.drawable.drawable_theme_bg_border);
    }

}
