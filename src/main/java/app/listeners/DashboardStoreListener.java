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
        // Closes the store dialog first so it is not left open behind the Store screen.
        dashboard.storeDialog.dismiss();
        dashboard.openActivity(dashboard.context, Store.class);
    }
}
