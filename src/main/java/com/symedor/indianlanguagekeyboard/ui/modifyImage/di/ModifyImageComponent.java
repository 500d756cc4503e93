/*
 * Declares the one injection entry point that fills ModifyImageActivity's fields.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.di;

import com.symedor.indianlanguagekeyboard.ui.modifyImage.ModifyImageActivity;

public interface ModifyImageComponent {
  void inject(ModifyImageActivity modifyImageActivity);
}
