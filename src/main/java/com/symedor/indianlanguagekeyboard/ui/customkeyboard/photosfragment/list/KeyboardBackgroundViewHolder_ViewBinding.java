/*
 * Looks up the holder's three views by id when constructed and assigns them to its fields. It then
 * nulls those fields on unbind, so the holder stops referencing the views.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.photosfragment.list;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;

public class KeyboardBackgroundViewHolder_ViewBinding implements Unbinder {
  private KeyboardBackgroundViewHolder target;

  @UiThread
  public KeyboardBackgroundViewHolder_ViewBinding(KeyboardBackgroundViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type, so a
    // mismatched layout fails here, when the holder is bound.
    target.ivKbBg = Utils.findRequiredViewAsType(source, R.id.ivKbBg, "field 'ivKbBg'", AppCompatImageView.class);
    target.ivEnabled = Utils.findRequiredViewAsType(source, R.id.ivEnabled, "field 'ivEnabled'", AppCompatImageView.class);
    target.rlSelected = Utils.findRequiredViewAsType(source, R.id.rlSelected, "field 'rlSelected'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyboardBackgroundViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKbBg = null;
    target.ivEnabled = null;
    target.rlSelected = null;
  }
}
