/*
 * Closes the dashboard's raise dialog without starting a game, unlike
 * DashboardConfirmClickListener.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Dashboard;

public class DashboardDismissClickListener implements View.OnClickListener {
    public final Dashboard dashboard;

    public DashboardDismissClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.raiseDialog.dismiss();
    }
}
