/*
 * Hosts the image-editing screen. onCreate builds the Dagger component from the application
 * component and a module that holds this activity, and the component injects the view and
 * presenter. The view's root becomes the content, and the presenter starts with the saved state.
 * Resume and back press are handed to the presenter, and finishWithImagePath returns the chosen
 * path to the caller as an OK result.
 */
package com.symedor.indianlanguagekeyboard.ui.modifyImage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.symedor.indianlanguagekeyboard.application.BaseApplication;
import com.symedor.indianlanguagekeyboard.interfaces.BasePresenter;
import com.symedor.indianlanguagekeyboard.ui.base.BaseActivity;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImagePresenter;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.core.ModifyImageView;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.di.DaggerModifyImageComponent;
import com.symedor.indianlanguagekeyboard.ui.modifyImage.di.ModifyImageModule;

import javax.inject.Inject;

public class ModifyImageActivity extends BaseActivity {

    @Inject
    ModifyImagePresenter presenter;
    @Inject
    ModifyImageView view;
    private static final String TAG = ModifyImageActivity.class.getName();


    /**
     * Returns null; the presenter this screen uses comes from the injected field.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Injection must finish before setContentView, because view and presenter stay null until
        // inject runs.
        DaggerModifyImageComponent.builder()
                .applicationComponent(BaseApplication.getAppComponent())
                .modifyImageModule(new ModifyImageModule(this))
                .build()
                .inject(this);
        setContentView(view.getView());
        presenter.start(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.hideKeyboard();
    }

    public void finishWithImagePath(String imagePath) {

        Intent data = new Intent();
        // The path travels under the "image_path" extra with RESULT_OK, and then the activity
        // closes.
        data.putExtra("image_path", imagePath);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        view.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called, so the presenter alone decides what a back press does.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }
}
