/*
 * Runnable that sets win_anim as middleAnim's background, starts it as a frame animation and keeps
 * it in videoPoker.animationDrawable.
 */
package app.listeners;

import android.graphics.drawable.AnimationDrawable;

import com.zenleren.pocker.R;
import com.zenleren.poker.Video_poker;

public class WinAnimationStarter implements Runnable {
    public final Video_poker videoPoker;

    public WinAnimationStarter(Video_poker videoPoker) {
        this.videoPoker = videoPoker;
    }

    @Override
    public void run() {
        try {
            videoPoker.middleAnim.setBackgroundResource(R.drawable.win_anim);
            // The cast needs the background to be an AnimationDrawable; any failure is printed and
            // the animation simply does not start.
            videoPoker.animationDrawable =
                    (AnimationDrawable) videoPoker.middleAnim.getBackground();
            videoPoker.animationDrawable.start();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
