/*
 * Restores the slot screen after a spin: win line images are hidden, the spin, plus, minus and
 * help controls are re-enabled with spin and help at full opacity, and when all three lines won
 * the big win image plays the hyperspace animation.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Slot_game;

import app.view.anim.CardAnimator;

public class SlotResetRunnable implements Runnable {
    public final Slot_game slotGame;
    public SlotResetRunnable(Slot_game slotGame){
        this.slotGame = slotGame;
    }
    @Override
    public void run() {
        // GONE removes the line images from layout, unlike INVISIBLE.
        for (int l = 0; l < slotGame.lineImages.length; l++) slotGame.lineImages[l].setVisibility(View.GONE);

        slotGame.spinButton.setEnabled(true);
        slotGame.plusButton.setEnabled(true);
        slotGame.minusButton.setEnabled(true);

        CardAnimator.setAlpha(slotGame.spinButton,1.0f);

        if (slotGame.line1Won && slotGame.line2Won && slotGame.line3Won){

            // Clearing first lets the animation restart from its beginning.
            if(slotGame.bigWinImage.getAnimation()!=null) slotGame.bigWinImage.clearAnimation();
            slotGame.bigWinImage.setVisibility(View.VISIBLE);
            slotGame.bigWinImage.startAnimation(slotGame.hyperspaceAnimation);

            slotGame.hyperspaceAnimation.setAnimationListener(new SlotGameHideAnimListener(slotGame));
        }

        slotGame.helpButton.setEnabled(true);
        CardAnimator.setAlpha(slotGame.helpButton,1.0f);
    }
}
