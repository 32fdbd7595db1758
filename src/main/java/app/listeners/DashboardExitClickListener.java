/*
 * Plays the click animation on the given button, dismisses the exit dialog, then finishes the
 * Dashboard activity. Dismissing first closes the dialog before the activity goes away.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import com.zenleren.poker.Dashboard;

public class DashboardExitClickListener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final Button button;

    public DashboardExitClickListener(Dashboard dashboard, Button button) {
        this.dashboard = dashboard;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.startAnimation(dashboard.clickAnimation);
        dashboard.exitDialog.dismiss();
        dashboard.finish();
    }
}
