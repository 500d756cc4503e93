/*
 * Builds the My Themes object graph and injects it into the activity. Builder collects a
 * MyThemesModule and the app component, and build checks both. initialize chains the providers:
 * the activity feeds the view and the holder, and those two with InputSettings feed the presenter.
 * Every provider except the InputSettings one is memoized with DoubleCheck, so inject hands the
 * activity the same view instance the presenter received.
 */
package com.symedor.indianlanguagekeyboard.ui.mythemes.di;

import com.symedor.indianlanguagekeyboard.application.di.AppComponent;
import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesActivity;
import com.symedor.indianlanguagekeyboard.ui.mythemes.MyThemesInjector;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesHolder;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesPresenter;
import com.symedor.indianlanguagekeyboard.ui.mythemes.core.MyThemesView;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class DaggerMyThemesComponent implements MyThemesComponent {
    /**
     * Memoized, so the module's activity is fetched once and shared by the view and holder
     * providers.
     */
    private Provider<MyThemesActivity> activityProvider;

    private Provider<MyThemesView> viewProvider;

    private AppUtilsProvider utilsProvider;

    private Provider<MyThemesHolder> holderProvider;

    private Provider<MyThemesPresenter> presenterProvider;

    private DaggerMyThemesComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point; the activity chains setAppComponent, setModule, build and inject.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must exist before the factories that take it are created, so activityProvider
     * comes first and presenterProvider last.
     */
    private void initialize(final Builder builder) {
        this.activityProvider =
                DoubleCheck.provider(ProvideActivityFactory.create(builder.module));

        this.viewProvider =
                DoubleCheck.provider(ProvideViewFactory.create(builder.module, activityProvider));

        // Not passed through DoubleCheck.provider, so each get() asks the app component again.
        this.utilsProvider = new AppUtilsProvider(builder.appComponent);

        this.holderProvider =
                DoubleCheck.provider(ProvideHolderFactory.create(builder.module, activityProvider));

        this.presenterProvider =
                DoubleCheck.provider(
                        ProvidePresenterFactory.create(
                                builder.module, utilsProvider, holderProvider, viewProvider));
    }

    @Override
    public void inject(MyThemesActivity activity) {
        injectActivity(activity);
    }

    private MyThemesActivity injectActivity(MyThemesActivity instance) {
        // This get() creates and caches the view, so the presenterProvider.get() that follows
        // reuses that instance rather than inflating a second one.
        MyThemesInjector.injectView(instance, viewProvider.get());
        MyThemesInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * A null argument fails at its setter through checkNotNull, and a setter that was never called
     * fails at build.
     */
    public static final class Builder {
        private MyThemesModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both module and appComponent must be set before build. Each is passed to Preconditions.checkNotNull with
         * its class here.
         */
        public MyThemesComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when the field
            // is still null.
            Preconditions.checkBuilderRequirement(module, MyThemesModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMyThemesComponent(this);
        }

        public Builder setModule(MyThemesModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Bridges the app component's InputSettings into this graph. The result goes to Preconditions.checkNotNull with a
     * message rejecting null.
     */
    private static class AppUtilsProvider implements Provider<InputSettings> {
        private final AppComponent appComponent;

        AppUtilsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public InputSettings get() {
            return Preconditions.checkNotNull(
                    appComponent.getInputSettings(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
