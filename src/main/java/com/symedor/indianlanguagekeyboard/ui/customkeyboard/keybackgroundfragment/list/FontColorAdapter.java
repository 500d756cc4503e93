/*
 * Shows a row of color swatches in a RecyclerView and reports taps through an RxJava stream. The
 * adapter creates one PublishSubject and hands it to every FontColorViewHolder, so a tap in any
 * row emits that row's position on the single stream returned by getSelectionStream. A tap does
 * not move the highlight by itself. The highlight changes only when a caller passes the new
 * position back through setSelectedPosition, which rebinds every row.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symedor.indianlanguagekeyboard.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class FontColorAdapter extends RecyclerView.Adapter {

    private Context context;
    private int[] colors;
    private PublishSubject<Integer> selectionSubject = PublishSubject.create();
    /**
     * Index of the highlighted swatch. Any value outside 0 to colors.length - 1 leaves every row
     * unhighlighted, because position == selectedPosition never matches.
     */
    private int selectedPosition = -1;

    public FontColorAdapter(Context context, int[] colors, int selectedPosition) {
        this.context = context;
        this.colors = colors;
        this.selectedPosition = selectedPosition;
    }

    public Observable<Integer> getSelectionStream() {
        return selectionSubject;
    }

    @Override
    public FontColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_font_color_list, parent, false);
        return new FontColorViewHolder(view, selectionSubject);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(((FontColorViewHolder) holder), position);
    }

    public void bindViewHolder(FontColorViewHolder holder, int position) {
        holder.bind(colors[position], position == selectedPosition);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
