/*
 * Shows a web page, whose address comes from the launching intent's "url" extra, in a WebView with
 * JavaScript, zoom controls and a fit-to-width layout. onCreate binds the views and then runs
 * configureLayout, which colours the status bar and sets side margins on the WebView. It also sets
 * up the toolbar and loads the page. The toolbar is hidden, and selecting its home item returns to
 * the previous screen.
 */
package com.symedor.indianlanguagekeyboard.ui.privacypolicy;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;

/**
 * The lint suppression covers the setJavaScriptEnabled(true) call in loadPolicyPage.
 */
@SuppressLint("SetJavaScriptEnabled")
public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.wvAll)
    WebView wvAll;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview_all);
        // The binding is stored in the unbinder field that BaseActivity provides, since this class
        // declares none.
        unbinder = ButterKnife.bind(this);
        configureLayout();
        setupToolbar();
        loadPolicyPage();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void configureLayout() {
        setupToolbar();

        // setStatusBarColor exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        // The cast needs the WebView's parent to supply margin-capable layout params. The margins
        // of 20 are raw pixels, not dp.
        ViewGroup.MarginLayoutParams webViewLayoutParams = (ViewGroup.MarginLayoutParams) wvAll.getLayoutParams();
        webViewLayoutParams.setMargins(20, 0, 20, 0);
        wvAll.setLayoutParams(webViewLayoutParams);

        loadPolicyPage();
    }

    private void setupToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(tbMain);
        // The toolbar is registered as the action bar and then hidden, but the title text is still
        // written to tvToolbarTitle.
        tbMain.setVisibility(View.GONE);
        tvToolbarTitle.setText(getString(R.string.ad_privacy_policy));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void loadPolicyPage() {
        if (getIntent() == null) {
            finish();
        }

        // Clearing the cache first makes each visit fetch the page afresh.
        wvAll.clearCache(true);
        wvAll.getSettings().setJavaScriptEnabled(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        // An initial scale of 1, together with overview mode and a wide viewport, makes the page
        // start zoomed out to fit the screen width.
        wvAll.setInitialScale(1);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);
        wvAll.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home (up) item behaves like Back.
            case android.R.id.home:
                super.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
