/*
 * Shows a list of keyboard themes with preview images and turns row clicks into a stream of chosen
 * themes. Every holder it creates gets the adapter's one PublishSubject, so a click in any row
 * reaches subscribers of getThemeSubject. The stored selected id decides which row shows its
 * marker.
 */
package com.symedor.indianlanguagekeyboard.ui.main.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardTheme;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SystemThemeAdapter extends RecyclerView.Adapter {

    private static final String TAG =
            "com.symedor.indianlanguagekeyboard.ui.main.list.SystemThemeAdapter";
    /**
     * Shared with every holder. Being a PublishSubject, it only delivers clicks that happen after
     * a subscriber attaches.
     */
    private final PublishSubject<KeyboardTheme> themeSubject = PublishSubject.create();
    private int[] themeIcons = KeyboardResources.keyboardPreviewImages;
    private int selectedThemeId = 0;
    private Context context;

    private KeyboardTheme themes[];

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindThemeView((SystemThemeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createThemeViewHolder(parent, viewType);
    }

    public SystemThemeAdapter(
            Context context,
            KeyboardTheme[] themes,
            int selectedThemeId) {
        this.context = context;
        this.themes = themes;
        this.selectedThemeId = selectedThemeId;
    }

    public Observable<KeyboardTheme> getThemeSubject() {
        return themeSubject;
    }

    public SystemThemeViewHolder createThemeViewHolder(
            ViewGroup parent,
            int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_themes,
                parent, false);
        return new SystemThemeViewHolder(context, view, themeSubject);
    }

    public void bindThemeView(SystemThemeViewHolder holder, int position) {
        // A row counts as selected when its theme's mThemeId equals the stored id. For example, a
        // stored 2 marks only the theme whose id is 2.
        boolean isSelected = selectedThemeId == themes[position].mThemeId;
        holder.bindTheme(
                themes[position],
                isSelected,
                themeIcons[position]
        );
        holder.itemView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the preview image array, so themes is indexed with each
        // position below that length and needs at least as many entries.
        return themeIcons.length;
    }

    public void setSelectedThemeId(int selectedThemeId) {
        this.selectedThemeId = selectedThemeId;
        // Rebinding all rows is what moves the marker off the old row and onto the new one.
        notifyDataSetChanged();
    }
}
