/*
 * Declares the single injection entry point used by MenuActivity.onCreate.
 */
package com.symedor.indianlanguagekeyboard.ui.menu.di;

import com.symedor.indianlanguagekeyboard.ui.menu.MenuActivity;

public interface MenuComponent {
    void inject(MenuActivity activity);
}
