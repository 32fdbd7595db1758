package app.listeners;

import android.view.View;

import com.zenleren.poker.Dashboard;
import com.zenleren.poker.Store;

public class DashboardStoreListener implements View.OnClickListener {
    public final Dashboard dashboard;

    public DashboardStoreListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // Closes the not-enough-chips dialog first so it is not left open behind the Store screen.
        dashboard.exitDialog.dismiss();
        dashboard.openActivity(dashboard.activity, Store.class);
    }
}
