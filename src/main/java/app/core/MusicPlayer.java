package app.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

/**
 * Background music and sound effects from res/raw. Every screen makes its own MusicPlayer, but
 * they all share one looping music track, so the music goes on from screen to screen. Screens
 * start the music only while the "music" preference is on; effects are Runnables posted on
 * handler and play only while the "SOUND" preference is on.
 */
public class MusicPlayer {
    public static MediaPlayer music;
    public Context context;
    public Handler handler = new Handler(Looper.getMainLooper());

    public MusicPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void play() {
        if (music == null) {
            music = MediaPlayer.create(context, R.raw.background_music);
        }
        // create returns null when the sound cannot be opened.
        if (music != null) {
            music.setLooping(true);
            music.start();
        }
    }

    public void pause() {
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    public void stop() {
        pause();
    }

    public void pauseMusic() {
        pause();
    }

    public void resume() {
        play();
    }

    public void resumeMusic() {
        play();
    }

    /**
     * Plays the card sound.
     */
    public void play(Context context) {
        handler.post(new MusicPlayerRunnable(this, context));
    }

    public void playSound(Context context, int soundId) {
        if (PreferenceManager.isSoundOn()) {
            MediaPlayer sound = MediaPlayer.create(context, soundId);
            if (sound != null) {
                sound.setOnCompletionListener(MediaPlayer::release);
                sound.start();
            }
        }
    }
}
