/*
 * Thin wrapper that gives the presenter the screen's activity, and whose showResult hands a saved
 * image path to the activity's finishWithImagePath.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage.core;

import com.symedor.indianlanguagekeyboard.ui.modifyImage.ModifyImageActivity;

public class ModifyImageNavigator {
    private ModifyImageActivity activity;

    public ModifyImageNavigator(ModifyImageActivity activity) {
        this.activity = activity;
    }

    public ModifyImageActivity getActivity() {
        return activity;
    }

    public void showResult(String imagePath) {
        activity.finishWithImagePath(imagePath);
    }
}
