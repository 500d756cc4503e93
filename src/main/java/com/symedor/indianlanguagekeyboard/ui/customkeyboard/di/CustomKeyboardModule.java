/*
 * Holds the screen's activity and builds its view, activity holder and presenter from the
 * arguments it is given. The factories in this package call these methods.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.ActivityHolder;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardPresenter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardView;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;
import io.reactivex.disposables.CompositeDisposable;

public class CustomKeyboardModule {

    private CustomKeyboardActivity activity;

    public CustomKeyboardModule(CustomKeyboardActivity activity) {
        this.activity = activity;
    }

    CustomKeyboardActivity getActivity() {
        return activity;
    }

    /**
     * Each call inflates and binds a fresh view, so a caller that needs one shared view must cache
     * the result.
     */
    CustomKeyboardView provideKeyboardView(CustomKeyboardActivity activity) {
        return new CustomKeyboardView(activity);
    }

    ActivityHolder provideKeyboardCore(CustomKeyboardActivity activity) {
        return new ActivityHolder(activity);
    }

    /**
     * A new CompositeDisposable is created for each presenter, never shared between them.
     */
    CustomKeyboardPresenter providePresenter(InputSettings utils, ActivityHolder core,
                                              CustomKeyboardView view) {
        // The presenter receives the settings, holder and view exactly as passed in, so whether
        // they are shared depends on the caller's providers.
        return new CustomKeyboardPresenter(utils, core, view, new CompositeDisposable());
    }
}
