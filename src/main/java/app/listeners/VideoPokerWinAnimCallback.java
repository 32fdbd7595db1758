/*
 * Animation-end callback that resets the round, then plays TakingOff on winnerStatus and restores
 * the bet controls when that animation finishes.
 */
package app.listeners;

import android.animation.Animator;

import com.zenleren.poker.Video_poker;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class VideoPokerWinAnimCallback implements YoYo.AnimatorCallback {
    public final Video_poker videoPoker;

    public VideoPokerWinAnimCallback(Video_poker videoPoker) {
        this.videoPoker = videoPoker;
    }

    @Override
    public void call(Animator animator) {
        Video_poker.resetRound(videoPoker);
        // The 1800 ms delay plus the 750 ms duration mean the bet buttons return about 2550 ms
        // after this call.
        YoYo.with(Techniques.TakingOff)
                .duration(750)
                .delay(1800)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        Video_poker.restoreBetControls(videoPoker);
                        videoPoker.updateBetButtons();
                    }
                })
                .playOn(videoPoker.winnerStatus);
    }
}
