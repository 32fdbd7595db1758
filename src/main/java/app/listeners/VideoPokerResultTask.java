/*
 * Runnable that opens Video_poker_win with the win amount under "wonChip" and the message under
 * "msg", then hides the overlays and resets the round and bet controls.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.zenleren.poker.Video_poker;
import com.zenleren.poker.Video_poker_win;

public class VideoPokerResultTask implements Runnable {
    public final Video_poker videoPoker;
    public final String message;

    public VideoPokerResultTask(Video_poker videoPoker, String message) {
        this.videoPoker = videoPoker;
        this.message = message;
    }

    @Override
    public void run() {
        Bundle extras = new Bundle();
        // winAmount is read here, before resetRound runs below.
        extras.putLong("wonChip", videoPoker.winAmount);
        extras.putString("msg", message);

        videoPoker.openActivity(videoPoker.activity, Video_poker_win.class, extras);
        videoPoker.middleAnim.setVisibility(View.GONE);
        videoPoker.blackBk.setVisibility(View.GONE);
        Video_poker.resetRound(videoPoker);
        Video_poker.restoreBetControls(videoPoker);
        videoPoker.updateBetButtons();
    }
}
