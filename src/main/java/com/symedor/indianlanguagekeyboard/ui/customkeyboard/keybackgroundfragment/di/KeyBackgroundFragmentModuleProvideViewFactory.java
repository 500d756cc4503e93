/*
 * Builds KeyBackgroundFragmentView instances around the fragment its provider returns, through
 * KeyBackgroundFragmentModule.provideView. It follows the same chain as the other module
 * factories: get, then the no-argument provideView, then a static overload that resolves the
 * fragment, then one that calls the module and rejects null.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundFragmentView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBackgroundFragmentModuleProvideViewFactory implements Factory<KeyBackgroundFragmentView> {
  private final KeyBackgroundFragmentModule module;

  private final Provider<KeyBackgroundFragment> fragmentProvider;

  public KeyBackgroundFragmentModuleProvideViewFactory(KeyBackgroundFragmentModule module,
      Provider<KeyBackgroundFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public KeyBackgroundFragmentView get() {
    return provideView();
  }

  public KeyBackgroundFragmentView provideView() {
    return provideView(module, fragmentProvider);
  }

  public static KeyBackgroundFragmentView provideView(KeyBackgroundFragmentModule instance,
      Provider<KeyBackgroundFragment> fragmentProvider) {
    // The fragment is read here on each call, so in the component the view and the holder receive
    // the same cached fragment.
    return provideView(instance, fragmentProvider.get());
  }

  public static KeyBackgroundFragmentModuleProvideViewFactory create(
      KeyBackgroundFragmentModule module, Provider<KeyBackgroundFragment> fragmentProvider) {
    return new KeyBackgroundFragmentModuleProvideViewFactory(module, fragmentProvider);
  }

  public static KeyBackgroundFragmentView provideView(KeyBackgroundFragmentModule instance,
      KeyBackgroundFragment keyBackgroundFragment) {
    // A null view from the module throws NullPointerException with this message instead of
    // reaching the fragment or the presenter.
    return Preconditions.checkNotNull(instance.provideView(keyBackgroundFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
