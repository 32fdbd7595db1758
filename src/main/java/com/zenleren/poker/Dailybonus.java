/*
 * Shows a five-step daily reward track and pays out today's step when the collect button is
 * tapped. onCreate reads the saved collect count and day from PreferenceManager.prefs and resets
 * the count when the saved day does not follow gameState.winCount. It then labels the earlier
 * steps, today's step and the next one. onClick advances gameState.bestStreak, adds rewardAmount
 * to the chip balance, saves the new count, day and flags, and flies seven chip images toward
 * destImage with a collect sound, each chip with its own DailybonusAnimListener. The SoundPool
 * lives from onCreate until onDestroy releases it.
 */
package com.zenleren.poker;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.listeners.DailybonusAnimListener;
import app.view.anim.CardAnimator;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

import java.util.Calendar;

@SuppressLint({"SetTextI18n", "CommitPrefEdits"})
public class Dailybonus extends BaseActivity implements View.OnClickListener {
    // Today's step, 0 to 4, read from "DB_COLLECT_COUNT" and held at 4 or below by onCreate.
    public int collectCount;
    public int todayIndex;
    // Chips paid on collect, parsed from rewardAmounts[todayIndex]; it stays 0 if parsing fails.
    public long rewardAmount;
    public AppCompatTextView collectButton, middleChipText, chipText;
    public AppCompatImageView bootBackground;
    // This array and the four per-step arrays below are filled by id name in onCreate and indexed
    // 0 to 4, the same as rewardAmounts.
    public AppCompatImageView[] bootBackgrounds = new AppCompatImageView[5];
    public AppCompatTextView[] dayTexts = new AppCompatTextView[5];
    public AppCompatTextView[] chipTexts = new AppCompatTextView[5];
    public AppCompatImageView[] yesImages = new AppCompatImageView[5];
    public AppCompatImageView[] yesBackgrounds = new AppCompatImageView[5];
    public Animation clickAnimation;
    public BaseActivity activity;
    public MusicPlayer musicPlayer;
    public HandEvaluator gameState = HandEvaluator.getInstance();
    // Reward per step: step 0 pays 100 and step 4 pays 1500.
    public String[] rewardAmounts = {"100", "200", "500", "1000", "1500"};
    // Seven chip images that move from chip_0's screen position to destImage on collect.
    public AppCompatImageView[] chipImages = new AppCompatImageView[7];
    public AppCompatImageView destImage;
    public int collectSoundId;
    // Cleared on the first accepted tap, so one visit to this screen pays out only once.
    public boolean canCollect = true;
    public SoundPool soundPool;
    // elapsedRealtime of the last accepted tap, used to drop any tap that comes within 1000 ms of
    // it.
    public long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailybonus);
        musicPlayer = new MusicPlayer(getApplicationContext());

        activity = this;
        this.clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);
        bootBackground = (AppCompatImageView) findViewById(R.id.bootbk);
        // The background is dimmed to 30 percent opacity.
        CardAnimator.setAlpha(bootBackground, 0.3F);
        chipText = (AppCompatTextView) findViewById(R.id.chiptxt);
        chipText.setText(gameState.formatCompact(PreferenceManager.getChips()));
        for (int i = 0; i < chipImages.length; i++) {
            // Views are found by built names "chip_0" to "chip_6"; a missing id gives null, and
            // setVisibility then throws.
            this.chipImages[i] = (AppCompatImageView) findViewById(getResources().getIdentifier("chip_" + i, "id", getPackageName()));
            chipImages[i].setVisibility(View.INVISIBLE);
        }
        destImage = (AppCompatImageView) findViewById(R.id.dest_imag);
        destImage.setVisibility(View.INVISIBLE);
        middleChipText = (AppCompatTextView) findViewById(R.id.middle_chip);
        collectButton = (AppCompatTextView) findViewById(R.id.btn_collect);
        collectButton.setOnClickListener(this);
        for (int i = 0; i < bootBackgrounds.length; i++) {
            // These names start at 1: "bootbk1" to "bootbk5" fill indices 0 to 4.
            this.bootBackgrounds[i] = (AppCompatImageView) findViewById(getResources().getIdentifier("bootbk" + (i + 1), "id", getPackageName()));
        }
        for (int i = 0; i < dayTexts.length; i++) {
            this.dayTexts[i] = (AppCompatTextView) findViewById(getResources().getIdentifier("txt_day_" + i, "id", getPackageName()));
        }
        for (int i = 0; i < chipTexts.length; i++) {
            this.chipTexts[i] = (AppCompatTextView) findViewById(getResources().getIdentifier("chip_txt_" + i, "id", getPackageName()));
        }
        for (int i = 0; i < yesImages.length; i++) {
            this.yesImages[i] = (AppCompatImageView) findViewById(getResources().getIdentifier("yes" + i, "id", getPackageName()));
            this.yesImages[i].setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < yesBackgrounds.length; i++) {
            this.yesBackgrounds[i] = (AppCompatImageView) findViewById(getResources().getIdentifier("yesbk" + i, "id", getPackageName()));
            this.yesBackgrounds[i].setVisibility(View.INVISIBLE);
        }
        // A stored 0 means nothing has been collected yet, so the streak check is skipped.
        int lastCollectDay = PreferenceManager.prefs.getInt("DB_COLLECT_DAY", 0);
        if (lastCollectDay != 0) {
            int dayDiff = gameState.winCount - lastCollectDay;
            // The streak holds only when winCount is exactly one more than the stored day, or when
            // winCount is 1 and the stored day was 365 or 366. For example, stored 40 with current
            // 42 resets the count to 0, while stored 365 with current 1 keeps it.
            if (dayDiff != 1 && !(gameState.winCount == 1 && lastCollectDay == 365) && !(gameState.winCount == 1 && lastCollectDay == 366)) {
                gameState.bestStreak = 0;
                PreferenceManager.prefs.edit().putInt("DB_COLLECT_COUNT", 0).apply();
            }
        }
        collectCount = PreferenceManager.prefs.getInt("DB_COLLECT_COUNT", 0);
        // Counts of 5 or more pin today to the last step; for example, a stored 7 gives todayIndex
        // 4 and a reward of 1500.
        if (collectCount >= 5) {
            gameState.bestStreak = 4;
            collectCount = 4;
        }
        todayIndex = collectCount;
        try {
            rewardAmount = Long.valueOf(rewardAmounts[todayIndex]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Integer.valueOf sits outside the try, so every rewardAmounts entry must stay numeric.
        middleChipText.setText(gameState.formatCompact(Integer.valueOf(rewardAmounts[todayIndex]).intValue()));
        // The loop covers steps 0 through collectCount only, and later steps keep their layout
        // defaults. For example, collectCount 2 marks steps 0 and 1 "Collected", gives step 2
        // "Today" with its tick, and labels step 3 "Tomorrow".
        for (int i = 0; i <= collectCount; i++) {
            if (i == todayIndex) {
                gameState.lastIndex = todayIndex;
                dayTexts[todayIndex].setText("Today");
                bootBackgrounds[todayIndex].setBackgroundResource(R.drawable.daily_1);
                yesImages[todayIndex].setVisibility(View.VISIBLE);
                yesBackgrounds[todayIndex].setVisibility(View.VISIBLE);
                // On the last step the track wraps, so step 0 is labelled "Tomorrow".
                if (collectCount != 4) {
                    dayTexts[todayIndex + 1].setText("Tomorrow");
                } else {
                    dayTexts[0].setText("Tomorrow");
                }
            } else {
                bootBackgrounds[i].setBackgroundResource(R.drawable.daily_2);
                dayTexts[i].setText("Collected");
            }
        }
        // SoundPool.Builder exists from API 21; older devices use the constructor with one stream
        // on STREAM_MUSIC.
        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            this.soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        } else {
            this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        collectSoundId = soundPool.load(this, R.raw.magic_collect, 1);
    }

    // The back key is swallowed, so it cannot leave this screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            soundPool.release();
            // Nulled after release so that onClick's null check skips playback.
            soundPool = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            musicPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (PreferenceManager.isMusicOn()) {
                musicPlayer.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Any tap within a second of the last accepted one is ignored, whichever view it hits.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (v == collectButton && canCollect) {
            collectButton.startAnimation(clickAnimation);
            canCollect = false;
            // Advances the saved step and wraps past 4 to 0. For example, collecting on step 4
            // stores 0, so the next visit starts at 100 again.
            gameState.bestStreak++;
            if (gameState.bestStreak > 4) {
                gameState.bestStreak = 0;
            }
            PreferenceManager.setChips(PreferenceManager.getChips() + rewardAmount);
            PreferenceManager.prefs.edit().putInt("DB_COLLECT_COUNT", gameState.bestStreak).apply();
            // Stores the current winCount as the collect day that the next onCreate compares
            // against.
            PreferenceManager.prefs.edit().putInt("DB_COLLECT_DAY", gameState.winCount).apply();
            PreferenceManager.prefs.edit().putBoolean("SetDBcollected", true).apply();
            // Day of month from the device calendar, from 1 to 31.
            PreferenceManager.prefs.edit().putInt("DB_DATE", Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).apply();
            try {
                TranslateAnimation[] translateAnimations = new TranslateAnimation[7];
                // Offset from the first chip to the destination icon
                int[] dest = new int[2];
                destImage.getLocationOnScreen(dest);
                int[] start = new int[2];
                chipImages[0].getLocationOnScreen(start);
                // Both offsets are in screen coordinates, so every TranslateAnimation moves a chip
                // by the gap between chip_0 and destImage.
                float toX = dest[0] - start[0];
                destImage.getLocationOnScreen(dest);
                chipImages[0].getLocationOnScreen(start);
                float toY = dest[1] - start[1];
                for (int i = 0; i < chipImages.length; i++) {
                    this.chipImages[i].setVisibility(View.VISIBLE);
                }
                // Start offsets step by 100 ms: chip 0 starts at 0 ms and chip 6 at 600 ms, so at
                // 800 ms each the last chip lands at 1400 ms. Because fill-after is off, each chip
                // snaps back to its start once it finishes.
                int offSet = 0;
                for (int i = 0; i < chipImages.length; i++) {
                    translateAnimations[i] = new TranslateAnimation(0.0f, toX, 0.0f, toY);
                    translateAnimations[i].setDuration(800);
                    translateAnimations[i].setFillAfter(false);
                    translateAnimations[i].setStartOffset(offSet);
                    offSet += 100;
                }
                if (PreferenceManager.isSoundOn() && soundPool != null) {
                    // Plays with the same volume ratio on both channels, priority 1, no loop and
                    // normal rate.
                    soundPool.play(this.collectSoundId, gameState.getVolumeRatio(this), gameState.getVolumeRatio(this), 1, 0, 1.0f);
                }
                for (int i = 0; i < chipImages.length; i++) {
                    this.chipImages[i].startAnimation(translateAnimations[i]);
                    // Each chip gets its own listener, which carries that chip's index.
                    translateAnimations[i].setAnimationListener(new DailybonusAnimListener(this, i));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

}
