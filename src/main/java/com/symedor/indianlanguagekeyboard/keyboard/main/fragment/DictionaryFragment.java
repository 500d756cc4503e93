/*
 * A Fragment subclass that declares no fields or methods of its own.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.fragment;

import android.app.Fragment;

public class DictionaryFragment extends Fragment {

}
