/*
 * Builds a FontsFragmentView on each get by fetching a fragment from its provider and calling the
 * module's provideView. Every build inflates the fragment_fonts layout and creates a new list
 * adapter, so sharing one view relies on the component's DoubleCheck wrapping.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.FontFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideViewFactory implements Factory<FontsFragmentView>
{
    private final FontsFragmentModule module;
    private final Provider<FontFragment> fragmentProvider;

    public ProvideViewFactory(FontsFragmentModule module, Provider<FontFragment> fragmentProvider)
    {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public FontsFragmentView get()
    {
        return provideInstance(module, fragmentProvider);
    }

    public static FontsFragmentView provideInstance(FontsFragmentModule module,
                                                    Provider<FontFragment> fragmentProvider)
    {
        // The fragment provider is consulted only here, at get time, so create itself builds
        // nothing.
        return proxyProvideView(module, fragmentProvider.get());
    }

    public static ProvideViewFactory create(FontsFragmentModule module,
                                            Provider<FontFragment> fragmentProvider)
    {
        return new ProvideViewFactory(module, fragmentProvider);
    }

    public static FontsFragmentView proxyProvideView(FontsFragmentModule instance,
                                                     FontFragment fragment)
    {
        // A null view from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
