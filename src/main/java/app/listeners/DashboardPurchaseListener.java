/*
 * Callback holding the dashboard that receives a result together with a token string, from which
 * it reads the response code.
 */
package app.listeners;

import com.zenleren.poker.Dashboard;

public class DashboardPurchaseListener implements c.a.a.a.g_2 {
    public final Dashboard dashboard;
    public DashboardPurchaseListener(Dashboard dashboard){
        this.dashboard=dashboard;
    }
    @Override
    public void a(c.a.a.a.e_2 result, String token) {
        int responseCode = result.a;
    }
}
