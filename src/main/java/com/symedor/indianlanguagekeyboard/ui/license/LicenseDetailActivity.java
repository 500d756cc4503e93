/*
 * Shows the credits screen. It binds the layout's views, sets up the toolbar with a back arrow and
 * title, and gives the web view side margins. It then colours the status bar and loads the first
 * file listed in the license asset folder into the web view. onCreate keeps this order because the
 * views must be bound before setupViews touches them, and loadLicenseFile runs last so the web
 * view settings are in place before a page loads.
 */
package com.symedor.indianlanguagekeyboard.ui.license;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;

import java.io.IOException;

public class LicenseDetailActivity extends BaseActivity {

    String pathSeparator = "/";
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.wvAll)
    WebView wvAll;
    @BindView(R.id.ivAppCenter)
    AppCompatImageView ivAppCenter;

    /**
     * Asset folder that is listed for the page; its name is also the middle path segment of the
     * loaded URL.
     */
    String assetFolder = "license";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_all);
        unbinder = ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        setupToolbar();
        // setMargins takes pixels, so the web view gets 20 pixels on the left and right and none
        // above or below; the params are set back so the new margins take effect.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) wvAll.getLayoutParams();
        marginLayoutParams.setMargins(20, 0, 20, 0);
        wvAll.setLayoutParams(marginLayoutParams);

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        loadLicenseFile();
    }

    private void setupToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(tbMain);
        tvToolbarTitle.setText(getString(R.string.license_credits));
        ivAppCenter.setVisibility(View.GONE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes straight to the superclass back handling, which closes this screen, and the item
        // is then still passed on to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void loadLicenseFile() {
        // Cache clearing and the zoom and wide-viewport overview settings are all applied before
        // loadUrl, so the page opens with them.
        wvAll.clearCache(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        wvAll.setInitialScale(2);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);
        try {
            String[] arrayOfAssets = getAssets().list(assetFolder);
            String assetName = arrayOfAssets[0];
            if (!TextUtils.isEmpty(assetName)) {
                wvAll.loadUrl("file:///android_asset"
                        + pathSeparator + assetFolder
                        + pathSeparator + assetName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
