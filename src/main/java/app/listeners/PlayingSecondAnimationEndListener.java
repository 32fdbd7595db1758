/*
 * Next link in the deal chain after the deck reaches seat 3: it reveals seat 3's card for the
 * current round, then either finishes the deal or sends the deck on toward seat 4 or whichever
 * seat findNextEmptySeat picks.
 */
package app.listeners;

import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class PlayingSecondAnimationEndListener implements Animation.AnimationListener{

    public final Playing playing;

    public PlayingSecondAnimationEndListener(Playing playing){
        this.playing=playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // Reveal the card that just landed on seat 3. seat3DealCount counts the rounds dealt to
            // it.
            Playing.showDeckCard(playing, 3, playing.seat3DealCount);
            playing.seat3DealCount++;
            // After the second round, if seat 3 is the last seat reported, the deck cards are
            // reset and the chain stops here.
            if (playing.seat3DealCount == 2 && Playing.findLastEmptySeat(playing) == 3) {
                Playing.resetDeckCards(playing);
                return;
            }
            // Seat 4 takes the next card directly unless its action is "Leave"; then the search
            // starts from seat 3, and 4 maps to betFlySet, 5 to blindSet, 6 to deckToSeat6Anim, 0
            // to bettingAnimation, while any other result starts nothing.
            if (!playing.seatActions[4].equals("Leave")) {
                playing.deckImage.startAnimation(playing.betFlySet);
            } else {
                int nextSeat = Playing.findNextEmptySeat(playing, 3);
                if (nextSeat == 4) {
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
            // Errors are logged and no further deck animation is started.
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
