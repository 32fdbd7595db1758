/*
 * Handles the animation that deals the fifth community card and ends the hand. musicPlayer plays
 * when the animation starts. When it ends, card view 4 is shown and flipped, and the deck image is
 * hidden. After 1.5 seconds, Playing.determineWinner runs unless the activity is finishing.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class PlayingCardFinalListener implements Animation.AnimationListener {
    public final Playing playing;

    public PlayingCardFinalListener(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        playing.musicPlayer.play(playing);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If showing, flipping or hiding throws, the exception is printed and the delayed winner
        // check is never posted.
        try {
            playing.communityCardViews[4].setVisibility(View.VISIBLE);
            playing.flipCard(4, playing.communityCardViews[4], true, "");
            playing.deckImage.setVisibility(View.INVISIBLE);

            // Delay next actions by 1.5 seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked at run time, 1.5 seconds after posting, because the activity may
                    // have started closing during the delay.
                    if (!playing.isFinishing())
                        Playing.determineWinner(playing);
                }
            }, 1500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
