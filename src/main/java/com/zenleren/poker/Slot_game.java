/*
 * Runs a three-reel, fifteen-line fruit slot screen. A spin click checks the stored chip balance
 * against the bet and debits it, starts all three WheelView reels, and queues a delayed message to
 * stopHandler. That handler compares cells of symbolGrid along fifteen fixed three-cell patterns,
 * shows each matching line image, records bet times that line's multiplier in lineWins, and
 * credits totalWin() to the balance. The click path and the handler share betIndex, lineWins,
 * spinCount and the buttons' enabled states, so the controls stay disabled from the spin until the
 * handler re-enables them on a loss or schedules SlotResetRunnable on a win. SlotItem supplies the
 * reel cell views from the three symbol arrays.
 */
package com.zenleren.poker;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.listeners.SlotAddChipTextHideListener;
import app.listeners.SlotChipTextHideListener;
import app.listeners.SlotDismissClick;
import app.listeners.SlotGameCounterUpdateListener;
import app.listeners.SlotGameFirstWheelListener;
import app.listeners.SlotGameMessageHandler;
import app.listeners.SlotGameSecondWheelListener;
import app.listeners.SlotGameStoreClickListener;
import app.listeners.SlotResetRunnable;
import app.listeners.SlotWheelListener;
import app.wheel.ViewProvider;
import app.util.StringHelper;
import app.view.anim.CardAnimator;

import com.zenleren.custom.CoustomTextView;
import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Handles clicks for the close, spin, plus, minus and help controls itself. The reel listeners and
 * the other helper listeners receive this instance and work on its public fields.
 */
public class Slot_game extends BaseActivity implements View.OnClickListener {
    public AppCompatImageView closeButton, plusButton, minusButton, bigWinImage, helpButton;

    public Dialog exitDialog;
    public WheelView reel1Wheel, reel2Wheel, reel3Wheel;

    /**
     * Rebuilt with fresh lists on a bonus spin before the reels scroll, and built once in
     * onCreate.
     */
    public List<ViewProvider> reel2Items, reel3Items;

    public Random random;

    /**
     * Recomputed on every spin and passed as the third argument to each reel's scroll call.
     */
    public boolean bonusSpin = false;
    public List<ViewProvider> reel1Items;

    public CoustomTextView spinButton;

    public Animation hyperspaceAnimation;
    public HandEvaluator helper = HandEvaluator.getInstance();
    public int reelValueFirst, reelValueSecond, reelValueThird;
    public BaseActivity activity;

    public AppCompatTextView winText, chipText, animChipText, animAddChipText, chipCountText;

    /**
     * Indexed in step with lineMultipliers and lineWins: slot i is the image shown when pattern i
     * matches in stopHandler.
     */
    public AppCompatImageView[] lineImages = new AppCompatImageView[15];

    public boolean line1Won, line2Won, line3Won;

    // Resource IDs for the images
    public final int[] symbolsReel1 = new int[]{
            R.drawable.fruit_1, R.drawable.fruit_2, R.drawable.fruit_3, R.drawable.fruit_4, R.drawable.fruit_5, R.drawable.fruit_6, R.drawable.fruit_7, R.drawable.fruit_8,  R.drawable.fruit_9};

    public final int[] symbolsReel2 = new int[]{
            R.drawable.fruit_1, R.drawable.fruit_2, R.drawable.fruit_3, R.drawable.fruit_4, R.drawable.fruit_5, R.drawable.fruit_6, R.drawable.fruit_7, R.drawable.fruit_8,  R.drawable.fruit_9};

    public final int[] symbolsReel3 = new int[]{
            R.drawable.fruit_1, R.drawable.fruit_2, R.drawable.fruit_3, R.drawable.fruit_4, R.drawable.fruit_5, R.drawable.fruit_6, R.drawable.fruit_7, R.drawable.fruit_8,  R.drawable.fruit_9};
    // Game data
    public int[][] symbolGrid = new int[3][3];
    /**
     * Reset to zero at the start of every spin.
     */
    public int resultCountFirst = 0, resultCountSecond = 0, resultCountThird = 0;
    /**
     * Index into BET_VALUES. The plus and minus branches keep it within 0 to BET_VALUES.length -
     * 1, which is 0 to 5.
     */
    public int betIndex = 0;

    /**
     * Ascending bet sizes. The bet for a spin is BET_VALUES[betIndex], so index 2 stakes 500
     * chips.
     */
    public static final int[] BET_VALUES = new int[]{100, 250, 500, 750, 1000, 5000};
    /**
     * Payout factor for each of the 15 lines, by the same index as lineImages. For example,
     * pattern 3 (the first diagonal) at a bet of 500 pays 500 × 4 = 2000.
     */
    public int[] lineMultipliers = new int[]{3, 3, 3, 4, 4, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3};
    /**
     * Replaced by a fresh zero-filled array at each evaluation, so lines that did not match
     * contribute 0 to totalWin().
     */
    public long[] lineWins = new long[15];

    /**
     * Counts consecutive losing spins. A win sets it back to 0, and it must be at least 5 before a
     * bonus spin can trigger.
     */
    public int spinCount = 0;

    /**
     * Set when the activity is constructed, so clicks in the first 250 ms after construction are
     * also ignored.
     */
    public long lastClickTime = SystemClock.elapsedRealtime();

    @Override
    public void onClick(View view) {
        long currentTime = SystemClock.elapsedRealtime(); // get current system time
        // Debounce. With lastClickTime at 1000 ms, a click at 1200 is dropped because 1200 < 1250,
        // while a click at 1260 is handled and becomes the new reference.
        if (currentTime < lastClickTime + 250) {
            // Ignore clicks within 250 milliseconds of lastClickTime
            return;
        }
        lastClickTime = currentTime;

        if (view == closeButton) {
            closeActivity(activity);

        } else if (view == spinButton) {
            // A balance exactly equal to the bet is enough.
            if (PreferenceManager.getChips() >= BET_VALUES[betIndex]) {
                // Help, spin, plus and minus are disabled for the whole spin. stopHandler
                // re-enables them on a loss; on a win, SlotResetRunnable is posted instead.
                helpButton.setEnabled(false);
                CardAnimator.setAlpha(helpButton, 0.5f);
                winText.setText("0");
                spinButton.setEnabled(false);
                plusButton.setEnabled(false);
                minusButton.setEnabled(false);
                CardAnimator.setAlpha(spinButton, 0.5f);
                resultCountFirst = 0;
                resultCountSecond = 0;
                resultCountThird = 0;
                int bonusTrigger = StringHelper.randomInt(3);

                // A bonus needs at least five losses in a row and a trigger value of 0 or 1.
                bonusSpin = (spinCount >= 5) && (bonusTrigger == 0 || bonusTrigger == 1);
                if (bonusSpin) {
                    // For a bonus, each reel gets a newly built list of nine items, indexes 0 to
                    // 8, matching the nine entries of its symbol array.
                    reel1Items = new ArrayList<>();
                    reel2Items = new ArrayList<>();
                    reel3Items = new ArrayList<>();

                    StringHelper.addSlotItem(this, 1, 0, reel1Items);
                    StringHelper.addSlotItem(this, 1, 1, reel1Items);
                    StringHelper.addSlotItem(this, 1, 2, reel1Items);
                    StringHelper.addSlotItem(this, 1, 3, reel1Items);
                    StringHelper.addSlotItem(this, 1, 4, reel1Items);
                    StringHelper.addSlotItem(this, 1, 5, reel1Items);
                    StringHelper.addSlotItem(this, 1, 6, reel1Items);
                    StringHelper.addSlotItem(this, 1, 7, reel1Items);
                    StringHelper.addSlotItem(this, 1, 8, reel1Items);
                    reel1Wheel.setSlotItems(reel1Items);


                    StringHelper.addSlotItem(this, 2, 0, reel2Items);
                    StringHelper.addSlotItem(this, 2, 1, reel2Items);
                    StringHelper.addSlotItem(this, 2, 2, reel2Items);
                    StringHelper.addSlotItem(this, 2, 3, reel2Items);
                    StringHelper.addSlotItem(this, 2, 4, reel2Items);
                    StringHelper.addSlotItem(this, 2, 5, reel2Items);
                    StringHelper.addSlotItem(this, 2, 6, reel2Items);
                    StringHelper.addSlotItem(this, 2, 7, reel2Items);
                    StringHelper.addSlotItem(this, 2, 8, reel2Items);
                    reel2Wheel.setSlotItems(reel2Items);

                    StringHelper.addSlotItem(this, 3, 0, reel3Items);
                    StringHelper.addSlotItem(this, 3, 1, reel3Items);
                    StringHelper.addSlotItem(this, 3, 2, reel3Items);
                    StringHelper.addSlotItem(this, 3, 3, reel3Items);
                    StringHelper.addSlotItem(this, 3, 4, reel3Items);
                    StringHelper.addSlotItem(this, 3, 5, reel3Items);
                    StringHelper.addSlotItem(this, 3, 6, reel3Items);
                    StringHelper.addSlotItem(this, 3, 7, reel3Items);
                    StringHelper.addSlotItem(this, 3, 8, reel3Items);
                    reel3Wheel.setSlotItems(reel3Items);

                    // Repeats the one-visible-item and direction setup from onCreate for the
                    // rebuilt reels.
                    reel1Wheel.setNumberOfVisibleItems(1);
                    reel2Wheel.setNumberOfVisibleItems(1);
                    reel3Wheel.setNumberOfVisibleItems(1);
                    reel1Wheel.setWheelScrollingDirection(true);
                    reel2Wheel.setWheelScrollingDirection(true);
                    reel3Wheel.setWheelScrollingDirection(true);
                }
                int reel1Stop = random.nextInt(9);
                // reel1Stop is 0 to 8, so the first argument runs from 4000 to 4800 in steps of
                // 100. For example, reel1Stop = 3 gives 4300.
                reel1Wheel.scroll((reel1Stop * 100) + 4000, 3500, bonusSpin);
                // Each reel draws its own stop independently, so the three first arguments can
                // differ.
                int reel2Stop = random.nextInt(9);
                reel2Wheel.scroll((reel2Stop * 100) + 4000, 3500, bonusSpin);
                int reel3Stop = random.nextInt(9);
                reel3Wheel.scroll((reel3Stop * 100) + 4000, 3500, bonusSpin);

                // what = 0 is the only value stopHandler acts on. The spin is evaluated 4500 ms
                // later from this message, not from a scroll callback in this method.
                Message msg = Message.obtain();
                msg.what = 0;
                stopHandler.sendMessageDelayed(msg, 4500);


                // The bet is debited after the reels start, by re-reading the balance. A 1200-chip
                // balance with a 500 bet becomes 700.
                PreferenceManager.setChips(PreferenceManager.getChips() - BET_VALUES[betIndex]);

                String sub = String.valueOf(BET_VALUES[betIndex]);

                AnimationSet set = new AnimationSet(false);
                // The bet text drops 100 px while fading to 0.2 alpha over 1000 ms.
                // SlotChipTextHideListener handles its end.
                Animation animation = new TranslateAnimation(0, 0, 0, 100);
                animation.setDuration(1000);
                animation.setFillAfter(false);
                Animation alphaAnimation = new AlphaAnimation(1, 0.2f);
                alphaAnimation.setDuration(1000);
                animation.setFillAfter(false);
                set.addAnimation(alphaAnimation);
                set.addAnimation(animation);

                // For a 500 bet, the floating text reads "- 500".
                sub = StringHelper.appendTwo(new StringBuilder(), "- ", sub);
                animChipText.setText(sub);
                animChipText.setVisibility(View.VISIBLE);
                animChipText.startAnimation(set);
                // The label shows the reduced balance at once, while the bet text animates away.
                chipText.setText(helper.formatCompact(PreferenceManager.getChips()));
                set.setAnimationListener(new SlotChipTextHideListener(this));

                // Plays only when sound is on and the pool still exists. onDestroy sets soundPool
                // to null.
                if (PreferenceManager.isSoundOn()) {
                    if (soundPool != null) {
                        soundPool.play(soundId, helper.getVolumeRatio(this), helper.getVolumeRatio(this), 1, 0, 1);
                    }
                }
            } else {
                // Reached when the balance is below the current bet. A dialog is shown, and
                // nothing is debited or spun.
                String title = "Not Enough Chips";
                String message = "You don't have enough chips.would you like to purchase chips.";
                showMessageDialog(title, message);

            }
        } else if (view == plusButton) {

            // Clamped at the top. Pressing plus at index 5 leaves it at 5 and only refreshes the
            // labels.
            if (betIndex < BET_VALUES.length - 1) {
                betIndex++;
            }
            chipCountText.setText(helper.formatCompact(BET_VALUES[betIndex]));
            spinButton.setText(helper.formatCompact(BET_VALUES[betIndex]));

            // After a plus press the index is at least 1, so a lower bet always exists and minus
            // is shown at full alpha.
            CardAnimator.setAlpha(minusButton, 1.0f);
            if (betIndex == BET_VALUES.length - 1) {
                CardAnimator.setAlpha(plusButton, 0.5f);
            }

        } else if (view == minusButton) {

            // Clamped at the bottom. Pressing minus at index 0 keeps 0.
            if (betIndex > 0) {
                betIndex--;
            }
            chipCountText.setText(helper.formatCompact(BET_VALUES[betIndex]));
            spinButton.setText(helper.formatCompact(BET_VALUES[betIndex]));
            CardAnimator.setAlpha(plusButton, 1.0f);
            // Stores the chosen index under "last_bet". commit() writes synchronously on this
            // thread.
            PreferenceManager.editor.putInt("last_bet", betIndex).commit();
            if (betIndex == 0) {
                CardAnimator.setAlpha(minusButton, 0.5f);
            }

        } else if (view == helpButton) {

            openActivity(activity, Slot_info.class);

        }
    }

    /**
     * Created in onCreate, released and set to null in onDestroy.
     */
    public SoundPool soundPool;
    /**
     * Returned by SoundPool.load in onCreate and played on each spin.
     */
    public int soundId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slot_game);

        activity = this;
        hyperspaceAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.hyperspace);

        // The views are looked up and given their initial visibility before any click can run,
        // because onClick dereferences them without null checks.
        bigWinImage = (AppCompatImageView) findViewById(R.id.big_win);
        bigWinImage.setVisibility(View.GONE);
        animAddChipText = (AppCompatTextView) findViewById(R.id.anim_add_chip);
        animAddChipText.setVisibility(View.INVISIBLE);
        winText = (AppCompatTextView) findViewById(R.id.win_text);
        winText.setText("0");
        helpButton = (AppCompatImageView) findViewById(R.id.btnhelp);
        helpButton.setOnClickListener(this);
        animChipText = (AppCompatTextView) findViewById(R.id.anim_chip_text);
        animChipText.setVisibility(View.GONE);
        chipText = (AppCompatTextView) findViewById(R.id.chiptxt);

        chipText.setText(helper.formatCompact(PreferenceManager.getChips()));
        minusButton = (AppCompatImageView) findViewById(R.id.bnt_minus);
        plusButton = (AppCompatImageView) findViewById(R.id.btn_plus);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        closeButton = (AppCompatImageView) findViewById(R.id.btnclose);
        closeButton.setOnClickListener(this);
        chipCountText = (AppCompatTextView) findViewById(R.id.chip_text);

        random = new Random();
        reel1Wheel = findViewById(R.id.wheel1);
        reel2Wheel = findViewById(R.id.wheel2);
        reel3Wheel = findViewById(R.id.wheel3);
        reel1Items = new ArrayList<>();
        reel2Items = new ArrayList<>();
        reel3Items = new ArrayList<>();

        // Each reel gets nine items with symbol indexes 0 to 8. Each index must stay below the
        // length of the matching symbol array, because SlotItem.getView indexes the array
        // directly.
        StringHelper.addSlotItem(this, 1, 0, reel1Items);
        StringHelper.addSlotItem(this, 1, 1, reel1Items);
        StringHelper.addSlotItem(this, 1, 2, reel1Items);
        StringHelper.addSlotItem(this, 1, 3, reel1Items);
        StringHelper.addSlotItem(this, 1, 4, reel1Items);
        StringHelper.addSlotItem(this, 1, 5, reel1Items);
        StringHelper.addSlotItem(this, 1, 6, reel1Items);
        StringHelper.addSlotItem(this, 1, 7, reel1Items);
        StringHelper.addSlotItem(this, 1, 8, reel1Items);
        reel1Wheel.setSlotItems(reel1Items);


        StringHelper.addSlotItem(this, 2, 0, reel2Items);
        StringHelper.addSlotItem(this, 2, 1, reel2Items);
        StringHelper.addSlotItem(this, 2, 2, reel2Items);
        StringHelper.addSlotItem(this, 2, 3, reel2Items);
        StringHelper.addSlotItem(this, 2, 4, reel2Items);
        StringHelper.addSlotItem(this, 2, 5, reel2Items);
        StringHelper.addSlotItem(this, 2, 6, reel2Items);
        StringHelper.addSlotItem(this, 2, 7, reel2Items);
        StringHelper.addSlotItem(this, 2, 8, reel2Items);
        reel2Wheel.setSlotItems(reel2Items);

        StringHelper.addSlotItem(this, 3, 0, reel3Items);
        StringHelper.addSlotItem(this, 3, 1, reel3Items);
        StringHelper.addSlotItem(this, 3, 2, reel3Items);
        StringHelper.addSlotItem(this, 3, 3, reel3Items);
        StringHelper.addSlotItem(this, 3, 4, reel3Items);
        StringHelper.addSlotItem(this, 3, 5, reel3Items);
        StringHelper.addSlotItem(this, 3, 6, reel3Items);
        StringHelper.addSlotItem(this, 3, 7, reel3Items);
        StringHelper.addSlotItem(this, 3, 8, reel3Items);
        reel3Wheel.setSlotItems(reel3Items);
        reel1Wheel.setNumberOfVisibleItems(1);
        reel2Wheel.setNumberOfVisibleItems(1);
        reel3Wheel.setNumberOfVisibleItems(1);

        reel1Wheel.setWheelScrollingDirection(true);
        reel2Wheel.setWheelScrollingDirection(true);
        reel3Wheel.setWheelScrollingDirection(true);

        // Each reel has its own scroll-finished listener class, and all three receive this
        // activity.
        reel1Wheel.setScrollFinishedListener(new SlotGameFirstWheelListener(this));
        reel2Wheel.setScrollFinishedListener(new SlotGameSecondWheelListener(this));
        reel3Wheel.setScrollFinishedListener(new SlotWheelListener(this));
        //bind with action
        spinButton = findViewById(R.id.spin);
        spinButton.setOnClickListener(this);
        for (int i = 0; i < lineImages.length; i++) {
            // Looks up the ids line1 to line15 by name. The layout must define all fifteen, since
            // getIdentifier returns 0 for a missing name and the result would then be null here.
            lineImages[i] = findViewById(getResources().getIdentifier("line" + (i + 1) + "", "id", getPackageName()));
            lineImages[i].setVisibility(View.GONE);
        }

        chipCountText.setText(helper.formatCompact(BET_VALUES[betIndex]));
        spinButton.setText(helper.formatCompact(BET_VALUES[betIndex]));

        // betIndex still holds its initial 0 here, so the else branch dims minus.
        if (betIndex == BET_VALUES.length - 1) {
            CardAnimator.setAlpha(plusButton, 0.5f);
        } else if (betIndex == 0) {
            CardAnimator.setAlpha(minusButton, 0.5f);
        }
        helper.loadInterstitialIfEnabled();

        Handler handler = new Handler(new SlotGameMessageHandler(this));

        // Initialize the SoundPool with AudioAttributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        } else {
            // deprecated
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // Load the sound file into SoundPool
        soundId = soundPool.load(this, R.raw.slot_music, 1);
    }

    public final long totalWin() {
        long sum = 0;
        for (long lineWin : lineWins) {
            sum += lineWin;
        }
        return sum;
    }

    /**
     * @param title The title to display.
     * @param message The message to display.
     */
    public final void showMessageDialog(String title, String message) {
        try {
            // A new dialog is created on every call and replaces the reference held in exitDialog.
            exitDialog = new Dialog(this);
            exitDialog.setContentView(R.layout.exit_dialog);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button btn_cancel = (Button) exitDialog.findViewById(R.id.btn_can);
            Button btn_ok = (Button) exitDialog.findViewById(R.id.btn_ok);
            AppCompatTextView titleText = (AppCompatTextView) exitDialog.findViewById(R.id.title);
            AppCompatTextView messageText = (AppCompatTextView) exitDialog.findViewById(R.id.message);


            // Fonts come from the shared HandEvaluator instance, applied before the texts are set.
            titleText.setTypeface(helper.primaryTypeface);
            messageText.setTypeface(helper.secondaryTypeface);
            btn_cancel.setTypeface(helper.primaryTypeface);
            btn_ok.setTypeface(helper.primaryTypeface);

            titleText.setText("" + title);
            messageText.setText("" + message);

            // Cancel and OK are handled by separate listener classes that receive this activity.
            btn_cancel.setOnClickListener(new SlotDismissClick(this));
            btn_ok.setOnClickListener(new SlotGameStoreClickListener(this));

            // Shows only when the dialog is not already visible and the activity is not finishing.
            if (exitDialog != null && !exitDialog.isShowing() && !isFinishing()) {
                exitDialog.show();
            }

        } catch (Exception e) {
            // Any failure while building or showing the dialog is printed and swallowed, so the
            // caller carries on with no dialog.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the SoundPool resources
        try {
            // The try block also catches the exception thrown if soundPool is already null.
            // Nulling the field makes the spin branch skip playback.
            soundPool.release();
            soundPool = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity.
     */
    public Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                lineWins = new long[15];
                // isWon records whether any of the fifteen patterns matched. The three row flags
                // record rows 0 to 2 separately, for use outside this handler.
                boolean isWon = false;
                line1Won = false;
                line2Won = false;
                line3Won = false;
                // Check for three-of-a-kind for each row
                if (symbolGrid[0][0] == symbolGrid[1][0] && symbolGrid[1][0] == symbolGrid[2][0]) {
                    lineImages[0].setVisibility(View.VISIBLE);
                    isWon = true;
                    line1Won = true;
                    lineWins[0] = BET_VALUES[betIndex] * lineMultipliers[0];
                }
                if (symbolGrid[0][1] == symbolGrid[1][1] && symbolGrid[1][1] == symbolGrid[2][1]) {
                    lineImages[1].setVisibility(View.VISIBLE);
                    isWon = true;
                    line2Won = true;
                    lineWins[1] = BET_VALUES[betIndex] * lineMultipliers[1];
                }
                if (symbolGrid[0][2] == symbolGrid[1][2] && symbolGrid[1][2] == symbolGrid[2][2]) {
                    lineImages[2].setVisibility(View.VISIBLE);
                    isWon = true;
                    line3Won = true;
                    lineWins[2] = BET_VALUES[betIndex] * lineMultipliers[2];
                }

                // Check for three-of-a-kind for diagonals
                if (symbolGrid[0][0] == symbolGrid[1][1] && symbolGrid[1][1] == symbolGrid[2][2]) {
                    lineImages[3].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[3] = BET_VALUES[betIndex] * lineMultipliers[3];
                }
                if (symbolGrid[2][0] == symbolGrid[1][1] && symbolGrid[1][1] == symbolGrid[0][2]) {
                    lineImages[4].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[4] = BET_VALUES[betIndex] * lineMultipliers[4];
                }

                // Check for three-of-a-kind for V's and inverted V's
                if (symbolGrid[0][2] == symbolGrid[1][0] && symbolGrid[1][0] == symbolGrid[2][2]) {
                    lineImages[5].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[5] = BET_VALUES[betIndex] * lineMultipliers[5];
                }
                if (symbolGrid[0][0] == symbolGrid[1][2] && symbolGrid[1][2] == symbolGrid[2][0]) {
                    lineImages[6].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[6] = BET_VALUES[betIndex] * lineMultipliers[6];
                }

                // Check for three-of-a-kind for other custom lines
                if (symbolGrid[0][2] == symbolGrid[1][1] && symbolGrid[1][1] == symbolGrid[2][2]) {
                    lineImages[7].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[7] = BET_VALUES[betIndex] * lineMultipliers[7];
                }
                if (symbolGrid[0][0] == symbolGrid[1][1] && symbolGrid[1][1] == symbolGrid[2][0]) {
                    lineImages[8].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[8] = BET_VALUES[betIndex] * lineMultipliers[8];
                }
                if (symbolGrid[0][1] == symbolGrid[1][0] && symbolGrid[1][0] == symbolGrid[2][1]) {
                    lineImages[9].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[9] = BET_VALUES[betIndex] * lineMultipliers[9];
                }
                if (symbolGrid[0][1] == symbolGrid[1][2] && symbolGrid[1][2] == symbolGrid[2][1]) {
                    lineImages[10].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[10] = BET_VALUES[betIndex] * lineMultipliers[10];
                }
                // The patterns are checked independently, so one grid can match many of them and
                // each pays on its own. If all nine cells are equal, all fifteen match, and the
                // multipliers sum to 39, which is 3900 at a bet of 100.
                if (symbolGrid[0][0] == symbolGrid[2][1] && symbolGrid[2][1] == symbolGrid[0][2]) {
                    lineImages[11].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[11] = BET_VALUES[betIndex] * lineMultipliers[11];
                }
                if (symbolGrid[2][0] == symbolGrid[0][1] && symbolGrid[0][1] == symbolGrid[2][2]) {
                    lineImages[12].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[12] = BET_VALUES[betIndex] * lineMultipliers[12];
                }
                if (symbolGrid[0][0] == symbolGrid[1][1] && symbolGrid[1][1] == symbolGrid[0][2]) {
                    lineImages[13].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[13] = BET_VALUES[betIndex] * lineMultipliers[13];
                }
                if (symbolGrid[2][0] == symbolGrid[1][1] && symbolGrid[1][1] == symbolGrid[2][2]) {
                    lineImages[14].setVisibility(View.VISIBLE);
                    isWon = true;
                    lineWins[14] = BET_VALUES[betIndex] * lineMultipliers[14];
                }


                // With less than the smallest bet left, both bet buttons are disabled and dimmed.
                // Otherwise their alpha reflects whether betIndex sits at either end of
                // BET_VALUES.
                if (PreferenceManager.getChips() < BET_VALUES[0]) {
                    minusButton.setEnabled(false);
                    CardAnimator.setAlpha(minusButton, 0.5f);
                    plusButton.setEnabled(false);
                    CardAnimator.setAlpha(plusButton, 0.5f);
                } else {
                    if (betIndex == 0) {
                        CardAnimator.setAlpha(minusButton, 0.5f);
                    } else {
                        CardAnimator.setAlpha(minusButton, 1.0f);
                    }
                    if (betIndex != BET_VALUES.length - 1) {
                        CardAnimator.setAlpha(plusButton, 1.0f);
                    } else {
                        CardAnimator.setAlpha(plusButton, 0.5f);
                    }
                }

                // Update the player's chip count and UI
                if (isWon) {

                    // A win ends the losing streak that gates the bonus spin.
                    spinCount = 0;
                    long chip = PreferenceManager.getChips();
                    // The new balance is the current balance plus the sum of all matched lines.
                    // For example, 700 + 3500 = 4200.
                    long totalamt = chip + totalWin();
                    // ValueAnimator.ofInt needs ints, so the start and end balances are narrowed
                    // from long for the counting animation only.
                    int start = (int) PreferenceManager.getChips();
                    int end = (int) totalamt;

                    ValueAnimator counterAnimator = ValueAnimator.ofInt(start, end);
                    counterAnimator.setDuration(1500);
                    counterAnimator.addUpdateListener(new SlotGameCounterUpdateListener(Slot_game.this, chipText));
                    counterAnimator.start();
                    // The full total is stored at once, while the counter animation only changes
                    // the label over 1500 ms.
                    PreferenceManager.setChips(totalamt);
                    winText.setText(StringHelper.newBuilder("").append(helper.formatCompact(totalWin())).toString());
                    // when win
                    animAddChipText.setText(StringHelper.newBuilder("").append(helper.formatCompact(totalWin())).toString());

                    animAddChipText.setVisibility(View.VISIBLE);
                    AnimationSet set = new AnimationSet(false);
                    // The win amount rises 150 px while fading to 0.2 alpha over 2000 ms.
                    // SlotAddChipTextHideListener handles its end.
                    Animation animation = new TranslateAnimation(0, 0, 0, -150);
                    animation.setDuration(2000);
                    animation.setFillAfter(false);
                    Animation alphaAnimation = new AlphaAnimation(1, 0.2f);
                    alphaAnimation.setDuration(2000);
                    animation.setFillAfter(false);
                    set.addAnimation(alphaAnimation);
                    set.addAnimation(animation);
                    animAddChipText.startAnimation(set);

                    chipText.setText(helper.formatCompact(PreferenceManager.getChips()));

                    set.setAnimationListener(new SlotAddChipTextHideListener(Slot_game.this));
                    // Reset for the next round
                    new Handler().postDelayed(new SlotResetRunnable(Slot_game.this), 2500);

                } else {
                    // On a loss, the streak grows and the controls disabled at spin time are
                    // enabled again.
                    spinCount++;
                    spinButton.setEnabled(true);
                    plusButton.setEnabled(true);
                    minusButton.setEnabled(true);
                    CardAnimator.setAlpha(spinButton, 1.0f);
                    helpButton.setEnabled(true);
                    CardAnimator.setAlpha(helpButton, 1.0f);
                }
            }
        }

    };

    /**
     * Inner class, so it reads the activity's symbol arrays and layout inflater. reelType 1 to 3
     * selects the array, and symbolIndex indexes into it.
     */
    public class SlotItem implements ViewProvider {
        public int reelType;
        public int symbolIndex;

        public SlotItem(int reelType, int symbolIndex) {
            this.reelType = reelType;
            this.symbolIndex = symbolIndex;
        }

        @Override
        public View getView() {
            // Each call inflates a new view, without a parent.
            View view = getLayoutInflater().inflate(R.layout.slot_item_layout, null, false);
            AppCompatImageView itemImage = view.findViewById(R.id.itemImage);

            int resId;
            // symbolIndex must be between 0 and 8. A larger value throws
            // ArrayIndexOutOfBoundsException when the array is indexed.
            switch (reelType) {
                case 1:
                    resId = symbolsReel1[symbolIndex];
                    break;
                case 2:
                    resId = symbolsReel2[symbolIndex];
                    break;
                case 3:
                    resId = symbolsReel3[symbolIndex];
                    break;
                default:
                    // Unknown reel: leave the image unset
                    return view;
            }
            itemImage.setImageResource(resId);

            return view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored balance, so the label matches it when the activity comes back to the
        // foreground.
        chipText.setText(helper.formatCompact(PreferenceManager.getChips()));
    }
}
