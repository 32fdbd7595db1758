/*
 * Dismisses the slot game's exit dialog, then opens the Store activity through
 * slotGame.openActivity, passing slotGame.activity.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Slot_game;
import com.zenleren.poker.Store;

public class SlotGameStoreClickListener implements View.OnClickListener {
    public final Slot_game slotGame;

    public SlotGameStoreClickListener(Slot_game slotGame) {
        this.slotGame = slotGame;
    }

    @Override
    public void onClick(View v) {
        slotGame.exitDialog.dismiss();
        slotGame.openActivity(slotGame.activity, Store.class);
    }
}
