/*
 * Click handler that plays the dashboard's shared click animation on the given view and then
 * dismisses the dashboard's settings dialog.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Dashboard;

public class DashboardCloseClick implements View.OnClickListener{
    public final Dashboard dashboard;
    public final View textView;

    public DashboardCloseClick(Dashboard dashboard, View textView){
        this.dashboard = dashboard;
        this.textView  =textView;
    }
    @Override
    public void onClick(View view) {
        textView.startAnimation(dashboard.clickAnimation);
        dashboard.settingDialog.dismiss();
    }
}
