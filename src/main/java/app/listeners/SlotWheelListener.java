package app.listeners;

import com.zenleren.poker.Slot_game;
import com.zenleren.poker.WheelView;

public class SlotWheelListener implements WheelView.WheelListener {
    public final Slot_game slotGame;
    public SlotWheelListener(Slot_game slotGame){
        this.slotGame = slotGame;
    }
    @Override
    public void onResult(int position) {
        // Each stopped wheel writes its position into row 2 at column resultCountThird.
        // resultCountThird must stay below that row's length.
        slotGame.reelValueThird = position;
        slotGame.symbolGrid[2][slotGame.resultCountThird] = position;
        slotGame.resultCountThird = slotGame.resultCountThird + 1;
    }
}
