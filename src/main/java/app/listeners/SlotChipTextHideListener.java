/*
 * Hides the slot game's animChipText once the attached animation ends; INVISIBLE rather than GONE
 * keeps the surrounding layout from shifting, and start and repeat events do nothing.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Slot_game;

public class SlotChipTextHideListener implements Animation.AnimationListener{
    public final Slot_game slotGame;
    public SlotChipTextHideListener(Slot_game slotGame){
        this.slotGame = slotGame;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        slotGame.animChipText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
