/*
 * Deferred task that calls Playing.advanceTurn with 0, skipped when the playing screen is already
 * finishing.
 */
package app.listeners;

import com.zenleren.poker.Playing;

public class PlayingFinishRunnable implements Runnable {
    public final Playing playing;
    public PlayingFinishRunnable(Playing playing){
        this.playing=playing;
    }
    @Override
    public void run() {
        if (!playing.isFinishing()) {
            Playing.advanceTurn(playing, 0);
        }
    }
}
