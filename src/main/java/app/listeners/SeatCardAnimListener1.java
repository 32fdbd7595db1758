/*
 * Deck animation listener. Its start plays musicPlayer, and its end shows communityCardViews[1],
 * flips it with index 1 and starts allInSet on deckImage.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class SeatCardAnimListener1 implements Animation.AnimationListener {
    public final Playing playing;

    public SeatCardAnimListener1(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        playing.musicPlayer.play(playing);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // The view is made visible before flipCard runs, and allInSet starts only after both
            // steps succeed.
            playing.communityCardViews[1].setVisibility(View.VISIBLE);
            playing.flipCard(1, playing.communityCardViews[1], true, "");
            playing.deckImage.startAnimation(playing.allInSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
