/*
 * Hosts the key background screen. When its view is requested, the fragment builds its object
 * graph and returns the root view of the injected KeyBackgroundFragmentView. It drives the
 * injected KeyBackgroundPresenter through the lifecycle: onResume while the view is created,
 * subscribe once the view exists, and dispose when the fragment is destroyed.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.symedor.indianlanguagekeyboard.application.BaseApplication;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.di.KeyBackgroundFragmentModule;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.di.DaggerKeyBackgroundFragmentComponent;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundFragmentView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundPresenter;

import javax.inject.Inject;

public class KeyBackgroundFragment extends Fragment {
    @Inject
    KeyBackgroundFragmentView view;
    @Inject
    KeyBackgroundPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, which is where the presenter field gets filled.
        presenter.subscribe();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here, not in onCreate, so view and presenter stay null until the first
        // onCreateView. Each call builds a new component, and with it a new view and presenter,
        // which replace the old ones.
        DaggerKeyBackgroundFragmentComponent.builder()
                .setModule(new KeyBackgroundFragmentModule(this))
                .setAppComponent(BaseApplication.getAppComponent())
                .build()
                .inject(this);
        presenter.onResume();
        return view.getRootView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }
}
