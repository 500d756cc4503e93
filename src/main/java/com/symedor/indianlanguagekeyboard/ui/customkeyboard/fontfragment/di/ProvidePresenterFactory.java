/*
 * Builds a FontsFragmentPresenter from a model and a view taken from two providers, through the
 * module's providePresenter. The chain runs get, then provideInstance, which reads both providers,
 * then proxyProvidePresenter, which calls the module and rejects a null result. Which model and
 * view the presenter receives depends on the providers passed to create; in the component they are
 * DoubleCheck-wrapped, so the presenter shares the view the fragment gets.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentModel;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentPresenter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<FontsFragmentPresenter>
{
    private final FontsFragmentModule module;
    private final Provider<FontsFragmentModel> modelProvider;
    private final Provider<FontsFragmentView> viewProvider;

    public ProvidePresenterFactory(FontsFragmentModule module,
                                   Provider<FontsFragmentModel> modelProvider,
                                   Provider<FontsFragmentView> viewProvider)
    {
        this.module = module;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public FontsFragmentPresenter get()
    {
        return provideInstance(module, modelProvider, viewProvider);
    }

    public static FontsFragmentPresenter provideInstance(FontsFragmentModule module,
                                                         Provider<FontsFragmentModel> modelProvider,
                                                         Provider<FontsFragmentView> viewProvider)
    {
        // The model is read before the view, so with providers that build on demand the model is
        // created first, then the view with its layout inflation.
        return proxyProvidePresenter(module, modelProvider.get(), viewProvider.get());
    }

    public static ProvidePresenterFactory create(FontsFragmentModule module,
                                                 Provider<FontsFragmentModel> modelProvider,
                                                 Provider<FontsFragmentView> viewProvider)
    {
        return new ProvidePresenterFactory(module, modelProvider, viewProvider);
    }

    public static FontsFragmentPresenter proxyProvidePresenter(FontsFragmentModule instance,
                                                               FontsFragmentModel model,
                                                               FontsFragmentView view)
    {
        // Each providePresenter call creates a new CompositeDisposable, so two gets on an
        // unwrapped factory give two presenters with separate subscriptions.
        return Preconditions.checkNotNull(instance.providePresenter(model, view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
