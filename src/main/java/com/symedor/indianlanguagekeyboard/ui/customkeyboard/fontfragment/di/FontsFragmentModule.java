/*
 * Supplies the font screen's objects: the fragment given at construction, a model and a view each
 * built from a fragment, and a presenter built from both.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.FontFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentModel;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentPresenter;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentView;

import io.reactivex.disposables.CompositeDisposable;

public class FontsFragmentModule
{

	private FontFragment fragment;

	public FontsFragmentModule(FontFragment fragment)
	{
		this.fragment = fragment;
	}

	FontFragment getFragment()
    {
		return fragment;
	}

	FontsFragmentModel provideModel(FontFragment fragment)
    {
		return new FontsFragmentModel(fragment);
	}

	FontsFragmentPresenter providePresenter(FontsFragmentModel model, FontsFragmentView view)
    {
		// Each presenter gets its own new CompositeDisposable, where its start adds the font-click
		// subscription.
		CompositeDisposable disposables = new CompositeDisposable();
		return new FontsFragmentPresenter(disposables, model, view);
	}

	/**
	 * Construction inflates fragment_fonts and binds its views at once, using the fragment's
	 * context.
	 */
	FontsFragmentView provideView(FontFragment fragment)
    {
		return new FontsFragmentView(fragment);
	}

}
