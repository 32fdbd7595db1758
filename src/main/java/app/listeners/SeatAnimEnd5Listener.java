/*
 * Runs when the deal animation toward seat 5 ends. It shows seat 5's card numbered by cardIndex
 * and advances the index, then stops the deal or animates toward seat 6 or back to seat 0.
 */
package app.listeners;

import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class SeatAnimEnd5Listener implements Animation.AnimationListener {
    public final Playing playing;

    public SeatAnimEnd5Listener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            Playing.showDeckCard(playing, 5, playing.cardIndex);
            playing.cardIndex++;
            // When cardIndex reaches 2 and findLastEmptySeat returns 5, resetDeckCards ends the
            // deal.
            if (playing.cardIndex == 2 && Playing.findLastEmptySeat(playing) == 5) {
                Playing.resetDeckCards(playing);
            } else if (!playing.seatActions[6].equals("Leave")) {
                playing.deckImage.startAnimation(playing.deckToSeat6Anim);
            } else {
                // If seat 6 has left, findNextEmptySeat(playing, 5) gives 6 or 0; any other value
                // starts nothing.
                int nextSeat = Playing.findNextEmptySeat(playing, 5);
                if (nextSeat == 6) {
                    playing.deckImage.startAnimation(playing.deckToSeat6Anim);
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
