/*
 * A Handler callback that consumes no message. Returning false lets the Handler's own
 * handleMessage process each one.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zenleren.poker.Slot_game;

public class SlotGameMessageHandler implements Handler.Callback {
    public final Slot_game slotGame;

    public SlotGameMessageHandler(Slot_game slotGame) {
        this.slotGame = slotGame;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
