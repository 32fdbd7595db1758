/*
 * When its animation ends, stops any animation still running on bigWinImage and hides it.
 * INVISIBLE keeps the view's layout space.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Slot_game;

public class SlotGameHideAnimListener implements Animation.AnimationListener {
    public final Slot_game slotGame;

    public SlotGameHideAnimListener(Slot_game slotGame) {
        this.slotGame = slotGame;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // clearAnimation is called only when an animation is attached, so an idle image is just
        // hidden.
        if (slotGame.bigWinImage.getAnimation() != null)
            slotGame.bigWinImage.clearAnimation();

        slotGame.bigWinImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
