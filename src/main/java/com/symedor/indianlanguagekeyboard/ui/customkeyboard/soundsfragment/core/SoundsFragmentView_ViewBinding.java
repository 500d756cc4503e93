/*
 * Sets a SoundsFragmentView's tagContainer to the ChipCloud with that id inside the given root
 * view, and clears it on unbind. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adroitandroid.chipcloud.ChipCloud;
import com.symedor.indianlanguagekeyboard.R;

public class SoundsFragmentView_ViewBinding implements Unbinder {
  private SoundsFragmentView target;

  @UiThread
  public SoundsFragmentView_ViewBinding(SoundsFragmentView target, View source) {
    this.target = target;

    // Fails if the view is absent or is not a ChipCloud.
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tagContainer, "field 'tagContainer'", ChipCloud.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundsFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagContainer = null;
  }
}
