/*
 * Supplies the activity held by ModifyImageModule. get defers to the static helpers, which read
 * the activity from the module and throw with a message if it is null.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.di;

import com.symedor.indianlanguagekeyboard.ui.modifyImage.ModifyImageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyImageActivityFactory implements Factory<ModifyImageActivity> {
  private final ModifyImageModule module;

  public ModifyImageActivityFactory(ModifyImageModule module) {
    this.module = module;
  }

  @Override
  public ModifyImageActivity get() {
    return provideInstance(module);
  }

  public static ModifyImageActivity provideInstance(ModifyImageModule module) {
    return proxyProvideActivity(module);
  }

  public static ModifyImageActivityFactory create(ModifyImageModule module) {
    return new ModifyImageActivityFactory(module);
  }

  /**
   * The null check means the module must be built with a non-null activity before anything in the
   * graph can be created.
   */
  public static ModifyImageActivity proxyProvideActivity(ModifyImageModule instance) {
    return Preconditions.checkNotNull(
        instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
