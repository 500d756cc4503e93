/*
 * Owns the My Themes screen's widgets: the constructor inflates the layout, binds the annotated
 * fields through ButterKnife and stores the unbinder on the activity. Once the activity shows
 * getRootView, setup configures the toolbar, loadAds fills the ad container and setEndIconVisible
 * toggles the end icon. Taps on the menu and end icons are published as view ids through a subject
 * that callers read from getClicks.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesActivity;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.view.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class MyThemesView {

    @BindView(R.id.rvMyThemes)
    CustomRecyclerView rvMyThemes;

    @BindView(R.id.ivEmptyImage)
    AppCompatImageView ivEmptyImage;

    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;

    @BindView(R.id.tvEmptyTitle)
    AppCompatTextView tvEmptyTitle;

    @BindView(R.id.tvEmptyDescription)
    AppCompatTextView tvEmptyDescription;

    @BindView(R.id.btnEmpty)
    AppCompatButton btnEmpty;

    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;

    @BindView(R.id.ivMenu)
    AppCompatImageView ivMenu;

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;

    @BindView(R.id.tbMain)
    Toolbar tbMain;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    private View rootView;

    /**
     * Hot subject: only subscribers attached before a tap receive its id, and earlier taps are not
     * replayed.
     */
    private PublishSubject<Integer> clickSubject = PublishSubject.create();
    private MyThemesActivity activity;

    public MyThemesView(MyThemesActivity activity) {
        this.activity = activity;

        // The bound widgets live in this new tree, so this root is the one that must be displayed.
        rootView = AppUtils.inflateView(activity, R.layout.activity_my_themes);

        // Fills every @BindView field and wires the @OnClick method; the returned Unbinder goes
        // into the activity's unbinder field.
        activity.unbinder = ButterKnife.bind(this, rootView);

    }

    public void setup() {

        setupToolbar();
    }

    public View getRootView() {
        return rootView;
    }

    void loadAds() {
        AdUtils.showBannerAd(rlAds, activity);
        AdUtils.loadInterstitialAd(activity);
    }

    private void setupToolbar() {
        ivMenu.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(activity.getString(R.string.my_themes));

        ivEnd.setVisibility(View.GONE);

        ivEnd.setImageResource(R.drawable.ic_delete);
        // getSupportActionBar returns null when the activity has no action bar, so the home-as-up
        // flags are set only when one exists.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeButtonEnabled(true);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public Observable<Integer> getClicks() {
        return clickSubject;
    }

    @OnClick({R.id.ivMenu, R.id.ivEnd})
    public void onViewClicked(View view) {
        // The id is R.id.ivMenu or R.id.ivEnd, the only views wired to this method, so subscribers
        // branch on it.
        clickSubject.onNext(view.getId());
    }


    void setEndIconVisible(boolean visible) {
        if (visible)
            ivEnd.setVisibility(View.VISIBLE);
        else ivEnd.setVisibility(View.INVISIBLE);
    }
}
