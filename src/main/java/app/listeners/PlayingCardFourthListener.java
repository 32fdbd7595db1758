/*
 * Continues the deal chain at the fourth card. musicPlayer plays at start. At the end, card view 3
 * is shown and flipped, and the deck image starts dealSet5 to deal the next card.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class PlayingCardFourthListener implements Animation.AnimationListener {
    public final Playing playing;

    public PlayingCardFourthListener(Playing playing) {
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
            // The chain advances only if the reveal above did not throw; otherwise the exception
            // is printed and dealing stops here.
            playing.deckImage.startAnimation(playing.dealSet5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
