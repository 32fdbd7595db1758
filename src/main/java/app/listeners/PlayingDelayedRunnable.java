/*
 * Deferred task that calls Playing.determineWinner, skipped when the playing screen is already
 * finishing.
 */
package app.listeners;

import com.zenleren.poker.Playing;

public class PlayingDelayedRunnable implements Runnable {
    public final Playing playing;
    public PlayingDelayedRunnable(Playing playing){
        this.playing=playing;
    }
    @Override
    public void run() {
        if (!playing.isFinishing()) {
            Playing.determineWinner(playing);
        }
    }
}
