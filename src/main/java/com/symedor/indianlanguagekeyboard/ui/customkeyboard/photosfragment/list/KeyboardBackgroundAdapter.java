/*
 * Shows keyboard background choices from an array of drawable resource ids, marks one position as
 * selected, and reports taps as positions. Taps go through a single PublishSubject that every view
 * holder it creates shares, so subscribers of clickObservable see taps from all rows. The caller
 * then pushes the new choice back with setSelectedPosition.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symedor.indianlanguagekeyboard.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class KeyboardBackgroundAdapter extends RecyclerView.Adapter<KeyboardBackgroundViewHolder> {
    private Context context;
    private int[] backgrounds;
    private boolean isBackground = false;
    /**
     * Shared with every holder, and emits the adapter position of whichever image was tapped.
     */
    private final PublishSubject<Integer> clicks = PublishSubject.create();

    /**
     * Only the row whose position equals this value shows its selection overlay; for example, 2
     * highlights the third item.
     */
    private int selectedPosition = 0;

    public KeyboardBackgroundAdapter(Context context, int[] backgrounds,boolean isBackground,int selectedPosition) {
        this.context = context;
        this.backgrounds = backgrounds;
        this.isBackground = isBackground;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public KeyboardBackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_keyboard_bg, parent, false);

        return new KeyboardBackgroundViewHolder(context, view,clicks);
    }

    @Override
    public void onBindViewHolder(KeyboardBackgroundViewHolder holder, int position) {
        holder.bindBackground(backgrounds[position],isBackground,position == selectedPosition,holder);
    }

    @Override
    public int getItemCount() {
        return backgrounds.length;
    }

    public Observable<Integer> clickObservable(){
        return clicks;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the old highlight is cleared and the new one is drawn in the same
        // pass.
        notifyDataSetChanged();
    }
}
