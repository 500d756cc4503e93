/*
 * Pages through a fixed array of image resource ids in a ViewPager, one page per id.
 * instantiateItem inflates a page layout, sets its image, adds it to the container and returns the
 * page View itself as the key object. That is why isViewFromObject compares by identity and
 * destroyItem casts the key back to a View to remove it.
 */
package com.symedor.indianlanguagekeyboard.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.symedor.indianlanguagekeyboard.R;

public class PermissionPagerAdapter extends PagerAdapter {

    private Activity activity;
    private int[] imageResIds;

    public PermissionPagerAdapter(Activity activity, int[] imageResIds) {
        this.activity = activity;
        this.imageResIds = imageResIds;
    }


    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works only because createPage returns the same View it added to the
        // container.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return createPage(container, position);
    }

    @NonNull
    public View createPage(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_permission_pager, container, false);
        ((AppCompatImageView) view.findViewById(R.id.ivKeyboard)).setImageResource(imageResIds[position]);
        // position must lie between 0 and imageResIds.length - 1, or the array read above throws;
        // the tag stores that index on the page view.
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
    }
}
