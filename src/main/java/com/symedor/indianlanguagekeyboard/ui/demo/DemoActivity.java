/*
 * Shows a screen built from ad data stored as JSON: a logo loaded with Glide, a description and a
 * button label. Tapping tvNavigate opens the URL from getPlayStoreUrl. bindData runs in onCreate
 * after ButterKnife binds, so the views exist when it fills them. Back finishes the whole affinity
 * rather than only this screen.
 */
package com.symedor.indianlanguagekeyboard.ui.demo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.datalayers.model.AdDataResponse;
import com.symedor.indianlanguagekeyboard.datalayers.model.ChangeStatus;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.google.gson.Gson;

public class DemoActivity extends BaseActivity {

    @BindView(R.id.ivLogo)
    AppCompatImageView ivLogo;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvDescription)
    AppCompatTextView tvDescription;
    @BindView(R.id.tvNavigate)
    AppCompatTextView tvNavigate;
    /**
     * Parsed in bindData and read again on each tvNavigate click.
     */
    AdDataResponse adData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        unbinder = ButterKnife.bind(this);
        bindData();
    }

    private void bindData() {
        String json = AdUtils.getAdJson(this);
        adData = new Gson().fromJson(json, AdDataResponse.class);
        ChangeStatus changestatus = adData.getChangeStatus();
        // A failed logo load is caught so the text fields are still filled.
        try {
            Glide.with(this).load(changestatus.getAppLogo()).into(ivLogo);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        tvDescription.setText(changestatus.getDescription());
        // Text split on "##" into exactly two parts fills both views. For example, "Name##Open"
        // puts "Name" in tvName and "Open" in tvNavigate. "Open" or "a##b##c" puts the whole text
        // in tvNavigate and leaves tvName unchanged.
        if (changestatus.getButtonText().split("##").length == 2) {
            String[] vals = changestatus.getButtonText().split("##");
            tvName.setText(vals[0]);
            tvNavigate.setText(vals[1]);
        } else {
            tvNavigate.setText(changestatus.getButtonText());
        }


    }


    private void openUrl(String url) {


        // Does nothing for a null or empty URL. Any exception from starting the activity, such as
        // no app handling the link, is swallowed.
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and those below it in the task that share its affinity.
        finishAffinity();
    }

    @OnClick(R.id.tvNavigate)
    public void onViewClicked() {
        openUrl(adData.getChangeStatus().getPlayStoreUrl());
    }
}
