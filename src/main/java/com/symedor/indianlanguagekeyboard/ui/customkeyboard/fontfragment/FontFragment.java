/*
 * Hosts the font picker page. onCreateView builds a Dagger component for this fragment, injects
 * the view and presenter fields, calls the presenter's stop() and returns the injected view's
 * root; onViewCreated then calls start(). Because injection happens in onCreateView, both fields
 * are still null during onCreate.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.symedor.indianlanguagekeyboard.application.BaseApplication;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentPresenter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.di.DaggerFontsFragmentComponent;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.di.FontsFragmentModule;

import javax.inject.Inject;

public class FontFragment extends Fragment {

    /**
     * Both fields are package-private so Dagger and FontFragmentInjector can assign them directly.
     */
    @Inject
    FontsFragmentView fontsFragmentView;
    @Inject
    FontsFragmentPresenter fontsFragmentPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
        fontsFragmentPresenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new component is built each time the view is created, so every view creation gets its
        // own injected view and presenter.
        DaggerFontsFragmentComponent.builder()
                .setApplicationComponent( BaseApplication.getAppComponent()  )
                .setModule( new FontsFragmentModule( this ) )
                .build().inject( this );
        // stop() runs on each view creation, before onViewCreated calls start().
        fontsFragmentPresenter.stop();
        return fontsFragmentView.getRootView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
