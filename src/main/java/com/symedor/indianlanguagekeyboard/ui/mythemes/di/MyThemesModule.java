/*
 * Supplies the My Themes objects to the component's factories: it holds the activity it was built
 * with and creates the holder, the view and the presenter, the last one wired to InputSettings,
 * the holder and the view.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.di;

import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesActivity;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesHolder;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesPresenter;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesView;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;
import io.reactivex.disposables.CompositeDisposable;

public class MyThemesModule {

    private MyThemesActivity activity;

    public MyThemesModule(MyThemesActivity activity) {
        this.activity = activity;
    }

    MyThemesActivity getActivity() {
        return activity;
    }

    MyThemesHolder provideHolder(MyThemesActivity activity) {
        return new MyThemesHolder(activity);
    }

    /**
     * Each call inflates and binds a new layout, so callers rely on the component's caching to get
     * one view per activity.
     */
    MyThemesView provideView(MyThemesActivity activity) {
        return new MyThemesView(activity);
    }

    MyThemesPresenter providePresenter(InputSettings inputSettings, MyThemesHolder holder, MyThemesView view) {
        // Each presenter gets its own new CompositeDisposable instance.
        return new MyThemesPresenter(inputSettings, holder, view, new CompositeDisposable());
    }
}
