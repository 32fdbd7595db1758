/*
 * Handles a tap on an achievement's reward button: it animates the reward view, adds the entry's
 * chips to the stored balance, shows a dialog naming the amount, and records status 2 for that
 * achievement in preferences and in the list before refreshing the row. All shared state lives on
 * the Achievements activity reached through the holder: its list, adapter, recycler view, dialog
 * field and helper typefaces. The order matters. Chips are credited first, the dialog is built
 * next, and the status change and redraw come last.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.model.AchievementEntry;

import com.zenleren.pocker.R;
import com.zenleren.poker.Achievements;
import com.zenleren.utils.PreferenceManager;

public class AchievementRewardClickListener implements View.OnClickListener {
    /**
     * Gives access to the tapped row's reward view and to the owning Achievements activity.
     */
    public final Achievements.RewardHolder holder;
    /**
     * Index of the tapped entry in achievementList; it also picks which preference key receives
     * status 2.
     */
    public final int position;

    public AchievementRewardClickListener(Achievements.RewardHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.rewardView.startAnimation(holder.achievements.animation);

        // The balance grows by the entry's chips, e.g. a balance of 1000 with chips 500 becomes
        // 1500. Crediting happens before the dialog block, so a failure while building the dialog
        // does not undo it.
        int reward = Integer.valueOf(holder.achievements.achievementList.get(position).chips);
        PreferenceManager.setChips(PreferenceManager.getChips() + reward);

        String message = holder.achievements.achievementList.get(position).chips + " Chips credited in your account.";
        Achievements achievements = holder.achievements;
        try {
            (achievements.dialog = new Dialog(achievements)).setContentView(R.layout.error_dialog);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            achievements.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView titleView = (AppCompatTextView) achievements.dialog.findViewById(R.id.title);
            TextView messageView = (AppCompatTextView) achievements.dialog.findViewById(R.id.message);
            Button okButton = (Button) achievements.dialog.findViewById(R.id.btn_ok);
            okButton.setText("Ok");
            messageView.setText("" + message);
            titleView.setText("Achivment");
            okButton.setTypeface(achievements.helper.primaryTypeface);
            messageView.setTypeface(achievements.helper.secondaryTypeface);
            titleView.setTypeface(achievements.helper.primaryTypeface);
            okButton.setOnClickListener(new AchievementsDismissListener(achievements));
            if (!achievements.isFinishing() && !achievements.dialog.isShowing()) {
                achievements.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Achievements.RewardHolder achievementHolder = holder;
        int achievementPos = position;

        // Positions map to keys in list order: 0 l_5_comp, 1 l_10_comp, 2 win_5_comp, 3
        // win_10_comp, 4 play_20_comp, 5 play_1_comp. Any other position writes nothing. commit()
        // writes synchronously, so the value is stored before the list is redrawn.
        if (achievementPos == 5) {
            PreferenceManager.editor.putInt("play_1_comp", 2).commit();
        } else if (achievementPos == 0) {
            PreferenceManager.editor.putInt("l_5_comp", 2).commit();
        } else if (achievementPos == 1) {
            PreferenceManager.editor.putInt("l_10_comp", 2).commit();
        } else if (achievementPos == 2) {
            PreferenceManager.editor.putInt("win_5_comp", 2).commit();
        } else if (achievementPos == 3) {
            PreferenceManager.editor.putInt("win_10_comp", 2).commit();
        } else if (achievementPos == 4) {
            PreferenceManager.editor.putInt("play_20_comp", 2).commit();
        }

        // The old entry object is left untouched. A copy with every field carried over except
        // status, which is forced to 2, replaces it in the list.
        AchievementEntry updated = new AchievementEntry();
        updated.type = achievementHolder.achievements.achievementList.get(achievementPos).type;
        updated.goal = achievementHolder.achievements.achievementList.get(achievementPos).goal;
        updated.labels = achievementHolder.achievements.achievementList.get(achievementPos).labels;
        updated.label = achievementHolder.achievements.achievementList.get(achievementPos).label;
        updated.status = 2;
        updated.chips = achievementHolder.achievements.achievementList.get(achievementPos).chips;
        updated.progress = achievementHolder.achievements.achievementList.get(achievementPos).progress;
        updated.claimed = achievementHolder.achievements.achievementList.get(achievementPos).claimed;

        achievementHolder.achievements.achievementList.set(achievementPos, updated);
        // notifyItemChanged redraws only this row. Setting the adapter again then rebinds the
        // whole list, and scrollToPosition brings the claimed row back into view.
        achievementHolder.achievements.adapter.notifyItemChanged(achievementPos);
        achievementHolder.achievements.recyclerView.setAdapter(achievementHolder.achievements.adapter);
        achievementHolder.achievements.recyclerView.scrollToPosition(achievementPos);
    }
}
