/*
 * Reveals card view 2 when its animation ends and plays musicPlayer when it starts. Unlike the
 * other deal listeners, it receives an index from whoever creates it, and that index decides
 * whether dealing continues.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.zenleren.poker.Playing;

public class PlayingCardThirdListener implements Animation.AnimationListener {
    public final Playing playing;
    /**
     * Compared only with 3. Whoever builds this listener chooses between continuing the deal and
     * stopping after the third card.
     */
    public final int index;

    public PlayingCardThirdListener(Playing playing, int index) {
        this.playing = playing;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        playing.musicPlayer.play(playing);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            playing.communityCardViews[2].setVisibility(View.VISIBLE);
            playing.flipCard(2, playing.communityCardViews[2], true, "");
            // Only index 3 starts dealSet4. Any other index leaves the deck idle after this card.
            if (index == 3) playing.deckImage.startAnimation(playing.dealSet4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
