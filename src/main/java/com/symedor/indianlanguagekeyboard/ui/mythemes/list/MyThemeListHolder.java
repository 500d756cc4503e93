/*
 * Draws one theme card and turns taps on it into adapter positions pushed to the adapter's
 * subjects. bind sets the active highlight, the name with a fallback string, the selection tick,
 * and either the add-new icon at position 0 or a Glide-loaded preview image. On a tap, the static
 * selectionMode decides whether to toggle the tick and emit to selectSubject or to emit a plain
 * click. A long press does the same while selecting; otherwise it emits to longClickSubject to
 * start selection. Position 0 is never selectable, and a long press on it emits nothing.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomKeyboardTheme;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomThemeTable;
import io.reactivex.subjects.PublishSubject;

class MyThemeListHolder extends RecyclerView.ViewHolder {

    private static final String TAG = MyThemeListHolder.class.getName();

    private Context context;

    private View view;

    /**
     * All three subjects are the adapter's instances, shared by every holder it creates.
     */
    private PublishSubject<Integer> clickSubject;
    private PublishSubject<Integer> longClickSubject;
    private PublishSubject<Integer> selectSubject;

    @BindView(R.id.tvThemeName)
    AppCompatTextView tvThemeName;
    @BindView(R.id.llNormalView)
    LinearLayout llNormalView;
    @BindView(R.id.ivAddNewView)
    AppCompatImageView ivAddNewView;
    @BindView(R.id.ivSelected)
    AppCompatImageView ivSelected;
    @BindView(R.id.ivEnabled)
    AppCompatImageView ivEnabled;
    @BindView(R.id.rlBgRound)
    RelativeLayout rlBgRound;
    @BindView(R.id.ivDemoKeyboard)
    AppCompatImageView ivDemoKeyboard;

    MyThemeListHolder(View view, Context context, PublishSubject<Integer> clickSubject,
                      PublishSubject<Integer> longClickSubject, PublishSubject<Integer> selectSubject) {
        super(view);
        this.context = context;
        this.view = view;

        // Bind views for this view
        ButterKnife.bind(this, view);

        this.clickSubject = clickSubject;
        this.longClickSubject = longClickSubject;
        this.selectSubject = selectSubject;
    }

    void bind(final CustomKeyboardTheme theme, final int selectedThemeId) {

        CustomThemeTable customThemeTable = theme.getCustomThemeTable();

        // Highlighting needs a non-zero id, so with selectedThemeId 0 no card is drawn as active
        // even if a row's id is 0.
        if (customThemeTable.getThemeId() == selectedThemeId && selectedThemeId != 0) {
            ivEnabled.setVisibility(View.VISIBLE);
            rlBgRound.setBackgroundResource(R.drawable.drawable_assent_radius);
        } else {
            ivEnabled.setVisibility(View.INVISIBLE);
            rlBgRound.setBackgroundResource(R.drawable.drawable_black_radius);
        }

        // A null or empty name shows the new_theme string.
        if (!TextUtils.isEmpty(customThemeTable.getThemeName())) {
            tvThemeName.setText(customThemeTable.getThemeName());
        } else {
            tvThemeName.setText(context.getString(R.string.new_theme));
        }

        // Show the selected icon or not
        if (theme.isSelected()) {
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            ivSelected.setVisibility(View.INVISIBLE);
        }

        // Layout is chosen from the adapter position, not from the theme; position 0 gets the
        // add-new icon.
        if (getAdapterPosition() == 0) {
            // Show the add new view and hide normal view
            ivAddNewView.setVisibility(View.VISIBLE);
            llNormalView.setVisibility(View.INVISIBLE);
        } else {
            // Show the normal view and hide add new view
            ivAddNewView.setVisibility(View.INVISIBLE);
            llNormalView.setVisibility(View.VISIBLE);

            // Load theme preview
            if (!TextUtils.isEmpty(customThemeTable.getThemePreview())) {
                ivDemoKeyboard.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                ivDemoKeyboard.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            // The placeholder drawable is shown while the preview loads.
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_theme_placeholder))
                    .load(customThemeTable.getThemePreview())
                    .into(ivDemoKeyboard);
        }

        // Set item click listener
        itemView.setOnClickListener((View view) -> onNormalClick(theme, view));

        // Returning true consumes the long press, so no normal click follows it.
        itemView.setOnLongClickListener((View view) -> onItemLongClick(theme, view));
    }

    /**
     * The tick is flipped from the theme's state before the toggle, because the adapter changes
     * the flag only after selectSubject reaches toggleSelection.
     */
    private void onNormalClick(CustomKeyboardTheme theme, View view) {
        if (MyThemeListAdapter.selectionMode) {
            // Taps on the add-new entry are dropped during selection.
            if (getAdapterPosition() == 0) {
                return;
            }
            // If is in the selection mode toggle the select mode
            if (theme.isSelected()) {
                ivSelected.setVisibility(View.INVISIBLE);
            } else {
                ivSelected.setVisibility(View.VISIBLE);
            }

            // Notify about selection changed
            selectSubject.onNext(getAdapterPosition());
        } else {
            // Outside selection mode, position 0 also emits here, and the presenter treats it as a
            // request for a new theme.
            clickSubject.onNext(getAdapterPosition());
        }
    }

    /**
     * Position 0 consumes the long press without emitting, so selection can never start on the
     * add-new entry.
     */
    private boolean onItemLongClick(CustomKeyboardTheme theme, View view) {
        if (getAdapterPosition() == 0) {
            return true;
        }
        // Check if in selection mode or not
        if (MyThemeListAdapter.selectionMode) {
            // Toggle select the item
            if (theme.isSelected()) {
                ivSelected.setVisibility(View.INVISIBLE);
            } else {
                ivSelected.setVisibility(View.VISIBLE);
            }

            // Notify about selection changed
            selectSubject.onNext(getAdapterPosition());
        } else {
            // Not in selection mode so notify about selection mode start
            longClickSubject.onNext(getAdapterPosition());
        }
        return true;
    }

}
