/*
 * Handler callback that, on handEvaluator.magicBonusClosedMessage, advances multiplierIndex and
 * restarts the countdown with the matching betMultipliers entry.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zenleren.poker.Playing;

public class PlayingMessageHandler implements Handler.Callback {
    public final Playing playing;

    public PlayingMessageHandler(Playing playing) {
        this.playing = playing;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == playing.handEvaluator.magicBonusClosedMessage) {
            playing.multiplierIndex += 1;
            // The index cycles 0 to 3: 3 becomes 4 and wraps to 0, so betMultipliers needs four
            // entries.
            if (playing.multiplierIndex > 3) {
                playing.multiplierIndex = 0;
            }
            playing.startCountdown(playing.betMultipliers[playing.multiplierIndex]);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
