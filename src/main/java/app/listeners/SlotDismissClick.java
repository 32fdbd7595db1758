/*
 * Click handler that closes the slot game's exit dialog and does nothing else.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Slot_game;

public class SlotDismissClick implements View.OnClickListener {
    public final Slot_game slotGame;
    public SlotDismissClick(Slot_game slotGame){
        this.slotGame = slotGame;
    }
    @Override
    public void onClick(View view) {
        slotGame.exitDialog.dismiss();
    }
}
