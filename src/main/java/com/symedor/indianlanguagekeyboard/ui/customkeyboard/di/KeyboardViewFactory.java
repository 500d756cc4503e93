/*
 * Builds a CustomKeyboardView on demand. get passes the module and activity provider to
 * provideInstance, which fetches the activity and calls the module's provideKeyboardView through
 * proxyProvideKeyboardView, throwing NullPointerException on a null result. Each call produces a
 * newly inflated view, since neither this factory nor the module keeps one.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyboardViewFactory implements Factory<CustomKeyboardView> {
  private final CustomKeyboardModule module;

  private final Provider<CustomKeyboardActivity> activityProvider;

  public KeyboardViewFactory(CustomKeyboardModule module,
      Provider<CustomKeyboardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CustomKeyboardView get() {
    return provideInstance(module, activityProvider);
  }

  public static CustomKeyboardView provideInstance(CustomKeyboardModule module,
      Provider<CustomKeyboardActivity> activityProvider) {
    // Because the activity is fetched first, a provider backed by ActivityFactory fails on a null
    // module activity before any view is inflated.
    return proxyProvideKeyboardView(module, activityProvider.get());
  }

  public static KeyboardViewFactory create(CustomKeyboardModule module,
      Provider<CustomKeyboardActivity> activityProvider) {
    return new KeyboardViewFactory(module, activityProvider);
  }

  public static CustomKeyboardView proxyProvideKeyboardView(CustomKeyboardModule instance,
      CustomKeyboardActivity activity) {
    return Preconditions.checkNotNull(instance.provideKeyboardView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
