/*
 * Exposes KeyBackgroundFragmentModule.getFragment as a Factory, so the component can cache the
 * fragment and feed it to the other factories. Every path through get, provideFragment and the
 * static overload ends in provideFragmentNonNull.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBackgroundFragmentModuleProvideFragmentFactory implements Factory<KeyBackgroundFragment> {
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
    // A module built with a null fragment fails here with a NullPointerException carrying this
    // message, on the first get rather than at construction.
    return Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
