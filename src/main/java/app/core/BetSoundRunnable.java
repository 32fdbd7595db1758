/*
 * Wraps one call of MusicPlayer.playSound in a Runnable, so the chip sound can be handed to a
 * handler and played later.
 */
package app.core;

import android.content.Context;

import com.zenleren.pocker.R;

/**
 * Plays the chip sound of a bet.
 */
public class BetSoundRunnable implements Runnable {
    public final MusicPlayer player;
    public final Context context;

    public BetSoundRunnable(MusicPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public void run() {
        player.playSound(context, R.raw.chip_sound);
    }
}
