/*
 * Wires the custom keyboard screen together. A Builder takes a CustomKeyboardModule and an
 * AppComponent, and both are required. initialize chains providers from the activity to the view,
 * the holder and the presenter, with input settings drawn from the AppComponent. inject then hands
 * one view and one presenter to the activity through CustomKeyboardActivityInjector. DoubleCheck
 * wraps the activity, view, holder and presenter providers, so each is created once per component
 * and the presenter gets the same view the activity receives.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.di;

import com.symedor.indianlanguagekeyboard.application.di.AppComponent;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivityInjector;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.ActivityHolder;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardPresenter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.core.CustomKeyboardView;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class DaggerCustomKeyboardComponent implements CustomKeyboardComponent {
  private Provider<CustomKeyboardActivity> activityProvider;

  private Provider<CustomKeyboardView> viewProvider;

  private UtilsProvider settingsProvider;

  private Provider<ActivityHolder> coreProvider;

  private Provider<CustomKeyboardPresenter> presenterProvider;

  private DaggerCustomKeyboardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order matters: each provider must exist before the providers that take it as an argument
    // are built.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.module));
    this.viewProvider = DoubleCheck.provider(KeyboardViewFactory.create(builder.module, activityProvider));
    // Settings are not wrapped in DoubleCheck, so each get asks the AppComponent again.
    this.settingsProvider = new UtilsProvider(builder.appComponent);
    this.coreProvider = DoubleCheck.provider(KeyboardCoreFactory.create(builder.module, activityProvider));
    this.presenterProvider = DoubleCheck.provider(KeyboardPresenterFactory.create(builder.module, settingsProvider, coreProvider, viewProvider));
  }

  @Override
  public void inject(CustomKeyboardActivity activity) {
    injectActivity(activity);
  }

  private CustomKeyboardActivity injectActivity(CustomKeyboardActivity instance) {
    // The view is requested first; because its provider is double-checked, the presenter created
    // next receives this same instance.
    CustomKeyboardActivityInjector.injectKeyboardView(instance, viewProvider.get());
    CustomKeyboardActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CustomKeyboardModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public CustomKeyboardComponent build() {
      // build throws IllegalStateException if module or appComponent was not set.
      Preconditions.checkBuilderRequirement(module, CustomKeyboardModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCustomKeyboardComponent(this);
    }

    public Builder module(CustomKeyboardModule module) {
      // Passing null throws NullPointerException here rather than at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class UtilsProvider implements Provider<InputSettings> {
    private final AppComponent appComponent;

    UtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InputSettings get() {
      // A null from the AppComponent throws NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.getInputSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
