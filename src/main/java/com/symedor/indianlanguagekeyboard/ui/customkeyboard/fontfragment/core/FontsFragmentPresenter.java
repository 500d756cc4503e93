package com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core;

import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.TextAndColorTable;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FontsFragmentPresenter
{
	/**
	 * Log tag
	 */
	private static final String                 TAG = "com.symedor.indianlanguagekeyboard.ui.customkeyboard.fontfragment.core.FontsFragmentPresenter";
	/**
	 * The reference to the fragment's model
	 */
	private              FontsFragmentModel     model;
	/**
	 * The reference to the fragment's view
	 */
	private              FontsFragmentView      view;
	/**
	 * The reference to the RX Disposables of the presenter
	 */
	private              CompositeDisposable disposables;
	/**
	 * The reference to the fragment's supporting activity
	 */
	private              CustomKeyboardActivity activity;

	/**
	 * The fragment must be attached to a CustomKeyboardActivity when the presenter is built. Any
	 * other activity makes the cast throw ClassCastException.
	 */
	public FontsFragmentPresenter(CompositeDisposable disposables, FontsFragmentModel model, FontsFragmentView view) {    this.model = model;
		this.view = view;
		this.disposables = disposables;
		activity = (CustomKeyboardActivity)
						   this.model.getFragment().getActivity();
	}

	/**
	 * Load the font from the settings and select it
	 */
	private void updateFontFromSettings()
    {
        // The saved font is applied only while the keyboard is shown; otherwise the adapter keeps
        // its current selection.
        if (activity.keyboardShown)
        {
            TextAndColorTable textAndColorTable = activity.getCustomTheme().getTextAndColorTable();
            view.selectFont(textAndColorTable.getKeyTextFontResIndex());
        }
    }

	/**
	 * Return the selected font index
	 *
	 * @return The selected font index
	 */
	public int getSelectedIndex()
    {
		return view.getSelectedIndex();
	}

	/**
	 * Subscribe to the font click events
	 *
	 * @return The disposable reference to the subscription
	 */
	private Disposable subscribeToFontClicks() {
		return view.getFontClicks()
					   .subscribe(this::onFontSelected);
	}

	/**
	 * Action to be taken when a font is selected
	 *
	 * @param index The position of the font selected
	 */
	private void onFontSelected(Integer index) throws Exception
    {
		// Clicks outside the font list are ignored: with three fonts, index 3 or -1 changes
		// nothing.
		if (index >= 0 && index < KeyboardResources.fonts.length)
		{
			view.selectFont(index);
			// The index is read back from the adapter after selecting it, so the activity receives
			// the value the adapter now holds.
			activity.applyFont(getSelectedIndex());
		}
	}

	/**
	 * The saved font is selected before subscribing to clicks. The subscription is added to
	 * disposables.
	 */
	public void start()
    {
		updateFontFromSettings();
		disposables.add(subscribeToFontClicks());
	}

	public void stop()
    {

	}

}
