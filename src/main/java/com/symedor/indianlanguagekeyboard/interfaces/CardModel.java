/*
 * One callback, made with the accepted name.
 */
package com.symedor.indianlanguagekeyboard.interfaces;

/**
 * Receives the theme name that the name dialog accepted.
 */
public interface CardModel {
    void onRename(String name);
}
