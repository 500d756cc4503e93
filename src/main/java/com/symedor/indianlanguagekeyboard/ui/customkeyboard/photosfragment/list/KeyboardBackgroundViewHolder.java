/*
 * Holds one background tile: it toggles the selection overlay and draws the drawable either as the
 * view's background or as its image. Taps on the image go to the adapter's shared subject as the
 * holder's current adapter position.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.list;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symedor.indianlanguagekeyboard.R;
import io.reactivex.subjects.PublishSubject;

class KeyboardBackgroundViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private Context context;
    @BindView(R.id.ivKbBg)
    AppCompatImageView ivKbBg;

    @BindView(R.id.ivEnabled)
    AppCompatImageView ivEnabled;

    @BindView(R.id.rlSelected)
    RelativeLayout rlSelected;

    private PublishSubject<Integer> clickSubject;

    KeyboardBackgroundViewHolder(Context context, View itemView, PublishSubject<Integer> clickSubject) {
        super(itemView);
        rootView = itemView;
        this.context = context;
        ButterKnife.bind(this,rootView);
        this.clickSubject = clickSubject;
    }

    /**
     * The flag chooses setBackgroundResource or setImageResource for the same id; the adapter
     * passes this holder as holder, so all writes land on this instance's own views.
     */
    void bindBackground(int res, boolean isBackground,boolean selected,KeyboardBackgroundViewHolder holder) {
        if (selected) {
            holder.rlSelected.setVisibility(View.VISIBLE);
        } else {
            holder.rlSelected.setVisibility(View.GONE);
        }
        if(isBackground){
            holder.ivKbBg.setBackgroundResource(res);
        }else{
          holder.ivKbBg.setImageResource(res);
        }

        // The listener is set again on each bind, and the position is read at click time rather
        // than bind time, so a recycled holder reports the row it currently shows.
        holder.ivKbBg.setOnClickListener(view -> onItemClick(view));
    }

    private void onItemClick(View v) {
        clickSubject.onNext(getAdapterPosition());
    }
}
