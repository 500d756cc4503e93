package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragment;

/**
 * Hands back the fragment held by the module instead of creating one.
 */
public final class KeyBackgroundFragmentModuleProvideFragmentFactory implements a.a.b_2<KeyBackgroundFragment> {
  private final KeyBackgroundFragmentModule module;

  public KeyBackgroundFragmentModuleProvideFragmentFactory(KeyBackgroundFragmentModule module) {
    this.module = module;
  }

  @Override
  public KeyBackgroundFragment get() {
    return provideFragment();
  }

  public KeyBackgroundFragment provideFragment() {
    return provideFragment(module);
  }

  public static KeyBackgroundFragment provideFragment(KeyBackgroundFragmentModule instance) {
    return provideFragmentNonNull(instance);
  }

  public static KeyBackgroundFragmentModuleProvideFragmentFactory create(KeyBackgroundFragmentModule module) {
    return new KeyBackgroundFragmentModuleProvideFragmentFactory(module);
  }

  public static KeyBackgroundFragment provideFragmentNonNull(KeyBackgroundFragmentModule instance) {
    return a.a.d.a(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
