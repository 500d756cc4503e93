/*
 * Supplies the module's activity: get, provideActivity and provideNonNullActivity all end in the
 * module's getActivity, wrapped in a null check that throws NullPointerException when the module
 * holds null.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.di;

import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<MyThemesActivity> {
    private final MyThemesModule module;

    public ProvideActivityFactory(MyThemesModule module) {
        this.module = module;
    }

    @Override
    public MyThemesActivity get() {
        return provideActivity(module);
    }

    /**
     * Stores the module only; the activity is read on each get, and the component wraps this
     * factory in DoubleCheck so that read happens once.
     */
    public static ProvideActivityFactory create(MyThemesModule module) {
        return new ProvideActivityFactory(module);
    }

    public static MyThemesActivity provideActivity(MyThemesModule instance) {
        return provideNonNullActivity(instance);
    }

    /**
     * The message given to Preconditions.checkNotNull states that null is not an allowed result here.
     */
    public static MyThemesActivity provideNonNullActivity(MyThemesModule instance) {
        return Preconditions.checkNotNull(
                instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
