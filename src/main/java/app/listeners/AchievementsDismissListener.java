/*
 * Closes the Achievements activity's shared dialog when its OK button is tapped. The isShowing
 * check makes a repeated tap do nothing.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Achievements;

public class AchievementsDismissListener implements View.OnClickListener {
    public final Achievements achievements;

    public AchievementsDismissListener(Achievements achievements) {
        this.achievements = achievements;
    }

    @Override
    public void onClick(View v) {
        if (achievements.dialog.isShowing())
            achievements.dialog.dismiss();
    }
}
