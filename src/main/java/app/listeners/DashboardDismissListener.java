/*
 * Click listener for the rating dialog that resets the stored rate count to zero and then closes
 * ratingDialog.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Dashboard;
import com.zenleren.utils.PreferenceManager;

public class DashboardDismissListener implements View.OnClickListener {
    public final Dashboard dashboard;

    public DashboardDismissListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // The count is reset even when the dialog is no longer showing.
        PreferenceManager.setRateCount(0);
        if (dashboard.ratingDialog.isShowing()) {
            dashboard.ratingDialog.dismiss();
        }
    }
}
