/*
 * Plays a short preview of a key-press sound each time the user picks a chip in the sounds list.
 * start() must run before anything else. It creates the single MediaPlayer, reads the host
 * activity, fills the chip labels, subscribes to the view's selection stream through the shared
 * CompositeDisposable, and then reselects the theme's stored sound index. Each selection resets
 * and reloads that one player, plays the chosen resource at half volume, and a main-thread handler
 * stops it 200 ms later. stop() releases the player, and getSelectedIndex reports the last chosen
 * or restored index.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.symedor.indianlanguagekeyboard.ui.customkeyboard.CustomKeyboardActivity;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.SoundsFragment;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;


import java.io.IOException;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class SoundPlayer {


    private static final String TAG = "com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core.SoundPlayer";
    private SoundsFragment fragment;

    private MediaPlayer mediaPlayer;
    /**
     * Every cut-off runnable is queued on this main-looper handler, so
     * removeCallbacksAndMessages(null) can drop a pending one.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private CompositeDisposable disposables;

    private Context context;
    private CustomKeyboardActivity activity = null;

    /**
     * Starts at 0, which matches chip 0 being selected by setChipLabels when there is at least one
     * label.
     */
    private int selectedIndex = 0;

    private SoundsFragmentHolder holder;
    private SoundsFragmentView view;

    /**
     * Only stores references; the player, activity and context are set in start().
     */
    public SoundPlayer(CompositeDisposable disposables, SoundsFragmentHolder holder, SoundsFragmentView view) {
        this.fragment = holder.getFragment();
        this.holder = holder;
        this.view = view;

        this.disposables = disposables;
    }

    private void restoreSelectedSound() {
        // The theme's saved index is read only when keyboardShown is true; otherwise the chip
        // chosen by setChipLabels stays selected.
        if (activity.keyboardShown) {
            int selectedImageIndex = activity.getCustomTheme().getKeyboardViewTable().getKeyPressSoundPathIndex();

            selectChip(selectedImageIndex);

        }
    }

    private void selectChip(int index) {
        selectedIndex = index;
        // selectedIndex changes even if the chip is missing. For example, index 5 with 3 chips
        // updates the field but selects no chip.
        if (view.tagContainer.getChildCount() > index)
            view.tagContainer.setSelectedChip(index);
    }

    private void createMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
    }

    /**
     * The null check makes a second call harmless; start() must run again to get a new player.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private Disposable subscribeToSelections() {
        // Each index emitted by the view goes to playSound; start() adds the returned Disposable
        // to the shared CompositeDisposable.
        return view.getSelectedSubject().subscribe(index -> playSound(index));
    }

    private void playSound(Integer index) {
        selectedIndex = index;

        try {

            // The same player is reused for every tap, so reset returns it to idle before a new
            // data source can be set.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
            // The chip position is used directly as the index into
            // KeyboardResources.soundResources.
            mediaPlayer.setDataSource(fragment.getContext(), AppUtils.getResourceUri(context, KeyboardResources.soundResources[index]));

            // prepare is synchronous. If it throws IOException, the catch prints it and the
            // cut-off below is still scheduled.
            mediaPlayer.prepare();

            mediaPlayer.setVolume(0.5F, 0.5F);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // cut the key sound off after a short moment, on the main thread that plays it; a newer
        // tap takes the place of an older cut-off
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }

                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }, 200);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * createMediaPlayer runs before the subscription because playSound uses mediaPlayer.
     * restoreSelectedSound runs last because it reads activity and the chip count.
     */
    public void start() {
        createMediaPlayer();
        activity = (CustomKeyboardActivity) fragment.getActivity();

        // Builds the chips before restoreSelectedSound checks the child count.
        view.setChipLabels(KeyboardResources.soundNames);

        disposables.add(subscribeToSelections());
        context = holder.getFragment().getContext();


        restoreSelectedSound();
    }
}
