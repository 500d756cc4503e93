/*
 * Declares the single injection entry point that fills a CustomKeyboardActivity's dependencies
 * from this screen's graph.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.di;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;

/*
 *
 * Dagger Component
 *
 * */
public interface CustomKeyboardComponent {

    void inject(CustomKeyboardActivity activity);
}
