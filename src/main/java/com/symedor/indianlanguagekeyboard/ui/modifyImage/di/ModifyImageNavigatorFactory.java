/*
 * Creates the navigator for the component. get resolves the activity from its provider at call
 * time, passes it to the module's provideNavigator and throws if that returns null. The component
 * wraps this factory in DoubleCheck, so the navigator is built once.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.di;

import com.symedor.indianlanguagekeyboard.ui.modifyImage.ModifyImageActivity;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImageNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyImageNavigatorFactory
    implements Factory<ModifyImageNavigator> {
  private final ModifyImageModule module;

  private final Provider<ModifyImageActivity> activityProvider;

  public ModifyImageNavigatorFactory(
      ModifyImageModule module, Provider<ModifyImageActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ModifyImageNavigator get() {
    return provideInstance(module, activityProvider);
  }

  public static ModifyImageNavigator provideInstance(
      ModifyImageModule module, Provider<ModifyImageActivity> activityProvider) {
    return proxyProvideNavigator(module, activityProvider.get());
  }

  public static ModifyImageNavigatorFactory create(
      ModifyImageModule module, Provider<ModifyImageActivity> activityProvider) {
    return new ModifyImageNavigatorFactory(module, activityProvider);
  }

  /**
   * The static form used by provideInstance; it can also be called directly when an activity is
   * already at hand.
   */
  public static ModifyImageNavigator proxyProvideNavigator(
      ModifyImageModule instance, ModifyImageActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
