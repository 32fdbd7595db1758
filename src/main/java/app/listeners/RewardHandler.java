/*
 * Reacts to the dashboard's reward message by dimming and disabling the free-chips button, showing
 * the countdown text and starting a DashboardCountdownTimer. It then builds a non-cancelable
 * reward dialog whose OK button runs DashboardCreditClickListener. Messages with any other what
 * value are ignored. Returning false lets the Handler's own handleMessage see every message too.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenleren.pocker.R;
import com.nineoldandroids.view.ViewHelper;
import com.zenleren.poker.Dashboard;

public class RewardHandler implements Handler.Callback {
    public final Dashboard dashboard;

    public RewardHandler(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == dashboard.gameState.rewardMessage) {
            ViewHelper.setAlpha(dashboard.freeChipsButton, 0.5f);
            dashboard.freeChipsButton.setClickable(false);
            dashboard.rewardTimerText.setVisibility(View.VISIBLE);
            // 180000 ms in total with 1000 ms ticks gives a three-minute lockout that updates
            // every second.
            dashboard.countDownTimer = new DashboardCountdownTimer(dashboard, 180000, 1000);
            dashboard.countDownTimer.start();

            // Показать диалог с наградой
            dashboard.rewardDialog = new Dialog(dashboard);
            dashboard.rewardDialog.setContentView(R.layout.reward_dialog);
            dashboard.rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Because the dialog is not cancelable, back presses cannot close it, so the OK button
            // is the way out.
            dashboard.rewardDialog.setCancelable(false);
            Button okButton = (Button) dashboard.rewardDialog.findViewById(R.id.btn_ok);
            TextView titleView = (AppCompatTextView) dashboard.rewardDialog.findViewById(R.id.title);
            TextView messageView = (AppCompatTextView) dashboard.rewardDialog.findViewById(R.id.message);
            titleView.setText("Free Chips");
            messageView.setText("You got 500 Chips.\n Watch again and get more rewards..");
            okButton.setOnClickListener(new DashboardCreditClickListener(dashboard));
            // The dialog is shown only while the activity is not finishing and the dialog is not
            // already on screen.
            if (!dashboard.isFinishing() && !dashboard.rewardDialog.isShowing()) {
                dashboard.rewardDialog.show();
            }
        }
        return false;
    }
}
