/*
 * Completes the animation for the fourth community card, index 3. When the animation starts, it
 * plays the table sound. When it ends, it shows and flips card 3, hides the deck image and records
 * the next active player after actingSeat as firstActorRound2. That seat is then passed to
 * handleSeatRaise.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class PlayingSecondAnimationListener implements Animation.AnimationListener {
    public final Playing playing;

    public PlayingSecondAnimationListener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        playing.musicPlayer.play(playing);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            playing.communityCardViews[3].setVisibility(View.VISIBLE);
            playing.flipCard(3, playing.communityCardViews[3], true, "");
            playing.deckImage.setVisibility(View.INVISIBLE);
            playing.firstActorRound2 = playing.findNextActivePlayer(playing.actingSeat);
            playing.handleSeatRaise(playing.firstActorRound2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No implementation needed
    }
}
