/*
 * Builds the main screen's dependency graph and fills a main activity's fields from it. The
 * builder demands both a main module and an application component. initialize then wires the
 * providers in dependency order: the activity first, then the view and navigator that need it, and
 * the presenter last since it needs settings, navigator and view. Every provider except the
 * settings one is wrapped in DoubleCheck, so each of those objects is created once and shared for
 * the life of this component.
 */
package com.symedor.indianlanguagekeyboard.ui.main.di;

import com.symedor.indianlanguagekeyboard.application.di.AppComponent;
import com.symedor.indianlanguagekeyboard.ui.main.MainActivity;
import com.symedor.indianlanguagekeyboard.ui.main.MainActivityMembersInjector;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainActivityNavigator;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainPresenter;
import com.symedor.indianlanguagekeyboard.ui.main.core.MainView;
import com.symedor.indianlanguagekeyboard.utils.settings.InputSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerMainComponent implements MainComponent {
    /**
     * Not cached: every get asks the application component again for the input settings.
     */
    private AppUtilsProvider appUtilsProvider;

    private Provider<MainActivity> activityProvider;

    private Provider<MainView> mainViewProvider;

    private Provider<MainActivityNavigator> routerProvider;

    private Provider<MainPresenter> presenterProvider;

    private DaggerMainComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The activity comes from the module it was given; DoubleCheck makes later gets return
        // that same instance without asking the module again.
        this.activityProvider =
                DoubleCheck.provider(
                        ProvideActivityFactory.create(builder.mainModule));

        this.mainViewProvider =
                DoubleCheck.provider(
                        ProvideMainViewFactory.create(
                                builder.mainModule,
                                activityProvider));
        this.appUtilsProvider =
                new AppUtilsProvider(builder.appComponent);

        this.routerProvider =
                DoubleCheck.provider(
                        ProvideRouterFactory.create(
                                builder.mainModule,
                                activityProvider));

        this.presenterProvider =
                DoubleCheck.provider(
                        ProvidePresenterFactory.create(
                                builder.mainModule,
                                appUtilsProvider,
                                routerProvider,
                                mainViewProvider));
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    /**
     * The view is fetched first, and because its provider caches, the presenter built next
     * receives the same view instance that is injected into the activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        MainActivityMembersInjector.injectView(instance, mainViewProvider.get());
        MainActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private MainModule mainModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public MainComponent build() {
            // build fails if mainModule or appComponent was never set.
            Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMainComponent(this);
        }

        public Builder mainModule(MainModule mainModule) {
            // The setters reject null at once, before build is reached.
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class AppUtilsProvider implements Provider<InputSettings> {
        private final AppComponent appComponent;

        AppUtilsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public InputSettings get() {
            return getInputSettings();
        }

        /**
         * A null from the application component throws here with this message instead of reaching
         * the presenter.
         */
        public InputSettings getInputSettings() {
            return Preconditions.checkNotNull(appComponent.getInputSettings(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
