/*
 * Shows one icon set row. bind reads the emoji key drawable from a keyboard style resource and
 * shows or hides the selection mark. A tap on the icon pushes the row's position into the subject
 * shared through the adapter.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.iconslist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symedor.indianlanguagekeyboard.R;
import io.reactivex.subjects.PublishSubject;

class IconSetViewHolder extends RecyclerView.ViewHolder {
    int[] styleAttrs = new int[]{R.attr.iconEmojiNormalKey};
    @BindView(R.id.ivIconSet)
    AppCompatImageView ivIconSet;
    @BindView(R.id.ivSelected)
    AppCompatImageView ivSelected;
    private View itemView;
    private Context context;
    private PublishSubject<Integer> clickSubject;

    IconSetViewHolder(@NonNull View itemView, Context context, PublishSubject<Integer> clickSubject) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        // The BindView fields stay null until this bind call runs.
        ButterKnife.bind(this, this.itemView);
        this.clickSubject = clickSubject;
    }

    void bind(int position, int styleResId, int selectedIndex) {
        // styleResId is a style resource, so its Keyboard attributes are resolved from it. The
        // TypedArray may only be recycled after getDrawable has read from it.
        TypedArray keyboardAttrs = context.obtainStyledAttributes(styleResId, R.styleable.Keyboard);
        Drawable iconDrawable = keyboardAttrs.getDrawable(R.styleable.Keyboard_iconEmojiNormalKey);

        ivIconSet.setImageDrawable(iconDrawable);

        if (position == selectedIndex) {
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so every row keeps the same
            // layout.
            ivSelected.setVisibility(View.INVISIBLE);
        }

        // The listener is replaced on each bind, so a tap always emits the position from the
        // latest binding.
        ivIconSet.setOnClickListener(view -> onIconClicked(position, view));
        keyboardAttrs.recycle();
    }

    private void onIconClicked(int position, View view) {
        clickSubject.onNext(position);
    }
}
