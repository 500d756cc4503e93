/*
 * Connects a KeyBackgroundFragmentView to the views of an inflated layout: the constructor looks
 * up each bound id under source, stores the view into the matching target field, and for the
 * twelve clickable ids also installs a listener that calls target.onClick. ButterKnife.bind in the
 * view class creates this object, and unbind undoes it by nulling the target's fields and removing
 * the listeners. The private *View fields hold their own references to the clickable views because
 * unbind clears the target's fields first and still needs those views to detach listeners. The
 * binding is single-use: after unbind, target is null and a second unbind throws.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.utils.view.CustomRecyclerView;

public class KeyBackgroundFragmentView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private KeyBackgroundFragmentView target;

    /**
     * The twelve views that received click listeners, kept apart from the target's fields so
     * unbind can still reach them after those fields are nulled.
     */
    private View rlStyle1View;
    private View rlStyle2View;
    private View rlStyle3View;
    private View rlStyle4View;
    private View rlStyle5View;
    private View rlStyle6View;
    private View ivShape1View;
    private View ivShape2View;
    private View ivShape3View;
    private View ivShape4View;
    private View ivShape5View;
    private View ivShape6View;

    /**
     * Every lookup is required: if source lacks an id, findRequiredView throws
     * IllegalStateException carrying the quoted description, and castView throws the same kind
     * when the view is not the expected class. A layout missing any of these ids therefore fails
     * at bind time rather than later with a NullPointerException. UiThread marks that it touches
     * views and their listeners.
     */
    @UiThread
    public KeyBackgroundFragmentView_ViewBinding(KeyBackgroundFragmentView target, View source) {
        this.target = target;

        target.llKeyShapes = Utils.findRequiredViewAsType(source, R.id.llKeyShapes, "field 'llKeyShapes'", LinearLayout.class);
        // Reused for each clickable id, which goes through four steps: found as a plain View, cast
        // into the target's field, remembered in its own *View field, then given a listener.
        View view;
        // Style containers 1 to 6 all get the same four-step wiring; the description names both
        // the field and onClick, so a missing id reports both in the exception.
        view = Utils.findRequiredView(source, R.id.rlStyle1, "field 'rlStyle1' and method 'onClick'");
        target.rlStyle1 = Utils.castView(view, R.id.rlStyle1, "field 'rlStyle1'", RelativeLayout.class);
        rlStyle1View = view;
        // DebouncingOnClickListener calls doClick only while its debounce flag is enabled, so a
        // burst of taps yields one onClick until it re-enables itself on the main thread; p0 is
        // the tapped view, whose id onClick forwards.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlStyle2, "field 'rlStyle2' and method 'onClick'");
        target.rlStyle2 = Utils.castView(view, R.id.rlStyle2, "field 'rlStyle2'", RelativeLayout.class);
        rlStyle2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlStyle3, "field 'rlStyle3' and method 'onClick'");
        target.rlStyle3 = Utils.castView(view, R.id.rlStyle3, "field 'rlStyle3'", RelativeLayout.class);
        rlStyle3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlStyle4, "field 'rlStyle4' and method 'onClick'");
        target.rlStyle4 = Utils.castView(view, R.id.rlStyle4, "field 'rlStyle4'", RelativeLayout.class);
        rlStyle4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlStyle5, "field 'rlStyle5' and method 'onClick'");
        target.rlStyle5 = Utils.castView(view, R.id.rlStyle5, "field 'rlStyle5'", RelativeLayout.class);
        rlStyle5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlStyle6, "field 'rlStyle6' and method 'onClick'");
        target.rlStyle6 = Utils.castView(view, R.id.rlStyle6, "field 'rlStyle6'", RelativeLayout.class);
        rlStyle6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Text views and style thumbnails are only stored and get no listeners here.
        target.tvStyle1 = Utils.findRequiredViewAsType(source, R.id.tvStyle1, "field 'tvStyle1'", AppCompatTextView.class);
        target.tvStyle2 = Utils.findRequiredViewAsType(source, R.id.tvStyle2, "field 'tvStyle2'", AppCompatTextView.class);
        target.tvStyle3 = Utils.findRequiredViewAsType(source, R.id.tvStyle3, "field 'tvStyle3'", AppCompatTextView.class);
        target.tvStyle4 = Utils.findRequiredViewAsType(source, R.id.tvStyle4, "field 'tvStyle4'", AppCompatTextView.class);
        target.tvStyle5 = Utils.findRequiredViewAsType(source, R.id.tvStyle5, "field 'tvStyle5'", AppCompatTextView.class);
        target.tvStyle6 = Utils.findRequiredViewAsType(source, R.id.tvStyle6, "field 'tvStyle6'", AppCompatTextView.class);
        target.ivStyle1 = Utils.findRequiredViewAsType(source, R.id.ivStyle1, "field 'ivStyle1'", AppCompatImageView.class);
        target.ivStyle2 = Utils.findRequiredViewAsType(source, R.id.ivStyle2, "field 'ivStyle2'", AppCompatImageView.class);
        target.ivStyle3 = Utils.findRequiredViewAsType(source, R.id.ivStyle3, "field 'ivStyle3'", AppCompatImageView.class);
        target.ivStyle4 = Utils.findRequiredViewAsType(source, R.id.ivStyle4, "field 'ivStyle4'", AppCompatImageView.class);
        target.ivStyle5 = Utils.findRequiredViewAsType(source, R.id.ivStyle5, "field 'ivStyle5'", AppCompatImageView.class);
        target.ivStyle6 = Utils.findRequiredViewAsType(source, R.id.ivStyle6, "field 'ivStyle6'", AppCompatImageView.class);
        // Shape taps are wired on the image views, not on rlShape1 to rlShape6; those containers
        // are bound further down without listeners.
        view = Utils.findRequiredView(source, R.id.ivShape1, "field 'ivShape1' and method 'onClick'");
        target.ivShape1 = Utils.castView(view, R.id.ivShape1, "field 'ivShape1'", AppCompatImageView.class);
        ivShape1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShape2, "field 'ivShape2' and method 'onClick'");
        target.ivShape2 = Utils.castView(view, R.id.ivShape2, "field 'ivShape2'", AppCompatImageView.class);
        ivShape2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShape3, "field 'ivShape3' and method 'onClick'");
        target.ivShape3 = Utils.castView(view, R.id.ivShape3, "field 'ivShape3'", AppCompatImageView.class);
        ivShape3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShape4, "field 'ivShape4' and method 'onClick'");
        target.ivShape4 = Utils.castView(view, R.id.ivShape4, "field 'ivShape4'", AppCompatImageView.class);
        ivShape4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShape5, "field 'ivShape5' and method 'onClick'");
        target.ivShape5 = Utils.castView(view, R.id.ivShape5, "field 'ivShape5'", AppCompatImageView.class);
        ivShape5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShape6, "field 'ivShape6' and method 'onClick'");
        target.ivShape6 = Utils.castView(view, R.id.ivShape6, "field 'ivShape6'", AppCompatImageView.class);
        ivShape6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Shape containers are looked up only to fill fields; in the view class they receive the
        // selection border.
        target.rlShape1 = Utils.findRequiredViewAsType(source, R.id.rlShape1, "field 'rlShape1'", RelativeLayout.class);
        target.rlShape2 = Utils.findRequiredViewAsType(source, R.id.rlShape2, "field 'rlShape2'", RelativeLayout.class);
        target.rlShape3 = Utils.findRequiredViewAsType(source, R.id.rlShape3, "field 'rlShape3'", RelativeLayout.class);
        target.rlShape4 = Utils.findRequiredViewAsType(source, R.id.rlShape4, "field 'rlShape4'", RelativeLayout.class);
        target.rlShape5 = Utils.findRequiredViewAsType(source, R.id.rlShape5, "field 'rlShape5'", RelativeLayout.class);
        target.rlShape6 = Utils.findRequiredViewAsType(source, R.id.rlShape6, "field 'rlShape6'", RelativeLayout.class);
        // The recycler views are looked up as CustomRecyclerView, so the layout must declare that
        // class or a subclass or the cast check throws.
        target.llKeyStyle = Utils.findRequiredViewAsType(source, R.id.llKeyStyle, "field 'llKeyStyle'", LinearLayout.class);
        target.rvFontColor = Utils.findRequiredViewAsType(source, R.id.rvFontColor, "field 'rvFontColor'", CustomRecyclerView.class);
        target.rvIconSet = Utils.findRequiredViewAsType(source, R.id.rvIconSet, "field 'rvIconSet'", CustomRecyclerView.class);
    }

    /**
     * CallSuper obliges an overriding subclass to call this method. Copying target into a local
     * lets this.target be nulled before any field is touched, so a repeated call hits the check
     * below instead of the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        KeyBackgroundFragmentView target = this.target;
        // Guards against a second unbind; once target is null nothing past this point runs.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the view hierarchy from the view object; after this, any
        // select method on that object throws NullPointerException.
        target.llKeyShapes = null;
        target.rlStyle1 = null;
        target.rlStyle2 = null;
        target.rlStyle3 = null;
        target.rlStyle4 = null;
        target.rlStyle5 = null;
        target.rlStyle6 = null;
        target.tvStyle1 = null;
        target.tvStyle2 = null;
        target.tvStyle3 = null;
        target.tvStyle4 = null;
        target.tvStyle5 = null;
        target.tvStyle6 = null;
        target.ivStyle1 = null;
        target.ivStyle2 = null;
        target.ivStyle3 = null;
        target.ivStyle4 = null;
        target.ivStyle5 = null;
        target.ivStyle6 = null;
        target.ivShape1 = null;
        target.ivShape2 = null;
        target.ivShape3 = null;
        target.ivShape4 = null;
        target.ivShape5 = null;
        target.ivShape6 = null;
        target.rlShape1 = null;
        target.rlShape2 = null;
        target.rlShape3 = null;
        target.rlShape4 = null;
        target.rlShape5 = null;
        target.rlShape6 = null;
        target.llKeyStyle = null;
        target.rvFontColor = null;
        target.rvIconSet = null;

        // Listeners are removed through the saved *View references because the target's fields are
        // already null. Each anonymous listener captures target, so leaving them attached would
        // keep the view object reachable from the layout.
        rlStyle1View.setOnClickListener(null);
        rlStyle1View = null;
        rlStyle2View.setOnClickListener(null);
        rlStyle2View = null;
        rlStyle3View.setOnClickListener(null);
        rlStyle3View = null;
        rlStyle4View.setOnClickListener(null);
        rlStyle4View = null;
        rlStyle5View.setOnClickListener(null);
        rlStyle5View = null;
        rlStyle6View.setOnClickListener(null);
        rlStyle6View = null;
        ivShape1View.setOnClickListener(null);
        ivShape1View = null;
        ivShape2View.setOnClickListener(null);
        ivShape2View = null;
        ivShape3View.setOnClickListener(null);
        ivShape3View = null;
        ivShape4View.setOnClickListener(null);
        ivShape4View = null;
        ivShape5View.setOnClickListener(null);
        ivShape5View = null;
        ivShape6View.setOnClickListener(null);
        ivShape6View = null;
    }
}
