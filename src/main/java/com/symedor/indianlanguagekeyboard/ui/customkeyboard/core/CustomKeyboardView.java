/*
 * Inflates the custom keyboard screen's layout and binds its widgets with ButterKnife, storing the
 * unbinder on the activity. After construction, setup must be called to configure the toolbar and
 * then build a four-page tab pager of photo, key background, font and sound fragments. Each tab
 * shows an icon instead of a title. Clicks on the end icon are pushed into a PublishSubject as
 * view ids, and callers observe them through getSubject.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.inputmethod.keyboard.DummyKeyboardView;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.adapter.TabPagerAdapter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.FontFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.PhotosFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.SoundsFragment;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/*
 *
 * View Class
 *
 * */
public class CustomKeyboardView {

    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.dummyKeyboardView)
    DummyKeyboardView dummyKeyboardView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    private CustomKeyboardActivity activity;
    private View view;
    /**
     * A PublishSubject delivers only ids emitted after a subscriber attaches, so clicks made
     * before anyone subscribes to getSubject are lost.
     */
    private PublishSubject<Integer> subject = PublishSubject.create();
    private SoundsFragment soundsFragment;
    private KeyBackgroundFragment keyBackgroundFragment;
    private FontFragment fontFragment;
    private PhotosFragment photosFragment;

    public CustomKeyboardView(CustomKeyboardActivity activity) {
        this.activity = activity;
        view = AppUtils.inflateMatchParent(activity, R.layout.activity_custom_keyboard);
        // Binding fills the @BindView fields from the inflated view, which is why inflation must
        // come first; the fields stay null until this runs. The returned unbinder is kept in the
        // activity's unbinder field.
        activity.unbinder = ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    Observable<Integer> getSubject() {
        return subject;
    }

    @OnClick({R.id.ivEnd})
    public void onViewClicked(View view) {
        // Emits the clicked view's id; with ivEnd the only bound click target, observers receive
        // R.id.ivEnd.
        subject.onNext(view.getId());
    }

    void setup() {
        // The toolbar is set up before the pager, and both rely on fields bound in the
        // constructor.
        setupToolbar();
        setupPager();
    }

    private void setupPager() {
        setupViewPager(viewPager);
        // Linking the TabLayout creates one tab per adapter page, so tabs exist only after
        // setupViewPager has set the adapter. addCustomTabs runs afterwards because it looks the
        // tabs up by index.
        tabLayout.setupWithViewPager(viewPager);
        addCustomTabs();
    }

    private void setupToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        tbMain.setNavigationOnClickListener(this::navigateBack);
        // The toolbar becomes the activity's action bar, while the visible title goes into
        // tvToolbarTitle.
        activity.setSupportActionBar(tbMain);
        tvToolbarTitle.setText(activity.getString(R.string.custom_keyboard));
        ivEnd.setVisibility(View.VISIBLE);
    }

    private void navigateBack(View view) {
        activity.onBackPressed();
    }

    private void addCustomTabs() {
        AppCompatImageView tab1 = (AppCompatImageView) LayoutInflater.from(activity).inflate(R.layout.custom_tabs, tabLayout, false);
        tab1.setImageResource(R.drawable.drawable_tab_photo);
        // Tab indexes 0 to 3 match the order in which setupViewPager adds fragments.
        // requireNonNull throws NullPointerException if the pager has fewer pages than that.
        Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(tab1);

        AppCompatImageView tab2 = (AppCompatImageView) LayoutInflater.from(activity).inflate(R.layout.custom_tabs, tabLayout, false);
        tab2.setImageResource(R.drawable.drawable_tab_key);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(tab2);

        AppCompatImageView tab3 = (AppCompatImageView) LayoutInflater.from(activity).inflate(R.layout.custom_tabs, tabLayout, false);
        tab3.setImageResource(R.drawable.drawable_tab_font);
        Objects.requireNonNull(tabLayout.getTabAt(2)).setCustomView(tab3);

        AppCompatImageView tab4 = (AppCompatImageView) LayoutInflater.from(activity).inflate(R.layout.custom_tabs, tabLayout, false);
        tab4.setImageResource(R.drawable.drawable_tab_sound);
        Objects.requireNonNull(tabLayout.getTabAt(3)).setCustomView(tab4);
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager());
        photosFragment = new PhotosFragment();
        // Titles are empty because each tab shows a custom icon view instead of text.
        adapter.addFragment(photosFragment, ""); // Photos
        keyBackgroundFragment = new KeyBackgroundFragment();
        adapter.addFragment(keyBackgroundFragment, ""); // Key Background
        fontFragment = new FontFragment();
        adapter.addFragment(fontFragment, ""); //Font
        soundsFragment = new SoundsFragment();
        adapter.addFragment(soundsFragment, ""); //Sounds

        // Four pages leave at most three offscreen, so a limit of 4 keeps every other page's view
        // alive while another tab is shown.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
    }

    /**
     * Returns null until setup has run, since the fragment is created in setupViewPager.
     */
    SoundsFragment getSoundsFragment() {
        return soundsFragment;
    }
}
