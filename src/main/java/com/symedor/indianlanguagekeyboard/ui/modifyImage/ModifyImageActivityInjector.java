/*
 * Static helpers that write the injected presenter and view into ModifyImageActivity's
 * package-private fields; the component calls them from inject.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage;

import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImagePresenter;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImageView;

public final class ModifyImageActivityInjector {
  public static void injectPresenter(
      ModifyImageActivity target, ModifyImagePresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectView(ModifyImageActivity target, ModifyImageView view) {
    target.view = view;
  }
}
