/*
 * Lists one row per entry of KeyboardResources.keyboardIconStyles, each showing that style's emoji
 * key icon, with a mark on the selected row. Every view holder gets the adapter's
 * selectionSubject, so a tap on any row emits that row's position to whoever subscribed through
 * getSelectionSubject.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.iconslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class IconSetAdapter extends RecyclerView.Adapter<IconSetViewHolder> {
    private int[] iconResIds = KeyboardResources.keyboardIconStyles;
    private PublishSubject<Integer> selectionSubject = PublishSubject.create();
    /**
     * Starts at 0, so the first row is marked until setSelectedIndex is called.
     */
    private int selectedIndex = 0;
    private Context context;

    public IconSetAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public IconSetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IconSetViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_icon_set, parent, false)
                , context, selectionSubject);
    }

    @Override
    public void onBindViewHolder(@NonNull IconSetViewHolder holder, int position) {
        holder.bind(position, iconResIds[position], selectedIndex);
    }

    @Override
    public int getItemCount() {
        return iconResIds.length;
    }

    public Observable<Integer> getSelectionSubject() {
        return selectionSubject;
    }

    public void setSelectedIndex(Integer index) {
        // The index is not range-checked; one with no matching row leaves every mark hidden. The
        // whole list rebinds, so the previous mark is cleared as well.
        selectedIndex = index;
        notifyDataSetChanged();
    }
}
