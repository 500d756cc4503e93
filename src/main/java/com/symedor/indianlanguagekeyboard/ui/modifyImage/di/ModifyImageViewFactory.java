/*
 * Creates the screen's view. get resolves the activity from its provider, hands it to the module's
 * provideView and throws if the result is null. DoubleCheck in the component keeps the result, so
 * the activity and the presenter share one view.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.di;

import com.symedor.indianlanguagekeyboard.ui.modifyImage.ModifyImageActivity;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImageView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyImageViewFactory implements Factory<ModifyImageView> {
  private final ModifyImageModule module;

  private final Provider<ModifyImageActivity> activityProvider;

  public ModifyImageViewFactory(
      ModifyImageModule module, Provider<ModifyImageActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ModifyImageView get() {
    return provideInstance(module, activityProvider);
  }

  public static ModifyImageView provideInstance(
      ModifyImageModule module, Provider<ModifyImageActivity> activityProvider) {
    // The activity is looked up on each call rather than stored, so this factory holds nothing
    // beyond its module and provider.
    return proxyProvideView(module, activityProvider.get());
  }

  public static ModifyImageViewFactory create(
      ModifyImageModule module, Provider<ModifyImageActivity> activityProvider) {
    return new ModifyImageViewFactory(module, activityProvider);
  }

  public static ModifyImageView proxyProvideView(
      ModifyImageModule instance, ModifyImageActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
