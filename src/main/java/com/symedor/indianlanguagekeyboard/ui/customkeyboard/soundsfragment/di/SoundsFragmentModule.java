/*
 * Holds the fragment that the component reads through getFragment, and builds the screen's view
 * wrapper, model holder and presenter on request. Each provide method returns a new object per
 * call, and the presenter gets its own new CompositeDisposable along with the model and view it is
 * given.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.SoundsFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundPlayer;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundsFragmentHolder;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundsFragmentView;
import io.reactivex.disposables.CompositeDisposable;

public class SoundsFragmentModule {
   private SoundsFragment fragment;

   public SoundsFragmentModule(SoundsFragment fragment) {
      this.fragment = fragment;
   }

   SoundPlayer providePresenter(SoundsFragmentHolder model,SoundsFragmentView view){
      CompositeDisposable disposables = new CompositeDisposable();
      return new SoundPlayer(disposables,model,view);
   }

   /**
    * Uses the fragment argument rather than the stored field; within the component that argument
    * comes from getFragment, so the two are the same object.
    */
   SoundsFragmentHolder provideModel(SoundsFragment fragment) {
      return new SoundsFragmentHolder(fragment);
   }

   SoundsFragmentView provideView(SoundsFragment fragment){
      return new SoundsFragmentView(fragment);
   }

   SoundsFragment getFragment(){
      return  this.fragment;
   }
}
