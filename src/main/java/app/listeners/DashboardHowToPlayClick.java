/*
 * Click handler that animates the tapped label, closes the settings dialog if one exists and is
 * showing, and opens the Howtoplay screen through the dashboard's openActivity helper.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenleren.poker.Dashboard;
import com.zenleren.poker.Howtoplay;

public class DashboardHowToPlayClick implements View.OnClickListener{
    public final Dashboard dashboard;
    public final AppCompatTextView textView;

    public DashboardHowToPlayClick(Dashboard dashboard, AppCompatTextView textView){
        this.dashboard = dashboard;
        this.textView  =textView;
    }
    @Override
    public void onClick(View view) {
        textView.startAnimation(dashboard.clickAnimation);
        // settingDialog can be null here, so it is checked before isShowing is called.
        if (dashboard.settingDialog!=null && dashboard.settingDialog.isShowing()) {
            dashboard.settingDialog.dismiss();
        }
        dashboard.openActivity(dashboard.activity, Howtoplay.class);
    }
}
