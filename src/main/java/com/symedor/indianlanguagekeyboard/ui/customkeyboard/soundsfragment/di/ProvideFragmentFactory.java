/*
 * Supplies the fragment stored in the module, and throws a NullPointerException if the module
 * holds null, so the component never passes a null fragment to the view or model factories.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.SoundsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFragmentFactory implements Factory<SoundsFragment> {
  private final SoundsFragmentModule module;

  public ProvideFragmentFactory(SoundsFragmentModule module) {
    this.module = module;
  }

  @Override
  public SoundsFragment get() {
    return provideFragment(module);
  }

  public static ProvideFragmentFactory create(SoundsFragmentModule module) {
    return new ProvideFragmentFactory(module);
  }

  public static SoundsFragment provideFragment(SoundsFragmentModule instance) {
    return provideFragmentChecked(instance);
  }

  /**
   * The check runs on every call, but the component's caching wrapper means it runs once per
   * component.
   */
  public static SoundsFragment provideFragmentChecked(SoundsFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
