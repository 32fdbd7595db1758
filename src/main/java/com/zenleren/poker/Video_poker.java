/*
 * Runs a five-card draw poker game in which cards that HandChecker reports as deuces act as wild
 * cards. The player picks a preset stake, the whole balance or a doubled stake, and Deal takes it
 * from the balance, shuffles the deck and flips five cards. Tapping cards toggles holds, and Draw
 * replaces the unheld ones before evaluateHand ranks the hand. evaluateHand calls the matching
 * method of handListener, which credits any win through PreferenceManager and passes a result name
 * to showResult for the pay table highlight and animations. newRound, betChanged, customBet,
 * betIndex and tryAgainCount carry the round state between clicks, animation callbacks and the
 * static helpers resetRound and restoreBetControls.
 */
package com.zenleren.poker;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.constraintlayout.widget.Group;

import app.core.BaseActivity;
import app.core.game.HandChecker;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.core.game.MusicPlayerTask;
import app.listeners.StoreButtonListener;
import app.listeners.VideoPokerDismissListener;
import app.listeners.VideoPokerResultTask;
import app.listeners.VideoPokerWinAnimCallback;
import app.listeners.WinAnimationStarter;
import app.util.StringHelper;
import app.view.anim.CardAnimator;

import com.zenleren.custom.CoustomTextView;
import com.zenleren.pocker.R;
import com.zenleren.utils.CustomImageView;
import com.zenleren.utils.PreferenceManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public class Video_poker extends BaseActivity implements View.OnClickListener {

    /**
     * Preset stakes, chosen by betIndex. Every payout multiplies the stake, so a stake of 20 on a
     * flush pays 40.
     */
    public static final int[] betAmounts = {20, 40, 60, 190, 470, 1100};
    public BaseActivity activity;
    public MusicPlayer musicPlayer;
    public AppCompatImageView infoButton;
    public AppCompatImageView blackBk;
    public AppCompatImageView middleAnim;
    public AppCompatTextView animChipText;
    public AppCompatTextView winnerStatus;
    public AppCompatTextView drawButton;

    public Group betGroup;
    public Group drawGroup;
    public AppCompatTextView chipText;
    public AppCompatImageView minusButton;
    public AppCompatImageView plusButton;
    public AppCompatTextView betAllButton;
    public AppCompatTextView doubleBetButton;
    public AppCompatTextView dealButton;
    public AppCompatTextView[] holdLabels = new AppCompatTextView[5];
    public CustomImageView[] cardViews = new CustomImageView[5];
    /**
     * Shared instance used here for number formatting, dialog typefaces and interstitial loading.
     */
    public HandEvaluator evaluator = HandEvaluator.getInstance();
    public CoustomTextView royalFlushText;
    public CoustomTextView fourDeucesText;
    public CoustomTextView wildRoyalFlushText;
    public CoustomTextView fiveOfKindText;
    public CoustomTextView straightFlushText;
    public CoustomTextView fourOfKindText;
    public CoustomTextView fullHouseText;
    public CoustomTextView flushText;
    public CoustomTextView straightText;
    public CoustomTextView threeOfKindText;
    public AppCompatTextView topChipText;
    public AppCompatImageView topBk;
    /**
     * Index into betAmounts. The minus and plus buttons keep it between 0 and the last index, and
     * minus also saves it under the last_bet preference key.
     */
    public int betIndex = 0;
    /**
     * True while no cards are out for the current stake. The first deal clears it, so the next
     * dealCards call draws instead of dealing, and resetRound sets it again.
     */
    public boolean newRound = true;
    /**
     * When true, customBet replaces betAmounts[betIndex] as the stake that is deducted and paid
     * on.
     */
    public boolean betChanged = false;
    /**
     * Stake set by bet-all or double. 0 means none is set, and in that case double starts from the
     * preset stake.
     */
    public long customBet = 0;
    public AppCompatImageView closeButton;
    public Animation clickAnimation;
    /**
     * Card ids copied from HandEvaluator.cardIds in onCreate and then reordered in place by
     * shuffling and reversing. Cards are never removed from it.
     */
    public ArrayList<String> deck = new ArrayList<>();
    /**
     * The card ids on the table, by position. The face shown for position j is the drawable named
     * by hand.get(j).
     */
    public ArrayList<String> hand = new ArrayList<>();
    public Dialog dialog;
    public AnimationDrawable animationDrawable;
    /**
     * Payout of the last winning hand, the stake times its multiplier. A loss does not change it.
     */
    public long winAmount = 0;
    /**
     * Losing hands counted by tryAgain. At 4 the next deal uses a prepared hand, and showResult
     * resets the count to 0 only on a win while it is 4.
     */
    public int tryAgainCount = 0;
    /**
     * Starts at creation time, so the 250 ms click gap in onClick is measured from the moment the
     * screen opens.
     */
    public long lastClickTime = SystemClock.elapsedRealtime();
    public HandChecker handChecker;
    /**
     * Held cards counted while dealCards lays out the hand. The flip callbacks read it after the
     * loop has finished to find the last replaced card.
     */
    public int heldCount = 0;
    /**
     * Receives the single result from evaluateHand. Each win pays the stake times a fixed
     * multiplier: 2000 royal flush, 200 four deuces, 25 deuces royal flush, 15 five of a kind, 9
     * straight flush, 5 four of a kind, 3 full house, 2 flush or straight, 1 three of a kind. The
     * stake was already taken at deal time, so a 1x three of a kind only gives it back.
     */
    public HandChecker.ResultListener handListener = new HandChecker.ResultListener() {
        @Override
        public void royalFlushFound() {
            if (!betChanged) {
                // With a preset stake the int product stays in range, since the largest case, 1100
                // × 2000, is 2,200,000. For example, a stake of 20 pays 40,000.
                winAmount = betAmounts[betIndex] * 2000;
                PreferenceManager.setChips(PreferenceManager.getChips() + betAmounts[betIndex] * 2000);
            } else {
                winAmount = customBet * 2000L;
                // A custom stake can be the whole balance, so the payout is kept as a long. The
                // credit is not set directly here; it is handed to StringHelper.addScaledCredits
                // with the stake, the multiplier and the current balance.
                StringHelper.addScaledCredits(customBet, customBet, 2000L, PreferenceManager.getChips());
            }
            showResult(Video_poker.this, "Royal Flush");
        }

        @Override
        public void fourDeuceFound() {
            if (!betChanged) {
                winAmount = betAmounts[betIndex] * 200;
                PreferenceManager.setChips(PreferenceManager.getChips() + betAmounts[betIndex] * 200);
            } else {
                winAmount = customBet * 200L;
                StringHelper.addScaledCredits(customBet, customBet, 200L, PreferenceManager.getChips());
            }
            showResult(Video_poker.this, "Four Dueces");
        }

        @Override
        public void deuceRoyalFlushFound() {
            if (!betChanged) {
                winAmount = betAmounts[betIndex] * 25;
                PreferenceManager.setChips(PreferenceManager.getChips() + betAmounts[betIndex] * 25);
            } else {
                winAmount = customBet * 25L;
                StringHelper.addScaledCredits(customBet, customBet, 25L, PreferenceManager.getChips());
            }
            showResult(Video_poker.this, "Dueces Royal Flush");
        }

        @Override
        public void fiveOfKindFound() {
            if (!betChanged) {
                winAmount = betAmounts[betIndex] * 15;
                PreferenceManager.setChips(PreferenceManager.getChips() + betAmounts[betIndex] * 15);
            } else {
                winAmount = customBet * 15L;
                StringHelper.addScaledCredits(customBet, customBet, 15L, PreferenceManager.getChips());
            }
            showResult(Video_poker.this, "Five Of Kind");
        }

        @Override
        public void straightFlushFound() {

            if (!betChanged) {
                winAmount = betAmounts[betIndex] * 9;
                PreferenceManager.setChips(PreferenceManager.getChips() + betAmounts[betIndex] * 9);
            } else {
                winAmount = customBet * 9L;
                StringHelper.addScaledCredits(customBet, customBet, 9L, PreferenceManager.getChips());
            }
            showResult(Video_poker.this, "Straight Flush");
        }

        @Override
        public void fourOfKindFound() {
            if (!betChanged) {
                winAmount = betAmounts[betIndex] * 5;
                PreferenceManager.setChips(PreferenceManager.getChips() + betAmounts[betIndex] * 5);
            } else {
                winAmount = customBet * 5L;
                StringHelper.addScaledCredits(customBet, customBet, 5L, PreferenceManager.getChips());
            }
            showResult(Video_poker.this, "Four Of Kind");
        }

        @Override
        public void fullHouseFound() {
            if (!betChanged) {
                winAmount = betAmounts[betIndex] * 3;
                PreferenceManager.setChips(PreferenceManager.getChips() + betAmounts[betIndex] * 3);
            } else {
                winAmount = customBet * 3L;
                StringHelper.addScaledCredits(customBet, customBet, 3L, PreferenceManager.getChips());
            }
            showResult(Video_poker.this, "Full House");
        }

        @Override
        public void flushFound() {
            if (!betChanged) {
                winAmount = betAmounts[betIndex] * 2;
                PreferenceManager.setChips(PreferenceManager.getChips() + betAmounts[betIndex] * 2);
            } else {
                winAmount = customBet * 2L;
                StringHelper.addScaledCredits(customBet, customBet, 2L, PreferenceManager.getChips());
            }
            showResult(Video_poker.this, "Flush");
        }

        @Override
        public void straightFound() {
            if (!betChanged) {
                winAmount = betAmounts[betIndex] * 2;
                PreferenceManager.setChips(PreferenceManager.getChips() + betAmounts[betIndex] * 2);
            } else {
                winAmount = customBet * 2L;
                StringHelper.addScaledCredits(customBet, customBet, 2L, PreferenceManager.getChips());
            }
            showResult(Video_poker.this, "Straight");
        }

        @Override
        public void threeOfKindFound() {
            if (!betChanged) {
                winAmount = betAmounts[betIndex] * 1;
                PreferenceManager.setChips(PreferenceManager.getChips() + betAmounts[betIndex] * 1);
            } else {
                winAmount = customBet * 1L;
                StringHelper.addScaledCredits(customBet, customBet, 1L, PreferenceManager.getChips());
            }
            showResult(Video_poker.this, "Three Of Kind");
        }

        @Override
        public void tryAgain() {
            // A loss credits nothing. The pay table highlight is cleared before the result is
            // shown.
            tryAgainCount++;
            clearHandHighlights();
            showResult(Video_poker.this, "Try Again");
        }
    };

    /**
     * Shows the outcome of a hand. It lights the matching pay table row and puts the balance in
     * chipText. A loss bounces winnerStatus in and hands over to VideoPokerWinAnimCallback. A win
     * posts MusicPlayerTask, shows the dark overlay and the middle animation, starts
     * WinAnimationStarter on the UI thread and runs VideoPokerResultTask with the result name 1600
     * ms later. Any exception is printed and the remaining steps are skipped.
     */
    public static void showResult(Video_poker videoPoker, String result) {
        try {
            videoPoker.highlightHand(result);
            videoPoker.chipText.setText(videoPoker.evaluator.formatCompact(PreferenceManager.getChips()));
            if (result.equals("Try Again")) {
                videoPoker.winnerStatus.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.BounceIn).duration(750).onEnd(new VideoPokerWinAnimCallback(videoPoker)).playOn(videoPoker.winnerStatus);
            } else {
                // The counter is reset only on a win that follows the prepared hand, so a loss at
                // that point raises it past 4 instead.
                if (videoPoker.tryAgainCount == 4) {
                    videoPoker.tryAgainCount = 0;
                }
                MusicPlayer player = videoPoker.musicPlayer;
                try {
                    // A failure to post the music task is printed and does not stop the win
                    // animation that follows.
                    player.handler.post(new MusicPlayerTask(player, videoPoker));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                videoPoker.middleAnim.setVisibility(View.VISIBLE);
                videoPoker.blackBk.setVisibility(View.VISIBLE);
                videoPoker.runOnUiThread(new WinAnimationStarter(videoPoker));
                new Handler().postDelayed(new VideoPokerResultTask(videoPoker, result), 1600);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the screen to the state before a deal. Cards are locked, the next dealCards call is
     * a fresh deal, the custom stake is dropped and chipText shows the preset stake again. The bet
     * controls are then enabled or disabled according to the current balance.
     */
    public static void resetRound(Video_poker videoPoker) {
        videoPoker.setCardsEnabled(false);
        videoPoker.newRound = true;
        videoPoker.betChanged = false;
        videoPoker.chipText.setText(videoPoker.evaluator.formatCompact(betAmounts[videoPoker.betIndex]));
        videoPoker.customBet = 0L;
        videoPoker.updateBetButtons();
    }

    /**
     * Hides the draw controls and shows the bet controls again, re-enabling the draw and deal
     * buttons and hiding the status text.
     */
    public static void restoreBetControls(Video_poker videoPoker) {
        videoPoker.drawButton.setEnabled(true);
        videoPoker.betGroup.setVisibility(View.VISIBLE);
        videoPoker.drawGroup.setVisibility(View.GONE);
        videoPoker.dealButton.setEnabled(true);
        videoPoker.winnerStatus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_poker);
        activity = this;
        musicPlayer = new MusicPlayer(this);
        clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);
        infoButton = findViewById(R.id.btn_info);
        infoButton.setOnClickListener(this);
        blackBk = findViewById(R.id.black_bk);
        // The dark overlay stays half transparent and hidden until a win shows it.
        CardAnimator.setAlpha(blackBk, 0.5f);
        blackBk.setVisibility(View.GONE);
        middleAnim = findViewById(R.id.mddle_anim);
        middleAnim.setVisibility(View.GONE);
        animChipText = findViewById(R.id.anim_chip_text);
        animChipText.setVisibility(View.GONE);
        winnerStatus = findViewById(R.id.winnerStarus);
        winnerStatus.setVisibility(View.INVISIBLE);
        drawButton = findViewById(R.id.btn_draw);
        drawButton.setOnClickListener(this);
        betGroup = findViewById(R.id.grp_btn_1);
        drawGroup = findViewById(R.id.grp_btn_2);
        drawGroup.setVisibility(View.GONE);
        betGroup.setVisibility(View.VISIBLE);

        chipText = findViewById(R.id.chip_text);
        minusButton = findViewById(R.id.bnt_minus);
        minusButton.setOnClickListener(this);
        plusButton = findViewById(R.id.btn_plus);
        plusButton.setOnClickListener(this);
        betAllButton = findViewById(R.id.btn_bet_all);
        doubleBetButton = findViewById(R.id.btn_double_bet);
        dealButton = findViewById(R.id.btn_deal);
        betAllButton.setOnClickListener(this);
        doubleBetButton.setOnClickListener(this);
        dealButton.setOnClickListener(this);

        for (int i = 0; i < cardViews.length; i++) {
            // Card views are looked up by name, card_0 to card_4. They start disabled so no card
            // can be held before a deal.
            String cardId = StringHelper.concatInt("card_", i);
            int resId = getResources().getIdentifier(cardId, "id", this.getPackageName());
            cardViews[i] = (CustomImageView) findViewById(resId);
            cardViews[i].setOnClickListener(this);
            cardViews[i].setEnabled(false);
        }

        int k = 0;
        for (AppCompatTextView holdLabel : this.holdLabels) {
            // Hold labels are numbered from 1 (hold1 to hold5) while cards start at 0. Assigning
            // the loop variable does not store anything, so the array is filled through k.
            holdLabel = (AppCompatTextView) findViewById(this.getResources().getIdentifier(StringHelper.newBuilder("hold").append(k + 1).toString(), "id", this.getPackageName()));
            this.holdLabels[k] = holdLabel;
            holdLabel.setVisibility(View.INVISIBLE);
            k++;
        }
        royalFlushText = findViewById(R.id.txt_royal_flush);
        fourDeucesText = findViewById(R.id.txt_four_deuces);
        wildRoyalFlushText = findViewById(R.id.txt_wild_royal_flush);
        fiveOfKindText = findViewById(R.id.txt_five_of_kind);
        straightFlushText = findViewById(R.id.txt_straight_flush);
        fourOfKindText = findViewById(R.id.txt_four_of_kind);
        fullHouseText = findViewById(R.id.txt_full_house);
        flushText = findViewById(R.id.txt_flush);
        straightText = findViewById(R.id.txt_straight);
        threeOfKindText = findViewById(R.id.txt_three_of_kind);
        topChipText = findViewById(R.id.chiptxt);
        topChipText.setText(evaluator.formatCompact(PreferenceManager.getChips()));
        topBk = findViewById(R.id.top_bk);
        CardAnimator.setAlpha(topBk, 0.5f);
        closeButton = findViewById(R.id.btnclose);
        closeButton.setOnClickListener(this);
        // betIndex is 0 at this point, so it is the minus button that starts dimmed.
        chipText.setText(evaluator.formatCompact(betAmounts[betIndex]));
        if (betIndex == betAmounts.length - 1) {
            CardAnimator.setAlpha(plusButton, 0.5f);
        } else if (betIndex == 0) {
            CardAnimator.setAlpha(minusButton, 0.5f);
        }
        // deck must be filled before the first deal, because dealCards reads it by position.
        deck.clear();
        for (int i = 0; i < HandEvaluator.cardIds.length; i++) {
            deck.add(HandEvaluator.cardIds[i]);
        }

        try {
            // The listener must be attached here, since evaluateHand reports every result through
            // handChecker.listener.
            handChecker = new HandChecker();
            handChecker.listener = handListener;
        } catch (Exception e) {
            e.printStackTrace();
        }
        evaluator.loadInterstitialIfEnabled();
    }

    @Override
    public void onClick(View v) {
        // Clicks within 250 ms of the last click taken are dropped. Because lastClickTime starts at
        // creation time, this also covers the first 250 ms of the screen.
        if (SystemClock.elapsedRealtime() < lastClickTime + 250) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // A tap on a card toggles its hold. Holding sets isHold and shows the label at once.
        // Releasing clears isHold only when the label's 200 ms ZoomOut ends, through
        // HoldReleaseCallback.
        for (int i = 0; i < this.cardViews.length; i++) {
            if (v == this.cardViews[i]) {
                if (this.cardViews[i].isHold) {
                    YoYo.with(Techniques.ZoomOut).duration(200).onEnd(new HoldReleaseCallback(i)).playOn(this.holdLabels[i]);
                } else {
                    this.cardViews[i].setIsHold(true);
                    this.holdLabels[i].setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.BounceIn).duration(200).playOn(this.holdLabels[i]);
                }
                // A card tap is fully handled here, so none of the button checks below run.
                return;
            }
        }
        if (v == closeButton) {
            closeButton.startAnimation(clickAnimation);
            closeActivity(activity);
        } else if (v == betAllButton) {
            // Bet-all works only before the deal. It stakes the whole balance and dims plus, which
            // ignores taps while a custom stake is set.
            if (newRound) {
                customBet = PreferenceManager.getChips();
                chipText.setText(evaluator.formatCompact(PreferenceManager.getChips()));
                betChanged = true;
                CardAnimator.setAlpha(plusButton, 0.5f);
                CardAnimator.setAlpha(minusButton, 1f);
            }
        } else if (v == doubleBetButton) {
            // Doubling is allowed only while the balance is above the current custom stake. Once
            // the stake has been capped at the balance, further taps do nothing.
            if (PreferenceManager.getChips() > customBet) {
                betChanged = true;
                // This doubles the amount shown in chipText, then caps it at the balance. A shown
                // "40" gives 80, or 50 if the balance is 50.
                customBet = (customBet == 0 ? betAmounts[betIndex] : customBet) * 2;
                if (customBet > PreferenceManager.getChips()) {
                    customBet = PreferenceManager.getChips();
                }
                CardAnimator.setAlpha(plusButton, 0.5f);
                CardAnimator.setAlpha(minusButton, 1f);
                chipText.setText(evaluator.formatCompact(customBet));
            }
        } else if (v == dealButton) {
            // Dealing needs a balance strictly above the preset stake at betIndex. A balance equal
            // to it or lower opens the purchase dialog instead.
            if (PreferenceManager.getChips() > betAmounts[betIndex]) {
                // Deal and card taps stay off until the flip callback for card 4 re-enables the
                // cards and the draw button.
                dealButton.setEnabled(false);
                setCardsEnabled(false);
                // dealCards runs before newRound is cleared below, so it still treats this as a
                // fresh deal.
                dealCards(newRound);
                if (newRound) {
                    clearHandHighlights();
                    // The stake is captured as text before the balance is lowered, for the falling
                    // "- amount" label.
                    String betValue = betChanged ? String.valueOf(customBet) : String.valueOf(betAmounts[betIndex]);
                    if (betChanged) {
                        PreferenceManager.setChips(PreferenceManager.getChips() - customBet);
                    } else {
                        PreferenceManager.setChips(PreferenceManager.getChips() - betAmounts[betIndex]);
                    }
                    showBetChange(betValue);
                    this.betGroup.setVisibility(View.GONE);
                    this.drawButton.setEnabled(false);
                    this.drawGroup.setVisibility(View.VISIBLE);
                    newRound = false;
                }
            } else {
                showMessageDialog("Not Enough Chips", "You don't have enough chips.would you like to purchase chips.");
            }
        } else if (v == this.drawButton) {
            // The draw button stays off until the hand is evaluated and the controls are restored.
            // newRound is false here, so dealCards replaces only the unheld cards.
            this.drawButton.setEnabled(false);
            setCardsEnabled(false);
            dealCards(newRound);
        }  else if (v == minusButton) {
            // Minus always leaves custom-stake mode, even at index 0, and returns the display to a
            // preset stake.
            betChanged = false;
            customBet = 0;
            if (betIndex > 0) {
                betIndex--;
            }

            chipText.setText(evaluator.formatCompact(betAmounts[betIndex]));
            CardAnimator.setAlpha(plusButton, 1f);
            PreferenceManager.editor.putInt("last_bet", betIndex).commit();
            if (betIndex == 0) {
                CardAnimator.setAlpha(minusButton, 0.5f);
            }
        } else if (v == plusButton) {

            // Plus ignores taps while a custom stake is set, so minus is the only way back to the
            // presets.
            if (betChanged) {
                return;
            }
            if (betIndex < betAmounts.length - 1) {
                betIndex++;
            }
            chipText.setText(evaluator.formatCompact(betAmounts[betIndex]));
            CardAnimator.setAlpha(minusButton, 1f);

            if (betIndex == betAmounts.length - 1) {
                CardAnimator.setAlpha(plusButton, 0.5f);
            }

        } else if (v == infoButton) {
            openActivity(activity, Howtoplay_video_poker.class);
        }

    }

    /**
     * Deals five cards when newRound is true, or replaces the unheld cards on a draw, then flips
     * each replaced card in turn. On a deal the deck is shuffled and position j takes deck.get(j).
     * On a draw the deck is reversed first, so replacements come from the far end of the shuffled
     * order. Each flip waits 400 ms for every card flipped before it. Its callback puts in the
     * card face and then either re-enables play or, after the last replacement, calls
     * evaluateHand.
     */
    public final void dealCards(boolean newRound) {

        int i;
        if (newRound) {
            for (i = 0; i < cardViews.length; i++) {
                // Cards show their back until the flip animation reveals the new face.
                cardViews[i].setBackgroundResource(R.drawable.deck_card);
            }
            Collections.shuffle(deck);


            Collections.shuffle(deck);

            for (i = 0; i < cardViews.length; i++) {
                cardViews[i].setBackgroundResource(R.drawable.deck_card);
            }

        } else {
            boolean allHeld = true;
            for (i = 0; i < cardViews.length; i++) {

                if (!cardViews[i].isHold) {
                    // Only unheld cards are turned face down, since only they will be replaced.
                    cardViews[i].setBackgroundResource(R.drawable.deck_card);
                    allHeld = false;

                }
            }
            // With all five cards held there is nothing to flip, so the hand is ranked at once.
            if (allHeld) {
                evaluateHand();
                return;
            }
            // After reversing, position j reads what was the j-th card from the end. For a
            // ten-card deck, the deal used cards 1 to 5 and a draw at position 0 takes card 10.
            Collections.reverse(deck);
        }

        // Reset before counting, since each held card adds one in the loop below.
        heldCount = 0;

        // after four losing hands in a row a prepared hand is dealt
        if (tryAgainCount == 4 && newRound) {
            hand.clear();
            ArrayList<String> list_hands = new ArrayList<>();
            // The prepared hand is one of several fixed five-card sets, chosen by
            // StringHelper.randomInt(5).
            if (betAmounts[betIndex] < 5000) {
                int randomNum = StringHelper.randomInt(5);
                if (randomNum == 0) {
                    list_hands.add("k_2");
                    list_hands.add("k_3");
                    list_hands.add("k_4");
                    list_hands.add("k_5");
                    list_hands.add("k_6");
                } else if (randomNum == 1) {
                    list_hands.add("c_5");
                    list_hands.add("k_5");
                    list_hands.add("f_5");
                    list_hands.add("l_5");
                    list_hands.add("k_9");
                } else if (randomNum == 2) {
                    list_hands.add("c_10");
                    list_hands.add("f_10");
                    list_hands.add("k_10");
                    list_hands.add("l_5");
                    list_hands.add("c_5");
                } else if (randomNum == 3) {
                    list_hands.add("c_2");
                    list_hands.add("c_6");
                    list_hands.add("c_9");
                    list_hands.add("c_12");
                    list_hands.add("c_8");
                } else if (randomNum == 4) {
                    list_hands.add("c_8");
                    list_hands.add("f_9");
                    list_hands.add("k_10");
                    list_hands.add("l_11");
                    list_hands.add("c_12");
                } else if (randomNum == 5) {
                    list_hands.add("c_9");
                    list_hands.add("f_9");
                    list_hands.add("k_9");
                    list_hands.add("l_2");
                    list_hands.add("c_4");
                }
            } else {
                Collections.shuffle(deck);
                for (int r = 0; r < 5; r++) {
                    list_hands.add(deck.get(r));
                }
            }
            // hand is rebuilt from the prepared set, and the fill loop below leaves it alone while
            // tryAgainCount stays 4.
            hand.addAll(list_hands);
        }
        int m = 0;
        for (int j = 0; j < 5; j++) {
            if (!cardViews[j].isHold) {
                // While tryAgainCount is 4 the deck is not read at all. Both the deal and the draw
                // show the prepared cards, so an unheld card flips back to the same face.
                if (tryAgainCount != 4) {
                    // On the first deal hand holds fewer than five cards and grows by add. After
                    // that, each unheld position is overwritten in place.
                    if (hand.size() >= (j + 1)) {
                        hand.set(j, deck.get(j));
                    } else {
                        hand.add(deck.get(j));
                    }
                }
                // The callback runs later, so it gets copies of this iteration's position and its
                // place in the flip order.
                int finalJ = j;
                int finalM = m;
                // Flips are staggered by order among the replaced cards, not by position. With
                // cards 1 and 3 held, cards 0, 2 and 4 start at 0, 400 and 800 ms.
                YoYo.with(Techniques.FlipOutY)

                        .delay(400 * finalM)
                        .duration(200).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                String drawableName = hand.get(finalJ);
                                cardViews[finalJ].setBackgroundResource(getResources().getIdentifier(StringHelper.concatTwo("", drawableName), "drawable", getPackageName()));
                                YoYo.with(Techniques.FlipInY).duration(400).playOn(cardViews[finalJ]);
                                // On a draw, the callback whose finalM equals 4 - heldCount
                                // belongs to the last replaced card and triggers evaluateHand.
                                // With two cards held, three flip with finalM 0, 1 and 2, and 4 -
                                // 2 = 2 picks the third. In every other case the callback for
                                // position 4 hands control back by enabling the cards and the draw
                                // button.
                                if (newRound || finalM != 4 - heldCount) {
                                    if (finalJ == 4) {

                                        setCardsEnabled(true);
                                        drawButton.setEnabled(true);
                                        betGroup.setVisibility(View.GONE);
                                        drawGroup.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    evaluateHand();
                                    return;
                                }
                            }
                        })
                        .playOn(cardViews[j]);
                m++;
            } else {
                heldCount++;
            }
        }
    }

    /**
     * Sets the bet controls and the deal button from the current balance and betIndex.
     */
    public final void updateBetButtons() {
        // Below the smallest stake, every bet control and the deal button are disabled and dimmed.
        // At or above it, as after buying chips, they are enabled again.
        if (PreferenceManager.getChips() < betAmounts[0]) {
            betAllButton.setEnabled(false);
            CardAnimator.setAlpha(betAllButton, 0.5f);
            minusButton.setEnabled(false);
            CardAnimator.setAlpha(minusButton, 0.5f);
            plusButton.setEnabled(false);
            CardAnimator.setAlpha(plusButton, 0.5f);
            doubleBetButton.setEnabled(false);
            CardAnimator.setAlpha(doubleBetButton, 0.5f);
            dealButton.setEnabled(false);
            CardAnimator.setAlpha(dealButton, 0.5f);
            return;
        }
        betAllButton.setEnabled(true);
        CardAnimator.setAlpha(betAllButton, 1f);
        minusButton.setEnabled(true);
        plusButton.setEnabled(true);
        doubleBetButton.setEnabled(true);
        CardAnimator.setAlpha(doubleBetButton, 1f);
        dealButton.setEnabled(true);
        CardAnimator.setAlpha(dealButton, 1f);
        // At each end of the preset range the matching button is dimmed, though it stays enabled.
        if (betIndex == 0) {
            CardAnimator.setAlpha(minusButton, 0.5f);
        } else {
            CardAnimator.setAlpha(minusButton, 1f);
        }

        if (betIndex != betAmounts.length - 1) {
            CardAnimator.setAlpha(plusButton, 1f);
            return;
        }
        CardAnimator.setAlpha(plusButton, 0.5f);
    }

    @SuppressWarnings("unchecked")
    public final void evaluateHand() {
        HandChecker checker = handChecker;
        ArrayList<String> sorted = (ArrayList<String>) hand.clone();
        for (int i = 0; i < sorted.size(); i++) {
            // aces are ranked above kings
            if (Pattern.matches("^._1$", sorted.get(i))) {
                // The part before the underscore is kept and only the rank changes, so x_1 becomes
                // x_14.
                sorted.set(i, sorted.get(i).split("_")[0] + "_14");
            }
        }
        Collections.sort(sorted, checker.new CardComparator());
        HandChecker.ResultListener listener = checker.listener;

        // hands are checked from the highest payout down, the first match wins
        evaluation:
        {
            ArrayList<String> cards = (ArrayList<String>) sorted.clone();
            boolean royalFlush = true;
            // Every neighbouring pair must share a suit, with ranks rising by one from at least
            // 10. Only the ranks 10 to 14 can pass.
            for (int i = 1; i < cards.size(); i++) {
                int prev = i - 1;
                if (checker.getRank(cards.get(prev)).intValue() < 10
                        || !checker.getSuit(cards.get(prev)).equals(checker.getSuit(cards.get(i)))
                        || checker.getRank(cards.get(prev)).intValue() != checker.getRank(cards.get(i)).intValue() - 1) {
                    royalFlush = false;
                    break;
                }
            }
            if (royalFlush) {
                if (listener != null) {
                    listener.royalFlushFound();
                }
                break evaluation;
            }

            // Four deuces win whatever the fifth card is.
            if (checker.countDeuces((ArrayList<String>) sorted.clone()) == 4) {
                if (listener != null) {
                    listener.fourDeuceFound();
                }
                break evaluation;
            }

            cards = (ArrayList<String>) sorted.clone();
            boolean deucesRoyalFlush = false;
            // This check starts only if the first sorted card is a deuce or ranks 10 or higher. It
            // fails as soon as no deuce has been counted among the cards seen so far.
            if (checker.isDeuce(cards.get(0)) || checker.getRank(cards.get(0)).intValue() >= 10) {
                int deuces = checker.isDeuce(cards.get(0)) ? 1 : 0;
                deucesRoyalFlush = true;
                for (int i = 1; i < cards.size(); i++) {
                    if (checker.isDeuce(cards.get(i))) {
                        deuces++;
                    }
                    int prev = i - 1;
                    // The deuces fill the missing royal cards, so the others need only be 10 to ace
                    // of one suit.
                    if (deuces == 0 || !checker.isDeuce(cards.get(i)) && (checker.getRank(cards.get(i)).intValue() < 10
                            || !checker.getSuit(cards.get(prev)).equals(checker.getSuit(cards.get(i)))
                            && !checker.isDeuce(cards.get(prev)))) {
                        deucesRoyalFlush = false;
                        break;
                    }
                }
            }
            if (deucesRoyalFlush) {
                if (listener != null) {
                    listener.deuceRoyalFlushFound();
                }
                break evaluation;
            }

            cards = (ArrayList<String>) sorted.clone();
            // sameRank counts equal neighbour pairs in a run of non-deuce cards, and together with
            // the deuces it must reach 4. For three 7s and two deuces, two equal pairs plus 2
            // deuces make 4.
            int deuceCount = checker.countDeuces(cards);
            int sameRank = 0;
            boolean fiveOfKind = false;
            for (int i = 0; i < cards.size() - 1; i++) {
                if (!checker.isDeuce(cards.get(i))) {
                    if (checker.getRank(cards.get(i)) == checker.getRank(cards.get(i + 1))) {
                        sameRank++;
                        if (sameRank + deuceCount == 4) {
                            fiveOfKind = true;
                            break;
                        }
                    } else {
                        // A run is also tested when it ends, before sameRank drops back to 0.
                        if (sameRank + deuceCount == 4) {
                            fiveOfKind = true;
                            break;
                        }
                        sameRank = 0;
                    }
                }
            }
            if (fiveOfKind) {
                if (listener != null) {
                    listener.fiveOfKindFound();
                }
                break evaluation;
            }

            cards = (ArrayList<String>) sorted.clone();
            boolean straightFlush = true;
            // Holds the deuces seen so far that are still free to fill gaps in the run.
            int wildCards = 0;
            for (int i = 1; i < cards.size(); i++) {
                int prev = i - 1;
                if (checker.getSuit(cards.get(prev)).equals(checker.getSuit(cards.get(i)))) {
                    // an ace after a five or lower plays low, as in A-2-3-4-5
                    if (checker.getRank(cards.get(prev)).intValue() == checker.getRank(cards.get(i)).intValue() - 1
                            || checker.getRank(cards.get(i)).intValue() == 14
                            && checker.getRank(cards.get(prev)).intValue() <= 5) {
                        if (checker.isDeuce(cards.get(prev))) {
                            wildCards++;
                        }
                    } else if (checker.isDeuce(cards.get(prev))) {
                        wildCards++;
                    } else {
                        // A gap between two natural cards uses up that many wild cards. A 6
                        // followed by an 8 gives 8 - 1 - 6 = 1, so one free deuce is needed. With
                        // no free deuce, or with a repeated rank (a gap below 1), the check fails.
                        int gap;
                        if (wildCards <= 0 || (gap = checker.getRank(cards.get(i)).intValue() - 1
                                - checker.getRank(cards.get(prev)).intValue()) < 1 || gap > wildCards) {
                            straightFlush = false;
                            break;
                        }
                        wildCards -= gap;
                    }
                } else {
                    // A change of suit is allowed only when the earlier card is a deuce, which
                    // then counts as a free wild card.
                    if (!checker.isDeuce(cards.get(prev))) {
                        straightFlush = false;
                        break;
                    }
                    wildCards++;
                }
            }
            if (straightFlush) {
                if (listener != null) {
                    listener.straightFlushFound();
                }
                break evaluation;
            }

            cards = (ArrayList<String>) sorted.clone();
            deuceCount = checker.countDeuces(cards);
            sameRank = 0;
            boolean fourOfKind = false;
            // Uses the same run count as five of a kind with a target of 3. Three 9s (two equal
            // pairs) plus one deuce pass, and so do two 9s plus two deuces.
            for (int i = 0; i < cards.size() - 1; i++) {
                if (!checker.isDeuce(cards.get(i))) {
                    if (checker.getRank(cards.get(i)) == checker.getRank(cards.get(i + 1))) {
                        sameRank++;
                        if (sameRank + deuceCount == 3) {
                            fourOfKind = true;
                            break;
                        }
                    } else {
                        if (sameRank + deuceCount == 3) {
                            fourOfKind = true;
                            break;
                        }
                        sameRank = 0;
                    }
                }
            }
            if (fourOfKind) {
                if (listener != null) {
                    listener.fourOfKindFound();
                }
                break evaluation;
            }

            ArrayList<String> ranked = (ArrayList<String>) sorted.clone();
            ArrayList<String> rest = (ArrayList<String>) ranked.clone();
            ArrayList<String> group = new ArrayList<>();
            // group collects the run of equal ranks at the start of the sorted hand and stops at
            // the first change of rank. For 3, 3, 8, 8, 8 it holds the two 3s.
            for (int i = 0; i < rest.size() - 1; i++) {
                Integer rank = checker.getRank(rest.get(i));
                if (rank != checker.getRank(rest.get(i + 1))) {
                    break;
                }
                if (!group.contains(rest.get(0))) {
                    group.add(rest.get(i));
                }
                group.add(rest.get(i + 1));
            }
            boolean fullHouse;
            // A leading pair needs the other three cards to form two equal neighbour pairs, that
            // is three of a kind. A leading triple needs the other two cards to match. For 3, 3,
            // 8, 8, 8 the rest is 8, 8, 8 with 2 pairs, so the hand is a full house.
            if (group.size() == 2 || group.size() == 3) {
                for (int i = 0; i < group.size(); i++) {
                    rest.remove(group.get(i));
                }
                int pairs = 0;
                for (int i = 0; i < rest.size() - 1; i++) {
                    if (checker.getRank(rest.get(i)) == checker.getRank(rest.get(i + 1))) {
                        pairs++;
                    }
                }
                if (group.size() == 2) {
                    fullHouse = pairs == 2;
                } else {
                    fullHouse = pairs == 1;
                }
            } else {
                fullHouse = false;
            }
            if (!fullHouse) {
                // one deuce completes two pairs or three of a kind
                ArrayList<String> withDeuce = (ArrayList<String>) ranked.clone();
                // Drops the first sorted card and tests the remaining four for two pairs at
                // positions 0-1 and 2-3, or for three equal ranks at positions 0-2 or 1-3.
                if (checker.countDeuces(withDeuce) == 1) {
                    withDeuce.remove(0);
                    fullHouse = checker.getRank(withDeuce.get(0)) == checker.getRank(withDeuce.get(1))
                            && checker.getRank(withDeuce.get(2)) == checker.getRank(withDeuce.get(3))
                            || checker.getRank(withDeuce.get(0)) == checker.getRank(withDeuce.get(1))
                            && checker.getRank(withDeuce.get(1)) == checker.getRank(withDeuce.get(2))
                            || checker.getRank(withDeuce.get(2)) == checker.getRank(withDeuce.get(3))
                            && checker.getRank(withDeuce.get(1)) == checker.getRank(withDeuce.get(2));
                }
            }
            if (fullHouse) {
                if (listener != null) {
                    listener.fullHouseFound();
                }
                break evaluation;
            }

            cards = (ArrayList<String>) sorted.clone();
            boolean flush = true;
            // A change of suit is allowed only right after a deuce.
            for (int i = 1; i < cards.size(); i++) {
                int prev = i - 1;
                if (!checker.getSuit(cards.get(prev)).equals(checker.getSuit(cards.get(i)))
                        && !checker.isDeuce(cards.get(prev))) {
                    flush = false;
                    break;
                }
            }
            if (flush) {
                if (listener != null) {
                    listener.flushFound();
                }
                break evaluation;
            }

            cards = (ArrayList<String>) sorted.clone();
            // Fills gaps the same way as the straight flush check, without the suit test. A deuce
            // as the earlier card of a pair adds a free wild card whether or not the ranks run on.
            boolean straight = true;
            wildCards = 0;
            for (int i = 1; i < cards.size(); i++) {
                int prev = i - 1;
                if (checker.getRank(cards.get(prev)).intValue() != checker.getRank(cards.get(i)).intValue() - 1
                        // an ace after a five or lower plays low, as in A-2-3-4-5
                        && (checker.getRank(cards.get(i)).intValue() != 14
                        || checker.getRank(cards.get(prev)).intValue() > 5)) {
                    if (!checker.isDeuce(cards.get(prev))) {
                        int gap;
                        if (wildCards <= 0 || (gap = checker.getRank(cards.get(i)).intValue() - 1
                                - checker.getRank(cards.get(prev)).intValue()) < 1 || gap > wildCards) {
                            straight = false;
                            break;
                        }
                        wildCards -= gap;
                    } else {
                        wildCards++;
                    }
                } else if (checker.isDeuce(cards.get(prev))) {
                    wildCards++;
                }
            }
            if (straight) {
                if (listener != null) {
                    listener.straightFound();
                }
                break evaluation;
            }

            cards = (ArrayList<String>) sorted.clone();
            deuceCount = checker.countDeuces(cards);
            boolean threeOfKind = false;
            // Two deuces make three of a kind with any other cards.
            if (deuceCount == 2) {
                threeOfKind = true;
            } else {
                sameRank = 0;
                // With one deuce a single equal pair is enough (1 + 1 = 2). With no deuce, three
                // equal ranks are needed, found inside the run or when it ends.
                for (int i = 0; i < cards.size() - 1; i++) {
                    if (!checker.isDeuce(cards.get(i))) {
                        if (checker.getRank(cards.get(i)) == checker.getRank(cards.get(i + 1))) {
                            sameRank++;
                            if (sameRank + deuceCount == 2) {
                                threeOfKind = true;
                                break;
                            }
                        } else {
                            if (sameRank == 2) {
                                threeOfKind = true;
                                break;
                            }
                            sameRank = 0;
                        }
                    }
                }
            }
            if (threeOfKind) {
                if (listener != null) {
                    listener.threeOfKindFound();
                }
            } else if (listener != null) {
                listener.tryAgain();
            }
        }
        // Holds are cleared after every evaluation so the next deal starts with all five cards
        // unheld. dealCards relies on this, because it replaces only unheld cards.
        for (int i = 0; i < cardViews.length; i++) {
            holdLabels[i].setVisibility(View.INVISIBLE);
            cardViews[i].setIsHold(false);
        }

    }

    /**
     * Cards are enabled only between a deal and its draw, the one time holds can be set.
     */
    public final void setCardsEnabled(boolean enabled) {
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i].setEnabled(enabled);
        }
    }

    /**
     * Animates the deducted stake. The label shows "- " and the amount, slides down 100 px while
     * fading to 20% over one second, then hides. The top balance, already lowered by the caller,
     * is refreshed at the same time.
     */
    public final void showBetChange(String chips) {
        AnimationSet animationSet = new AnimationSet(false);
        Animation animation1 = new TranslateAnimation(0, 0, 0, 100);
        animation1.setDuration(1000);
        animation1.setFillAfter(false);
        Animation alphaAnimation = new AlphaAnimation(1.0f, .2f);
        alphaAnimation.setDuration(1000);
        animation1.setFillAfter(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(animation1);
        chips = StringHelper.appendTwo(new StringBuilder(), "- ", chips);

        animChipText.setText("" + chips);
        animChipText.setVisibility(View.VISIBLE);
        animChipText.startAnimation(animationSet);
        topChipText.setText(evaluator.formatCompact(PreferenceManager.getChips()));
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animChipText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Fills the exit_dialog layout with the given title and message. Cancel is handled by
     * VideoPokerDismissListener and OK by StoreButtonListener. The dialog is shown only if it is
     * not already showing and the activity is not finishing, and any failure is printed.
     */
    public final void showMessageDialog(String title, String message) {

        try {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.exit_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            Button cancelButton = dialog.findViewById(R.id.btn_can);

            Button goStoreButton = dialog.findViewById(R.id.btn_ok);
            AppCompatTextView t_title = dialog.findViewById(R.id.title);
            AppCompatTextView t_message = dialog.findViewById(R.id.message);

            t_title.setTypeface(evaluator.primaryTypeface);
            t_message.setTypeface(evaluator.secondaryTypeface);
            cancelButton.setTypeface(evaluator.primaryTypeface);
            goStoreButton.setTypeface(evaluator.primaryTypeface);
            t_title.setText("" + title);
            t_message.setText("" + message);
            cancelButton.setOnClickListener(new VideoPokerDismissListener(this));
            goStoreButton.setOnClickListener(new StoreButtonListener(this));
            if (dialog != null && !dialog.isShowing() && !isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts every pay table row back to the normal background. It is called when a new round is
     * dealt and after a loss.
     */
    public final void clearHandHighlights() {
        royalFlushText.setBackgroundResource(R.drawable.achiv_ad_bk_1);
        fourDeucesText.setBackgroundResource(R.drawable.achiv_ad_bk_1);
        wildRoyalFlushText.setBackgroundResource(R.drawable.achiv_ad_bk_1);
        fiveOfKindText.setBackgroundResource(R.drawable.achiv_ad_bk_1);
        straightFlushText.setBackgroundResource(R.drawable.achiv_ad_bk_1);
        fourOfKindText.setBackgroundResource(R.drawable.achiv_ad_bk_1);
        fullHouseText.setBackgroundResource(R.drawable.achiv_ad_bk_1);
        flushText.setBackgroundResource(R.drawable.achiv_ad_bk_1);
        straightText.setBackgroundResource(R.drawable.achiv_ad_bk_1);
        threeOfKindText.setBackgroundResource(R.drawable.achiv_ad_bk_1);
    }

    /**
     * Marks the pay table row whose name matches the result string sent by handListener. Any other
     * string, such as "Try Again", changes nothing, so the names must match exactly as spelled
     * there.
     */
    public final void highlightHand(String result) {
        AppCompatTextView appCompatTextView = null;
        if (result.equals("Royal Flush")) {
            appCompatTextView = royalFlushText;
        } else if (result.equals("Dueces Royal Flush")) {
            appCompatTextView = wildRoyalFlushText;
        } else if (result.equals("Four Dueces")) {
            appCompatTextView = fourDeucesText;
        } else if (result.equals("Five Of Kind")) {
            appCompatTextView = fiveOfKindText;
        } else if (result.equals("Straight Flush")) {
            appCompatTextView = straightFlushText;
        } else if (result.equals("Four Of Kind")) {
            appCompatTextView = fourOfKindText;
        } else if (result.equals("Full House")) {
            appCompatTextView = fullHouseText;
        } else if (result.equals("Flush")) {
            appCompatTextView = flushText;
        } else if (result.equals("Straight")) {
            appCompatTextView = straightText;
        } else if (result.equals("Three Of Kind")) {
            appCompatTextView = threeOfKindText;
        } else {
            return;
        }
        appCompatTextView.setBackgroundResource(R.drawable.achiv_ad_bk_3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance, which may change while another screen is in front, and brings
        // back the bet controls if they were turned off for want of chips.
        topChipText.setText(evaluator.formatCompact(PreferenceManager.getChips()));
        if (!betAllButton.isEnabled()) {
            updateBetButtons();
        }
    }

    /**
     * Runs when a hold label's ZoomOut animation ends and releases the hold on that card, hiding
     * its label.
     */
    private class HoldReleaseCallback implements YoYo.AnimatorCallback {
        private final int cardIndex;

        public HoldReleaseCallback(int cardIndex) {
            this.cardIndex = cardIndex;
        }

        public final void call(Animator animator) {
            Video_poker.this.cardViews[this.cardIndex].setIsHold(false);
            Video_poker.this.holdLabels[this.cardIndex].setVisibility(View.INVISIBLE);
        }
    }
}
