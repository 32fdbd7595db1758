/*
 * Runnable that, unless the game is finishing, sets currentRound to "pre-flop" before handing the
 * turn to activeSeat through handleSeatTurn.
 */
package app.listeners;

import com.zenleren.poker.Playing;

public class StartPreFlopTask implements Runnable {
    public final Playing playing;

    public StartPreFlopTask(Playing playing) {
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
