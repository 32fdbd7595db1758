/*
 * Runnable that calls Playing.determineWinner, skipping it once playing.isFinishing() is true so a
 * closing screen is not updated.
 */
package app.listeners;

import com.zenleren.poker.Playing;

public class PlayingRefreshTask implements Runnable {
    public final Playing playing;

    public PlayingRefreshTask(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void run() {
        if (!playing.isFinishing()) {
            Playing.determineWinner(playing);
        }
    }
}
