/*
 * Sets the two injected fields of a KeyBackgroundFragment from outside the object. Those fields
 * have no access modifier, so only code in this package can write them, and
 * DaggerKeyBackgroundFragmentComponent, in the di package, writes them through these static
 * methods.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundFragmentView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundPresenter;

public final class KeyBackgroundFragmentMembersInjector {
    public static void injectView(KeyBackgroundFragment instance, KeyBackgroundFragmentView view) {
        instance.view = view;
    }

    public static void injectPresenter(KeyBackgroundFragment instance,
      KeyBackgroundPresenter presenter) {
        instance.presenter = presenter;
    }
}
