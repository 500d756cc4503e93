/*
 * Supplies the main screen's objects from the activity it was built with: the activity itself, a
 * view and a navigator made from it, and a presenter made from settings, navigator and view.
 */
package com.symedor.indianlanguagekeyboard.ui.main.di;

import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainActivityNavigator;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainPresenter;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainView;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;

import io.reactivex.disposables.CompositeDisposable;

public class MainModule {

    private MainActivity activity;

    public MainModule(MainActivity activity) {
        this.activity = activity;
    }

    MainActivity getActivity() {
        return activity;
    }

    MainView provideMainView(MainActivity activity) {
        return new MainView(activity);
    }

    MainActivityNavigator provideRouter(MainActivity activity) {
        return new MainActivityNavigator(activity);
    }

    MainPresenter providePresenter(InputSettings inputSettings, MainActivityNavigator mainActivityNavigator,
                                   MainView mainView) {
        // A new CompositeDisposable is made on each call; the component's caching provider calls
        // this only once, so each component has one presenter and one disposable set.
        return new MainPresenter(inputSettings, mainActivityNavigator, mainView, new CompositeDisposable());
    }
}
