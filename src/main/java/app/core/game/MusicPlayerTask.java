/*
 * Runnable handing the win sound to MusicPlayer.playSound, which makes a fresh MediaPlayer,
 * releases it on completion, and stays silent while sound is off.
 */
package app.core.game;

import android.content.Context;

import app.core.MusicPlayer;

import com.zenleren.pocker.R;

/**
 * Plays the win sound of video poker.
 */
public class MusicPlayerTask implements Runnable {
    public final MusicPlayer player;
    public final Context context;

    public MusicPlayerTask(MusicPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public void run() {
        player.playSound(context, R.raw.win_sound);
    }
}
