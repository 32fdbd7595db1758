/*
 * Runs when the deal animation toward seat 6 ends, showing seat 6's card numbered by actionCount2
 * and closing one pass round the table.
 */
package app.listeners;

import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class SeatAnimEnd6Listener implements Animation.AnimationListener {
    public final Playing playing;

    public SeatAnimEnd6Listener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            Playing.showDeckCard(playing, 6, playing.actionCount2);
            playing.actionCount2++;
            // handIndex counts passes: going from 0 to 1 starts bettingAnimation for another pass
            // from seat 0, and going from 1 to 2 calls resetDeckCards.
            playing.handIndex++;
            if (playing.handIndex <= 1) {
                playing.deckImage.startAnimation(playing.bettingAnimation);
            } else {
                Playing.resetDeckCards(playing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
