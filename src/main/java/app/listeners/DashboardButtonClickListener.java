/*
 * Plays the dashboard's click animation on the given button and dismisses the exit dialog, leaving
 * the activity open. DashboardExitClickListener does the same and also finishes the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import com.zenleren.poker.Dashboard;

public class DashboardButtonClickListener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final Button button;

    public DashboardButtonClickListener(Dashboard dashboard, Button button) {
        this.dashboard = dashboard;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.startAnimation(dashboard.clickAnimation);
        dashboard.exitDialog.dismiss();
    }
}
