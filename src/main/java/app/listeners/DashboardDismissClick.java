/*
 * Click handler that animates the given text view with the dashboard's click animation and closes
 * the feedback dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenleren.poker.Dashboard;

public class DashboardDismissClick implements View.OnClickListener{
    public final Dashboard dashboard;
    public final AppCompatTextView textView;

    public DashboardDismissClick(Dashboard dashboard, AppCompatTextView textView) {
        this.dashboard = dashboard;
        this.textView  =textView;
    }
    @Override
    public void onClick(View view) {
        textView.startAnimation(dashboard.clickAnimation);
        // The isShowing check makes a repeated click harmless once the dialog is already closed.
        if (dashboard.feedbackDialog.isShowing()) dashboard.feedbackDialog.dismiss();
    }
}
