/*
 * Opens the Store screen from the video poker screen, first dismissing its open dialog so the
 * dialog does not stay on screen behind Store.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Store;
import com.zenleren.poker.Video_poker;

public class StoreButtonListener implements View.OnClickListener {
    public final Video_poker videoPoker;

    public StoreButtonListener(Video_poker videoPoker) {
        this.videoPoker = videoPoker;
    }

    @Override
    public void onClick(View v) {
        videoPoker.dialog.dismiss();
        videoPoker.openActivity(videoPoker.activity, Store.class);
    }
}
