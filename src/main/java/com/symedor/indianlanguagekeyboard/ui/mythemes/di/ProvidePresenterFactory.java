/*
 * Builds a MyThemesPresenter from InputSettings, the holder and the view. get delegates to the
 * provider-taking providePresenter, which resolves all three dependencies and passes them to the
 * value-taking overload, where the module constructs the presenter and a null result throws. The
 * stored providers are read on each get, so a new presenter is created per call unless the caller
 * caches this factory, as DaggerMyThemesComponent does.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.di;

import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesHolder;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesPresenter;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesView;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePresenterFactory implements Factory<MyThemesPresenter> {
    private final MyThemesModule module;

    /**
     * In DaggerMyThemesComponent this is the uncached AppUtilsProvider, so each presenter creation
     * reads InputSettings from the app component anew.
     */
    private final Provider<InputSettings> utilsProvider;

    private final Provider<MyThemesHolder> holderProvider;

    private final Provider<MyThemesView> viewProvider;

    public ProvidePresenterFactory(
            MyThemesModule module,
            Provider<InputSettings> utilsProvider,
            Provider<MyThemesHolder> holderProvider,
            Provider<MyThemesView> viewProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
        this.holderProvider = holderProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MyThemesPresenter get() {
        return providePresenter(module, utilsProvider, holderProvider, viewProvider);
    }

    public static ProvidePresenterFactory create(
            MyThemesModule module,
            Provider<InputSettings> utilsProvider,
            Provider<MyThemesHolder> holderProvider,
            Provider<MyThemesView> viewProvider) {
        return new ProvidePresenterFactory(module, utilsProvider, holderProvider, viewProvider);
    }

    public static MyThemesPresenter providePresenter(
            MyThemesModule instance,
            Provider<InputSettings> utilsProvider,
            Provider<MyThemesHolder> holderProvider,
            Provider<MyThemesView> viewProvider) {
        // Arguments are evaluated left to right, so InputSettings is fetched before the holder and
        // the view.
        return providePresenter(instance, utilsProvider.get(), holderProvider.get(), viewProvider.get());
    }

    public static MyThemesPresenter providePresenter(
            MyThemesModule instance,
            InputSettings utils,
            MyThemesHolder holder,
            MyThemesView view) {
        return Preconditions.checkNotNull(
                instance.providePresenter(utils, holder, view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
