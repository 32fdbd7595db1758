/*
 * Runs when the wheel's rotation ends: it maps the final angle to a reward sector, stores that
 * reward as pendingReward, enables the claim button and shows the amount.
 */
package app.listeners;

import android.view.animation.Animation;

import com.zenleren.poker.Luckyspin;

import app.view.anim.CardAnimator;

public class LuckySpinAnimationEnd implements Animation.AnimationListener {
    public final Luckyspin luckySpin;

    public LuckySpinAnimationEnd(Luckyspin luckySpin) {
        this.luckySpin = luckySpin;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // rel is the angle measured back from a full turn; for example spinIndex 765 gives 765 %
        // 360 = 45 and rel 315.
        int rel = 360 - (luckySpin.spinIndex % 360);
        String result = null;
        // each reward covers a 45-degree sector, offset by half a sector
        for (int i = 0; i < luckySpin.rewardValues.length; i++) {
            // Sector i spans [22.5*(2i+1), 22.5*(2i+3)); for rel 315, i = 6 matches because 292.5
            // <= 315 < 337.5.
            float start = 22.5f * (i * 2 + 1);
            float end = 22.5f * (i * 2 + 3);
            if (rel >= start && rel < end) {
                result = luckySpin.rewardValues[i];
            }
            if (result != null) break;
        }
        luckySpin.pendingReward = Integer.valueOf(result);
        // Full alpha together with canClaim marks the reward as ready to collect.
        CardAnimator.setAlpha(luckySpin.claimButton, 1.0f);
        luckySpin.canClaim = true;
        luckySpin.chipValue.setText(luckySpin.gameState.formatAmount(luckySpin.pendingReward));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
