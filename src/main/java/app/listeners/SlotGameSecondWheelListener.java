/*
 * Records each second-reel result. The value goes to reelValueSecond and into row 1 of symbolGrid
 * at resultCountSecond, which then advances, so resultCountSecond must stay below the row length.
 */
package app.listeners;

import com.zenleren.poker.Slot_game;
import com.zenleren.poker.WheelView;

public class SlotGameSecondWheelListener implements WheelView.WheelListener {
    public final Slot_game slotGame;

    public SlotGameSecondWheelListener(Slot_game slotGame) {
        this.slotGame = slotGame;
    }

    @Override
    public void onResult(int value) {
        slotGame.reelValueSecond = value;
        slotGame.symbolGrid[1][slotGame.resultCountSecond] = value;
        slotGame.resultCountSecond += 1;
    }
}
