/*
 * Declares the single entry point that fills a FontFragment's injected members.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.FontFragment;

public interface FontsFragmentComponent
{
	void inject(FontFragment fragment);
}
