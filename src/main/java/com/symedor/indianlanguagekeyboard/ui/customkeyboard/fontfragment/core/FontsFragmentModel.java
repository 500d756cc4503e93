package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.FontFragment;

/**
 * Holds only the fragment; the presenter reaches the activity through it.
 */
public class FontsFragmentModel
{
	/**
	 * The fragment which uses the model
	 */
	FontFragment fragment;

	public FontsFragmentModel(FontFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Getter for the fragment
	 *
	 * @return The fragment using the model
	 */
	public FontFragment getFragment()
    {
		return fragment;
	}
}
