/*
 * Links the tvFont field of a FontListViewHolder to the row's view with id tvFont, and clears that
 * link on unbind.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symedor.indianlanguagekeyboard.R;

public class FontListViewHolder_ViewBinding implements Unbinder {
  private FontListViewHolder target;

  @UiThread
  public FontListViewHolder_ViewBinding(FontListViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or if that view is not an
    // AppCompatTextView; the quoted field name goes into the error message.
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tvFont, "field 'tvFont'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so a second unbind fails the check above.
    this.target = null;

    target.tvFont = null;
  }
}
