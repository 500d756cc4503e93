/*
 * Builds the screen's SoundsFragmentHolder by asking the module, given the fragment taken from the
 * fragment provider. The Provider overload waits to resolve the fragment until get is called. The
 * instance overload rejects a null result from the module.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.SoundsFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundsFragmentHolder;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideModelFactory implements Factory<SoundsFragmentHolder> {
  private final SoundsFragmentModule module;

  private final Provider<SoundsFragment> fragmentProvider;

  public ProvideModelFactory(SoundsFragmentModule module,
      Provider<SoundsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SoundsFragmentHolder get() {
    return provideModel(module, fragmentProvider);
  }

  public static ProvideModelFactory create(SoundsFragmentModule module,
      Provider<SoundsFragment> fragmentProvider) {
    return new ProvideModelFactory(module, fragmentProvider);
  }

  public static SoundsFragmentHolder provideModel(SoundsFragmentModule instance,
      Provider<SoundsFragment> fragmentProvider) {
    // The fragment is resolved here rather than at create time, so the factory can be built before
    // any fragment has been requested from the provider.
    return provideModel(instance, fragmentProvider.get());
  }

  public static SoundsFragmentHolder provideModel(SoundsFragmentModule instance,
      SoundsFragment fragment) {
    return Preconditions.checkNotNull(instance.provideModel(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
