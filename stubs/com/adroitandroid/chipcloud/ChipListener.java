/*
 * Stand-in for the chipcloud library's ChipListener (not served): told when a chip is selected or
 * deselected, by its index.
 */
package com.adroitandroid.chipcloud;

public interface ChipListener {
    void chipSelected(int index);

    void chipDeselected(int index);
}
