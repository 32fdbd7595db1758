/*
 * Click listener that closes the Dashboard's exitDialog, reading that field from the stored
 * Dashboard at click time.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Dashboard;

public class DashboardDialogDismissListener implements View.OnClickListener {
    public final Dashboard dashboard;

    public DashboardDialogDismissListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.exitDialog.dismiss();
    }
}
