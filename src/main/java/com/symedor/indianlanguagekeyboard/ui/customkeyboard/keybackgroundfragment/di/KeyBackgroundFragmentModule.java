/*
 * Supplies the key background screen's parts from one fragment: the fragment itself, a
 * KeyBackgroundFragmentHolder and a KeyBackgroundFragmentView each built around it, and a
 * KeyBackgroundPresenter built from that holder and view. The fragment is fixed at construction.
 * Each provide method builds a new object on every call, so any reuse depends on the caller
 * caching the results.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundFragmentHolder;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundFragmentView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundPresenter;
import io.reactivex.disposables.CompositeDisposable;

public class KeyBackgroundFragmentModule {
    private KeyBackgroundFragment fragment;

    public KeyBackgroundFragmentModule(KeyBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    KeyBackgroundFragment getFragment() {
        return fragment;
    }

    /**
     * Uses the fragment passed in, not the stored field; the component passes in the same fragment
     * that getFragment returns.
     */
    KeyBackgroundFragmentHolder provideInteractor(KeyBackgroundFragment keyBackgroundFragment) {
        return new KeyBackgroundFragmentHolder(keyBackgroundFragment);
    }

    KeyBackgroundPresenter providePresenter(KeyBackgroundFragmentHolder interactor, KeyBackgroundFragmentView view) {
        // Each presenter gets its own CompositeDisposable instance. It is never shared between
        // presenters.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        return new KeyBackgroundPresenter(compositeDisposable, interactor, view);
    }

    KeyBackgroundFragmentView provideView(KeyBackgroundFragment keyBackgroundFragment) {
        return new KeyBackgroundFragmentView(keyBackgroundFragment);
    }
}
