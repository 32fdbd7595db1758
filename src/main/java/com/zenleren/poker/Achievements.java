/*
 * Builds the achievements screen: onCreate reads level, wins and games played from
 * PreferenceManager, turns each goal into an AchievementEntry through addEntry, and
 * AchievementAdapter binds those entries to RecyclerView rows. A row's status is decided once,
 * when its entry is built. The shared background music is paused in onPause and started again in
 * onResume while the music preference is on.
 */
package com.zenleren.poker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.listeners.AchievementRewardClickListener;
import app.model.AchievementEntry;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Achievements list: reach level 5 and 10, win 5 and 10 games, play 20 games and play 1 game.
 * A reached goal can be claimed once for its chips; the claim is stored under its *_comp key.
 */
public class Achievements extends BaseActivity implements View.OnClickListener {
    public BaseActivity activity;
    public Animation animation;
    /**
     * Entries in display order; each entry's type equals its index here and its adapter position.
     */
    public List<AchievementEntry> achievementList = new ArrayList<>();
    public Dialog dialog;
    public HandEvaluator helper = HandEvaluator.getInstance();
    public AchievementAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView closeButton;
    /**
     * Built on the application context; its music track is static, so pausing here pauses the
     * track every screen shares.
     */
    public MusicPlayer soundHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.achievements);
        activity = this;
        soundHelper = new MusicPlayer(getApplicationContext());
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);
        closeButton = findViewById(R.id.btnclose);
        closeButton.setOnClickListener(this);
        // The order matches the *_comp keys AchievementRewardClickListener writes by position.
        addEntry("Reach Level 5", PreferenceManager.getCompLevel(), 5, "l_5_comp", "5000");
        addEntry("Reach Level 10", PreferenceManager.getCompLevel(), 10, "l_10_comp", "10000");
        addEntry("Win 5 Games", PreferenceManager.getGameWon(), 5, "win_5_comp", "2500");
        addEntry("Win 10 Games", PreferenceManager.getGameWon(), 10, "win_10_comp", "5000");
        addEntry("Play 20 Games", PreferenceManager.getGamePlayed(), 20, "play_20_comp", "2000");
        addEntry("Play 1 Game", PreferenceManager.getGamePlayed(), 1, "play_1_comp", "500");
        recyclerView = findViewById(R.id.rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AchievementAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Goal 5 with 7 wins stores progress 5, shown as 5/5, while status still tests the raw 7
     * against 5 and gives 1 unless the key holds 2.
     */
    public final void addEntry(String label, int progress, int goal, String key, String chips) {
        AchievementEntry entry = new AchievementEntry();
        // Read before the add, so the first entry gets 0, the next 1, and so on.
        entry.type = achievementList.size();
        entry.label = label;
        entry.progress = Math.min(progress, goal);
        entry.goal = goal;
        entry.chips = chips;
        // Only a stored 2 marks the reward claimed; the default 0 or any other value leaves status
        // to the progress test.
        entry.claimed = PreferenceManager.prefs.getInt(key, 0) == 2;
        // A claimed goal is 2 even though its progress also meets the goal.
        entry.status = entry.claimed ? 2 : progress >= goal ? 1 : 0;
        achievementList.add(entry);
    }

    @Override
    public void onClick(View v) {
        // The close button is the only view given this listener; the click animation starts and
        // the screen finishes at once.
        if (v == closeButton) {
            closeButton.startAnimation(animation);
            closeActivity(activity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause skips a missing or stopped track; any exception is printed so onPause still
        // completes.
        try {
            soundHelper.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // play reuses the shared track when one exists, so music started on an earlier screen
            // resumes from where it was paused.
            if (PreferenceManager.isMusicOn()) {
                soundHelper.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class AchievementAdapter extends RecyclerView.Adapter<RewardHolder> {
        @Override
        public RewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RewardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_achievements, parent, false));
        }

        @Override
        public void onBindViewHolder(RewardHolder holder, int position) {
            AchievementEntry entry = achievementList.get(position);
            holder.titleText.setText(entry.label);
            // Shows the capped progress, e.g. 5/5 once the goal is met.
            holder.progressText.setText(entry.progress + "/" + entry.goal);
            holder.chipText.setText(entry.chips);
            holder.rewardView.setText(entry.status == 2 ? "Claimed" : "Claim");
            // Full alpha marks the one claimable state; running and claimed rows are dimmed to
            // half.
            holder.rewardView.setAlpha(entry.status == 1 ? 1.0f : 0.5f);
            // Only a reached, unclaimed goal takes a tap.
            holder.rewardView.setOnClickListener(entry.status == 1 ? new AchievementRewardClickListener(holder, position) : null);
        }

        @Override
        public int getItemCount() {
            return achievementList.size();
        }
    }

    public class RewardHolder extends RecyclerView.ViewHolder {
        public Achievements achievements = Achievements.this;
        public TextView titleText, progressText, chipText, rewardView;

        public RewardHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            progressText = itemView.findViewById(R.id.progress);
            chipText = itemView.findViewById(R.id.chip);
            rewardView = itemView.findViewById(R.id.btn_claim);
        }
    }
}
