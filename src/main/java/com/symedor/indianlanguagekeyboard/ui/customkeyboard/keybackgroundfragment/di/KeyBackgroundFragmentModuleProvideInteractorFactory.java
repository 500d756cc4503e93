/*
 * Turns a fragment provider into KeyBackgroundFragmentHolder instances through
 * KeyBackgroundFragmentModule.provideInteractor. get resolves the fragment from its provider and
 * then calls the module with it. The factory keeps no result, so each get builds a new holder
 * unless the caller wraps the factory in a cache, as the component does.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundFragmentHolder;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBackgroundFragmentModuleProvideInteractorFactory implements Factory<KeyBackgroundFragmentHolder> {
  private final KeyBackgroundFragmentModule module;

  private final Provider<KeyBackgroundFragment> fragmentProvider;

  public KeyBackgroundFragmentModuleProvideInteractorFactory(KeyBackgroundFragmentModule module,
      Provider<KeyBackgroundFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public KeyBackgroundFragmentHolder get() {
    return provideInteractor();
  }

  public KeyBackgroundFragmentHolder provideInteractor() {
    return provideInteractor(module, fragmentProvider);
  }

  public static KeyBackgroundFragmentHolder provideInteractor(KeyBackgroundFragmentModule instance,
      Provider<KeyBackgroundFragment> fragmentProvider) {
    // Reads the provider on each call rather than in the constructor. The two static
    // provideInteractor overloads differ only in taking a Provider or an already fetched fragment.
    return provideInteractor(instance, fragmentProvider.get());
  }

  public static KeyBackgroundFragmentModuleProvideInteractorFactory create(
      KeyBackgroundFragmentModule module, Provider<KeyBackgroundFragment> fragmentProvider) {
    return new KeyBackgroundFragmentModuleProvideInteractorFactory(module, fragmentProvider);
  }

  public static KeyBackgroundFragmentHolder provideInteractor(KeyBackgroundFragmentModule instance,
      KeyBackgroundFragment keyBackgroundFragment) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideInteractor(keyBackgroundFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
