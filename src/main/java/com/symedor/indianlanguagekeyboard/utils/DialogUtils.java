/*
 * Builds, wires and shows the app's modal dialogs: update and rating prompts, the ad-free
 * purchase, store navigation, the no-connection notice, keyboard enabling, and the theme save,
 * name, options, delete and set-current flows. Each public method creates a fresh Dialog, sets a
 * layout, usually sizes the window to 90% of AppState.screenWidth on a transparent background,
 * finds views by id, attaches click handlers and calls show(). Nothing is kept between calls.
 * Results reach the caller only through its listeners, and each small private handler fixes the
 * order: it either runs the caller's action before dismissing or dismisses first. The rating
 * dialog chains five star animations through animation listeners, and onThemeNameSubmit checks a
 * typed theme name against CardDao before handing it to CardModel.
 */
package com.symedor.indianlanguagekeyboard.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.inputmethod.keyboard.KeyboardTheme;
import com.bumptech.glide.Glide;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.interfaces.CardModel;
import com.symedor.indianlanguagekeyboard.datalayers.model.AdsOfThisCategory;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.CardDao;

/**
 * Utility class for managing different dialogs
 **/

public class DialogUtils {

    //Update check dialog
    public static void showUpdateCheckDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {

        final WindowManager.LayoutParams wmlp;
        // The context has to be one that can host a window, such as an Activity, because show()
        // adds the dialog's window to it.
        Dialog dialog = new Dialog(context);
        // The layout must be set before the lookups below, since findViewById searches only the
        // content view set here.
        dialog.setContentView(R.layout.dialog_update_check);
        wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            // The window's current attributes are copied first so that only width and height
            // change. A bare LayoutParams would carry default values for every other field into
            // setAttributes.
            wmlp.copyFrom(window.getAttributes());
            // A transparent window background means only the layout's own background is drawn,
            // without the default dialog frame behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // This overrides the MATCH_PARENT width two lines up. The final width is 90% of
            // AppState.screenWidth, using integer division. For example, 1080 - 108 = 972 and 1079
            // - 107 = 972. The height still wraps the content.
            wmlp.width = AppState.screenWidth - (AppState.screenWidth / 10);
            window.setAttributes(wmlp);
        }
        // Both ids must exist in dialog_update_check. findViewById returns null otherwise, and the
        // listener calls below would throw.
        TextView tvUpdateNow = dialog.findViewById(R.id.tvUpdateNow);
        TextView tvLater = dialog.findViewById(R.id.tvLater);

        //Specifies the action to be performed after Clicking the Update Now button
        tvUpdateNow.setOnClickListener(view -> onUpdateNowClick(context, dialog, view));

        //Specifies the action to be performed when this Dialog is dismissed
        dialog.setOnDismissListener(onDismissListener::onDismiss);

        //Specifies the action to be performed after Clicking the Later button
        tvLater.setOnClickListener(view -> onLaterClick(dialog, view));
        // Touches outside the dialog are ignored. The dialog stays cancelable, so the back key
        // still closes it.
        dialog.setCanceledOnTouchOutside(false);

        // show() returns at once, and every outcome reaches the caller only through
        // onDismissListener.
        dialog.show();
    }

        /**
     * Clicking on Update Now button launches the app rating screen
     *
     * @param context Application Context
     * @param dialog Android Dialog Object
     * @param view {@link View}
     */
    private static void onUpdateNowClick(Context context, Dialog dialog, View view) {

            //Launch the Rate Screen
            AppUtils.rateApp(context);

            //Dismiss the Dialog
            dialog.cancel();

    }

    /**
     * Dismisses the Dialog upon clicking on Later button
     *
     * @param dialog Android Dialog Object
     * @param view {@link View}
     */
    private static void onLaterClick(Dialog dialog, View view) {
        // With no cancel listener set, cancel() ends in the same dismissal as dismiss(), so the
        // caller's dismiss listener reports Later just as it reports Update Now.
        dialog.cancel();
    }

    /**
     * Dialog to buy Ad Free Version
     * @param context Application Context
     * @param itemClickListener Pass the {@link View.OnClickListener} object via this parameter
     *                          so that the Buy click event can be handled in calling class.
     *                          Initialize and instantiate this object with the callback logic for
     *                          performing certain action after the Buy button is clicked.
     */
    public static void showBuyAdFreeDialog(Context context, View.OnClickListener itemClickListener)
    {
            //Step1. Dialog Object Declaration
            final WindowManager.LayoutParams wmlp;
            // Built like the update dialog: a 90% width and a transparent background. No dismiss
            // or cancel listener is attached, so the caller hears only about Buy.
            final Dialog dialog = new Dialog(context);
            // dialog_buy_adfree must provide tvCancel and tvBuy, which are looked up below.
            dialog.setContentView(R.layout.dialog_buy_adfree);
            wmlp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            if (window != null) {
                wmlp.copyFrom(window.getAttributes());
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                wmlp.width = AppState.screenWidth - (AppState.screenWidth / 10);
                window.setAttributes(wmlp);
            }

            //Step2. Binding of view objects in the dialog.
            AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
            AppCompatTextView tvBuy = dialog.findViewById(R.id.tvBuy);

            //Step3. All click events
            //1. Item Click Listener
            tvBuy.setOnClickListener(view -> onBuyClick(itemClickListener, dialog, view));

            //2. Exit the dialog
            tvCancel.setOnClickListener(view -> onBuyCancelClick(dialog, view));

            // Outside touches are ignored, but back still cancels because the dialog remains
            // cancelable.
            dialog.setCanceledOnTouchOutside(false);
            // Back and the Cancel view close the dialog without telling the caller.
            // itemClickListener runs only for Buy.
            dialog.show();

    }

    /**
     * The caller's Buy action runs while the dialog is still showing. If that listener throws, the
     * dismiss is skipped.
     */
    private static void onBuyClick(View.OnClickListener itemClickListener, Dialog dialog, View view) {
        itemClickListener.onClick(view);
        // Dismissing last means the clicked view is still attached to the showing dialog while the
        // caller's listener handles it.
        dialog.dismiss();
    }

    /**
     * Declining the purchase has no callback, so the caller cannot tell it apart from the dialog
     * simply staying open.
     */
    private static void onBuyCancelClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows a Dialog for rating the application
     * @param context                   Application Context
     * @param rateNowClickListener      Pass the {@link View.OnClickListener} object via this parameter
     *                                  so that Rate Now item can be clicked and handled in calling class.
     *                                  Initialize and instantiate this object with the callback logic for
     *                                  performing certain action after Rate Now button is clicked.
     * @param onDismissListener         Pass the {@link android.content.DialogInterface.OnDismissListener} object via this parameter
     *                                  so that dismissal events can be handled in calling class.
     *                                  Initialize and instantiate this object with the callback logic for
     *                                  performing certain action after dismissing the Dialog.
     */
    public static void showRateAppDialog(Context context,View.OnClickListener rateNowClickListener,
    DialogInterface.OnDismissListener onDismissListener){

        //Step1. Dialog Object Declaration
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_rate_app);
        // No width is set here, so the window keeps the default dialog width and only the
        // background becomes transparent.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        //Step2. Binding of view objects in the dialog
        TextView tvLater = dialog.findViewById(R.id.tvLater);
        // Later, No Thanks and Rate Now all end in the same dismiss listener. Only Rate Now also
        // runs a caller action of its own.
        TextView tvNoThanx = dialog.findViewById(R.id.tvNoThanx);
        TextView tvRateNow = dialog.findViewById(R.id.tvRateNow);
          final  ImageView ivRate1 = dialog.findViewById(R.id.ivRate1);
          final  ImageView ivRate2 = dialog.findViewById(R.id.ivRate2);
          final  ImageView ivRate3 = dialog.findViewById(R.id.ivRate3);
          final  ImageView ivRate4 = dialog.findViewById(R.id.ivRate4);
          // Stars 2 to 5 are made visible only when their turn comes in chainRatingAnimation, so
          // before that the layout's own visibility decides what shows.
          final  ImageView ivRate5 = dialog.findViewById(R.id.ivRate5);


        //Step3. Bind data with the different Widgets

        //Load Animations for each of the Stars we are animating in this Dialog
        final Animation slideInLeftAnim = AnimationUtils.loadAnimation(context, R.anim.enter_from_left);
        // Each star's entrance gets its own animation: star 1 slides from the left, stars 2 and 4
        // rotate, star 3 rotates in reverse, and star 5 slides from the right.
        final Animation rotateObjectAnim = AnimationUtils.loadAnimation(context, R.anim.object_rotate);
        final Animation rotateObjectReverseAnim = AnimationUtils.loadAnimation(context, R.anim.object_rotate_reverse);
        // This loads the same rotation a second time because an Animation holds only one listener.
        // If star 4 reused rotateObjectAnim, its listener would replace the one that moves the
        // chain from star 2 to star 3, and the sequence would stop or loop.
        final Animation rotateObjectAnim1 = AnimationUtils.loadAnimation(context, R.anim.object_rotate);
        // Star 5's entrance. Its end gives star 5 the closing zoom and stops the chain.
        final Animation slideInRightAnim = AnimationUtils.loadAnimation(context, R.anim.enter_from_right);
        // zoomAnim carries no listener, so one instance can serve as the closing zoom for every
        // star without changing the order of the chain.
        final Animation zoomAnim = AnimationUtils.loadAnimation(context, R.anim.ad_zoom);

        // Starting the animation before its listener is attached on the next line still works. The
        // animation cannot end until a later frame on this UI thread, and by then the listener is
        // in place.
        ivRate1.setVisibility(View.VISIBLE);
        ivRate1.clearAnimation();
        // Only this first call is made directly, and every later step starts from an
        // onAnimationEnd. Full order: star 1 slides in; star 1 zooms while star 2 rotates in; star
        // 2 zooms while star 3 rotates back; star 3 zooms while star 4 rotates; star 4 zooms while
        // star 5 slides in from the right; finally star 5 zooms.
        ivRate1.startAnimation(slideInLeftAnim);

        //Chain up Animations
        slideInLeftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Star 1 has finished sliding in. It now zooms, and star 2 appears and starts
            // rotating.
            @Override
            public void onAnimationEnd(Animation animation) {
                //After slideInLeft Animation ends, start rotateObject Animation
                chainRatingAnimation(ivRate1,ivRate2,zoomAnim,rotateObjectAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // rotateObjectAnim is star 2's entrance, so its end hands the chain on to star 3.
        rotateObjectAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //After rotateObject Animation ends, start rotateObjectReverseAnim
                chainRatingAnimation(ivRate2,ivRate3,zoomAnim,rotateObjectReverseAnim);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // rotateObjectReverseAnim is star 3's entrance, so its end hands the chain on to star 4.
        rotateObjectReverseAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //After rotateObjectReverse Animation ends, start rotateObjectAnim1
                chainRatingAnimation(ivRate3,ivRate4,zoomAnim,rotateObjectAnim1);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // rotateObjectAnim1 is star 4's entrance, so its end hands the chain on to star 5.
        rotateObjectAnim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //After rotateObjectAnim1 Animation ends, start slideInRightAnim
                chainRatingAnimation(ivRate4,ivRate5,zoomAnim,slideInRightAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // slideInRightAnim is star 5's entrance. Its end starts the last step of the chain.
        slideInRightAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //After slideInRightAnim Animation ends, start zoomAnim

               ivRate5.startAnimation(zoomAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //Step4. All click events

        //Later
        tvLater.setOnClickListener(view -> onRateLaterClick(dialog, view));
        //No thanks
        tvNoThanx.setOnClickListener(view -> onNoThanksClick(dialog, view));

        //Send Rating
        tvRateNow.setOnClickListener(view -> onRateNowClick(dialog, rateNowClickListener, view));
        //Dialog dismissed
        dialog.setOnDismissListener(dialogInterface -> onRateDismiss(onDismissListener, dialogInterface));
        // Back still closes this dialog. Every close path, back included, reaches the dismiss
        // listener set above and so the caller's onDismissListener.
        dialog.setCanceledOnTouchOutside(false);
        // The star animation runs while the dialog is on screen, because the chain was started
        // before show() and advances frame by frame afterwards.
        dialog.show();

    }

    /**
     * Dismisses the rating dialog when Later is clicked
     * @param dialog   Android Dialog Object
     * @param view     {@link View}
     */
    private static void onRateLaterClick(Dialog dialog, View view) {
        // This dismissal reaches the caller's onDismissListener, the same callback that Rate Now
        // and No Thanks produce. That callback alone does not say which button was pressed.
        dialog.dismiss();

    }

    /**
     * Dismisses the rating dialog when No Thanks is clicked
     * @param dialog         Android Dialog Object
     * @param view           {@link View}
     */
    private static void onNoThanksClick(Dialog dialog, View view) {

        // Behaves exactly like Later, and no choice is recorded here.
        dialog.dismiss();

    }

    /**
     * Handles the Rate Now button click event
     * @param dialog                Android Dialog Object
     * @param rateNowClickListener  Pass the {@link View.OnClickListener} object via this parameter
     *                              so that Rate Now item can be clicked and handled in calling class.
     *                              Initialize and instantiate this object with the callback logic for
     *                              performing certain action after Rate Now button is clicked.
     * @param view                  {@link View}
     */
    private static void onRateNowClick(Dialog dialog, View.OnClickListener rateNowClickListener, View view) {
        // The dialog is dismissed before the caller's action runs, so it is already closing if
        // that action opens another screen.
        dialog.dismiss();
        // Dialog delivers its dismiss callback as a posted message, so the caller's
        // onDismissListener runs after this listener returns, not before it.
        rateNowClickListener.onClick(view);
    }

    /**
     * Handles the logic when the Dialog is finally dismissed
     * @param onDismissListener {@link DialogInterface.OnDismissListener} object via which the calling class
     *                          can handle the logic to be executed when dismissal happens
     * @param dialogInterface {@link DialogInterface} of the dismissed Dialog
     */
    private static void onRateDismiss(OnDismissListener onDismissListener, DialogInterface dialogInterface) {
        // onDismissListener is not checked for null, so a null one throws whichever way the dialog
        // closes.
        onDismissListener.onDismiss(dialogInterface);

    }

    /**
     * Helper method to handle a chain of Animations one after other
     * @param currentRatingImageView    Current ImageView
     * @param nextRatingImageView       Next ImageView in line
     * @param currentStarAnimation      {@link Animation} to be performed on current ImageView
     * @param nextStarAnimation         {@link Animation} to be chained up once current imageView animation ends
     */
    private static void chainRatingAnimation(ImageView currentRatingImageView, ImageView nextRatingImageView,
                                             Animation currentStarAnimation, Animation nextStarAnimation){

        //Start currentStar Animation
        currentRatingImageView.clearAnimation();
        // The current star's closing zoom and the next star's entrance start in the same call, so
        // the two run side by side.
        currentRatingImageView.startAnimation(currentStarAnimation);

        //Start nextStar Animation combined with the Visibility change
        nextRatingImageView.setVisibility(View.VISIBLE);
        // clearAnimation drops anything the next star still holds, so its entrance starts from the
        // first frame.
        nextRatingImageView.clearAnimation();
        // Starting nextStarAnimation is what later fires that animation's listener, which calls
        // this method again for the following pair of stars.
        nextRatingImageView.startAnimation(nextStarAnimation);
    }


    /**
     * Shows a Dialog to Update the version of app
     * @param context                   Application Context
     * @param newVersionNumber         New Version that the user can Update
     * @param updateAppBtnClickListener Pass the {@link View.OnClickListener} object via this parameter
     *                                  so that Update App Button can be clicked and handled in calling class.
     *                                  Initialize and instantiate this object with the callback logic for
     *                                  performing certain action after Update App button is clicked.
     */
    public static void showAppUpdateAvailableDialog(Context context, String newVersionNumber,
                                              final View.OnClickListener updateAppBtnClickListener){

        //Step1. Dialog Object Declaration
        final WindowManager.LayoutParams wmlp;
        final Dialog dialog = new Dialog(context);
        // Built like the other resized dialogs: 90% of AppState.screenWidth wide, with the height
        // wrapping the content.
        dialog.setContentView(R.layout.dialog_app_update_available);
        wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            wmlp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.width = AppState.screenWidth - (AppState.screenWidth / 10);
            window.setAttributes(wmlp);
        }

        //Step2. Binding of view objects in the dialog.
        TextView tvAppVersion = dialog.findViewById(R.id.tvAppVersion);
        // tvUpdateNow receives the caller's listener unchanged below, while tvLater goes through
        // onUpdateLaterClick.
        TextView tvUpdateNow = dialog.findViewById(R.id.tvUpdateNow);
        TextView tvLater = dialog.findViewById(R.id.tvLater);

        //Step3. Bind data with the different Widgets
        tvAppVersion.setText(context.getResources().getString(R.string.new_version).concat(newVersionNumber));

        //Step4. All Click Events
        //Handle Update Now Button clicks
        tvUpdateNow.setOnClickListener(updateAppBtnClickListener);

        //Handle Later clicks
        tvLater.setOnClickListener(view -> onUpdateLaterClick(dialog, view));
        // Update Now runs only the caller's listener, and nothing here dismisses the dialog on
        // that path. Later, which cancels, and back close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * When the user clicks Later Button it dismisses the Update App Dialog
     * @param dialog                    Android Dialog Object
     * @param view                      {@link View}
     */
    private static void onUpdateLaterClick(Dialog dialog, View view) {
        //Dismiss the Dialog
            dialog.cancel();
    }

    /**
     * Shows a Dialog asking the user to confirm opening the app in the Play Store
     * @param appDetails                    {@link AdsOfThisCategory} Api response object
     * @param playStoreOpenBtnClickListener Pass the {@link View.OnClickListener} object via this parameter
     *                                      so that Play Store Button can be clicked and handled in calling class.
     *                                      Initialize and instantiate this object with the callback logic for
     *                                      performing certain action after Play Store Button is clicked.
     */
    public static void showNavigatePlayStoreDialog(Activity calledFromActivity, final AdsOfThisCategory appDetails,
                                                   final View.OnClickListener playStoreOpenBtnClickListener){

        //Step1. Dialog Object Declaration
        final WindowManager.LayoutParams wmlp;
        final Dialog dialog = new Dialog(calledFromActivity);
        // An Activity is required here, and it is also passed to AdUtils.bindAdItem along with the
        // logo view and the name view.
        dialog.setContentView(R.layout.dialog_navigate_playstore);
        wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            wmlp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.width = AppState.screenWidth - (AppState.screenWidth / 10);
            window.setAttributes(wmlp);
        }

        //Step2. Binding of view objects in the dialog.
        AppCompatImageView ivAdvAppLogo = dialog.findViewById(R.id.ivAdvAppLogo);
        // The app name and logo shown come from appDetails. The description below reads getAppName
        // a second time.
        AppCompatTextView tvAdvAppName = dialog.findViewById(R.id.tvAdvAppName);
        AppCompatTextView tvAdvDescription = dialog.findViewById(R.id.tvAdvDescription);
        AppCompatTextView tvNo = dialog.findViewById(R.id.tvNo);
        // Yes dismisses first and then runs playStoreOpenBtnClickListener. No only dismisses and
        // reports nothing to the caller.
        AppCompatTextView tvYes = dialog.findViewById(R.id.tvYes);

        //Step3. Bind data with the different Widgets
        //Download App Logo from Url and set in the Imageview in dialog
        AdUtils.bindAdItem(ivAdvAppLogo, appDetails.getAppLogo(),
                appDetails.getAppName(), tvAdvAppName, calledFromActivity);
        // The app name is joined between the two strings with concat. A null name throws
        // NullPointerException, and spacing has to come from the string resources.
        tvAdvDescription.setText(calledFromActivity.getResources().getString(R.string.are_you_sure_you_want_to_open)
                        .concat(appDetails.getAppName()).concat(calledFromActivity.getResources().getString(R.string.in_playstore)));


        //Step4. All click events

       //Navigate to Google Play Store
        tvYes.setOnClickListener(view -> onOpenPlayStoreClick(dialog, playStoreOpenBtnClickListener, view));

        //Cancel the current window
        tvNo.setOnClickListener(view -> onPlayStoreCancelClick(dialog, view));
        // Back still closes the dialog without reaching playStoreOpenBtnClickListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Navigate to Google Play Store Button
     * @param dialog                    {@link Dialog Object}
     * @param playStoreClickListener  {@link View.OnClickListener Listener Object}
     * @param view                      {@link View}
     */
    private static void onOpenPlayStoreClick(Dialog dialog, View.OnClickListener playStoreClickListener, View view) {
        //Dismiss the Dialog
        dialog.dismiss();
        //Apply Click action of the Yes button
        playStoreClickListener.onClick(view);
    }

    /**
     * Cancel the current window dialog
     * @param dialog                    {@link Dialog Object}
     * @param view                      {@link View}
     */
    private static void onPlayStoreCancelClick(Dialog dialog, View view) {
        //Dismiss the Dialog
        dialog.dismiss();
    }




    /**
     * Shows a Dialog informing about no internet connection
     * @param context  Application Context
     */
    public static void showInternetConnectionDialog(Context context){

        //Step1. Dialog Object Declaration
        final WindowManager.LayoutParams wmlp;
        final Dialog dialog = new Dialog(context);
        // Shown for information only: nothing is returned, and the caller cannot observe when it
        // closes.
        dialog.setContentView(R.layout.dialog_internet_connection);
        wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            wmlp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.width = AppState.screenWidth - (AppState.screenWidth / 10);
            window.setAttributes(wmlp);
        }

        //Step2. Binding of view objects in the dialog.
        AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);

        //Step3. All click events
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The anonymous listener captures the final dialog, so the close icon dismisses
                // exactly this instance.
                dialog.dismiss();
            }
        });

        // Only the close icon and the back key close this dialog. It has no caller callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /***
     * Shows a confirmation save theme dialog.
     * @param activity {@link AppCompatActivity}
     * @param saveListener {@link View.OnClickListener} Listener when option Save is selected
     * @param discardListener {@link View.OnClickListener} Listener when option Discard is selected
     */
    public static void showSaveThemeConfirmationDialog(AppCompatActivity activity,
                                                       View.OnClickListener saveListener,
                                                       View.OnClickListener discardListener){

        //Step1. Dialog Object Declaration
        final Dialog dialog = new Dialog(activity);
        // Three choices: Cancel only closes, while Discard and Save each run their caller listener
        // before closing.
        dialog.setContentView(R.layout.dialog_save_theme_confirmation);

        //Step2. Binding of view objects in the dialog.
        AppCompatTextView tvSaveThemeTitle = dialog.findViewById(R.id.tvSaveThemeTitle);
        // tvSaveThemeTitle, tvCancel, tvDiscard and tvSave must all exist in
        // dialog_save_theme_confirmation.
        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvDiscard = dialog.findViewById(R.id.tvDiscard);
        AppCompatTextView tvSave = dialog.findViewById(R.id.tvSave);

        //Step3. Binding data with widgets.
        tvCancel.setOnClickListener(view -> onSaveCancelClick(dialog, view));
        // The title comes from a string resource, not from the layout, so the same layout can show
        // its default text when showUnsavedChangesDialog reuses it.
        tvSaveThemeTitle.setText(R.string.confirm_modify_changes_screen_msg);

        //Step4. All click events
        tvDiscard.setOnClickListener(view -> onSaveThemeDiscardClick(discardListener, dialog, view));
        // Save and Discard have separate handlers but the same shape: caller first, dismissal
        // after.
        tvSave.setOnClickListener(view -> onSaveThemeSaveClick(saveListener, dialog, view));

        // This dialog is not resized like the others, so its window keeps the default dialog
        // width.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // setCanceledOnTouchOutside is not called here, so the platform default applies. If the
        // dialog closes that way, neither listener runs.
        dialog.show();
        
    }

    /**
     * No listener runs for Cancel, so the caller sees no outcome from it.
     */
    private static void onSaveCancelClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void onSaveThemeDiscardClick(View.OnClickListener discardListener, Dialog dialog, View view) {
        discardListener.onClick(view);
        // If discardListener throws, this dismiss is skipped and the dialog stays on screen.
        dialog.dismiss();
    }

    private static void onSaveThemeSaveClick(View.OnClickListener saveListener, Dialog dialog, View view) {
        saveListener.onClick(view);
        // Same order as Discard, so saveListener runs while the dialog is still showing.
        dialog.dismiss();
    }

    /**
     * Shows the theme name dialog.
     * @param activity {@link AppCompatActivity}
     * @param themeName {@link String} Name of the theme
     * @param isRename Theme needs to be renamed
     * @param cardModel {@link CardModel}
     * @param cardDao {@link CardDao}
     */
    public static void showThemeNameDialog(AppCompatActivity activity, String themeName, boolean isRename,
                                    CardModel cardModel, CardDao cardDao){
        //Step1. Dialog Object Declaration
        final WindowManager.LayoutParams wmlp;
        // isRename only picks the title and the positive label here. It is also passed on for the
        // submit check's same-name case.
        final Dialog dialog = new Dialog(activity);
        // dialog_common is shared with the delete and set-current dialogs. This method shows the
        // name field and the Lottie view, and hides the message and the static icon.
        dialog.setContentView(R.layout.dialog_common);
        wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            wmlp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.width = AppState.screenWidth - (AppState.screenWidth / 10);
            window.setAttributes(wmlp);
        }

        //Step2. Binding of view objects in the dialog.
        LottieAnimationView lavTop = dialog.findViewById(R.id.lavTop);
        AppCompatImageView ivTop = dialog.findViewById(R.id.ivTop);
        AppCompatTextView tvTitle = dialog.findViewById(R.id.tvTitle);
        // The layout id is edtThemeName, which differs from the variable name. The lookup must use
        // the layout's id.
        final AppCompatEditText edThemeName = dialog.findViewById(R.id.edtThemeName);
        AppCompatTextView tvMessage = dialog.findViewById(R.id.tvMessage);
        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        // tvPositive and tvCancel replace the layout's buttons for this flow. The positive label
        // is set just below according to isRename.
        AppCompatTextView tvPositive = dialog.findViewById(R.id.tvPositive);

        //Step3. Bind data
        tvMessage.setVisibility(View.GONE);
        // dialog_common serves several dialogs, so visibility is set explicitly in both directions
        // instead of relying on the layout defaults.
        edThemeName.setVisibility(View.VISIBLE);

        lavTop.setVisibility(View.VISIBLE);
        // The static icon is hidden while the Lottie view shows. The delete and set-current
        // dialogs use ivTop instead.
        ivTop.setVisibility(View.GONE);

        if (isRename){
            tvTitle.setText(R.string.rename_theme);
            // Rename mode labels the positive button "rename". The check on submit also compares
            // against the original themeName.
            tvPositive.setText(R.string.rename);
        }
        else {
            tvTitle.setText(R.string.new_theme);
            // New-theme mode labels the positive button "save". Whatever text is present on submit
            // is checked as a new name.
            tvPositive.setText(R.string.save);
        }

        // setText must come before setSelection, because a selection range beyond the current text
        // length throws IndexOutOfBoundsException. themeName must not be null, since its length is
        // read for the selection. Selecting the whole name lets typing replace it.
        edThemeName.setText(themeName);
        //Select the whole theme name
        edThemeName.setSelection(0,themeName.length());

        // The keyboard shown here is hidden again by the dismiss listener set below, which runs
        // whichever way the dialog closes.
        AppUtils.toggleKeyboard(activity,edThemeName);

        //Step4. All click events
        //1. Positive button
        tvPositive.setOnClickListener(new CardSaveClickListener(edThemeName,
                cardDao,dialog,cardModel,isRename,themeName,activity));

        //2. Cancel button
        tvCancel.setOnClickListener(view -> onThemeNameCancelClick(dialog, view));

        //3. Dialog dismiss
        dialog.setOnDismissListener(dialog1 -> onThemeNameDismiss(activity, edThemeName, dialog1));

        // The setLayout call below replaces the 90% width set earlier, so this dialog ends up full
        // width with wrapped height. SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the
        // window gains focus.
        if (window != null) {
            // The transparent background was already applied above when the window was non-null.
            // This repeats it before the window is relaid out.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        //4. Set window attribute
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        //Step5. Open IME when dialog is listed
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        //Step6. Show it
        dialog.show();
    }

    /**
     * Validates and applies a theme name. The blank check uses the raw text, while the lookup and
     * the saved name both use the trimmed text, so " Blue " is stored as "Blue". On success the
     * dialog is dismissed before cardModel.onRename runs. On any failure the dialog stays open and
     * an error is shown on the field.
     */
    static void onThemeNameSubmit(AppCompatEditText edThemeName, CardDao cardDao,
                                          Dialog dialog, CardModel cardModel,
                                          boolean isRename, String themeName, AppCompatActivity activity, View view) {
        //Check whether the name has been entered or not
        if (AppUtils.isNotBlank(edThemeName.getText().toString())) {

            // A null or empty result means no stored theme has this name, and any other string
            // means one does.
            String alreadyThemeNameExist =  cardDao.checkIfThemeNameAlreadyExists(edThemeName.getText().toString().trim());
            // TextUtils.isEmpty treats both null and "" from the lookup as "no theme with this
            // name".
            if (TextUtils.isEmpty(alreadyThemeNameExist)){
                // The dismiss callback that hides the keyboard is posted, so cardModel.onRename
                // runs with the trimmed name before the keyboard is hidden.
                dialog.dismiss();
                //Perform saving or renaming of theme ahead
                cardModel.onRename(edThemeName.getText().toString().trim());
            }
            else {
                //Check if rename and same name then don't alert entry of any changes
                if (isRename && themeName.equalsIgnoreCase(edThemeName.getText().toString().trim())){
                    // This branch is reached only when the lookup found a match. When renaming, a
                    // name equal to the current one, ignoring case, gets the same-name message
                    // instead of the already-exists one. For example, "Blue" renamed to " blue "
                    // lands here.
                    edThemeName.setError(activity.getString(R.string.same_name_error_msg));
                }
                else {
                    // For example, creating "Blue" while a stored "Blue" exists, or renaming "Red"
                    // to an existing "Blue", lands here.
                    edThemeName.setError(activity.getString(R.string.theme_exists_error_msg));
                }
            }
        } else {
            // Reached for empty or whitespace-only input such as "   ", because isNotBlank trims
            // before testing.
            edThemeName.setError(activity.getString(R.string.theme_error_msg));
        }
    }

    private static void onThemeNameCancelClick(Dialog dialog, View view) {
        // Cancel changes nothing, and the dismiss listener still hides the keyboard.
        dialog.dismiss();
    }

    /**
     * Hides the keyboard on every close path: submit, Cancel and back.
     */
    private static void onThemeNameDismiss(AppCompatActivity activity, AppCompatEditText edThemeName, DialogInterface dialog1) {
        // The keyboard is hidden using the field's window token, which belongs to the dialog's
        // window rather than the activity's.
        AppUtils.hideKeyboardFromView(activity,edThemeName);
    }

    /**
     * Shows enable keyboard dialog
     * @param context {@link Context} of the current view
     * @param enableClickListener {@link View.OnClickListener} Enable click listener
     */
    public static void showEnableKeyboardDialog(final Context context, final View.OnClickListener
            enableClickListener){
        //Step1. Dialog Object Declaration
        final WindowManager.LayoutParams wmlp;
        // Only the Enable view is wired, and setCanceledOnTouchOutside is not called, so closing
        // without enabling depends on the platform's back and outside-touch defaults.
        final Dialog dialog = new Dialog(context);
        // tvEnable is the only view wired in dialog_enable_keyboard.
        dialog.setContentView(R.layout.dialog_enable_keyboard);
        wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            wmlp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.width = AppState.screenWidth - (AppState.screenWidth / 10);
            window.setAttributes(wmlp);
        }

        //Step2. Binding of views
        TextView tvEnable = dialog.findViewById(R.id.tvEnable);
        //Step3. All click events
        tvEnable.setOnClickListener(view -> onEnableClick(enableClickListener, dialog, view));

        //Step4. Show the dialog
        dialog.show();
    }

    /**
     * Enable is the only path that calls the caller back, and it does so before the dialog closes.
     */
    private static void onEnableClick(View.OnClickListener enableClickListener, Dialog dialog, View view) {
        // The caller's action runs first. No cancel listener is set on this dialog, so cancel()
        // here acts as a plain dismissal.
        enableClickListener.onClick(view);
        dialog.cancel();
    }


    /**
     * Shows Theme saved Dialog
     *
     * @param activity  {@link AppCompatActivity}
     * @param theme {@link KeyboardTheme}
     * @param themeUrl {@link String}
     * @param performClickOnSet {@link View.OnClickListener}
     * @param onDismissListener {@link OnDismissListener}
     * @param onCancelListener {@link OnCancelListener}
     */
    public static void showThemeSavedDialog(final AppCompatActivity activity, KeyboardTheme theme, String themeUrl,
                                            final View.OnClickListener performClickOnSet,
                                            final OnDismissListener onDismissListener,
                                            final OnCancelListener onCancelListener){


        //Step1. Dialog Object Declaration
        final Dialog dialog = new Dialog(activity);
        // The preview comes from a built-in theme when theme is given and in range, and from
        // themeUrl otherwise. With neither, ivThemeSelected keeps the layout's visibility.
        dialog.setContentView(R.layout.dialog_theme_saved_as_current);
        // Outside touches are ignored. Back still cancels and reaches onCancelListener.
        dialog.setCanceledOnTouchOutside(false);


        //Step2. Binding of view objects in the dialog
        AppCompatImageView ivThemeSelected = dialog.findViewById(R.id.ivThemeSelected);
        // The title id is tvSaveThemeTitle, the same id the save-theme confirmation uses, but here
        // it is looked up in dialog_theme_saved_as_current.
        AppCompatTextView tvTitle = dialog.findViewById(R.id.tvSaveThemeTitle);
        // btnOk and btnCancel are AppCompatButton here, unlike the text views used as buttons in
        // the other dialogs.
        AppCompatButton btnOk = dialog.findViewById(R.id.btnOk);
        AppCompatButton btnCancel = dialog.findViewById(R.id.btnCancel);

        //Step3. Bind data with a image view
        if (theme != null && theme.mThemeId < KeyboardResources.keyboardPreviewImages.length){
            // Worked example: with keyboardPreviewImages of length 10, mThemeId 3 shows preview
            // index 3, while mThemeId 10 fails the check and falls through to themeUrl.
            ivThemeSelected.setVisibility(View.VISIBLE);
            ivThemeSelected.setImageResource(KeyboardResources.keyboardPreviewImages[theme.mThemeId]);
            // A fresh fade animation is loaded for each dialog, so it never carries state over
            // from an earlier one.
            final Animation fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
            ivThemeSelected.clearAnimation();
            ivThemeSelected.startAnimation(fadeInAnim);
        }
        else if (!TextUtils.isEmpty(themeUrl)){
            ivThemeSelected.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously, so the fade-in can start before the bitmap
            // arrives.
            Glide.with(activity).load(themeUrl)
                    .into(ivThemeSelected);
            // The same fade-in is used for the URL branch, so both image sources appear the same
            // way.
            final Animation fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
            ivThemeSelected.clearAnimation();
            ivThemeSelected.startAnimation(fadeInAnim);
        }

        //Step4. All click events
        btnCancel.setOnClickListener(view -> onThemeSavedDismissClick(dialog, onDismissListener, view));

        // Cancel always calls onDismissListener, and OK calls it when performClickOnSet is null.
        // It must not be null whenever either of these paths can be taken.
        btnOk.setOnClickListener(view -> onSetCurrentThemeClick(dialog, performClickOnSet,
                onDismissListener, view));

        // A null performClickOnSet switches to save-message mode. Cancel is hidden, and OK reports
        // back through onDismissListener instead.
        if (performClickOnSet != null){
            tvTitle.setText(R.string.set_as_current_theme_msg);
            // Set mode: Cancel stays visible and reports through onDismissListener, while OK runs
            // performClickOnSet.
            btnOk.setText(R.string.set);
        }
        else {
            tvTitle.setText(R.string.theme_save_message);
            // Save-message mode leaves OK as the only button, and it keeps the layout's own label.
            btnCancel.setVisibility(View.GONE);
        }
        // Only the cancel listener is registered on the dialog, and onDismissListener is never
        // attached. Back therefore reaches onCancelListener alone, and the buttons call
        // onDismissListener themselves. A null onCancelListener throws when back is pressed.
        dialog.setOnCancelListener(dialogInterface -> onThemeSavedCancel(onCancelListener, dialogInterface));

        Window window = dialog.getWindow();
        if (window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        //Step5. Show the dialog
        dialog.show();

    }

    /**
     * onDismissListener is called explicitly because dismiss() does not reach it; it was never
     * registered on the dialog.
     */
    private static void onThemeSavedDismissClick(Dialog dialog, OnDismissListener onDismissListener, View view) {
        dialog.dismiss();
        // The dialog itself is passed as the DialogInterface, so the caller receives the same
        // object a registered listener would get.
        onDismissListener.onDismiss(dialog);
    }

    /**
     * With performClickOnSet present, onDismissListener is not called. Without it, OK behaves like
     * Cancel and reports a dismissal.
     */
    private static void onSetCurrentThemeClick(Dialog dialog, View.OnClickListener performClickOnSet,
                                               OnDismissListener onDismissListener, View view) {
        dialog.dismiss();
        // Exactly one caller callback runs per OK click: performClickOnSet when present, otherwise
        // onDismissListener.
        if (performClickOnSet != null){
            performClickOnSet.onClick(view);
        }
        else {
            onDismissListener.onDismiss(dialog);
        }
    }

    private static void onThemeSavedCancel(OnCancelListener onCancelListener, DialogInterface dialogInterface) {
        // Only back reaches here, since outside touches are ignored and both buttons dismiss
        // rather than cancel.
        onCancelListener.onCancel(dialogInterface);
    }

    /**
     * Shows Options for user theme
     * @param activity {@link AppCompatActivity}
     * @param setAsDefaultListener {@link View.OnClickListener}
     * @param editThemeListener {@link View.OnClickListener}
     * @param renameListener {@link View.OnClickListener}
     */
    public static void showUserThemeOptionsDialog(AppCompatActivity activity,
                                                  View.OnClickListener setAsDefaultListener,
                                                  View.OnClickListener editThemeListener,
                                                  View.OnClickListener renameListener){

        //Step1. Dialog Object Declaration
        final WindowManager.LayoutParams wmlp;
        final Dialog dialog = new Dialog(activity);
        // Three actions, each running its caller listener before the dialog closes. Back, and
        // outside touch under the platform default, close it with no callback.
        dialog.setContentView(R.layout.dialog_options_for_user_theme);
        wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            wmlp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.width = AppState.screenWidth - (AppState.screenWidth / 10);
            window.setAttributes(wmlp);
        }

        //Step2. Binding of view objects in dialog
        AppCompatTextView tvSetThemeAsDefault = dialog.findViewById(R.id.tvSetThemeAsDefault);
        // tvSetThemeAsDefault, tvEditTheme and tvRename must all exist in
        // dialog_options_for_user_theme.
        AppCompatTextView tvEditTheme = dialog.findViewById(R.id.tvEditTheme);
        AppCompatTextView tvRename = dialog.findViewById(R.id.tvRename);

        //Step3. All click events
        tvSetThemeAsDefault.setOnClickListener(view -> onSetAsDefaultClick(setAsDefaultListener, dialog, view));

        tvEditTheme.setOnClickListener(view -> onEditThemeClick(editThemeListener, dialog, view));

        // Each option has its own handler, so exactly one caller listener runs per click.
        tvRename.setOnClickListener(view -> onRenameThemeClick(renameListener, dialog, view));


        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    private static void onSetAsDefaultClick(View.OnClickListener setAsDefaultListener, Dialog dialog, View view) {
        // The caller acts first with the clicked option view, and the dialog closes once it
        // returns.
        setAsDefaultListener.onClick(view);
        dialog.dismiss();
    }

    private static void onEditThemeClick(View.OnClickListener editThemeListener, Dialog dialog, View view) {
        // Same order as set-as-default: if editThemeListener throws, the dialog stays open.
        editThemeListener.onClick(view);
        dialog.dismiss();
    }

    private static void onRenameThemeClick(View.OnClickListener renameListener, Dialog dialog, View view) {
        // Same order again: renameListener runs and the dialog then closes.
        renameListener.onClick(view);
        dialog.dismiss();
    }

    /**
     * Shows Delete Theme Dialog
     * @param context Context
     * @param deleteThemeListener {@link View.OnClickListener}
     * @param cancelListener {@link View.OnClickListener}
     */
    public static void showDeleteThemeDialog(Context context, View.OnClickListener deleteThemeListener,
                                             View.OnClickListener cancelListener){

        //Step1. Dialog Object Declaration
        final WindowManager.LayoutParams wmlp;
        // dialog_common again. Only ivTop, tvCancel and tvPositive are changed here, so the edit
        // field and the Lottie view keep the layout's settings.
        final Dialog dialog = new Dialog(context);
        // The title and message keep the layout's text. Only the icon, its zoom and the positive
        // label are changed.
        dialog.setContentView(R.layout.dialog_common);
        wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            wmlp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.width = AppState.screenWidth - (AppState.screenWidth / 10);
            window.setAttributes(wmlp);
        }

        //Step2. Binding of view objects
        AppCompatImageView ivTop = dialog.findViewById(R.id.ivTop);
        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        // tvPositive and tvCancel route to separate caller listeners, and each closes the dialog
        // afterwards.
        AppCompatTextView tvPositive = dialog.findViewById(R.id.tvPositive);

        //Step3. Data binding and binding animation
        ivTop.setImageResource(R.drawable.ic_delete);
        // setAnimation does not start the zoom now. It runs when the view is next drawn, which is
        // once the dialog appears.
        ivTop.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ad_zoom));
        // Only the positive label changes, and Cancel keeps the layout's text.
        tvPositive.setText(R.string.delete);

        //Step4. All Click events
        tvPositive.setOnClickListener(view -> onDeleteClick(deleteThemeListener, dialog, view));

        // Unlike the unsaved-changes Cancel, this Cancel reports to the caller through
        // cancelListener before closing.
        tvCancel.setOnClickListener(view -> onDeleteCancelClick(cancelListener, dialog, view));

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back, and outside touch under the platform default, close the dialog without calling
        // either listener, since no dismiss or cancel listener is set.
        dialog.show();
    }

    private static void onDeleteClick(View.OnClickListener deleteThemeListener, Dialog dialog, View view) {
        deleteThemeListener.onClick(view);
        dialog.dismiss();
    }

    private static void onDeleteCancelClick(View.OnClickListener cancelListener, Dialog dialog, View view) {
        // cancelListener runs while the dialog is still showing, then the dialog is dismissed.
        cancelListener.onClick(view);
        dialog.dismiss();
    }

    /**
     * Shows a Unsaved changes dialog
     * @param context Context
     * @param saveViewsClickListener {@link View.OnClickListener}
     * @param discardViewsClickListener {@link View.OnClickListener}
     */
    public static void showUnsavedChangesDialog(Context context, View.OnClickListener saveViewsClickListener,
                                                View.OnClickListener discardViewsClickListener){

        //Step1. Dialog Object Declaration
        final WindowManager.LayoutParams wmlp;
        // A 90% width like the others, unlike showSaveThemeConfirmationDialog, which shares this
        // layout but keeps the default width.
        final Dialog dialog = new Dialog(context);
        // This uses the same layout as the save-theme confirmation, but the title is not set, so
        // the layout's default text shows.
        dialog.setContentView(R.layout.dialog_save_theme_confirmation);
        wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            wmlp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.width = AppState.screenWidth - (AppState.screenWidth / 10);
            window.setAttributes(wmlp);
        }

        //Step2. Binding of view objects
        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        // tvDiscard and tvSave carry the caller's choices, while tvCancel only closes.
        AppCompatTextView tvDiscard = dialog.findViewById(R.id.tvDiscard);
        AppCompatTextView tvSave = dialog.findViewById(R.id.tvSave);

        //Step3. All Click events
        tvCancel.setOnClickListener(view -> onUnsavedCancelClick(dialog, view));

        tvDiscard.setOnClickListener(view -> onUnsavedDiscardClick(discardViewsClickListener, dialog, view));

        tvSave.setOnClickListener(view -> onUnsavedSaveClick(saveViewsClickListener, dialog, view));

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside touch follows the platform default and closes without a callback, just like
        // Cancel.
        dialog.show();
    }

    /**
     * Cancel only closes the dialog. Neither the save nor the discard listener runs.
     */
    private static void onUnsavedCancelClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void onUnsavedDiscardClick(View.OnClickListener discardViewsClickListener, Dialog dialog, View view) {
        // discardViewsClickListener runs while the dialog is still showing, and the dismissal
        // follows.
        discardViewsClickListener.onClick(view);
        //Dismiss dialog
        dialog.dismiss();
    }

    private static void onUnsavedSaveClick(View.OnClickListener saveViewsClickListener, Dialog dialog, View view) {
        // Same order as Discard: saveViewsClickListener runs, then the dialog closes.
        saveViewsClickListener.onClick(view);
        //Dismiss Dialog
        dialog.dismiss();
    }

    /**
     * Shows Set Current Theme Dialog
     * @param activity {@link AppCompatActivity}
     * @param setCurrentTheme {@link View.OnClickListener}
     * @param no {@link View.OnClickListener}
     */
    public static void showSetCurrentThemeDialog(AppCompatActivity activity,
                                                 View.OnClickListener setCurrentTheme,
                                                 View.OnClickListener no){

        //Step1. Dialog Object Declaration
        final WindowManager.LayoutParams wmlp;
        final Dialog dialog = new Dialog(activity);
        // dialog_common a third time. Title, message, button labels and icon are all replaced,
        // while the edit field and the Lottie view keep the layout's state.
        dialog.setContentView(R.layout.dialog_common);
        // Not cancelable, so back and outside touches are ignored. Only Set Theme or No closes the
        // dialog, and exactly one of the two caller listeners runs before it closes.
        dialog.setCancelable(false);
        wmlp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            wmlp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.width = AppState.screenWidth - (AppState.screenWidth / 10);
            window.setAttributes(wmlp);
        }

        //Step2. Binding of view objects
        AppCompatImageView ivTop = dialog.findViewById(R.id.ivTop);
        AppCompatTextView tvTitle = dialog.findViewById(R.id.tvTitle);
        // The message uses the same string that the theme-saved dialog shows as its title in set
        // mode.
        AppCompatTextView tvMessage = dialog.findViewById(R.id.tvMessage);
        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvPositive = dialog.findViewById(R.id.tvPositive);

        //Step 3. Data binding
        tvTitle.setText(R.string.set_as_current_theme);
        tvMessage.setText(R.string.set_as_current_theme_msg);
        tvCancel.setText(R.string.no);
        // "no" and "set_theme" replace the layout's Cancel and positive labels for this flow.
        tvPositive.setText(R.string.set_theme);
        // Clears any colour filter on the shared icon view so the notification icon draws in its
        // own colours.
        ivTop.setColorFilter(null);
        // The filter was cleared just above, so the notification icon draws without any tint the
        // layout may apply to ivTop.
        ivTop.setImageResource(R.drawable.ic_notification);

        //Step4. All click events
        tvPositive.setOnClickListener(view -> onSetThemeClick(setCurrentTheme, dialog, view));

        // The No button still runs a caller listener, so the caller learns of both answers.
        tvCancel.setOnClickListener(view -> onNoClick(no, dialog, view));

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    private static void onSetThemeClick(View.OnClickListener setCurrentTheme, Dialog dialog, View view) {
        setCurrentTheme.onClick(view);
        // Dismissal comes after the caller's action, matching the other caller-first handlers.
        dialog.dismiss();
    }

    private static void onNoClick(View.OnClickListener no, Dialog dialog, View view) {
        no.onClick(view);
        // As with Set Theme, the dialog closes only after the caller's no listener returns.
        dialog.dismiss();
    }
}
