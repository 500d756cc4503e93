/*
 * Stand-in for the chipcloud library's ChipCloud (not served): a group of text chips built by
 * Configure. In SINGLE mode at most one chip is selected; selecting one deselects the other, and
 * the listener hears both.
 */
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class ChipCloud extends FlowLayout {
    public enum Mode {
        SINGLE
    }

    private int selectedColor;
    private int selectedFontColor;
    private int deselectedColor;
    private int deselectedFontColor;
    private ChipListener chipListener;
    private int selectedIndex = -1;

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedChip(int index) {
        if (index == selectedIndex) {
            return;
        }
        int previous = selectedIndex;
        selectedIndex = index;
        if (previous >= 0) {
            paint(previous);
            if (chipListener != null) {
                chipListener.chipDeselected(previous);
            }
        }
        paint(index);
        if (chipListener != null) {
            chipListener.chipSelected(index);
        }
    }

    private void paint(int index) {
        TextView chip = (TextView) getChildAt(index);
        boolean selected = index == selectedIndex;
        chip.setBackgroundColor(selected ? selectedColor : deselectedColor);
        chip.setTextColor(selected ? selectedFontColor : deselectedFontColor);
    }

    public static class Configure {
        private ChipCloud chipCloud;
        private int selectedColor;
        private int selectedFontColor;
        private int deselectedColor;
        private int deselectedFontColor;
        private String[] labels = new String[0];
        private boolean allCaps;
        private int textSize;
        private int verticalSpacing;
        private int minHorizontalSpacing;
        private Typeface typeface;
        private ChipListener chipListener;

        public Configure chipCloud(ChipCloud chipCloud) {
            this.chipCloud = chipCloud;
            return this;
        }

        public Configure selectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Configure selectedFontColor(int selectedFontColor) {
            this.selectedFontColor = selectedFontColor;
            return this;
        }

        public Configure deselectedColor(int deselectedColor) {
            this.deselectedColor = deselectedColor;
            return this;
        }

        public Configure deselectedFontColor(int deselectedFontColor) {
            this.deselectedFontColor = deselectedFontColor;
            return this;
        }

        /**
         * Colour changes are immediate here, so the transition times are not used.
         */
        public Configure selectTransitionMS(int ms) {
            return this;
        }

        public Configure deselectTransitionMS(int ms) {
            return this;
        }

        public Configure labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        /**
         * Ignored here, so chips always behave as single-select, unlike the library, which also
         * offers MULTI and NONE modes.
         */
        public Configure mode(Mode mode) {
            return this;
        }

        public Configure allCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        /**
         * Ignored here, so rows always start at the left edge.
         */
        public Configure gravity(Gravity gravity) {
            return this;
        }

        public Configure textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Configure verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        public Configure minHorizontalSpacing(int minHorizontalSpacing) {
            this.minHorizontalSpacing = minHorizontalSpacing;
            return this;
        }

        public Configure typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Configure chipListener(ChipListener chipListener) {
            this.chipListener = chipListener;
            return this;
        }

        public void build() {
            chipCloud.removeAllViews();
            chipCloud.selectedIndex = -1;
            chipCloud.selectedColor = selectedColor;
            chipCloud.selectedFontColor = selectedFontColor;
            chipCloud.deselectedColor = deselectedColor;
            chipCloud.deselectedFontColor = deselectedFontColor;
            chipCloud.chipListener = chipListener;
            chipCloud.verticalSpacing = verticalSpacing;
            chipCloud.horizontalSpacing = minHorizontalSpacing;
            for (int i = 0; i < labels.length; i++) {
                TextView chip = new TextView(chipCloud.getContext());
                chip.setText(labels[i]);
                chip.setAllCaps(allCaps);
                chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                chip.setTypeface(typeface);
                chip.setPadding(textSize / 2, textSize / 4, textSize / 2, textSize / 4);
                final int index = i;
                chip.setOnClickListener((View v) -> chipCloud.setSelectedChip(index));
                chipCloud.addView(chip);
                chipCloud.paint(i);
            }
        }
    }
}
