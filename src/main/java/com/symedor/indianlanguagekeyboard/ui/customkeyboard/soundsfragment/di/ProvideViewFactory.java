/*
 * Builds the SoundsFragmentView wrapper from the module for the fragment that the fragment
 * provider yields, and resolves that fragment only when get runs. A null returned by the module's
 * provideView is turned into an exception instead of being injected.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.SoundsFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundsFragmentView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<SoundsFragmentView> {
  private final SoundsFragmentModule module;

  private final Provider<SoundsFragment> fragmentProvider;

  public ProvideViewFactory(SoundsFragmentModule module,
      Provider<SoundsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SoundsFragmentView get() {
    return provideView(module, fragmentProvider);
  }

  public static ProvideViewFactory create(SoundsFragmentModule module,
      Provider<SoundsFragment> fragmentProvider) {
    return new ProvideViewFactory(module, fragmentProvider);
  }

  public static SoundsFragmentView provideView(SoundsFragmentModule instance,
      Provider<SoundsFragment> fragmentProvider) {
    return provideView(instance, fragmentProvider.get());
  }

  /**
   * Can also be called directly with a known fragment, bypassing the provider; the null check on
   * the module's result still applies.
   */
  public static SoundsFragmentView provideView(SoundsFragmentModule instance,
      SoundsFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
