/*
 * Builds KeyBackgroundPresenter instances by fetching a holder and a view from their providers and
 * passing them to KeyBackgroundFragmentModule.providePresenter. get, the no-argument
 * providePresenter and the Provider-taking static overload all lead into the static overload that
 * takes resolved objects, which rejects a null result. Nothing is cached here, so repeated get
 * calls build new presenters unless the caller caches the factory, as the component does with
 * DoubleCheck.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundFragmentHolder;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundFragmentView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundPresenter;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBackgroundFragmentModuleProvidePresenterFactory implements Factory<KeyBackgroundPresenter> {
  private final KeyBackgroundFragmentModule module;

  private final Provider<KeyBackgroundFragmentHolder> interactorProvider;

  private final Provider<KeyBackgroundFragmentView> viewProvider;

  public KeyBackgroundFragmentModuleProvidePresenterFactory(KeyBackgroundFragmentModule module,
      Provider<KeyBackgroundFragmentHolder> interactorProvider,
      Provider<KeyBackgroundFragmentView> viewProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public KeyBackgroundPresenter get() {
    return providePresenter();
  }

  public KeyBackgroundPresenter providePresenter() {
    return providePresenter(module, interactorProvider, viewProvider);
  }

  public static KeyBackgroundPresenter providePresenter(KeyBackgroundFragmentModule instance,
      Provider<KeyBackgroundFragmentHolder> interactorProvider,
      Provider<KeyBackgroundFragmentView> viewProvider) {
    // Fetches the holder first, then the view. In the component, each get goes through its own
    // cached provider, and the first one may also build the shared fragment.
    return providePresenter(instance, interactorProvider.get(), viewProvider.get());
  }

  public static KeyBackgroundFragmentModuleProvidePresenterFactory create(
      KeyBackgroundFragmentModule module,
      Provider<KeyBackgroundFragmentHolder> interactorProvider,
      Provider<KeyBackgroundFragmentView> viewProvider) {
    return new KeyBackgroundFragmentModuleProvidePresenterFactory(module, interactorProvider, viewProvider);
  }

  /**
   * Callers that already hold a holder and a view can call this overload directly and skip the
   * providers.
   */
  public static KeyBackgroundPresenter providePresenter(KeyBackgroundFragmentModule instance,
      KeyBackgroundFragmentHolder interactor, KeyBackgroundFragmentView view) {
    // Delegates to the module, whose providePresenter creates a new CompositeDisposable on every
    // call.
    return Preconditions.checkNotNull(instance.providePresenter(interactor, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
