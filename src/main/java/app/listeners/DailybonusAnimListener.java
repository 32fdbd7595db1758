/*
 * Runs when each daily-bonus chip animation ends and hides that chip. When the last chip finishes,
 * it shows the interstitial ad if one is loaded and refreshes the chip balance text. It then posts
 * DailybonusFinishTask to close the activity 1.5 seconds later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import app.core.HandEvaluator;

import com.zenleren.poker.Dailybonus;
import com.zenleren.utils.PreferenceManager;

public class DailybonusAnimListener implements Animation.AnimationListener {
    public final Dailybonus dailybonus;
    /**
     * Position of this listener's chip in dailybonus.chipImages.
     */
    public final int index;

    public DailybonusAnimListener(Dailybonus dailybonus, int index) {
        this.dailybonus = dailybonus;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dailybonus.chipImages[index].setVisibility(View.INVISIBLE);
        // Only the last index, chipImages.length - 1, runs the ad, the balance refresh and the
        // delayed close, so they happen once per bonus rather than once per chip.
        if (index == dailybonus.chipImages.length - 1) {
            if (HandEvaluator.interstitialAd != null && HandEvaluator.interstitialAd.isLoaded()) {
                // showHints is cleared before show() is called, and only when both checks pass.
                dailybonus.gameState.showHints = false;
                HandEvaluator.interstitialAd.show();
            }

            dailybonus.chipText.setText(dailybonus.gameState.formatCompact(PreferenceManager.getChips()));

            // Delay next actions by 1.5 seconds
            new Handler().postDelayed(new DailybonusFinishTask(dailybonus), 1500L);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
