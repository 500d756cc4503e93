/*
 * Shows a list of ads in a RecyclerView and hands row taps to a subclass. onCreateViewHolder
 * inflates one row layout and binds its views through ButterKnife. onBindViewHolder fills the row
 * from the ad at that position through AdUtils and attaches a click listener that forwards to the
 * abstract onAdItemClick. setAds replaces the whole list and redraws the rows, so a subclass only
 * has to supply the click behaviour.
 */
package com.symedor.indianlanguagekeyboard.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.model.AdsOfThisCategory;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;

import java.util.List;

public abstract class AdvertiseAdapter extends RecyclerView.Adapter {

    protected Activity activity;
    List<AdsOfThisCategory> ads;

    public AdvertiseAdapter(Activity activity, List<AdsOfThisCategory> ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because inflateViewHolder creates every row here, with the same layout
        // whatever viewType is.
        bindAdHolder((MyViewHolder) holder, position);
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_view, parent, false);
        return new MyViewHolder(itemView);
    }

    public void bindAdHolder(MyViewHolder view, int position) {
        AdsOfThisCategory adsOfThisCategory = ads.get(position);
        AdUtils.bindAdItem(view.ivAdvAppIcon, adsOfThisCategory.getAppLogo(), adsOfThisCategory.getAppName(), view.tvAdvAppName, activity);
        // A new listener is set on each bind, so a recycled row reports the ad it was last bound
        // to.
        view.rlAppAdv.setOnClickListener(v -> onAdClicked(position, adsOfThisCategory, v));
    }

    private void onAdClicked(int position, AdsOfThisCategory adsItem, View view) {
        onAdItemClick(position, adsItem);
    }


    @Override
    public int getItemCount() {
        // ads must be non-null; an empty list simply shows zero rows, which is how the activity
        // starts the adapter.
        return ads.size();
    }

    public abstract void onAdItemClick(int position, AdsOfThisCategory adsOfThisCategory);

    public void setAds(List<AdsOfThisCategory> ads) {
        this.ads = ads;
        // The list is stored by reference, and notifyDataSetChanged rebinds every visible row
        // because no per-item change is reported.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAdvAppIcon)
        AppCompatImageView ivAdvAppIcon;
        @BindView(R.id.tvAdvAppName)
        AppCompatTextView tvAdvAppName;
        @BindView(R.id.rlAppAdv)
        RelativeLayout rlAppAdv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
