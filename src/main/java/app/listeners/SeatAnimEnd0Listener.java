/*
 * Runs when the deal animation toward seat 0 ends. It shows seat 0's card numbered by callCount,
 * advances callCount, then starts the deck animation toward the next seat. Seat 1 is the default;
 * when seatActions[1] is "Leave", Playing.findNextEmptySeat(playing, 0) picks the target instead.
 */
package app.listeners;

import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class SeatAnimEnd0Listener implements Animation.AnimationListener {
    public final Playing playing;

    public SeatAnimEnd0Listener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // callCount is read before it is incremented, so the first card passes 0 and the
            // second passes 1.
            Playing.showDeckCard(playing, 0, playing.callCount);
            playing.callCount++;
            if (!playing.seatActions[1].equals("Leave")) {
                playing.deckImage.startAnimation(playing.betAnimation);
            } else {
                int nextSeat = Playing.findNextEmptySeat(playing, 0);

                // Each seat number maps to one animation: 1 betAnimation, 2 actionAnimation, 3
                // deckToSeat3Anim, 4 betFlySet, 5 blindSet, 6 deckToSeat6Anim. Any other result
                // starts nothing.
                if (nextSeat == 1) {
                    playing.deckImage.startAnimation(playing.betAnimation);
                } else if (nextSeat == 2) {
                    playing.deckImage.startAnimation(playing.actionAnimation);
                } else if (nextSeat == 3) {
                    playing.deckImage.startAnimation(playing.deckToSeat3Anim);
                } else if (nextSeat == 4) {
                    playing.deckImage.startAnimation(playing.betFlySet);
                } else if (nextSeat == 5) {
                    playing.deckImage.startAnimation(playing.blindSet);
                } else if (nextSeat == 6) {
                    playing.deckImage.startAnimation(playing.deckToSeat6Anim);
                }
            }
        } catch(Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
