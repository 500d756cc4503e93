/*
 * Binds one theme row. It shows the preview image, shows the enabled marker only on the selected
 * theme, and on click pushes the theme into the subject shared by the adapter.
 */
package com.symedor.indianlanguagekeyboard.ui.main.list;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.inputmethod.keyboard.KeyboardTheme;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.keyboard.main.LatinIME;
import io.reactivex.subjects.PublishSubject;

class SystemThemeViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG =
            "com.symedor.indianlanguagekeyboard.ui.main.list.SystemThemeViewHolder";
    private final PublishSubject<KeyboardTheme> themeSubject;
    @BindView(R.id.ivSystemThemes)
    AppCompatImageView ivSystemThemes;
    @BindView(R.id.rlEnabled)
    RelativeLayout rlEnabled;
    private View rootView;
    private Context context;

    SystemThemeViewHolder(
            Context context,
            View rootView,
            PublishSubject<KeyboardTheme> themeSubject) {
        super(rootView);
        this.rootView = rootView;
        this.context = context;
        this.themeSubject = themeSubject;
        // Fills ivSystemThemes and rlEnabled from rootView; without it bindTheme would hit null
        // fields.
        ButterKnife.bind(this, this.rootView);
    }

    void bindTheme(KeyboardTheme keyboardTheme, boolean isSelected, int icon) {
        // INVISIBLE rather than GONE keeps the marker's space, so a row has the same layout
        // whether it is selected or not.
        rlEnabled.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        // The listener captures this binding's values. A recycled holder gets a new listener on
        // its next bind, so a click never reports the theme the holder showed before.
        itemView.setOnClickListener(view -> onThemeClicked(isSelected, keyboardTheme, view));
        ivSystemThemes.setImageResource(icon);
    }

    private void onThemeClicked(
            boolean isSelected,
            KeyboardTheme keyboardTheme,
            View view) {
        // Clicks are ignored while theme changes are locked or on the already selected theme
        if (!LatinIME.isThemeChangeLocked && !isSelected) {
            themeSubject.onNext(keyboardTheme);
        }
    }

}
