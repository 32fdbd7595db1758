/*
 * Credits a fixed 500 chips, shows the new balance in the dashboard's chip text using
 * formatAmount, and closes the reward dialog.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Dashboard;
import com.zenleren.utils.PreferenceManager;

public class DashboardCreditClickListener implements View.OnClickListener {
    public final Dashboard dashboard;

    public DashboardCreditClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // Chips are added only while the activity is not finishing and the reward dialog is still
        // showing, so a tap that arrives after the dialog has closed adds nothing.
        if (!dashboard.isFinishing()) {
            if (dashboard.rewardDialog.isShowing()) {
                PreferenceManager.setChips(PreferenceManager.getChips() + 500L);
                dashboard.chipText.setText(dashboard.gameState.formatAmount(PreferenceManager.getChips()));
                dashboard.rewardDialog.dismiss();
            }
        }
    }
}
