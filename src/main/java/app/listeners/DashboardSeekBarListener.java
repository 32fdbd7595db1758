/*
 * Turns a seek bar position into a chip amount taken from a list of values. The amount is
 * formatted into the label and stored in dashboard.selectedChips, where
 * DashboardConfirmClickListener reads it when a game starts.
 */
package app.listeners;

import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.StringHelper;

import com.zenleren.poker.Dashboard;

import java.util.ArrayList;

public class DashboardSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Dashboard dashboard;
    public final AppCompatSeekBar seekBar;
    public final AppCompatTextView label;
    /**
     * Indexed directly by progress, so it needs an entry for every position from 1 up to the bar's
     * maximum. Entries are cast to int.
     */
    public final ArrayList values;

    public DashboardSeekBarListener(Dashboard dashboard, AppCompatSeekBar seekBar,
                                    AppCompatTextView label, ArrayList values) {
        this.dashboard = dashboard;
        this.seekBar = seekBar;
        this.label = label;
        this.values = values;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Position 0 is never kept. The bar is pushed back to 1 and values.get(1) is used. For
        // example, with values [100, 500, 1000], progress 0 sets the bar to 1, the label shows 500
        // and selectedChips becomes 500. Calling setProgress(1) also fires this method again with
        // progress 1, which takes the else branch.
        if (progress <= 0) {
            this.seekBar.setProgress(1);

            String progressText = StringHelper.newBuilder("")
                    .append(dashboard.gameState.formatAmount((int) values.get(1)))
                    .toString();
            label.setText(progressText);

            dashboard.selectedChips = (int) values.get(1);
        } else {
            String progressText = StringHelper.newBuilder("")
                    .append(dashboard.gameState.formatAmount((int) values.get(progress)))
                    .toString();
            label.setText(progressText);

            dashboard.selectedChips = (int) values.get(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
