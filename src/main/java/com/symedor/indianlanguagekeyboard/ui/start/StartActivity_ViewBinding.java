/*
 * Connects StartActivity's view fields and click handling to an inflated layout, and later
 * disconnects them. The constructor finds each required view inside source by its id, casts it to
 * the field's type and writes it into the activity. Nine of those views also get a debounced click
 * listener that passes the clicked view to target.onViewClicked, and those views are kept in this
 * object's own fields. unbind reverses both steps, so it must run after the constructor and only
 * once, and the activity's bound fields are null afterwards.
 */
package com.symedor.indianlanguagekeyboard.ui.start;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;

import pl.droidsonroids.gif.GifImageView;

public class StartActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private StartActivity target;

    /**
     * Each View field below holds one of the nine clickable views so unbind can detach its
     * listener. The activity's typed fields are cleared separately and are not used for that.
     */
    private View rlPolicyView;
    private View llAds1View;
    private View llAds2View;
    private View llAds3View;
    private View llAds4View;
    private View ivRateAppView;
    private View ivInAppView;
    private View llCreateThemeView;
    private View llChooseThemeView;

    /**
     * Must run on the main thread, as it touches views and sets listeners. source must contain
     * every id listed here. ButterKnife's Utils throws IllegalStateException for a view that is
     * missing or not of the requested class, and the quoted field description is what that message
     * names. A layout change that drops or retypes an id therefore fails here rather than at first
     * use.
     */
    @UiThread
    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;
        // Finds and casts in one call. This form is used for views that only need a field and no
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
        target.flNativeAd = Utils.findRequiredViewAsType(source, R.id.flNativeAd, "field 'flNativeAd'", FrameLayout.class);
        target.tvStartButton = Utils.findRequiredViewAsType(source, R.id.tvStartButton, "field 'tvStartButton'", AppCompatTextView.class);
        target.tvInfoText = Utils.findRequiredViewAsType(source, R.id.tvInfoText, "field 'tvInfoText'", AppCompatTextView.class);
        target.givChooseTheme = Utils.findRequiredViewAsType(source, R.id.givChooseTheme, "field 'givChooseTheme'", GifImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.addPrivacy = Utils.findRequiredViewAsType(source, R.id.addPrivacy, "field 'addPrivacy'", ImageView.class);
        // Reused for each clickable view: it is found once as a plain View, cast into the activity
        // field, kept in this binding, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rlPolicy, "field 'rlPolicy' and method 'onViewClicked'");
        target.rlPolicy = Utils.castView(view, R.id.rlPolicy, "field 'rlPolicy'", RelativeLayout.class);
        rlPolicyView = view;
        // The anonymous listener reads the constructor's target parameter, not this.target, so
        // clearing the field in unbind does not stop it; only removing the listener does.
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being released on the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so the single onViewClicked method must tell the
                // nine sources apart from that argument.
                target.onViewClicked(p0);
            }
        });
        target.ivAds1 = Utils.findRequiredViewAsType(source, R.id.ivAds1, "field 'ivAds1'", ImageView.class);
        target.tvAds1 = Utils.findRequiredViewAsType(source, R.id.tvAds1, "field 'tvAds1'", TextView.class);
        // Same pattern as rlPolicy. The four ad rows llAds1 to llAds4 each get their own listener
        // but share one handler.
        view = Utils.findRequiredView(source, R.id.llAds1, "field 'llAds1' and method 'onViewClicked'");
        target.llAds1 = Utils.castView(view, R.id.llAds1, "field 'llAds1'", LinearLayout.class);
        llAds1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAds2 = Utils.findRequiredViewAsType(source, R.id.ivAds2, "field 'ivAds2'", ImageView.class);
        target.tvAds2 = Utils.findRequiredViewAsType(source, R.id.tvAds2, "field 'tvAds2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAds2, "field 'llAds2' and method 'onViewClicked'");
        target.llAds2 = Utils.castView(view, R.id.llAds2, "field 'llAds2'", LinearLayout.class);
        llAds2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHorizontal1 = Utils.findRequiredViewAsType(source, R.id.llHorizontal1, "field 'llHorizontal1'", LinearLayout.class);
        target.ivAds3 = Utils.findRequiredViewAsType(source, R.id.ivAds3, "field 'ivAds3'", ImageView.class);
        target.tvAds3 = Utils.findRequiredViewAsType(source, R.id.tvAds3, "field 'tvAds3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAds3, "field 'llAds3' and method 'onViewClicked'");
        target.llAds3 = Utils.castView(view, R.id.llAds3, "field 'llAds3'", LinearLayout.class);
        llAds3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAds4 = Utils.findRequiredViewAsType(source, R.id.ivAds4, "field 'ivAds4'", ImageView.class);
        target.tvAds4 = Utils.findRequiredViewAsType(source, R.id.tvAds4, "field 'tvAds4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAds4, "field 'llAds4' and method 'onViewClicked'");
        target.llAds4 = Utils.castView(view, R.id.llAds4, "field 'llAds4'", LinearLayout.class);
        llAds4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHorizontal2 = Utils.findRequiredViewAsType(source, R.id.llHorizontal2, "field 'llHorizontal2'", LinearLayout.class);
        target.rlAdLayout = Utils.findRequiredViewAsType(source, R.id.rlAdLayout, "field 'rlAdLayout'", RelativeLayout.class);
        // ivRateApp and ivInApp are bound as AppCompatImageView, so castView fails if the layout
        // declares a view that is not of that class.
        view = Utils.findRequiredView(source, R.id.ivRateApp, "field 'ivRateApp' and method 'onViewClicked'");
        target.ivRateApp = Utils.castView(view, R.id.ivRateApp, "field 'ivRateApp'", AppCompatImageView.class);
        ivRateAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlServerAdvertise = Utils.findRequiredViewAsType(source, R.id.rlServerAdvertise, "field 'rlServerAdvertise'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivInApp, "field 'ivInApp' and method 'onViewClicked'");
        target.ivInApp = Utils.castView(view, R.id.ivInApp, "field 'ivInApp'", AppCompatImageView.class);
        ivInAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two theme rows are the last clickable views, and their listener fields complete the
        // set of nine that unbind detaches.
        view = Utils.findRequiredView(source, R.id.llCreateTheme, "field 'llCreateTheme' and method 'onViewClicked'");
        target.llCreateTheme = Utils.castView(view, R.id.llCreateTheme, "field 'llCreateTheme'", LinearLayout.class);
        llCreateThemeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChooseTheme = Utils.findRequiredViewAsType(source, R.id.tvChooseTheme, "field 'tvChooseTheme'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.llChooseTheme, "field 'llChooseTheme' and method 'onViewClicked'");
        target.llChooseTheme = Utils.castView(view, R.id.llChooseTheme, "field 'llChooseTheme'", LinearLayout.class);
        llChooseThemeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local first so the activity's fields can still be cleared after
        // this.target is nulled.
        StartActivity target = this.target;
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clears all 30 view fields assigned in the constructor. The activity must not touch them
        // after unbind until a new binding is made.
        target.tvTitle = null;
        target.rlToolBar = null;
        target.flNativeAd = null;
        target.tvStartButton = null;
        target.tvInfoText = null;
        target.givChooseTheme = null;
        target.textView = null;
        target.addPrivacy = null;
        target.rlPolicy = null;
        target.ivAds1 = null;
        target.tvAds1 = null;
        target.llAds1 = null;
        target.ivAds2 = null;
        target.tvAds2 = null;
        target.llAds2 = null;
        target.llHorizontal1 = null;
        target.ivAds3 = null;
        target.tvAds3 = null;
        target.llAds3 = null;
        target.ivAds4 = null;
        target.tvAds4 = null;
        target.llAds4 = null;
        target.llHorizontal2 = null;
        target.rlAdLayout = null;
        target.ivRateApp = null;
        target.rlServerAdvertise = null;
        target.ivInApp = null;
        target.llCreateTheme = null;
        target.tvChooseTheme = null;
        target.llChooseTheme = null;

        // Removing each listener breaks the link from the view to the activity held by the
        // anonymous class. Nulling the field then drops this binding's own reference.
        rlPolicyView.setOnClickListener(null);
        rlPolicyView = null;
        llAds1View.setOnClickListener(null);
        llAds1View = null;
        llAds2View.setOnClickListener(null);
        llAds2View = null;
        llAds3View.setOnClickListener(null);
        llAds3View = null;
        llAds4View.setOnClickListener(null);
        llAds4View = null;
        ivRateAppView.setOnClickListener(null);
        ivRateAppView = null;
        ivInAppView.setOnClickListener(null);
        ivInAppView = null;
        llCreateThemeView.setOnClickListener(null);
        llCreateThemeView = null;
        llChooseThemeView.setOnClickListener(null);
        llChooseThemeView = null;
    }
}
