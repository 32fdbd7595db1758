/*
 * Runnable that, unless the game is finishing, sets currentRound to "pre-flop" and then hands the
 * turn to activeSeat.
 */
package app.listeners;

import com.zenleren.poker.Playing;

public class PreFlopStartTask implements Runnable {
    public final Playing playing;

    public PreFlopStartTask(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void run() {
        if (!playing.isFinishing()) {
            playing.currentRound = "pre-flop";
            playing.handleSeatTurn(playing.activeSeat);
        }
    }
}
