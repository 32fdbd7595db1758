/*
 * Runs after each chip's fly-out animation on the win/lose screen and hides that chip. Only the
 * listener for the last index in chipImages credits the reward, refreshes the chip counter and
 * schedules WinLoseFinishTask after 1.5 seconds. Before crediting, it turns off hints and shows
 * the interstitial ad when stopGame is set and the ad is loaded.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Win_lose;
import com.zenleren.utils.PreferenceManager;
import app.core.HandEvaluator;

public class ChipAnimationListener implements Animation.AnimationListener {
    public final int index;
    public final Win_lose winLose;
    public final boolean stopGame;
    public final int reward;

    public ChipAnimationListener(Win_lose winLose, int index, boolean stopGame, int reward) {
        this.winLose = winLose;
        this.index = index;
        this.stopGame = stopGame;
        this.reward = reward;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        winLose.chipImages[index].setVisibility(View.INVISIBLE);
        // Checking for the last index makes the reward apply once per batch of chips rather than
        // once per chip.
        if (index == winLose.chipImages.length - 1) {
            if (stopGame && HandEvaluator.interstitialAd != null && HandEvaluator.interstitialAd.isLoaded()) {
                winLose.gameState.showHints = false;
                HandEvaluator.interstitialAd.show();
            }
            PreferenceManager.setChips(PreferenceManager.getChips() + reward);
            winLose.chipText.setText(winLose.gameState.formatCompact(PreferenceManager.getChips()));
            new Handler().postDelayed(new WinLoseFinishTask(winLose), 1500L);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
