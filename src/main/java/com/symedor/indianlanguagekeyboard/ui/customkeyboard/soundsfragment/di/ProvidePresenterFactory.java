/*
 * Builds the SoundPlayer from the module, using a model holder and a view wrapper taken from their
 * providers. get delegates to the Provider overload, which resolves both dependencies at call time
 * and hands them to the instance overload. The instance overload asks the module for the presenter
 * and turns a null result into an exception.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundPlayer;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundsFragmentHolder;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundsFragmentView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePresenterFactory implements Factory<SoundPlayer> {
  private final SoundsFragmentModule module;

  private final Provider<SoundsFragmentHolder> modelProvider;

  private final Provider<SoundsFragmentView> viewProvider;

  public ProvidePresenterFactory(SoundsFragmentModule module,
      Provider<SoundsFragmentHolder> modelProvider, Provider<SoundsFragmentView> viewProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SoundPlayer get() {
    return providePresenter(module, modelProvider, viewProvider);
  }

  public static ProvidePresenterFactory create(SoundsFragmentModule module,
      Provider<SoundsFragmentHolder> modelProvider, Provider<SoundsFragmentView> viewProvider) {
    return new ProvidePresenterFactory(module, modelProvider, viewProvider);
  }

  public static SoundPlayer providePresenter(SoundsFragmentModule instance,
      Provider<SoundsFragmentHolder> modelProvider, Provider<SoundsFragmentView> viewProvider) {
    // Arguments are evaluated left to right, so the model provider is resolved before the view
    // provider; with cached providers this decides which object is built first when neither exists
    // yet.
    return providePresenter(instance, modelProvider.get(), viewProvider.get());
  }

  public static SoundPlayer providePresenter(SoundsFragmentModule instance,
      SoundsFragmentHolder model, SoundsFragmentView view) {
    return Preconditions.checkNotNull(instance.providePresenter(model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
