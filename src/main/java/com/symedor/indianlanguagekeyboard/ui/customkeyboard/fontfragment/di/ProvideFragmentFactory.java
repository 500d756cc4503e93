/*
 * Hands out the FontFragment held by a FontsFragmentModule through the Factory interface; get,
 * provideInstance and proxyProvideFragment each pass straight to the next, ending in the module's
 * getFragment.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.FontFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFragmentFactory implements Factory<FontFragment>
{
    private final FontsFragmentModule module;

    public ProvideFragmentFactory(FontsFragmentModule module)
    {
        this.module = module;
    }

    @Override
    public FontFragment get()
    {
        return provideInstance(module);
    }

    public static FontFragment provideInstance(FontsFragmentModule module)
    {
        return proxyProvideFragment(module);
    }

    public static ProvideFragmentFactory create(FontsFragmentModule module)
    {
        return new ProvideFragmentFactory(module);
    }

    public static FontFragment proxyProvideFragment(FontsFragmentModule instance)
    {
        // A module built with a null fragment fails here, on get, with a NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
