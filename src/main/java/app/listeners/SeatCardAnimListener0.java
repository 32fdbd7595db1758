/*
 * Deck animation listener. Its start plays musicPlayer, and its end reveals the first community
 * card view, flips it and chains dealSet2 on deckImage.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class SeatCardAnimListener0 implements Animation.AnimationListener {
    public final Playing playing;

    public SeatCardAnimListener0(Playing playing) {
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
            // flipCard gets index 0 and an empty string; any exception here is printed and stops
            // the chain before dealSet2 starts.
            playing.flipCard(0, playing.communityCardViews[0], true, "");
            playing.deckImage.startAnimation(playing.dealSet2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
