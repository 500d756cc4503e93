/*
 * Fills DemoActivity's four view fields from the source view. Clicks on tvNavigate go to
 * onViewClicked through a DebouncingOnClickListener, which ignores rapid repeat taps. unbind nulls
 * the fields and removes the listener, and throws if called twice.
 */
package com.symedor.indianlanguagekeyboard.ui.demo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;

public class DemoActivity_ViewBinding implements Unbinder {
  private DemoActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View navigateView;

  @UiThread
  public DemoActivity_ViewBinding(final DemoActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    // One lookup serves both the field and the click listener; it fails if the view is absent.
    view = Utils.findRequiredView(source, R.id.tvNavigate, "field 'tvNavigate' and method 'onViewClicked'");
    target.tvNavigate = Utils.castView(view, R.id.tvNavigate, "field 'tvNavigate'", AppCompatTextView.class);
    navigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvNavigate = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    navigateView.setOnClickListener(null);
    navigateView = null;
  }
}
