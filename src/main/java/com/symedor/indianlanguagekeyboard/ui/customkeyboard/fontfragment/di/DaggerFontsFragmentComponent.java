/*
 * Wires the font screen's objects: a Builder collects a FontsFragmentModule and an AppComponent,
 * build checks that both are set, and initialize chains the module's factories so the view and
 * model depend on the fragment provider and the presenter on the model and view providers. Each
 * provider is wrapped in DoubleCheck, so each object is created once per component and then
 * shared; inject hands that one view and presenter to a FontFragment.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.di;

import com.symedor.indianlanguagekeyboard.application.di.AppComponent;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.FontFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.FontFragmentInjector;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentModel;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentPresenter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFontsFragmentComponent implements FontsFragmentComponent
{
    private Provider<FontFragment> fragment;
    private Provider<FontsFragmentView> view;
    private Provider<FontsFragmentModel> model;
    private Provider<FontsFragmentPresenter> presenter;

    private DaggerFontsFragmentComponent(Builder builder)
    {
        initialize(builder);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder)
    {
        // Order matters: each provider is built from those assigned above it, so fragment must
        // come first and presenter last.
        this.fragment = DoubleCheck.provider(ProvideFragmentFactory.create(builder.module));
        this.view = DoubleCheck.provider(ProvideViewFactory.create(builder.module, fragment));
        this.model = DoubleCheck.provider(ProvideModelFactory.create(builder.module, fragment));
        this.presenter = DoubleCheck.provider(ProvidePresenterFactory.create(builder.module, model, view));
    }

    @Override
    public void inject(FontFragment fragment)
    {
        injectFontsFragment(fragment);
    }

    private FontFragment injectFontsFragment(FontFragment instance)
    {
        // The view is fetched first; because of DoubleCheck, the presenter's factory later
        // receives this same view instance, not a new one.
        FontFragmentInjector.injectFontsFragmentView(instance, view.get());
        FontFragmentInjector.injectFontsFragmentPresenter(instance, presenter.get());

        return instance;
    }

    public static final class Builder
    {
        private FontsFragmentModule module;
        private AppComponent applicationComponent;

        private Builder()
        {
        }

        public FontsFragmentComponent build()
        {
            // build throws an IllegalStateException if setModule or setApplicationComponent was
            // never called.
            Preconditions.checkBuilderRequirement(module, FontsFragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerFontsFragmentComponent(this);
        }

        public Builder setModule(FontsFragmentModule module)
        {
            // A null argument fails here with a NullPointerException rather than later in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setApplicationComponent(AppComponent applicationComponent)
        {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
