/*
 * Binds PermissionsActivity's annotated view fields to views found inside a source view and routes
 * clicks on the two service buttons to onViewClicked. The constructor looks up each view by id and
 * throws if a required view is missing or has the wrong type. It keeps the two button views so
 * that unbind can detach their listeners. unbind sets every bound field to null and removes the
 * listeners. It may run only once.
 */
package com.symedor.indianlanguagekeyboard.ui.permissions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.utils.view.AutoScrollViewPager;

public class PermissionsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private PermissionsActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View enableServiceView;

  private View switchToServiceView;

  @UiThread
  public PermissionsActivity_ViewBinding(final PermissionsActivity target, View source) {
    this.target = target;

    View view;
    target.viewPagerPermission = Utils.findRequiredViewAsType(source, R.id.viewPagerPermission, "field 'viewPagerPermission'", AutoScrollViewPager.class);
    // A single lookup serves both the field and the click handler, so the view found here is the
    // one whose listener is later removed.
    view = Utils.findRequiredView(source, R.id.btnEnableService, "field 'btnEnableService' and method 'onViewClicked'");
    target.btnEnableService = Utils.castView(view, R.id.btnEnableService, "field 'btnEnableService'", AppCompatButton.class);
    enableServiceView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap does not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSwitchToService, "field 'btnSwitchToService' and method 'onViewClicked'");
    target.btnSwitchToService = Utils.castView(view, R.id.btnSwitchToService, "field 'btnSwitchToService'", AppCompatButton.class);
    switchToServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rlBtn, "field 'rlBtn'", RelativeLayout.class);
    target.ivEnable = Utils.findRequiredViewAsType(source, R.id.ivEnable, "field 'ivEnable'", AppCompatImageView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", AppCompatImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionsActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerPermission = null;
    target.btnEnableService = null;
    target.btnSwitchToService = null;
    target.rlBtn = null;
    target.ivEnable = null;
    target.ivSwitch = null;
    target.llBottom = null;

    // Removing the listeners drops the listeners' hold on the activity.
    enableServiceView.setOnClickListener(null);
    enableServiceView = null;
    switchToServiceView.setOnClickListener(null);
    switchToServiceView = null;
  }
}
