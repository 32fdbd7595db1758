/*
 * Starts the chip-collecting effect on the win/lose screen when a rewardMessage arrives. Every
 * chip image is made visible and moved toward destImage by a staggered TranslateAnimation, and a
 * chip sound plays when sound is on. Each animation gets a ChipAnimationListener with stopGame set
 * and a reward of 500, so the last chip credits the chips and schedules the finishing task.
 * Returning false lets the Handler process the message further.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.zenleren.poker.Win_lose;
import com.zenleren.utils.PreferenceManager;

public class WinLoseHandler implements Handler.Callback {
    public final Win_lose winLose;

    public WinLoseHandler(Win_lose winLose) {
        this.winLose = winLose;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only messages whose what equals rewardMessage are handled. Others fall through to return
        // false.
        if (msg.what == winLose.gameState.rewardMessage) {
            TranslateAnimation[] animations = new TranslateAnimation[7];
            ImageView destinationView = winLose.destImage;
            int[] destLocation = new int[2];
            destinationView.getLocationOnScreen(destLocation);
            int destX = destLocation[0];
            ImageView chipView = winLose.chipImages[0];
            int[] chipLocation = new int[2];
            chipView.getLocationOnScreen(chipLocation);
            // The offset is measured from chip 0 alone and reused for every chip. For example,
            // destImage at x=600 and chip 0 at x=100 give 500, so every chip shifts 500 px right
            // from wherever it sits.
            float destXOffset = destX - chipLocation[0];

            ImageView destinationViewY = winLose.destImage;
            int[] destLocationY = new int[2];
            destinationViewY.getLocationOnScreen(destLocationY);
            int destY = destLocationY[1];
            ImageView chipViewY = winLose.chipImages[0];
            int[] chipLocationY = new int[2];
            chipViewY.getLocationOnScreen(chipLocationY);
            float destYOffset = destY - chipLocationY[1];

            for (int i = 0; i < winLose.chipImages.length; i++) {
                winLose.chipImages[i].setVisibility(View.VISIBLE);
            }

            int delay = 0;
            // Each chip starts 100 ms after the previous one: chip 0 at 0 ms and chip 3 at 300 ms.
            // With an 800 ms duration, the last of n chips finishes at 100*(n-1)+800 ms.
            for (int i = 0; i < winLose.chipImages.length; i++) {
                animations[i] = new TranslateAnimation(0.0f, destXOffset, 0.0f, destYOffset);
                animations[i].setDuration(800);
                // With fillAfter false, each chip returns to its layout position when its
                // animation ends, which is when ChipAnimationListener hides it.
                animations[i].setFillAfter(false);
                animations[i].setStartOffset(delay);
                delay += 100;
            }

            if (PreferenceManager.isSoundOn() && winLose.soundPool != null) {
                winLose.soundPool.play(winLose.soundId, winLose.gameState.getVolumeRatio(winLose), winLose.gameState.getVolumeRatio(winLose), 1, 0, 1.0F);
            }

            for (int i = 0; i < winLose.chipImages.length; i++) {
                winLose.chipImages[i].startAnimation(animations[i]);
                animations[i].setAnimationListener(new ChipAnimationListener(winLose, i, true, 500));
            }
        }
        return false;
    }
}
