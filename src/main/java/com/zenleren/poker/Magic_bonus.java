/*
 * Shows a bonus screen where the player either takes a fixed chip reward directly or asks for a
 * rewarded video, and plays a chip-flight animation that credits the stored chip total. onCreate
 * binds the views, looks up seven chip images by generated id, installs a static message handler
 * and loads the coin sound into a SoundPool. A tap on the direct collect button clears
 * collectEnabled and calls animateChips. The last chip animation in that call writes the new total
 * through PreferenceManager, refreshes the label and schedules MagicBonusFinishRunnable 1500 ms
 * later. The video button checks network and ad state on the shared HandEvaluator instance, then
 * either shows a message dialog or starts the ad.
 */
package com.zenleren.poker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.BaseActivity;
import app.core.ClickSoundTask;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.listeners.MagicBonusFinishRunnable;
import app.listeners.MagicBonusMessageHandler;
import app.util.StringHelper;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

public class Magic_bonus extends BaseActivity implements View.OnClickListener {
    /**
     * Public and static, so it can be reached without a reference to the activity; each onCreate
     * replaces it with a new Handler backed by a MagicBonusMessageHandler for that instance.
     */
    public static Handler handler;
    public AppCompatTextView collectButton, collectButton2, chipText;
    public AppCompatImageView destImage;
    public AppCompatImageView closeButton;
    /**
     * Filled in onCreate from ids built from "chip_" and the index; animateChips measures the
     * flight from index 0 and treats the last index as the end of the whole run.
     */
    public AppCompatImageView[] chipViews = new AppCompatImageView[7];
    public Activity activity;
    public Animation buttonAnim;
    public Dialog errorDialog;
    public HandEvaluator gameState = HandEvaluator.getInstance();
    /**
     * Gate for both collect buttons in onClick; once it is false, taps on either collect button
     * fall through without effect.
     */
    public boolean collectEnabled = true;
    public SoundPool soundPool;
    public int coinSoundId;
    public MusicPlayer soundHelper;

    /**
     * Plays the shared click animation on the pressed view and posts a ClickSoundTask through the
     * MusicPlayer's handler, so the click sound is queued there instead of running inline.
     */
    public final void pressFeedback(View view) {
        view.startAnimation(buttonAnim);
        soundHelper.handler.post(new ClickSoundTask(soundHelper, this));
    }

    /**
     * Flies every chip image toward destImage, then credits amount chips. The offset is measured
     * once from chip 0, and each chip moves by that same tx, ty from its own position: with
     * destImage at (540, 120) and chip 0 at (500, 900), each chip moves by (40, -780). Start
     * offsets step 0, 100, ..., 600 ms and each run lasts 800 ms, so the last chip ends about 1400
     * ms after the call.
     */
    public final void animateChips(final int amount, final boolean collect) {
        TranslateAnimation[] anims = new TranslateAnimation[7];

        int[] destLoc = new int[2];
        destImage.getLocationOnScreen(destLoc);
        int destX = destLoc[0];
        int[] srcLoc = new int[2];
        chipViews[0].getLocationOnScreen(srcLoc);
        int srcX = srcLoc[0];
        float tx = (float) (destX - srcX);

        // The location arrays are reused, so both positions are read again before taking the y
        // values.
        destImage.getLocationOnScreen(destLoc);
        int destY = destLoc[1];
        chipViews[0].getLocationOnScreen(srcLoc);
        int srcY = srcLoc[1];
        float ty = (float) (destY - srcY);

        // Chips are hidden from onCreate onward and only shown for the flight; each one hides
        // again in its own end callback.
        for (int i = 0; i < chipViews.length; i++) {
            chipViews[i].setVisibility(View.VISIBLE);
        }

        int startOffset = 0;
        for (int i = 0; i < anims.length; i++) {
            anims[i] = new TranslateAnimation(0.0f, tx, 0.0f, ty);
            anims[i].setDuration(800);
            // Without fill-after, each chip jumps back to its layout position when its translation
            // ends, which is why onAnimationEnd makes it invisible.
            anims[i].setFillAfter(false);
            anims[i].setStartOffset(startOffset);
            startOffset += 100;
        }

        // The coin sound plays once for the whole burst, not once per chip. It is skipped when the
        // sound preference is off or when onDestroy has already released and nulled the pool.
        if (PreferenceManager.isSoundOn() && soundPool != null) {
            soundPool.play(coinSoundId,
                    gameState.getVolumeRatio(this),
                    gameState.getVolumeRatio(this),
                    1, 0, 1.0f);
        }

        // The index is copied into a final local so each listener knows which chip it belongs to.
        for (int j = 0; j < chipViews.length; j++) {
            final int index = j;
            chipViews[j].startAnimation(anims[j]);
            anims[j].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    chipViews[index].setVisibility(View.INVISIBLE);
                    // The last chip has the largest start offset and the same duration as the
                    // others, so it finishes last; this block therefore runs once per animateChips
                    // call.
                    if (index == chipViews.length - 1) {
                        // Only the direct collect path may show the interstitial, and only when it
                        // is already loaded; showHints is set on the shared state before show() is
                        // called.
                        if (collect) {
                            if (gameState.interstitialAd != null && gameState.interstitialAd.isLoaded()) {
                                gameState.showHints = true;
                                gameState.interstitialAd.show();
                            }
                        }
                        // The stored total is read when the animation ends. For example, 5000
                        // stored plus an amount of 200 writes 5200, and the label then shows it in
                        // gameState's compact format.
                        long newChips = PreferenceManager.getChips() + amount;
                        PreferenceManager.setChips(newChips);
                        chipText.setText(gameState.formatCompact(PreferenceManager.getChips()));
                        // Animation callbacks run on the UI thread, so this Handler uses the main
                        // looper; MagicBonusFinishRunnable receives this activity and runs 1.5 s
                        // after the counter updates.
                        new Handler().postDelayed(new MagicBonusFinishRunnable(Magic_bonus.this), 1500);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Views are bound before the handler and sound pool are created. The layout must hold ids
     * chip_0 onward for all seven chips, because each lookup is used right away with
     * setVisibility.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magic_bonus);
        activity = this;
        soundHelper = new MusicPlayer(getApplicationContext());
        buttonAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);

        destImage = findViewById(R.id.dest_imag);
        // destImage only serves as the target whose screen position animateChips reads; it stays
        // invisible.
        destImage.setVisibility(View.INVISIBLE);

        chipText = findViewById(R.id.chiptxt);
        chipText.setText(gameState.formatCompact(PreferenceManager.getChips()));

        closeButton = findViewById(R.id.btnclose);
        collectButton = findViewById(R.id.btn_collect);
        collectButton2 = findViewById(R.id.btn_collect_2);
        collectButton.setOnClickListener(this);
        collectButton2.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        int resId = 0;
        for (int i = 0; i < chipViews.length; i++) {
            resId = getResources().getIdentifier(StringHelper.concatInt("chip_", i), "id", getPackageName());
            chipViews[i] = findViewById(resId);
            chipViews[i].setVisibility(View.INVISIBLE);
        }

        // Each newly created screen replaces the static handler, so messages sent through it reach
        // the most recently created instance.
        handler = new Handler(new MagicBonusMessageHandler(this));

        // From API 21 the pool is built with game and sonification audio attributes; older devices
        // use the constructor with one stream on STREAM_MUSIC.
        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            soundPool = new SoundPool.Builder().setAudioAttributes(attrs).build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // load decodes in the background and returns an id at once; animateChips plays the sound
        // by this id.
        coinSoundId = soundPool.load(this, R.raw.magic_collect, 1);
    }

    /**
     * Builds a fresh dialog from error_dialog on each call, stores it in errorDialog, and fills
     * its title, message and button with the shared typefaces. The dialog is shown only while the
     * activity is not finishing. Any exception, such as a view missing from the layout, is printed
     * and no dialog appears.
     */
    public final void showMessageDialog(String title, String message, String button) {
        try {
            errorDialog = new Dialog(this);
            errorDialog.setContentView(R.layout.error_dialog);
            errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView title_tv = errorDialog.findViewById(R.id.title);
            TextView message_tv = errorDialog.findViewById(R.id.message);
            Button ok_btn = errorDialog.findViewById(R.id.btn_ok);

            // Concatenating with an empty string turns a null argument into the text "null"
            // instead of throwing.
            ok_btn.setText("" + button);
            message_tv.setText("" + message);
            title_tv.setText("" + title);

            ok_btn.setTypeface(gameState.primaryTypeface);
            message_tv.setTypeface(gameState.secondaryTypeface);
            title_tv.setTypeface(gameState.primaryTypeface);

            // The OK listener dismisses through the field, which refers to whichever dialog was
            // built most recently.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (errorDialog.isShowing()) {
                        errorDialog.dismiss();
                    }
                }
            });
            if (!isFinishing() && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Close always works. The direct collect clears collectEnabled before animating 200 chips with
     * collect set to true, so a second quick tap cannot start another run.
     */
    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            pressFeedback(closeButton);
            closeScreen(activity);
        } else if (collectEnabled && v == collectButton) {
            collectEnabled = false;
            pressFeedback(collectButton);
            animateChips(200, true);
        } else if (collectEnabled && v == collectButton2) {
            pressFeedback(collectButton2);
            String title, message, button;

            if (!gameState.isNetworkConnected(activity)) {
                title = "Internet";
                message = "Please check your Internect connection.";
                button = "OK";
                showMessageDialog(title, message, button);
            } else {
                // rewardedAd is read as a static field on HandEvaluator, not through the gameState
                // instance.
                if (HandEvaluator.rewardedAd == null || !HandEvaluator.rewardedAd.isLoaded()) {
                    title = "Reward Video";
                    message = "Reward is video loading...";
                    button = "Ok";
                } else {
                    collectEnabled = false;
                    // The flag tells the shared state that this screen asked for the ad before
                    // showAd starts it; return skips the dialog below.
                    gameState.magicBonusVideoRequested = true;
                    gameState.showAd(this);
                    return;
                }
                showMessageDialog(title, message, button);
            }
        }
    }

    /**
     * Releasing and nulling the pool makes any later animateChips call skip the coin sound instead
     * of playing on a released pool.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            soundPool.release();
            soundPool = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pause and resume keep the background music in step with the screen's visibility; music
     * resumes only when the music preference is on.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            soundHelper.pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (PreferenceManager.isMusicOn()) {
                soundHelper.resumeMusic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
