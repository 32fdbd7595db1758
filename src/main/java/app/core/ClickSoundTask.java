/*
 * Wraps MusicPlayer.playSound for the click sound in a Runnable; playSound skips it while the
 * sound preference is off and releases the player when done.
 */
package app.core;

import android.content.Context;

import com.zenleren.pocker.R;

/**
 * Plays the button click sound.
 */
public class ClickSoundTask implements Runnable {
    public final MusicPlayer player;
    public final Context context;

    public ClickSoundTask(MusicPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public void run() {
        player.playSound(context, R.raw.click_sound);
    }
}
