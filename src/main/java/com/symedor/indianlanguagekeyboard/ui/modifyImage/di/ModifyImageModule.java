/*
 * Holds the activity and builds the graph's objects from it. The navigator and the view are each
 * built around the activity, and the presenter is built from those two plus its own
 * CompositeDisposable.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.di;

import com.symedor.indianlanguagekeyboard.ui.modifyImage.ModifyImageActivity;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImageNavigator;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImagePresenter;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImageView;

import io.reactivex.disposables.CompositeDisposable;

public class ModifyImageModule {

    private ModifyImageActivity activity;

    public ModifyImageModule(ModifyImageActivity activity) {
        this.activity = activity;
    }

    ModifyImageActivity getActivity() {
        return activity;
    }


    ModifyImageNavigator provideNavigator(ModifyImageActivity activity) {
        return new ModifyImageNavigator(activity);
    }

    public ModifyImageView provideView(ModifyImageActivity activity) {
        return new ModifyImageView(activity);
    }

    ModifyImagePresenter providePresenter(ModifyImageNavigator navigator, ModifyImageView view){
        // Each presenter gets a new container, so its subscriptions are not shared with other
        // screens.
        CompositeDisposable disposables = new CompositeDisposable();
        return new ModifyImagePresenter(navigator, view, disposables);
    }



}
