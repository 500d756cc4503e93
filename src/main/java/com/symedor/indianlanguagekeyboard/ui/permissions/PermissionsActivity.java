/*
 * Walks the user through enabling the LatinIME keyboard in system settings and then making it the
 * default input method, while an auto-scrolling pager shows keyboard preview images. Each time the
 * screen resumes, and when the settings screen started with request code 111 returns,
 * refreshPermissionState reads the system state and shows one of three steps: enable, switch, or
 * done. The switch button opens the input method picker and sets waitingForSettings. When window
 * focus comes back, the default input method is checked, and if it is LatinIME, navigateToTarget
 * opens the screen named by the "extra_for" extra and finishes.
 */
package com.symedor.indianlanguagekeyboard.ui.permissions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.keyboard.main.LatinIME;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.ui.adapter.PermissionPagerAdapter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;
import com.symedor.indianlanguagekeyboard.utils.DialogUtils;
import com.symedor.indianlanguagekeyboard.utils.InputMethodUtils;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;
import com.symedor.indianlanguagekeyboard.utils.view.AutoScrollViewPager;
import com.symedor.indianlanguagekeyboard.utils.view.PagerTransformer;

public class PermissionsActivity extends BaseActivity {
    @BindView(R.id.ivEnable)
    AppCompatImageView ivEnable;
    @BindView(R.id.ivSwitch)
    AppCompatImageView ivSwitch;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.btnEnableService)
    AppCompatButton btnEnableService;
    @BindView(R.id.btnSwitchToService)
    AppCompatButton btnSwitchToService;
    @BindView(R.id.viewPagerPermission)
    AutoScrollViewPager viewPagerPermission;

    @BindView(R.id.rlBtn)
    RelativeLayout rlBtn;

    /**
     * Set only when the input method picker is opened. handleWindowFocus clears it after one
     * check, so ordinary focus changes do nothing.
     */
    private boolean waitingForSettings = false;

    PermissionPagerAdapter pagerAdapter;
    /**
     * Becomes true on the first navigation, so repeated focus events cannot start the target
     * screen twice or call finish again.
     */
    boolean hasNavigated = false;

    /**
     * Simple class name of the screen to open once the keyboard is default. When it is empty, no
     * screen is opened and Back leaves the app entirely.
     */
    private String extraFor = "";

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter and calls InputMethodUtils directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permissions);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        setupViewPager();
        readExtras();
    }

    private void readExtras() {
        // When the extra is absent, extraFor keeps its empty default, which onBackPressed treats
        // as a request to exit.
        if (getIntent().hasExtra("extra_for")) {
            extraFor = getIntent().getStringExtra("extra_for");
        }
    }

    void setupViewPager() {
        viewPagerPermission.startAutoScroll();

        viewPagerPermission.setInterval(3000L);
        viewPagerPermission.setCycle(true);
        viewPagerPermission.setStopScrollWhenTouch(true);

        // Turning off child clipping, adding a page margin and keeping 3 offscreen pages on each
        // side keeps neighbouring previews drawn beside the current one, so PagerTransformer can
        // style the partly visible pages.
        viewPagerPermission.setClipChildren(false);
        viewPagerPermission.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.pager_margin));
        viewPagerPermission.setOffscreenPageLimit(3);
        viewPagerPermission.setPageTransformer(false, new PagerTransformer(this));

        // Pages come from the shared KeyboardResources.keyboardPreviewImages collection.
        pagerAdapter = new PermissionPagerAdapter(this, KeyboardResources.keyboardPreviewImages);
        viewPagerPermission.setAdapter(pagerAdapter);

    }

    @OnClick({R.id.btnEnableService, R.id.btnSwitchToService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnEnableService:

                // The enable button shows a dialog first. The settings screen opens only if
                // DialogUtils invokes this callback.
                DialogUtils.showEnableKeyboardDialog(this, v -> {
                    onEnableServiceClicked(v);
                });
                break;
            case R.id.btnSwitchToService:
                openInputSettings();
                break;
        }
    }

    private void onEnableServiceClicked(View v) {
        // Request code 111 must match the check in onActivityResult, or the return from settings
        // is not noticed there.
        InputMethodUtils.openInputMethodSettings(this, 111);
    }

    private void openInputSettings() {
        InputMethodUtils.showInputMethodPicker(this);
        // The flag is set after the picker opens, so the next time the window regains focus the
        // default-keyboard check runs.
        waitingForSettings = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen opened by onEnableServiceClicked is handled here. onResume also
        // refreshes, so the state is updated either way.
        if (requestCode == 111) {
            refreshPermissionState();
        }
    }

    /**
     * Enabled but not default shows the switch step, and not enabled shows the enable step.
     * Enabled and default hides every step control. For example, after enabling in settings but
     * before choosing it in the picker, isInputMethodEnabled is true and isDefaultInputMethod is
     * false, so showSwitchStep runs.
     */
    private void refreshPermissionState() {
        if (InputMethodUtils.isInputMethodEnabled(this, LatinIME.class)) {
            if (InputMethodUtils.isDefaultInputMethod(this, LatinIME.class)) {
                showAllDone();
            } else {
                showSwitchStep();
            }
        } else {
            showEnableStep();
        }
    }

    /**
     * Hides the buttons and arrows but does not navigate. Navigation happens only through
     * handleWindowFocus after the picker closes.
     */
    void showAllDone() {
        btnEnableService.setVisibility(View.GONE);
        btnSwitchToService.setVisibility(View.GONE);
        ivEnable.setVisibility(View.GONE);
        ivSwitch.setVisibility(View.GONE);
    }

    /**
     * Both buttons stay visible, but only the switch button is clickable, which enforces the order
     * of the steps. The enable arrow's animation is cleared before the switch arrow starts
     * animating.
     */
    void showSwitchStep() {
        btnEnableService.setVisibility(View.VISIBLE);
        btnSwitchToService.setVisibility(View.VISIBLE);

        btnEnableService.setEnabled(false);
        btnSwitchToService.setEnabled(true);

        ivEnable.setVisibility(View.GONE);
        ivEnable.clearAnimation();

        ivSwitch.setVisibility(View.VISIBLE);
        animateSwitchIcon();
    }

    /**
     * The mirror of showSwitchStep: only the enable button is clickable, and only the enable arrow
     * is shown and animated.
     */
    void showEnableStep() {
        btnEnableService.setVisibility(View.VISIBLE);
        btnSwitchToService.setVisibility(View.VISIBLE);

        btnEnableService.setEnabled(true);
        btnSwitchToService.setEnabled(false);

        ivEnable.setVisibility(View.VISIBLE);
        ivSwitch.setVisibility(View.GONE);
        ivSwitch.clearAnimation();

        animateEnableIcon();
    }

    private void animateSwitchIcon() {
        // Both arrows use the same translate_anim resource, and a fresh Animation is loaded on
        // each call.
        ivSwitch.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_anim));
    }

    private void animateEnableIcon() {
        ivEnable.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_anim));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the shown step correct after the user changes keyboards
        // outside this screen.
        refreshPermissionState();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        handleWindowFocus(hasFocus);
    }

    // The input method picker is a dialog, so focus returns here once it closes.
    public void handleWindowFocus(boolean hasFocus) {
        // Both conditions are needed because focus also returns for reasons unrelated to the
        // picker. The flag is cleared after one check, even if the user picked another keyboard.
        if (waitingForSettings && hasFocus) {
            checkKeyboardEnabled();
            waitingForSettings = false;
        }
    }

    private void checkKeyboardEnabled() {
        // If the picker closed without LatinIME becoming default, nothing happens and the screen
        // stays open.
        if (InputMethodUtils.isDefaultInputMethod(this, LatinIME.class)) {
            navigateToTarget();
        }
    }

    private void navigateToTarget() {
        if (!hasNavigated) {
            hasNavigated = true;

            // Matching is case-insensitive against the simple class name. Any other value starts
            // no screen, but the activity still finishes.
            if (extraFor.equalsIgnoreCase(CustomKeyboardActivity.class.getSimpleName())) {
                startActivity(new Intent(this, CustomKeyboardActivity.class));
            } else if (extraFor.equalsIgnoreCase(MainActivity.class.getSimpleName())) {
                Intent intent = new Intent(PermissionsActivity.this, MainActivity.class);
                launchActivity(intent);
            }

            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With no target screen, Back leaves the app. Otherwise it returns to the caller normally.
        if (TextUtils.isEmpty(extraFor)) {
            exitApp();
        } else {
            super.onBackPressed();
        }
    }

    private void exitApp() {
        // The task is sent to the background and the activity finished before the process is
        // ended.
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

}
