/*
 * A Runnable that calls Playing.determineWinner when run, and does nothing if the activity is
 * already finishing by then.
 */
package app.listeners;

import com.zenleren.poker.Playing;

public class PlayingFinishTask implements Runnable {
    public final Playing playing;

    public PlayingFinishTask(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void run() {
        if (!playing.isFinishing()) {
            Playing.determineWinner(playing);
        }
    }
}
