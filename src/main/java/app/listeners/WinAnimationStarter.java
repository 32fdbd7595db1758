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
            videoPoker.winImageView.setBackgroundResource(R.drawable.win_anim);
            // The cast needs win_anim to be an AnimationDrawable; otherwise the exception is
            // printed and nothing plays.
            videoPoker.winAnimation =
                    (AnimationDrawable) videoPoker.winImageView.getBackground();
            videoPoker.winAnimation.start();
        } catch(Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
