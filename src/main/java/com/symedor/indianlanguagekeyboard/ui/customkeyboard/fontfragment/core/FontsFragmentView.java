package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.FontFragment;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.list.FontListAdapter;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.view.CustomRecyclerView;
import com.symedor.indianlanguagekeyboard.utils.view.SpacingItemDecoration;

import io.reactivex.Observable;

/**
 * Owns the inflated font list layout and its adapter. The presenter reads clicks and the selection
 * through this class.
 */
public class FontsFragmentView
{
	/**
	 * The RecyclerView which show the font list
	 */
	@BindView(R.id.rvFonts)
	CustomRecyclerView rvFonts;
	private   FontListAdapter     adapter;
	private   View                rootView;
	private   FontFragment fragment;

	public FontsFragmentView(FontFragment fragment)
	{
		this.fragment = fragment;
		// The fragment must be attached, since inflation uses its context.
		rootView = AppUtils.inflateMatchParent(this.fragment.getContext(), R.layout.fragment_fonts);
		// Binding must come before initViews, which uses rvFonts; before binding that field is
		// null.
		ButterKnife.bind(this, rootView);
		initViews();
	}

	/**
	 * Initialize the views of the Fragment
	 */
	private void initViews()
	{
		setupRecyclerView();
	}

	/**
	 * Initialize RecyclerView
	 */
	private void setupRecyclerView()
	{
		// The adapter is created here in the constructor, so getFontClicks, selectFont and
		// getSelectedIndex always have one to use.
		adapter = new FontListAdapter(fragment.getContext(), KeyboardResources.fonts);
		rvFonts.addItemDecoration(new SpacingItemDecoration(5, 20, false));
		rvFonts.setAdapter(adapter);
	}

	/**
	 * Getter for the View
	 *
	 * @return The view of the fragment
	 */
	public View getRootView()
	{
		return rootView;
	}

	/**
	 * Fetch the click events of the Recycler View
	 *
	 * @return The click events as observable
	 */
	Observable<Integer> getFontClicks()
    {
		return adapter.getPositionClicks();
	}

	/**
	 * Select the font at the given index
	 *
	 * @param position The position of the font
	 */
	public void selectFont(Integer position)
    {
		adapter.setSelectedPosition(position);
	}

	/**
	 * Getter for the selected font index
	 *
	 * @return The current index of the font in the list
	 */
	public int getSelectedIndex()
    {return adapter.getSelectedPosition();}
}
