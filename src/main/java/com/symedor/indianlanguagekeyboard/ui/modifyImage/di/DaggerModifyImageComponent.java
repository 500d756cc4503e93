/*
 * Builds the modify-image object graph. The Builder collects the module and the application
 * component, and build rejects a builder missing either one. initialize wires four providers, each
 * wrapped in DoubleCheck so it creates its object once per component: first the activity from the
 * module, then the navigator and view from that activity, then the presenter from the navigator
 * and view. inject gets the presenter and view from those providers and assigns them to the
 * activity's fields.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.di;

import com.symedor.indianlanguagekeyboard.application.di.AppComponent;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.ModifyImageActivity;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.ModifyImageActivityInjector;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImageNavigator;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImagePresenter;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImageView;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerModifyImageComponent implements ModifyImageComponent {
  private Provider<ModifyImageActivity> activityProvider;

  private Provider<ModifyImageNavigator> navigatorProvider;

  private Provider<ModifyImageView> viewProvider;

  private Provider<ModifyImagePresenter> presenterProvider;

  private DaggerModifyImageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones assigned above it, so moving a line would hand
   * a factory a null provider that fails on get.
   */
  private void initialize(final Builder builder) {

    this.activityProvider =
        DoubleCheck.provider(ModifyImageActivityFactory.create(builder.moduleBuilder));

    this.navigatorProvider =
        DoubleCheck.provider(
            ModifyImageNavigatorFactory.create(builder.moduleBuilder, activityProvider));

    this.viewProvider =
        DoubleCheck.provider(
            ModifyImageViewFactory.create(builder.moduleBuilder, activityProvider));

    this.presenterProvider =
        DoubleCheck.provider(
            ModifyImagePresenterFactory.create(
                builder.moduleBuilder, navigatorProvider, viewProvider));
  }

  @Override
  public void inject(ModifyImageActivity modifyImageActivity) {
    injectActivity(modifyImageActivity);
  }

  /**
   * The view injected here is the same instance the presenter was built with, because viewProvider
   * caches its first result.
   */
  private ModifyImageActivity injectActivity(ModifyImageActivity instance) {
    ModifyImageActivityInjector.injectPresenter(instance, presenterProvider.get());
    ModifyImageActivityInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static final class Builder {
    private ModifyImageModule moduleBuilder;

    private AppComponent applicationBuilder;

    private Builder() {}

    /**
     * Throws if modifyImageModule or applicationComponent was not set.
     */
    public ModifyImageComponent build() {
      Preconditions.checkBuilderRequirement(moduleBuilder, ModifyImageModule.class);
      Preconditions.checkBuilderRequirement(applicationBuilder, AppComponent.class);
      return new DaggerModifyImageComponent(this);
    }

    public Builder modifyImageModule(ModifyImageModule modifyImageModule) {
      this.moduleBuilder = Preconditions.checkNotNull(modifyImageModule);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationBuilder = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
