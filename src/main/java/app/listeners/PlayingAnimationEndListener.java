/*
 * Continues the card deal after the deck animation to seat 2 ends: it reveals seat 2's card,
 * counts the round, and either ends the deal or starts the deck animation toward the next seat.
 */
package app.listeners;

import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class PlayingAnimationEndListener implements Animation.AnimationListener {

    public final Playing playing;
    public PlayingAnimationEndListener(Playing playing){
        this.playing=playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // dealIndex is seat 2's round number, used as the card slot to show before it is
            // incremented.
            Playing.showDeckCard(playing, 2, playing.dealIndex);
            playing.dealIndex++;
            // After the second round, if seat 2 is the last seat findLastEmptySeat reports, the
            // deck cards are reset and the chain stops instead of animating further.
            if (playing.dealIndex == 2 && Playing.findLastEmptySeat(playing) == 2) {
                Playing.resetDeckCards(playing);
                return;
            }
            // Seat 3 gets the next card directly unless its action is "Leave"; otherwise
            // findNextEmptySeat searching from seat 2 picks the target.
            if (!playing.seatActions[3].equals("Leave")) {
                playing.deckImage.startAnimation(playing.deckToSeat3Anim);
            } else {
                // For example, if seat 3 has left and the result is 5, blindSet plays; 0 plays
                // bettingAnimation, and any other value starts nothing.
                int nextSeat = Playing.findNextEmptySeat(playing, 2);
                if (nextSeat == 3) {
                    playing.deckImage.startAnimation(playing.deckToSeat3Anim);
                } else if (nextSeat == 4) {
                    playing.deckImage.startAnimation(playing.betFlySet);
                } else if (nextSeat == 5) {
                    playing.deckImage.startAnimation(playing.blindSet);
                } else if (nextSeat == 6) {
                    playing.deckImage.startAnimation(playing.deckToSeat6Anim);
                } else if (nextSeat == 0) {
                    playing.deckImage.startAnimation(playing.bettingAnimation);
                }
            }
        } catch (Exception e) {
            // A failure anywhere in this step is only logged, and no further deck animation is
            // started.
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
