/*
 * Lists promoted apps and lets the user open one through a view intent. onCreate binds the views
 * and installs an adapter over an empty list with a please-wait message, then calls
 * requestServerAds. On success, adLoad parses the stored ad JSON with Gson, takes the first
 * entry's ads and gives them to the adapter. On failure, it shows a store error in the empty view.
 * Tapping a row opens a dialog whose button launches the ad's store URL, and tapping the ads-by
 * row opens the privacy policy once a response has been parsed.
 */
package com.symedor.indianlanguagekeyboard.ui.advertisement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.model.AdData;
import com.symedor.indianlanguagekeyboard.datalayers.model.AdDataResponse;
import com.symedor.indianlanguagekeyboard.datalayers.model.AdsOfThisCategory;
import com.symedor.indianlanguagekeyboard.datalayers.serverad.OnAdLoaded;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.ui.adapter.AdvertiseAdapter;
import com.symedor.indianlanguagekeyboard.ui.privacypolicy.PrivacyPolicyActivity;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.symedor.indianlanguagekeyboard.utils.DialogUtils;
import com.symedor.indianlanguagekeyboard.utils.view.CustomRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists ads from the stored ad JSON. requestServerAds reports back through adLoad.
 */
public class AdvertisementActivity extends BaseActivity implements   OnAdLoaded {

    @BindView(R.id.rvAdvertise)
    CustomRecyclerView rvAdvertise;

    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;

    AdvertiseAdapter adapter;

    List<AdsOfThisCategory> ads = new ArrayList<>();

    @BindView(R.id.rlAdsbyAdtorque)
    RelativeLayout rlAdsbyAdtorque;

    AdDataResponse adResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        unbinder = ButterKnife.bind(this);
        // setupViews must run before loadAds so the adapter and empty view exist when adLoad
        // reports back.
        setupViews();
        loadAds();
    }

    private void loadAds() {
        requestServerAds(this);
    }

    private void setupViews() {
        adapter = new AdvertiseAdapter(this,new ArrayList<>()) {
            @Override
            public void onAdItemClick(int position, AdsOfThisCategory adsOfThisCategory) {
                DialogUtils.showNavigatePlayStoreDialog(AdvertisementActivity.this,adsOfThisCategory,new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        //Open Play Store
                        openPlayStore(adsOfThisCategory.getPlayStoreUrl());
                    }
                });
            }
        };
        rvAdvertise.setAdapter(adapter);
        rvAdvertise.setEmptyView(llEmptyViewMain);
        // The empty view shows this text until adLoad hands the adapter a non-empty list.
        rvAdvertise.showEmptyMessage(getString(R.string.please_wait), true);
    }

    private void openPlayStore(String storeUrl) {
        // TextUtils.isEmpty treats null as empty, so a missing URL makes the button do nothing.
        if (!TextUtils.isEmpty(storeUrl)) {
            try {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse(storeUrl));
                startActivity(viewIntent);
            } catch (Exception e) {

            }
        }
    }



    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter of its own.
        return null;
    }

    @Override
    public void adLoad(boolean loaded) {
        if (loaded) {
            // rvAdvertise is null once the bindings are cleared, so a callback that arrives after
            // that does nothing.
            if (rvAdvertise!=null) {
                String adsDataJson = AdUtils.getAdJson(this);
                adResponse = new Gson().fromJson(adsDataJson, AdDataResponse.class);
                // Only the first AdData entry is read, so ads in any later entries are not shown.
                AdData adData = adResponse.getData().get(0);
                this.ads = adData.getAdsOfThisCategory();
                // An empty list leaves the adapter unchanged, so the please-wait message stays on
                // screen.
                if(ads.size() > 0) {
                    refreshAdapter();
                }
            }
        } else {
            if (rvAdvertise!=null) {
                rvAdvertise.setEmptyView(llEmptyViewMain);
                rvAdvertise.showEmptyMessage("Store Error", false);
            }
        }
    }

    private void refreshAdapter() {
        adapter.setAds(ads);
    }


    @OnClick(R.id.rlAdsbyAdtorque)
    public void onViewClicked() {
        openPrivacyPolicy();

    }

    private void openPrivacyPolicy() {

        // adResponse is set only by a successful adLoad, so taps before that, or after a failure,
        // do nothing.
        if(adResponse == null){
            return;
        }

        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("url", this.adResponse.getPrivacyUrl());
        launchActivity(intent);
    }
}
