/*
 * Records each first-reel result. The value goes to reelValueFirst and into row 0 of symbolGrid at
 * resultCountFirst, which then advances, so resultCountFirst must stay below the row length.
 */
package app.listeners;

import com.zenleren.poker.Slot_game;
import com.zenleren.poker.WheelView;

public class SlotGameFirstWheelListener implements WheelView.WheelListener {
    public final Slot_game slotGame;

    public SlotGameFirstWheelListener(Slot_game slotGame) {
        this.slotGame = slotGame;
    }

    @Override
    public void onResult(int value) {
        slotGame.reelValueFirst = value;
        slotGame.symbolGrid[0][slotGame.resultCountFirst] = value;
        slotGame.resultCountFirst += 1;
    }
}
