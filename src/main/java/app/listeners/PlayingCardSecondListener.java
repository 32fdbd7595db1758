/*
 * Part of the community-card deal chain. musicPlayer plays when the animation starts, and at the
 * end card view 1 is shown and passed to flipCard. Any exception in that step is printed and
 * dealing stops at this card.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Playing;

/**
 * Reveals the second community card, then starts dealSet3.
 */
public class PlayingCardSecondListener implements Animation.AnimationListener {
    public final Playing playing;

    public PlayingCardSecondListener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        playing.musicPlayer.play(playing);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            playing.communityCardViews[1].setVisibility(View.VISIBLE);
            playing.flipCard(1, playing.communityCardViews[1], true, "");
            playing.deckImage.startAnimation(playing.dealSet3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
