/*
 * Counts down the free-chips cooldown on the dashboard. Each tick writes the remaining time as
 * mm:ss into rewardTimerText. When the timer finishes, that text is hidden and freeChipsButton
 * becomes fully opaque and clickable again.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;

import app.util.StringHelper;

import com.nineoldandroids.view.ViewHelper;
import com.zenleren.poker.Dashboard;

public class DashboardCountdownTimer extends CountDownTimer {
    public final Dashboard dashboard;

    public DashboardCountdownTimer(Dashboard dashboard, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dashboard = dashboard;
    }

    @Override
    public void onFinish() {
        dashboard.rewardTimerText.setVisibility(View.GONE);
        ViewHelper.setAlpha(dashboard.freeChipsButton, 1.0F);
        dashboard.freeChipsButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops leftover milliseconds. For example, 125400 ms gives 125 s, which
        // shows as "02:05". Minutes are not capped at 59, so 3700 s shows as "61:40".
        int totalSeconds = (int) (millisUntilFinished / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;

        String formatted = StringHelper.newBuilder("")
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds))
                .toString();
        dashboard.rewardTimerText.setText(formatted);
    }
}
