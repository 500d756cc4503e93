/*
 * Creates the presenter from the module and resolves the navigator and view providers only when
 * get is called. Because the component passes its cached providers, the presenter receives the
 * same navigator and view the rest of the graph uses. The module builds the presenter with a new
 * disposable container, and a null return is rejected with an exception.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.di;

import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImageNavigator;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImagePresenter;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImageView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyImagePresenterFactory
    implements Factory<ModifyImagePresenter> {
  private final ModifyImageModule module;

  private final Provider<ModifyImageNavigator> navigatorProvider;

  private final Provider<ModifyImageView> viewProvider;

  public ModifyImagePresenterFactory(
      ModifyImageModule module,
      Provider<ModifyImageNavigator> navigatorProvider,
      Provider<ModifyImageView> viewProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ModifyImagePresenter get() {
    return provideInstance(module, navigatorProvider, viewProvider);
  }

  public static ModifyImagePresenter provideInstance(
      ModifyImageModule module,
      Provider<ModifyImageNavigator> navigatorProvider,
      Provider<ModifyImageView> viewProvider) {
    // The navigator is fetched before the view. With DoubleCheck providers, the first get of each
    // creates the object and later calls reuse it.
    return proxyProvidePresenter(module, navigatorProvider.get(), viewProvider.get());
  }

  public static ModifyImagePresenterFactory create(
      ModifyImageModule module,
      Provider<ModifyImageNavigator> navigatorProvider,
      Provider<ModifyImageView> viewProvider) {
    return new ModifyImagePresenterFactory(module, navigatorProvider, viewProvider);
  }

  public static ModifyImagePresenter proxyProvidePresenter(
      ModifyImageModule instance, ModifyImageNavigator navigator, ModifyImageView view) {
    return Preconditions.checkNotNull(
        instance.providePresenter(navigator, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
