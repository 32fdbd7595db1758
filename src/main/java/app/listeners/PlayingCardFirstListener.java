/*
 * Starts the community-card deal chain. musicPlayer plays at animation start. At the end, card
 * view 0 is shown and flipped, and the deck image starts dealSet2, whose listener continues with
 * the next card.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class PlayingCardFirstListener implements Animation.AnimationListener {
    public final Playing playing;

    public PlayingCardFirstListener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        playing.musicPlayer.play(playing);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            playing.communityCardViews[0].setVisibility(View.VISIBLE);
            playing.flipCard(0, playing.communityCardViews[0], true, "");
            // Starting dealSet2 is what moves the chain on. If an earlier step throws, the
            // exception is printed and dealing stops at this card.
            playing.deckImage.startAnimation(playing.dealSet2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
