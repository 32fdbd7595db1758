/*
 * Animates the tapped label, opens the feedback dialog through Dashboard.showFeedbackDialog, and
 * then closes the settings dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenleren.poker.Dashboard;

public class DashboardInfoClickListener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final AppCompatTextView label;

    public DashboardInfoClickListener(Dashboard dashboard, AppCompatTextView label) {
        this.dashboard = dashboard;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        label.startAnimation(dashboard.clickAnimation);
        Dashboard.showFeedbackDialog(dashboard);
        // The null check lets this run even if settingDialog was never created. The dismiss
        // happens only while that dialog is showing.
        if (dashboard.settingDialog != null && dashboard.settingDialog.isShowing())
            dashboard.settingDialog.dismiss();
    }
}
