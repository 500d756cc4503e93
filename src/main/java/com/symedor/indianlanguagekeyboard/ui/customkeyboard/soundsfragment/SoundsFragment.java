/*
 * Hosts the sounds screen: when its view is created it builds a fresh component, injects a view
 * wrapper and a SoundPlayer, and returns the wrapper's root view. The presenter is started once
 * the view exists and stopped when the view is destroyed. getSoundCount exposes the presenter's
 * selected index to callers.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.symedor.indianlanguagekeyboard.application.BaseApplication;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.di.DaggerSoundsFragmentComponent;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.di.SoundsFragmentModule;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundPlayer;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundsFragmentView;

import javax.inject.Inject;

public class SoundsFragment extends Fragment {
   @Inject
   SoundsFragmentView view;

   @Inject
   SoundPlayer presenter;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      presenter.start();
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Injection must run before the fields below are read, and a new component on each call
      // means a recreated view gets a new view wrapper and presenter.
      DaggerSoundsFragmentComponent.builder()
              .appComponent(BaseApplication.getAppComponent())
              .module(new SoundsFragmentModule(this))
              .build()
              .inject(this);
      // Runs stop on the just-injected presenter, before start is called from onViewCreated.
      presenter.stop();
      return view.getRootView();
   }


   @Override
   public void onDestroyView() {
      super.onDestroyView();
      presenter.stop();
   }

   public int getSoundCount() {
      // Works only after onCreateView has injected the presenter; before that the field is null
      // and this call throws a NullPointerException.
      return presenter.getSelectedIndex();
   }
}
