/*
 * Builds the key background screen's objects from a KeyBackgroundFragmentModule and hands them to
 * a fragment. The builder needs both the module and an AppComponent before build. initialize then
 * chains factories so that the fragment feeds the view and the holder, and those two feed the
 * presenter. Each factory is wrapped in DoubleCheck, which caches its first result, so one
 * component yields exactly one fragment, view, holder and presenter, and inject reuses them.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.di;

import com.symedor.indianlanguagekeyboard.application.di.AppComponent;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.KeyBackgroundFragmentMembersInjector;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundFragmentHolder;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundFragmentView;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.keybackgroundfragment.core.KeyBackgroundPresenter;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class DaggerKeyBackgroundFragmentComponent implements KeyBackgroundFragmentComponent {
  private Provider<KeyBackgroundFragment> fragmentProvider;

  private Provider<KeyBackgroundFragmentHolder> interactorProvider;

  private Provider<KeyBackgroundFragmentView> viewProvider;

  private Provider<KeyBackgroundPresenter> presenterProvider;

  private DaggerKeyBackgroundFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Must come first, because the view and holder factories below read fragmentProvider and the
    // presenter factory reads both of those. Moving a line earlier would hand a factory a null
    // provider.
    this.fragmentProvider = DoubleCheck.provider(KeyBackgroundFragmentModuleProvideFragmentFactory.create(builder.module));
    this.viewProvider = DoubleCheck.provider(KeyBackgroundFragmentModuleProvideViewFactory.create(builder.module, fragmentProvider));
    this.interactorProvider = DoubleCheck.provider(KeyBackgroundFragmentModuleProvideInteractorFactory.create(builder.module, fragmentProvider));
    this.presenterProvider = DoubleCheck.provider(KeyBackgroundFragmentModuleProvidePresenterFactory.create(builder.module, interactorProvider, viewProvider));
  }

  @Override
  public void inject(KeyBackgroundFragment keyBackgroundFragment) {
    injectMembers(keyBackgroundFragment);
  }

  private KeyBackgroundFragment injectMembers(KeyBackgroundFragment instance) {
    // Both get calls return cached instances, so the presenter injected next wraps the same view
    // object that goes into the fragment.
    KeyBackgroundFragmentMembersInjector.injectView(instance, viewProvider.get());
    KeyBackgroundFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private KeyBackgroundFragmentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public KeyBackgroundFragmentComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was skipped; the
      // setters themselves throw NullPointerException on a null argument.
      Preconditions.checkBuilderRequirement(module, KeyBackgroundFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerKeyBackgroundFragmentComponent(this);
    }

    public Builder setModule(KeyBackgroundFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
