/*
 * Holds one swatch row, made of a color circle and a selection marker that ButterKnife looks up. A
 * tap on the color circle pushes the row's position into the subject it shares with the adapter.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.utils.view.CircleImageView;

import io.reactivex.subjects.PublishSubject;

class FontColorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.civFontColor)
    CircleImageView civFontColor;

    @BindView(R.id.civSelected)
    CircleImageView civSelected;

    private View rootView;
    private PublishSubject<Integer> selectionSubject;

    FontColorViewHolder(View view, PublishSubject<Integer> selectionSubject) {
        super(view);
        rootView = view;
        this.selectionSubject = selectionSubject;
        ButterKnife.bind(this, view);
    }

    void bind(int color, boolean isSelected) {
        if (isSelected)
            civSelected.setVisibility(View.VISIBLE);
        else
            civSelected.setVisibility(View.GONE);
        civFontColor.setImageResource(color);
        civFontColor.setOnClickListener(this::onColorClick);
    }

    private void onColorClick(View view) {
        // Reads the position at tap time rather than at bind time, so a recycled holder reports
        // its current row. RecyclerView returns NO_POSITION (-1) while the item is unbound or
        // removed.
        selectionSubject.onNext(getAdapterPosition());
    }
}
