/*
 * Click listener bound to one Video_poker screen; dialog is read at click time, so it must be
 * assigned before the first click.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Video_poker;

public class VideoPokerDismissListener implements View.OnClickListener {
    public final Video_poker videoPoker;

    public VideoPokerDismissListener(Video_poker videoPoker) {
        this.videoPoker = videoPoker;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog on each click.
        videoPoker.dialog.dismiss();
    }
}
