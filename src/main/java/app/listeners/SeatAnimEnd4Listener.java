/*
 * Runs when the deal animation toward seat 4 ends. It shows seat 4's card numbered by betCount and
 * advances the count, then ends the deal or moves on. Seat 5 follows unless seatActions[5] is
 * "Leave", in which case findNextEmptySeat(playing, 4) picks 5, 6 or 0.
 */
package app.listeners;

import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class SeatAnimEnd4Listener implements Animation.AnimationListener {
    public final Playing playing;

    public SeatAnimEnd4Listener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            Playing.showDeckCard(playing, 4, playing.betCount);
            playing.betCount++;
            // The deal stops after seat 4's second card only if findLastEmptySeat returns 4.
            if (playing.betCount == 2 && Playing.findLastEmptySeat(playing) == 4) {
                Playing.resetDeckCards(playing);
            } else if (!playing.seatActions[5].equals("Leave")) {
                playing.deckImage.startAnimation(playing.blindSet);
            } else {
                int nextSeat = Playing.findNextEmptySeat(playing, 4);
                if (nextSeat == 5) {
                    playing.deckImage.startAnimation(playing.blindSet);
                    return;
                } else if (nextSeat == 6) {
                    playing.deckImage.startAnimation(playing.deckToSeat6Anim);
                    return;
                } else if(nextSeat == 0) {
                    playing.deckImage.startAnimation(playing.bettingAnimation);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
