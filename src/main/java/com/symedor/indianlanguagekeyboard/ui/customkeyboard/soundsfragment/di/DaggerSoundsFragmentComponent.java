/*
 * Wires the sounds screen's object graph from a SoundsFragmentModule: the fragment feeds the
 * factories for the view wrapper and the model holder, and both of those feed the presenter
 * factory. Each provider is wrapped so it builds its object once per component and then returns
 * that same instance. As a result, the view injected into the fragment is the same one handed to
 * the presenter. Callers must go through the builder, supply both the module and the app
 * component, then call inject.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.di;

import com.symedor.indianlanguagekeyboard.application.di.AppComponent;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.SoundsFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.SoundsFragmentInjector;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundPlayer;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundsFragmentHolder;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundsFragmentView;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class DaggerSoundsFragmentComponent implements SoundsFragmentComponent {
   private Provider<SoundsFragment> fragmentProvider;

   private Provider<SoundsFragmentView> viewProvider;

   private Provider<SoundsFragmentHolder> modelProvider;

   private Provider<SoundPlayer> presenterProvider;

   private DaggerSoundsFragmentComponent(Builder builder) {
      this.initialize(builder);
   }

   public static DaggerSoundsFragmentComponent.Builder builder() {
      return new DaggerSoundsFragmentComponent.Builder();
   }

   private void initialize(DaggerSoundsFragmentComponent.Builder builder) {
      // Order matters: each factory captures the provider objects it is given when created, so a
      // provider must be assigned before any factory that reads it; for example, presenterProvider
      // needs modelProvider and viewProvider.
      this.fragmentProvider = DoubleCheck.provider(ProvideFragmentFactory.create(builder.module));
      this.viewProvider = DoubleCheck.provider(ProvideViewFactory.create(builder.module, fragmentProvider));
      this.modelProvider = DoubleCheck.provider(ProvideModelFactory.create(builder.module, fragmentProvider));
      this.presenterProvider = DoubleCheck.provider(ProvidePresenterFactory.create(builder.module, modelProvider, viewProvider));
   }

   @Override
   public void inject(SoundsFragment target) {
      injectFragment(target);
   }

   private SoundsFragment injectFragment(SoundsFragment instance) {
      // The view is fetched first; getting the presenter then reuses the cached view and fragment,
      // and builds the model on first use.
      SoundsFragmentInjector.injectView(instance, viewProvider.get());
      SoundsFragmentInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
   }

   public static final class Builder {
      private SoundsFragmentModule module;

      private AppComponent appComponent;

      private Builder() {
      }

      /**
       * Both module and appComponent go through Preconditions.checkNotNull before construction, yet initialize reads
       * only module.
       */
      public SoundsFragmentComponent build() {
         Preconditions.checkBuilderRequirement(module, SoundsFragmentModule.class);
         Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
         return new DaggerSoundsFragmentComponent(this);
      }

      /**
       * A null argument throws here, immediately, rather than later at build.
       */
      public Builder module(SoundsFragmentModule module) {
         this.module = Preconditions.checkNotNull(module);
         return this;
      }

      /**
       * A null argument throws here, not at build.
       */
      public Builder appComponent(AppComponent appComponent) {
         this.appComponent = Preconditions.checkNotNull(appComponent);
         return this;
      }
   }
}
