/*
 * Page changes come from a Runnable posted on a main-thread Handler. startAutoScroll schedules it,
 * and each run advances one page and reposts itself after interval; touch handling and detaching
 * remove it. The setters only change fields that the next run reads, so they may be called before
 * or after starting.
 */
package com.symedor.indianlanguagekeyboard.utils.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval; with cycle it goes back to the first
 * page after the last, and with stopScrollWhenTouch a touch pauses it until the finger lifts.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1500L;
    private boolean cycle = false;
    private boolean stopScrollWhenTouch = false;
    private boolean autoScroll = false;

    /**
     * Because it always reposts itself, with no adapter, one page, or the last page without cycle
     * it idles each interval rather than stopping. Example: with 3 pages, on page 2 and cycle set,
     * next is 3, which is not below the count, so it jumps to page 0 without animation.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int next = getCurrentItem() + 1;
                if (next < getAdapter().getCount()) {
                    setCurrentItem(next, true);
                } else if (cycle) {
                    setCurrentItem(0, false);
                }
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps a repeated call from stacking a second loop, which would scroll
        // twice per interval.
        handler.removeCallbacks(scrollStep);
        handler.postDelayed(scrollStep, interval);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This acts only once startAutoScroll has run. A lifted or cancelled touch restarts the
        // full interval rather than resuming the interrupted wait.
        if (stopScrollWhenTouch && autoScroll) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(scrollStep);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }
}
