/*
 * Toggles the sound-effects preference and refreshes the related label and icons.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenleren.poker.Dashboard;
import com.zenleren.utils.PreferenceManager;

public class DashboardToggleClick implements View.OnClickListener{
    public final Dashboard dashboard;
    public final AppCompatTextView textView;
    public final AppCompatImageView imageView, imageView2;

    public DashboardToggleClick(Dashboard dashboard, AppCompatTextView textView, AppCompatImageView imageView, AppCompatImageView imageView2) {
        this.dashboard = dashboard;
        this.textView   =textView;
        this.imageView  =imageView;
        this.imageView2 =imageView2;
    }
    @Override
    public void onClick(View view) {
        // Reads and writes the stored flag in one step, so each click flips it regardless of what
        // the views currently show; no player is started or stopped here.
        PreferenceManager.setSound(!PreferenceManager.isSoundOn());
        // Redraws the label and both icons from the just-saved preference.
        Dashboard.updateSoundView(dashboard, textView, imageView, imageView2);
    }
}
