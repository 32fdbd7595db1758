package app.listeners;

import com.zenleren.poker.Slot_game;
import com.zenleren.poker.WheelView;

public class SlotGameSecondWheelListener implements WheelView.WheelListener {
    public final Slot_game slotGame;

    public SlotGameSecondWheelListener(Slot_game slotGame) {
        this.slotGame = slotGame;
    }

    @Override
    public void onValueChanged(int value) {
        slotGame.secondWheelValue = value;
        slotGame.symbolGrid[1][slotGame.resultCountB] = value;
        slotGame.symbolGrid[1][slotGame.resultCountB] = value;
        slotGame.symbolGrid[1][slotGame.resultCountB] = value;
        // The counter advances after the write, so each call fills the next column of row 1. It
        // must stay below that row's length.
        slotGame.resultCountB += 1;
    }
}
