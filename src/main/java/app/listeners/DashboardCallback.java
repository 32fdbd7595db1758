/*
 * Collects details delivered by a callback into the dashboard: when result.a is 0 the whole list
 * is appended to skuDetailsList, otherwise nothing is added.
 */
package app.listeners;

import com.zenleren.poker.Dashboard;

import java.util.List;

public class DashboardCallback implements c.a.a.a.l{
    public final Dashboard dashboard;
    public DashboardCallback(Dashboard dashboard){
        this.dashboard = dashboard;
    }
    @Override
    public void a(c.a.a.a.e_2 result, List<c.a.a.a.j> detailsList) {
        int responseCode = result.a;
        if (responseCode == 0) {
            dashboard.skuDetailsList.addAll(detailsList);
        }
    }
}
