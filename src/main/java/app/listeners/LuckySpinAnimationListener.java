/*
 * Listener attached to one chip image of the claim animation, identified by index; each end hides
 * that chip, and only the last chip's end restores the spin state.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Luckyspin;
import com.zenleren.utils.PreferenceManager;

public class LuckySpinAnimationListener implements Animation.AnimationListener{
    public final Luckyspin luckySpin;
    public final int index;
    public LuckySpinAnimationListener(Luckyspin luckySpin, int index) {
        this.luckySpin = luckySpin;
        this.index     = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        luckySpin.chipImages[index].setVisibility(View.INVISIBLE);
        // The last index closes the sequence: the chip total is redrawn from the saved balance,
        // spinning is allowed again, claiming is blocked, and the spin button's logo animation
        // restarts.
        if(index == luckySpin.chipImages.length-1){
            luckySpin.chipText.setText(luckySpin.gameState.formatAmount(PreferenceManager.getChips()));
            luckySpin.canSpin=true;
            luckySpin.canClaim = false;
            // Any running animation is cleared first so the logo animation starts fresh.
            if(luckySpin.spinButton.getAnimation() != null) luckySpin.spinButton.clearAnimation();
            luckySpin.spinButton.startAnimation(luckySpin.logoAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
