/*
 * Runs when the deal animation toward seat 1 ends. It shows seat 1's card numbered by checkCount
 * and advances the count, then either ends the deal or starts the animation toward the next seat.
 * Seat 2 is next unless seatActions[2] is "Leave", in which case
 * Playing.findNextEmptySeat(playing, 1) chooses the target.
 */
package app.listeners;

import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class SeatAnimEnd1Listener implements Animation.AnimationListener {
    public final Playing playing;

    public SeatAnimEnd1Listener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            Playing.showDeckCard(playing, 1, playing.checkCount);
            playing.checkCount++;
            // Dealing ends with resetDeckCards when this is seat 1's second card (checkCount moves
            // from 1 to 2) and findLastEmptySeat returns 1.
            if (playing.checkCount == 2 && Playing.findLastEmptySeat(playing) == 1) {
                Playing.resetDeckCards(playing);
            } else if (!playing.seatActions[2].equals("Leave")) {
                playing.deckImage.startAnimation(playing.actionAnimation);
            } else {
                int nextSeat = Playing.findNextEmptySeat(playing, 1);
                if (nextSeat == 2) {
                    playing.deckImage.startAnimation(playing.actionAnimation);
                    return;
                } else if (nextSeat == 3) {
                    playing.deckImage.startAnimation(playing.deckToSeat3Anim);
                    return;
                } else if (nextSeat == 4) {
                    playing.deckImage.startAnimation(playing.betFlySet);
                    return;
                } else if (nextSeat == 5) {
                    playing.deckImage.startAnimation(playing.blindSet);
                    return;
                } else if (nextSeat == 6) {
                    playing.deckImage.startAnimation(playing.deckToSeat6Anim);
                    return;
                } else if(nextSeat == 0) {
                    playing.deckImage.startAnimation(playing.bettingAnimation);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
