/*
 * Animation listener that hides the slot game's animAddChipText when its animation ends, using
 * INVISIBLE so the view keeps its layout space; start and repeat events are ignored.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Slot_game;

public class SlotAddChipTextHideListener implements Animation.AnimationListener{
    public final Slot_game slotGame;
    public SlotAddChipTextHideListener(Slot_game slotGame){
        this.slotGame = slotGame;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        slotGame.animAddChipText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
