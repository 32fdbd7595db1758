/*
 * Runnable that MusicPlayer.play(Context) posts on its main-looper handler; when run, the card
 * sound plays through playSound, only while the sound preference is on.
 */
package app.core;

import android.content.Context;

import com.zenleren.pocker.R;

/**
 * Plays the card sound (dealing and turning cards).
 */
public class MusicPlayerRunnable implements Runnable {
    public final MusicPlayer player;
    public final Context context;

    public MusicPlayerRunnable(MusicPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public void run() {
        player.playSound(context, R.raw.card_sound);
    }
}
