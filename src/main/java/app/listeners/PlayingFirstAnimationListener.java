/*
 * Completes the animation for the third community card, index 2. When the animation starts, it
 * plays the table sound. When it ends, it hides the deck image, flips card 2 face up and shows it.
 * It then stores the next active player after actingSeat in callSeat and shows that seat's turn.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class PlayingFirstAnimationListener implements Animation.AnimationListener {
    public final Playing playing;

    public PlayingFirstAnimationListener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        playing.musicPlayer.play(playing);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            playing.deckImage.setVisibility(View.INVISIBLE);
            playing.flipCard(2, playing.communityCardViews[2], true, "");
            playing.communityCardViews[2].setVisibility(View.VISIBLE);
            playing.callSeat = playing.findNextActivePlayer(playing.actingSeat);
            playing.showTurn(playing.callSeat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No implementation needed
    }
}
