/*
 * Consumes every touch on the view it is attached to by returning true, so the touch is not
 * handled further.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zenleren.poker.Dashboard;

public class DashboardTouchBlocker implements View.OnTouchListener {
    public final Dashboard dashboard;

    public DashboardTouchBlocker(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
