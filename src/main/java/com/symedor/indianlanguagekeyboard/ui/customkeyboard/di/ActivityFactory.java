/*
 * Supplies the activity held by a CustomKeyboardModule to the provider chain. get delegates
 * through provideInstance to proxyGetActivity, which reads the module's activity and throws
 * NullPointerException with a message if it is null.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<CustomKeyboardActivity> {
  private final CustomKeyboardModule module;

  public ActivityFactory(CustomKeyboardModule module) {
    this.module = module;
  }

  @Override
  public CustomKeyboardActivity get() {
    return provideInstance(module);
  }

  public static CustomKeyboardActivity provideInstance(CustomKeyboardModule module) {
    return proxyGetActivity(module);
  }

  public static ActivityFactory create(CustomKeyboardModule module) {
    return new ActivityFactory(module);
  }

  public static CustomKeyboardActivity proxyGetActivity(CustomKeyboardModule instance) {
    // With this null check, a module built with a null activity fails at the first request for the
    // activity.
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
