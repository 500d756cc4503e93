/*
 * Builds a FontsFragmentModel on each get by asking the fragment provider for a fragment and
 * passing it to the module's provideModel. Nothing here caches the result; the component's
 * DoubleCheck wrapping is what makes the model a single shared instance.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.FontFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideModelFactory implements Factory<FontsFragmentModel>
{
    private final FontsFragmentModule module;
    private final Provider<FontFragment> fragmentProvider;

    public ProvideModelFactory(FontsFragmentModule module, Provider<FontFragment> fragmentProvider)
    {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public FontsFragmentModel get()
    {
        return provideInstance(module, fragmentProvider);
    }

    public static FontsFragmentModel provideInstance(FontsFragmentModule module,
                                                     Provider<FontFragment> fragmentProvider)
    {
        // The fragment provider is read only here, on each call, not when the factory is created,
        // so create itself builds nothing.
        return proxyProvideModel(module, fragmentProvider.get());
    }

    public static ProvideModelFactory create(FontsFragmentModule module,
                                             Provider<FontFragment> fragmentProvider)
    {
        return new ProvideModelFactory(module, fragmentProvider);
    }

    public static FontsFragmentModel proxyProvideModel(FontsFragmentModule instance,
                                                       FontFragment fragment)
    {
        // A null from provideModel becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideModel(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
