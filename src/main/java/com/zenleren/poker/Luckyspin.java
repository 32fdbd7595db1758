/*
 * Runs a lucky-spin screen where a spin is unlocked by watching a rewarded ad and the prize is
 * then claimed into the chip balance. onCreate hides the seven flying chips, dims the claim
 * button, starts a pulsing animation on the spin button, builds the static Handler around a
 * SpinHandler, and loads the spin and collect sounds. onClick starts the ad when
 * HandEvaluator.rewardedAd is loaded and otherwise shows a notice dialog. Claiming flies the chips
 * toward destImage, counts the chip label up and adds pendingReward to the saved balance, with
 * canSpin and canClaim gating the two buttons.
 */
package com.zenleren.poker;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.listeners.LuckySpinAnimationListener;
import app.listeners.LuckySpinDismissClick;
import app.listeners.LuckySpinUpdateListener;
import app.listeners.SpinHandler;

import app.view.anim.CardAnimator;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

import java.util.Random;

@SuppressLint("StaticFieldLeak")
public class Luckyspin extends BaseActivity implements View.OnClickListener {
    public AppCompatImageView spinButton, closeButton, middleCircle;
    public AppCompatTextView chipText, claimButton, chipValue;
    public AppCompatImageView[] chipImages = new AppCompatImageView[7];
    public AppCompatImageView destImage;
    public Group bottomGroup;
    public Animation clickAnimation, logoAnimation;
    public int spinIndex = 0;
    public int lastIndex = 0;
    public Random random;
    /**
     * Static, so it can be reached without an activity reference; each onCreate replaces it with a
     * Handler that dispatches to a SpinHandler built on the new instance.
     */
    public static Handler handler;
    public String[] rewardValues = {"200", "100", "500", "300", "100", "900", "200", "100"};
    public int spinSoundId, collectSoundId;
    public SoundPool soundPool;
    public Dialog errorDialog;

    public int selectedIndex = 0;
    /**
     * True until an ad is launched from the spin button, where it is cleared so a second tap
     * cannot start another ad.
     */
    public boolean canSpin = true;
    /**
     * Starts false, so the claim button does nothing until something sets it.
     */
    public boolean canClaim = false;
    public BaseActivity activity;
    public HandEvaluator gameState = HandEvaluator.getInstance();
    /**
     * Chips added on claim; it starts at 0.
     */
    public int pendingReward = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luckyspine);

        this.activity = this;
        this.random = new Random();
        this.clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);
        for (int i = 0; i < this.chipImages.length; i++) {
            this.chipImages[i] = (AppCompatImageView) findViewById(getResources().getIdentifier("chip_" + i, "id", getPackageName()));
            this.chipImages[i].setVisibility(View.INVISIBLE);
        }
        this.destImage = (AppCompatImageView) findViewById(R.id.dest_imag);
        this.destImage.setVisibility(View.INVISIBLE);
        this.chipText = (AppCompatTextView) findViewById(R.id.chiptxt);
        this.chipText.setText(this.gameState.formatCompact(PreferenceManager.getChips()));
        this.closeButton = (AppCompatImageView) findViewById(R.id.btnclose);
        this.closeButton.setOnClickListener(this);
        this.claimButton = (AppCompatTextView) findViewById(R.id.btn_claim);
        this.claimButton.setOnClickListener(this);
        // The claim button starts at 30 percent opacity, the same look it gets back after a claim.
        CardAnimator.setAlpha(this.claimButton, 0.3F);
        this.chipValue = (AppCompatTextView) findViewById(R.id.chip);
        // Empty until a prize is shown, and cleared again after claiming.
        this.chipValue.setText("");
        this.bottomGroup = (Group) findViewById(R.id.bottom_grp);
        this.middleCircle = (AppCompatImageView) findViewById(R.id.middle_circle);
        this.spinButton = (AppCompatImageView) findViewById(R.id.spinbtn);
        this.spinButton.setOnClickListener(this);
        this.logoAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.logoscal);
        this.spinButton.startAnimation(this.logoAnimation);
        handler = new Handler(new SpinHandler(this));
        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            this.soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        } else {
            this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // Each sound is loaded once here, and the play calls use the returned ids.
        this.spinSoundId = this.soundPool.load(this, R.raw.lucky_spin, 1);
        this.collectSoundId = this.soundPool.load(this, R.raw.magic_collect, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Released and then nulled so that the null check before the collect sound skips
            // playback.
            this.soundPool.release();
            this.soundPool = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v == this.spinButton) {
            if (this.canSpin) {
                this.spinButton.startAnimation(this.clickAnimation);
                if (this.spinButton.getAnimation() != null) {
                    this.spinButton.clearAnimation();
                }
                // A spin goes through the ad only when HandEvaluator.rewardedAd exists and reports
                // isLoaded(). Otherwise a notice dialog is shown instead.
                if (HandEvaluator.rewardedAd == null || !HandEvaluator.rewardedAd.isLoaded()) {
                    try {
                        this.errorDialog = new Dialog(this);
                        this.errorDialog.setContentView(R.layout.error_dialog);
                        // A transparent ColorDrawable removes the default window background, so
                        // only error_dialog's own layout shows.
                        this.errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        AppCompatTextView title = this.errorDialog.findViewById(R.id.title);
                        AppCompatTextView message = this.errorDialog.findViewById(R.id.message);
                        Button okButton = this.errorDialog.findViewById(R.id.btn_ok);
                        okButton.setText("Ok");
                        message.setText("Reward is video loading...");
                        title.setText("Reward Video");
                        title.setTypeface(this.gameState.primaryTypeface);
                        message.setTypeface(this.gameState.secondaryTypeface);
                        okButton.setTypeface(this.gameState.primaryTypeface);
                        // The OK button's LuckySpinDismissClick is given this activity.
                        okButton.setOnClickListener(new LuckySpinDismissClick(this));
                        // The dialog is shown only while this activity is not finishing.
                        if (!isFinishing() && !this.errorDialog.isShowing()) {
                            this.errorDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // showAd is given this activity, and the request is recorded on the shared
                    // HandEvaluator through luckySpinVideoRequested.
                    this.gameState.showAd(this);
                    this.gameState.luckySpinVideoRequested = true;
                    this.canSpin = false;
                }
            }
        } else if (v != this.claimButton) {
            if (v == this.closeButton) {
                this.closeButton.startAnimation(this.clickAnimation);
                closeActivity(activity);
            }
        } else if (this.canClaim) {
            this.claimButton.startAnimation(this.clickAnimation);
            try {
                TranslateAnimation[] translateAnimation = new TranslateAnimation[7];
                // Offset from the first chip to the destination icon
                int[] dest = new int[2];
                this.destImage.getLocationOnScreen(dest);
                int[] start = new int[2];
                this.chipImages[0].getLocationOnScreen(start);
                float toX = (float) (dest[0] - start[0]);
                this.destImage.getLocationOnScreen(dest);
                this.chipImages[0].getLocationOnScreen(start);
                float toY = (float) (dest[1] - start[1]);
                for (AppCompatImageView appCompatImageView : this.chipImages) {
                    appCompatImageView.setVisibility(View.VISIBLE);
                }
                // Start offsets run from 0 to 600 ms in 100 ms steps, and at 800 ms each the last
                // chip lands at 1400 ms. Because fill-after is off, each chip returns to its start
                // when done.
                int offSet = 0;
                for (int i = 0; i < this.chipImages.length; i++) {
                    translateAnimation[i] = new TranslateAnimation(0.0f, toX, 0.0f, toY);
                    translateAnimation[i].setDuration(800);
                    translateAnimation[i].setFillAfter(false);
                    translateAnimation[i].setStartOffset((long) offSet);
                    offSet += 100;
                }
                if (PreferenceManager.isSoundOn() && this.soundPool != null) {
                    // Plays with the same volume ratio on both channels, priority 1, no loop and
                    // normal rate.
                    this.soundPool.play(this.collectSoundId, gameState.getVolumeRatio(this), gameState.getVolumeRatio(this), 1, 0, 1.0f);
                }
                for (int i = 0; i < this.chipImages.length; i++) {
                    this.chipImages[i].startAnimation(translateAnimation[i]);
                    translateAnimation[i].setAnimationListener(new LuckySpinAnimationListener(this, i));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Both getChips reads come before setChips, so the animator runs from the old total to
            // the new one. For example, 1000 chips with pendingReward 300 counts from 1000 to 1300
            // over 1500 ms.
            long chips = PreferenceManager.getChips() + ((long) this.pendingReward);
            // The animator works on ints, so both totals are narrowed with an int cast, while
            // setChips below stores the full long.
            int fromValue = (int) PreferenceManager.getChips();
            int toValue = (int) chips;
            AppCompatTextView textView = this.chipText;
            ValueAnimator anim = ValueAnimator.ofInt(fromValue, toValue);
            anim.setDuration(1500);
            // LuckySpinUpdateListener is given this activity and chipText.
            anim.addUpdateListener(new LuckySpinUpdateListener(this, textView));
            anim.start();
            PreferenceManager.setChips(chips);
            // Clears the prize label and dims the claim button back to 30 percent.
            this.chipValue.setText("");
            CardAnimator.setAlpha(this.claimButton, 0.3F);
        }
    }

}
