/*
 * Builds an ActivityHolder on demand. get passes the module and activity provider to
 * provideInstance, which pulls the activity and calls the module's provideKeyboardCore through
 * proxyProvideKeyboardCore, rejecting a null result. The factory caches nothing itself, so any
 * reuse comes from the provider that wraps it.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.ActivityHolder;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyboardCoreFactory implements Factory<ActivityHolder> {
  private final CustomKeyboardModule module;

  private final Provider<CustomKeyboardActivity> activityProvider;

  public KeyboardCoreFactory(CustomKeyboardModule module,
      Provider<CustomKeyboardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityHolder get() {
    return provideInstance(module, activityProvider);
  }

  public static ActivityHolder provideInstance(CustomKeyboardModule module,
      Provider<CustomKeyboardActivity> activityProvider) {
    // The activity is fetched on each call rather than at construction, so the activity provider
    // is consulted only when a holder is requested.
    return proxyProvideKeyboardCore(module, activityProvider.get());
  }

  public static KeyboardCoreFactory create(CustomKeyboardModule module,
      Provider<CustomKeyboardActivity> activityProvider) {
    return new KeyboardCoreFactory(module, activityProvider);
  }

  public static ActivityHolder proxyProvideKeyboardCore(CustomKeyboardModule instance,
      CustomKeyboardActivity activity) {
    return Preconditions.checkNotNull(instance.provideKeyboardCore(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
