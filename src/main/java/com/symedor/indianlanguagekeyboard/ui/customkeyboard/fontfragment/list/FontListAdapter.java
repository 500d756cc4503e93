/*
 * Feeds an array of font resource ids into a RecyclerView, one row per id, and marks one row as
 * selected. A tap in any row comes out of getPositionClicks as that row's position. The adapter
 * never changes the selection by itself, so a subscriber has to call setSelectedPosition, which
 * rebinds every row so that the old and new highlights both update.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symedor.indianlanguagekeyboard.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class FontListAdapter extends RecyclerView.Adapter<FontListViewHolder> {

    private Context context;
    private int[] fonts;
    // Shared with every view holder; emits the position of each clicked font.
    private final PublishSubject<Integer> positionClicks = PublishSubject.create();
    /**
     * Starts at 0, so the first font is highlighted before any call to setSelectedPosition. A
     * value outside 0 to fonts.length - 1 leaves every row unselected.
     */
    private int selectedPosition = 0;

    public FontListAdapter(Context context, int[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public FontListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_font_list, parent, false);
        return new FontListViewHolder(context, rootView, positionClicks);

    }

    @Override
    public void onBindViewHolder(FontListViewHolder holder, int position) {
        holder.bind(fonts[position], selectedPosition == position);
        holder.itemView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public Observable<Integer> getPositionClicks() {
        return positionClicks;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
