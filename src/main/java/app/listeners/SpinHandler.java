/*
 * Starts a lucky-spin wheel rotation when a message whose what equals rewardMessage arrives: it
 * clears the spin button's animation, plays the spin sound if enabled, picks a random sector and
 * rotates middleCircle to it, and LuckySpinAnimationEnd reads the result when the rotation stops.
 */
package app.listeners;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.zenleren.poker.Luckyspin;
import com.zenleren.utils.PreferenceManager;

public class SpinHandler implements Handler.Callback {
    public final Luckyspin spin;
    public SpinHandler(Luckyspin spin){
        this.spin=spin;
    }
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == spin.gameState.rewardMessage) {
            if (spin.spinButton.getAnimation() != null) {
                spin.spinButton.clearAnimation();
            }

            if (PreferenceManager.isSoundOn()) {
                SoundPool pool = spin.soundPool;
                // A null pool only skips the sound; the spin itself still runs.
                if (pool != null) {
                    pool.play(spin.spinSoundId, spin.gameState.getVolumeRatio(spin), spin.gameState.getVolumeRatio(spin), 1, 0, 1.0f);
                }
            }

            // For example selectedIndex 0 gives 45 + 720 = 765, which LuckySpinAnimationEnd
            // reduces to 45 and then to angle 315.
            int[] sectorOffsets = {45, 90, 135, 180, 225, 270, 315, 360};
            // The start angle is the previous stop reduced to one turn, so the wheel continues
            // from where it rests.
            spin.lastIndex = spin.spinIndex % 360;
            spin.selectedIndex = spin.random.nextInt(8);
            // two full turns, then stop on the randomly chosen sector
            spin.spinIndex = sectorOffsets[spin.selectedIndex] + 720;

            RotateAnimation rotate = new RotateAnimation(
                    spin.lastIndex, spin.spinIndex,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );
            // 3600 ms with a decelerating interpolator slows the wheel to a stop, and setFillAfter
            // keeps it at the final angle.
            rotate.setDuration(3600);
            rotate.setFillAfter(true);
            rotate.setInterpolator(new DecelerateInterpolator());
            rotate.setAnimationListener(new LuckySpinAnimationEnd(spin));
            spin.middleCircle.startAnimation(rotate);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
