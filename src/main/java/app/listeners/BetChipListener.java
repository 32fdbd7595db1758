/*
 * Animation listener bound to one seat index of a Playing screen; only the end of the animation
 * does anything, hiding that seat's bet label.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Playing;

/**
 * A seat's bet text has slid to the pot: the text is hidden.
 */
public class BetChipListener implements Animation.AnimationListener {
    public final Playing playing;
    public final int seat;

    public BetChipListener(Playing playing, int seat) {
        this.playing = playing;
        this.seat = seat;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A seat outside betLabels or a null label throws here; the exception is caught and
        // printed instead of leaving the callback.
        try {
            playing.betLabels[seat].setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
