/*
 * Builds the main screen's views: the constructor inflates activity_main and binds the annotated
 * fields with ButterKnife, storing the unbinder on the activity. Clicks on five views become view
 * ids pushed into a subject, which the presenter subscribes to. showContent sets up the toolbar
 * and shakes the app-centre icon. onResume and onAdsChanged both apply the ad visibility rules,
 * which come from three preference flags.
 */
package com.symedor.indianlanguagekeyboard.ui.main.core;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.symedor.indianlanguagekeyboard.datalayers.storage.AppPref;
import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;
import com.symedor.indianlanguagekeyboard.utils.AdUtils;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.view.CustomRecyclerView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class MainView {

    private MainActivity activity;

    @BindView(R.id.rlMainContent)
    RelativeLayout rlMainContent;

    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.btnMyThemes)
    AppCompatButton btnMyThemes;

    @BindView(R.id.btnKeyboard)
    AppCompatButton btnKeyboard;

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

    @BindView(R.id.rvSystemThemes)
    CustomRecyclerView rvSystemThemes;

    @BindView(R.id.ivSetting)
    AppCompatImageView ivSetting;

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    @BindView(R.id.ivAppCenter)
    AppCompatImageView ivAppCenter;

    @BindView(R.id.ivInApp)
    AppCompatImageView ivInApp;

    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;

    @BindView(R.id.tbMain)
    Toolbar tbMain;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    private View rootView;
    /**
     * A PublishSubject keeps no past values, so a click emitted before the presenter subscribes is
     * lost.
     */
    private PublishSubject<Integer> viewClicks = PublishSubject.create();

    public MainView(MainActivity activity) {
        this.activity = activity;
        this.rootView = AppUtils.inflateMatchParent(activity, R.layout.activity_main);
        // Binding runs after inflation so that every field is found in rootView. The activity
        // keeps the returned unbinder so it can release the bindings later.
        this.activity.unbinder = ButterKnife.bind(this, this.rootView);
    }

    public View getRootView() {
        return rootView;
    }

    Observable<Integer> getViewClicks() {
        return viewClicks;
    }

    @OnClick({R.id.ivAppCenter, R.id.ivSetting, R.id.ivInApp, R.id.btnMyThemes, R.id.btnKeyboard})
    public void onViewClicked(View view) {
        // Emits the raw view id, and the presenter's switch matches it against the R.id constants.
        viewClicks.onNext(view.getId());
    }

    public void showContent() {
        setupToolbar();
        playShakeAnimation();
    }


    /**
     * The app-centre icon is made visible before the shake starts. updateAdsVisibility stops the
     * animation once ads are removed.
     */
    private void playShakeAnimation() {
        ivAppCenter.setVisibility(View.VISIBLE);
        Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
        ivAppCenter.startAnimation(shake);
    }

    private void setupToolbar() {
        ivInApp.setVisibility(View.VISIBLE);
        activity.setSupportActionBar(tbMain);
        tvToolbarTitle.setText(activity.getString(R.string.mainactivity));
        ivSetting.setVisibility(View.VISIBLE);

        ivAppCenter.setImageResource(R.drawable.ic_app_center);
        ivAppCenter.setVisibility(View.VISIBLE);
    }


    void onResume() {
        updateAdsVisibility();
    }


    void onAdsChanged() {
        updateAdsVisibility();
    }

    /**
     * Applies three preference flags independently. If consent is set, the banner is shown and
     * loaded in rlAds, otherwise the container is hidden. If ads are removed, the buy icon is
     * hidden, the shake stops and the icon becomes rate-us. If the app is not marked as from the
     * store, the buy icon is hidden too. For example, consent false, removeAds false and
     * IS_FROM_PLAY_STORE true hide the banner but leave the buy icon and the shake as they are.
     */
    private void updateAdsVisibility() {
        boolean isAdsConsentSent = AppPref.getInstance(activity).getValue("ADS_CONSENT_SET_KEY", false);
        if (isAdsConsentSent) {
            AdUtils.showBannerAd(rlAds, activity);
            AdUtils.loadBannerAd(activity);
        } else
            rlAds.setVisibility(View.GONE);

        boolean isRemoveAds = AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false);
        if (isRemoveAds) {
            ivInApp.setVisibility(View.GONE);
            ivAppCenter.clearAnimation();
            ivAppCenter.setImageResource(R.drawable.ic_rate_us);
        }

        boolean paidApp = AppPref.getInstance(activity).getValue("IS_FROM_PLAY_STORE", false);
        if (!paidApp)
            ivInApp.setVisibility(View.GONE);
    }

}
