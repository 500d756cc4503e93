/*
 * Backs the theme grid with a list of CustomKeyboardTheme objects in which position 0 is treated
 * as the add-new entry and every later position is a saved theme. Holders push adapter positions
 * into three PublishSubjects (click, long click, selection change), which callers subscribe to
 * through the getters. Selection state is split between each theme's selected flag, the static
 * selectionMode and selectedCount. startSelection opens selection with one item, toggleSelection
 * grows or shrinks it, and clearSelection or deleteSelectedThemes close it. selectedThemeId marks
 * the active theme and is handed to each holder on bind.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.CardDao;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomKeyboardTheme;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.subjects.PublishSubject;

public class MyThemeListAdapter extends RecyclerView.Adapter {

    private static final String TAG = "com.symedor.indianlanguagekeyboard.ui.mythemes.list.MyThemeListAdapter";

    /**
     * The holders made by createHolder share these subjects and push adapter positions into them;
     * callers see them only as Observables.
     */
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();
    private final PublishSubject<Integer> longClickSubject = PublishSubject.create();
    private final PublishSubject<Integer> selectSubject = PublishSubject.create();

    private Context context;
    private AppPref appPref;

    private List<CustomKeyboardTheme> themes = new ArrayList<>();

    /**
     * Static so MyThemeListHolder can read it directly in its click handlers; constructing any
     * adapter resets it to false.
     */
    static boolean selectionMode;
    /**
     * Number of flagged items since startSelection; toggleSelection ends selection mode when it
     * drops to zero.
     */
    private int selectedCount = 0;

    /**
     * Id of the theme drawn as active; holders ignore it when it is 0.
     */
    private int selectedThemeId;

    public MyThemeListAdapter(Context context, int selectedThemeId) {
        this.context = context;
        appPref = AppPref.getInstance(context);
        selectionMode = false;
        this.selectedThemeId = selectedThemeId;
    }

    public MyThemeListHolder createHolder(ViewGroup parent, int viewType) {
        return new MyThemeListHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_theme_list, parent, false),
                context, clickSubject, longClickSubject, selectSubject);
    }

    public Observable<Integer> getClickSubject() {
        return clickSubject;
    }

    public Observable<Integer> getLongClickSubject() {
        return longClickSubject;
    }

    public Observable<Integer> getSelectSubject() {
        return selectSubject;
    }

    public void bindHolder(MyThemeListHolder holder, int position) {
        // RecyclerView will not put this holder back in its recycled pool for reuse.
        holder.setIsRecyclable(false);

        // The holder draws the active highlight, name, tick and preview from the theme and this
        // id.
        holder.bind(themes.get(position), selectedThemeId);

        // Set reference to view holder as tag for view
        holder.itemView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyThemeListHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setThemes(List<CustomKeyboardTheme> themes, int selectedId) {
        // The list is kept by reference, so later selection, deletion and rename calls change the
        // caller's list too.
        this.themes = themes;
        this.selectedThemeId = selectedId;

        notifyDataSetChanged();
    }

    public void startSelection(Integer pos) {
        selectionMode = true;
        // The count starts at 1 for the long-pressed item.
        selectedCount = 1;

        CustomKeyboardTheme theme = themes.get(pos);
        // Mark the clicked item as selected
        theme.setSelected(true);

        notifyDataSetChanged();
    }

    /**
     * Returns whether selection mode is still on; with two items selected, deselecting one leaves
     * a count of 1 and returns true, and deselecting the last leaves 0 and returns false. No
     * redraw is requested, as the holder already flipped its own tick.
     */
    public boolean toggleSelection(Integer pos) {
        // First get the theme for this position
        CustomKeyboardTheme theme = themes.get(pos);

        if (theme.isSelected()) {
            // Deselect this item
            theme.setSelected(false);
            selectedCount--;
            if (selectedCount == 0) {
                selectionMode = false;
            }
        } else {
            selectedCount++;
            // Mark the clicked item as selected
            theme.setSelected(true);
            selectionMode = true;
        }

        return selectionMode;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void clearSelection() {
        selectionMode = false;

        for (CustomKeyboardTheme theme : themes) {
            theme.setSelected(false);
        }

        notifyDataSetChanged();
    }

    /**
     * Deletes each flagged theme through the DAO and drops it from the list only when the DAO
     * reports more than zero rows removed; returns true when the active user theme was among the
     * flagged ones.
     */
    public boolean deleteSelectedThemes(CardDao cardDao) {
        boolean selectedActive = false;

        for (int i = 0; i < themes.size(); i++) {
            CustomKeyboardTheme theme = themes.get(i);

            if (appPref == null) {
                appPref = AppPref.getInstance(context);
            }

            if (theme.isSelected()) {
                // Check if this theme is the active set user theme
                if (appPref.getValue("user_theme_id", -1) == theme.getCustomThemeTable().getThemeId()) {
                    selectedActive = true;
                }
                // Check if the delete is successful
                if (cardDao.deleteKeyboardThemeWithId(theme.getCustomThemeTable().getThemeId()) > 0) {
                    themes.remove(i);
                    // Steps back so the element that shifted into index i is checked; with items 1
                    // and 2 flagged, removing 1 moves the old item 2 to index 1, and i-- then i++
                    // revisits it.
                    i--;
                }
            }

            // Reset the selected flag
            theme.setSelected(false);
        }

        // Selection ends even when some deletes failed, and the loop has already cleared every
        // flag.
        selectionMode = false;

        notifyDataSetChanged();

        return selectedActive;
    }

    public boolean isAddNewPosition(int pos) {
        return (pos == 0);
    }

    /**
     * Marks the theme as active and redraws the grid; when pos is past the end, it returns null
     * and leaves the active id unchanged.
     */
    public CustomKeyboardTheme selectTheme(Integer pos) {
        CustomKeyboardTheme theme = null;
        if (themes.size() > pos) {
            theme = themes.get(pos);
            selectedThemeId = theme.getCustomThemeTable().getThemeId();
            notifyDataSetChanged();
        }

        return theme;
    }

    /**
     * Returns 0 when the position is past the end; holders never highlight id 0.
     */
    public int getThemeId(int position) {
        int themeId = 0;

        if (themes.size() > position) {
            CustomKeyboardTheme theme = themes.get(position);
            themeId = theme.getCustomThemeTable().getThemeId();
        }

        return themeId;
    }

    public CustomKeyboardTheme getTheme(int position) {
        CustomKeyboardTheme theme = null;

        if (themes.size() > position) {
            theme = themes.get(position);
        }

        return theme;
    }

    /**
     * Changes only the in-memory name; there is no bounds check on position.
     */
    public void renameTheme(int position, String newName) {
        themes.get(position).getCustomThemeTable().setThemeName(newName);

        notifyDataSetChanged();
    }
}
