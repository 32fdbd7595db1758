/*
 * Reveals card view 4 the same way PlayingCardFinalListener does, but instead of deciding the
 * winner it starts a betting round. It hides the deck image, stores the next active seat after
 * actingSeat in firstActorRound3, and passes that seat to handleSeatBet.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class PlayingCardLastListener implements Animation.AnimationListener {
    public final Playing playing;

    public PlayingCardLastListener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        playing.musicPlayer.play(playing);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            playing.communityCardViews[4].setVisibility(View.VISIBLE);
            playing.flipCard(4, playing.communityCardViews[4], true, "");

            playing.deckImage.setVisibility(View.INVISIBLE);

            // The next active seat is computed from actingSeat as it stands when the animation
            // ends, and is saved before betting begins.
            playing.firstActorRound3 = playing.findNextActivePlayer(playing.actingSeat);
            playing.handleSeatBet(playing.firstActorRound3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
