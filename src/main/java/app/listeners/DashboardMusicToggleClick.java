/*
 * Toggles background music: the preference flag in PreferenceManager is flipped, the dashboard's
 * musicPlayer is stopped or started to match, and Dashboard.updateMusicView then redraws the icons
 * and label from the new state.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenleren.poker.Dashboard;
import com.zenleren.utils.PreferenceManager;

public class DashboardMusicToggleClick implements View.OnClickListener {
    public final Dashboard dashboard;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;
    public final AppCompatImageView imageView2;

    public DashboardMusicToggleClick(Dashboard dashboard, AppCompatImageView imageView, AppCompatTextView textView, AppCompatImageView imageView2) {
        this.dashboard = dashboard;
        this.imageView  =imageView;
        this.textView   =textView;
        this.imageView2 =imageView2;
    }
    @Override
    public void onClick(View view) {
        // The stored preference, not the player's own state, decides the direction, so the player
        // follows whatever was saved last.
        if(PreferenceManager.isMusicOn()){
            PreferenceManager.setMusic(false);
            dashboard.getApplicationContext();
            dashboard.musicPlayer.stop();
        }
        else {
            PreferenceManager.setMusic(true);
            dashboard.getApplicationContext();
            dashboard.musicPlayer.play();
        }
        // Runs after the preference is written so the views reflect the new value.
        Dashboard.updateMusicView(dashboard, imageView, textView, imageView2);
    }
}
