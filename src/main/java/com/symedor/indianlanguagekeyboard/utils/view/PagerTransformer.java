/*
 * position is the page's offset from the centre in page widths, capped at 1, and scale and alpha
 * fall linearly with it. An offset of 0.5 gives scale 0.925 and alpha 0.8, and any page 1 or more
 * away stays at 0.85 and 0.6.
 */
package com.symedor.indianlanguagekeyboard.utils.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and fades the pages beside the current one, so the neighbours show smaller at the
 * edges.
 */
public class PagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    public PagerTransformer(Context context) {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
