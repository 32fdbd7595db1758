/*
 * Starts a game with the amount held in dashboard.selectedChips, which DashboardSeekBarListener
 * sets as the bar moves, and then closes the raise dialog.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Dashboard;

public class DashboardConfirmClickListener implements View.OnClickListener {
    public final Dashboard dashboard;

    public DashboardConfirmClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.startGame(dashboard.selectedChips);
        dashboard.raiseDialog.dismiss();
    }
}
