/*
 * Shows one font row. bind draws the text view in the font given by a font resource id and picks
 * one of two backgrounds for the selected or unselected state. A click on the text view pushes the
 * holder's current adapter position into the PublishSubject that the adapter passes to each
 * holder.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symedor.indianlanguagekeyboard.R;
import io.reactivex.subjects.PublishSubject;

public class FontListViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    @BindView(R.id.tvFont)
    AppCompatTextView tvFont;
    private Context context;
    private PublishSubject<Integer> positionClicks;

    FontListViewHolder(Context context, View rootView, PublishSubject<Integer> positionClicks) {
        super(rootView);

        this.rootView = rootView;
        this.context = context;
        this.positionClicks = positionClicks;
        // Fills tvFont through FontListViewHolder_ViewBinding, so it must run before bind, which
        // dereferences that field.
        ButterKnife.bind(this, rootView);
    }

    void bind(int font, boolean isSelected) {
        if (isSelected) {
            tvFont.setBackgroundResource(R.drawable.drawable_selected_tab_bg);
        } else {
            tvFont.setBackgroundResource(R.drawable.drawable_black_radius);

        }
        Typeface typeface = ResourcesCompat.getFont(context, font);
        tvFont.setTypeface(typeface);

        // The listener is set again on each bind, and getAdapterPosition is read at click time, so
        // a recycled holder reports the row it currently shows.
        tvFont.setOnClickListener(view -> onItemClick(view));

    }

    // Publishes the position of the tapped font to the adapter's subscribers.
    private void onItemClick(View view) {
        positionClicks.onNext(getAdapterPosition());
    }
}
