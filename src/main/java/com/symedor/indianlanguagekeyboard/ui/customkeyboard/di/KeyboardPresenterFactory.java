/*
 * Builds a CustomKeyboardPresenter on demand from three providers. get hands them to
 * provideInstance, which resolves the settings, holder and view in that order and passes them to
 * the module's providePresenter via proxyProvidePresenter. A null presenter throws
 * NullPointerException. Nothing is cached here, so each get makes a new presenter unless a
 * wrapping provider caches it.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.ActivityHolder;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardPresenter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardView;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyboardPresenterFactory implements Factory<CustomKeyboardPresenter> {
  private final CustomKeyboardModule module;

  private final Provider<InputSettings> settingsProvider;

  private final Provider<ActivityHolder> coreProvider;

  private final Provider<CustomKeyboardView> viewProvider;

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public KeyboardPresenterFactory(CustomKeyboardModule module,
      Provider<InputSettings> settingsProvider, Provider<ActivityHolder> coreProvider,
      Provider<CustomKeyboardView> viewProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.coreProvider = coreProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CustomKeyboardPresenter get() {
    return provideInstance(module, settingsProvider, coreProvider, viewProvider);
  }

  public static CustomKeyboardPresenter provideInstance(CustomKeyboardModule module,
      Provider<InputSettings> settingsProvider, Provider<ActivityHolder> coreProvider,
      Provider<CustomKeyboardView> viewProvider) {
    // The argument order fixes the resolution order: settings, then holder, then view. Resolving
    // the view inflates the screen layout if that provider has not built it yet.
    return proxyProvidePresenter(module, settingsProvider.get(), coreProvider.get(), viewProvider.get());
  }

  public static KeyboardPresenterFactory create(CustomKeyboardModule module,
      Provider<InputSettings> settingsProvider, Provider<ActivityHolder> coreProvider,
      Provider<CustomKeyboardView> viewProvider) {
    return new KeyboardPresenterFactory(module, settingsProvider, coreProvider, viewProvider);
  }

  public static CustomKeyboardPresenter proxyProvidePresenter(CustomKeyboardModule instance,
      InputSettings utils, ActivityHolder core, CustomKeyboardView view) {
    return Preconditions.checkNotNull(instance.providePresenter(utils, core, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
