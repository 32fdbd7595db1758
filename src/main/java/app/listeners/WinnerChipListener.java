package app.listeners;

import android.view.animation.Animation;

import com.zenleren.poker.Playing;

/**
 * The pot text has slid to the winner's seat: the pot is credited to that seat, as showResult
 * does at once when there is no slide.
 */
public class WinnerChipListener implements Animation.AnimationListener {
    public final Playing playing;
    public final int seat;

    public WinnerChipListener(Playing playing, int seat) {
        this.playing = playing;
        this.seat = seat;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            playing.payWinner(seat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
