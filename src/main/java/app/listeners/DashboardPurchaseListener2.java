/*
 * Implements c_2 for Dashboard: when a() gets a result whose a field is 0 it calls
 * Dashboard.queryRemoveAdsDetails, and b() does nothing.
 */
package app.listeners;

import c.a.a.a.c_2;
import c.a.a.a.e_2;

import com.zenleren.poker.Dashboard;

public class DashboardPurchaseListener2 implements c_2 {
    public final Dashboard dashboard;

    public DashboardPurchaseListener2(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void a(e_2 resultBean) {
        if (resultBean.a == 0) {
            Dashboard.queryRemoveAdsDetails(dashboard);
        }
    }

    @Override
    public void b() {
    }
}
