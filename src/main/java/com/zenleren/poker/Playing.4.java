package com.zenleren.poker;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import app.anim.CardAnimator;
import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.core.MusicPlayerRunnable;
import app.listeners.PlayingAnimationEndListener;
import app.listeners.PlayingSecondAnimationEndListener;
import app.listeners.PreFlopStartTask;
import app.listeners.SeatAnimEnd0Listener;
import app.listeners.SeatAnimEnd1Listener;
import app.listeners.SeatAnimEnd4Listener;
import app.listeners.SeatAnimEnd5Listener;
import app.listeners.SeatAnimEnd6Listener;
import app.util.StringHelper;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;
import com.mikhaellopez.circularimageview.CircularImageView;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Table screen for one player against six opponents: seat 0 is the player, seats 1 to 6 are
 * opponents, so every per-seat array has seven entries.
 */
public class Playing extends BaseActivity implements View.OnClickListener {

    // ── Deck image ────────────────────────────────────────────────────────
    public AppCompatImageView deckImage;
    public AppCompatImageView tableInfoButton;
    public AppCompatTextView tableInfoText;
    public AppCompatTextView betText;
    public AppCompatTextView callCheckLabel;
    public int seatFoldCount;
    public Group bettingGroup;
    public int actionIndex;
    public AppCompatTextView boardStatusText;
    public int rotationCount;
    public int dealCounter;
    public int turnCounter;
    public int roundCounter;
    public Handler handler;
    public int raiseCounter;
    public AppCompatImageView cardSlot0;
    public AppCompatImageView cardSlot1;
    public AppCompatImageView cardSlot2;
    public AppCompatImageView cardSlot3;
    public AppCompatImageView cardSlot4;
    public int yOffset0;
    public AppCompatImageView cardSlot5;
    public int yOffset2;
    public AppCompatImageView cardSlot6;
    public int yOffset4;
    public AppCompatImageView avatarImage;
    public int yOffset6;
    public AppCompatImageView cardImageTwo;
    public int yOffset8;
    public AppCompatImageView cardImageThree;
    public int yOffset10;
    public AppCompatImageView actionImage;
    public int yOffset12;
    public AppCompatImageView cardImageFive;
    public AppCompatImageView boardCardOne;
    public AppCompatImageView boardCardTwo;
    public AppCompatTextView foldButton;
    public AppCompatTextView raiseButton;
    public BaseActivity activity;
    public AnimationDrawable frameAnimation;
    public AppCompatTextView selectedBuyinAmount;
    public MusicPlayer musicPlayer;
    public AppCompatImageView backButton2;
    public HandEvaluator ev = HandEvaluator.getInstance();
    public ArrayList<String> cardDeck = new ArrayList<>();
    public ArrayList<String> holeCards = new ArrayList<>();
    public ArrayList<String> drawnCards = new ArrayList<>();

    // ── Bet labels ────────────────────────────────────────────────────────
    public AppCompatTextView[] betLabels = new AppCompatTextView[7];
    public AppCompatTextView[] bankLabels = new AppCompatTextView[7];
    public AppCompatTextView[] actionLabels = new AppCompatTextView[7];
    public CircularImageView[] avatars = new CircularImageView[7];
    public AppCompatTextView[] nameTexts = new AppCompatTextView[7];
    public AppCompatTextView[] betLabels2 = new AppCompatTextView[7];
    public AppCompatImageView[] communityCardViews = new AppCompatImageView[5];
    public AppCompatImageView[] dealerButtons = new AppCompatImageView[7];
    public AppCompatImageView[] seatImages = new AppCompatImageView[7];
    public String[] seatActions = new String[7];
    public AppCompatTextView[] actionLabels2 = new AppCompatTextView[7];
    public AppCompatImageView[] chipIcons = new AppCompatImageView[7];

    // ── Seat / layout ─────────────────────────────────────────────────────
    public int actingSeat = 0;
    public int bigBlindSeat = -1;
    public int bigBlindSeat2 = -1;
    public int bigBlind = 100;
    public long potTotal = 0L;
    public int currentBet2 = 0;
    public long betAmount = 0L;
    public int actionCount = 0;
    public int currentTurnSeat = -1;
    public int callSeat = -1;
    public int firstActorRound2 = -1;
    public int firstActorRound3 = -1;

    public AnimationSet bettingAnimation = null;
    public AnimationSet betAnimation = null;
    public AnimationSet actionAnimation = null;
    public AnimationSet deckToSeat3Anim = null;
    public AnimationSet blindSet = null;
    public AnimationSet betFlySet = null;
    public AnimationSet deckToSeat6Anim = null;

    public TranslateAnimation chipSlideOne = null;
    public TranslateAnimation chipSlideTwo = null;
    public TranslateAnimation chipSlideThree = null;
    public TranslateAnimation chipSlideFour = null;
    public TranslateAnimation cardSlideOne = null;
    public TranslateAnimation cardSlideTwo = null;
    public TranslateAnimation cardSlideThree = null;
    public TranslateAnimation moveAnimation4 = null;
    public TranslateAnimation moveAnimation5 = null;

    public ScaleAnimation chipScaleOne = null;
    public ScaleAnimation chipScaleTwo = null;
    public ScaleAnimation chipScaleThree = null;
    public ScaleAnimation chipScaleFour = null;
    public ScaleAnimation chipScaleFive = null;
    public ScaleAnimation chipScaleSix = null;
    public ScaleAnimation chipScaleSeven = null;

    public int handIndex = 0;
    public int callCount = 0;
    public int checkCount = 0;
    public int dealIndex = 0;
    public int activeSeat2 = 0;
    public int bettingCount = 0;
    public int cardIndex = 0;
    public int betCount = 0;

    public AppCompatImageView[] chipImages = new AppCompatImageView[7];
    public ArrayList<Long> otherChips = new ArrayList<>();
    public int leavingCount = 0;

    /**
     * Starts a hand. It either shows the dealt cards at once, or builds and starts the
     * deck-to-seat flights. Both paths count a game played and disable the info and back buttons
     * first.
     */
    public final void dealCards() {
        // This runs only while the "israte" flag is unset and the rate count is even and above 1.
        // Counts 2, 4 and 6 set autoPlay; 1 and 3 do not.
        if ((!PreferenceManager.prefs.getBoolean("israte", false)) && PreferenceManager.getRateCount() > 1 && PreferenceManager
                .getRateCount() % 2 == 0) {
            ev.autoPlay = true;
        }

        // The game counter is committed before any UI work, so it counts every deal, animated or
        // not.
        int gamePlayed = PreferenceManager.getGamePlayed() + 1;
        PreferenceManager.editor.putInt("GAME_PLAYED", gamePlayed).commit();

        CardAnimator.setAlpha(tableInfoButton, 0.3f);
        tableInfoButton.setEnabled(false);
        CardAnimator.setAlpha(backButton2, 0.3f);
        backButton2.setEnabled(false);

        // Only in this branch are the two buttons enabled again before returning. On the animated
        // path they are still disabled when this method returns.
        if (ev.isAppInForeground(this) || !PreferenceManager.enabled) {
            // Show the dealt cards at once, without the dealing animation
            CardAnimator.setAlpha(tableInfoButton, 1f);
            tableInfoButton.setEnabled(true);
            CardAnimator.setAlpha(backButton2, 1f);
            backButton2.setEnabled(true);

            CardAnimator.setAlpha(cardSlot0, 1f);
            // Only the player's two hole cards get faces, so holeCards must already hold at least
            // two entries. Every other seat card shows the back image.
            cardSlot0.setBackgroundResource(getCardResId(holeCards.get(0)));
            cardSlot0.setVisibility(View.VISIBLE);

            CardAnimator.setAlpha(cardSlot1, 1f);
            cardSlot1.setBackgroundResource(getCardResId(holeCards.get(1)));
            cardSlot1.setVisibility(View.VISIBLE);

            cardSlot2.setBackgroundResource(R.drawable.deck_card);
            cardSlot3.setBackgroundResource(R.drawable.deck_card);
            cardSlot4.setBackgroundResource(R.drawable.deck_card);
            cardSlot5.setBackgroundResource(R.drawable.deck_card);
            cardSlot6.setBackgroundResource(R.drawable.deck_card);
            avatarImage.setBackgroundResource(R.drawable.deck_card);
            cardImageTwo.setBackgroundResource(R.drawable.deck_card);
            cardImageThree.setBackgroundResource(R.drawable.deck_card);
            actionImage.setBackgroundResource(R.drawable.deck_card);
            cardImageFive.setBackgroundResource(R.drawable.deck_card);
            boardCardOne.setBackgroundResource(R.drawable.deck_card);
            boardCardTwo.setBackgroundResource(R.drawable.deck_card);

            // Make all visible immediately
            CardAnimator.setAlpha(cardSlot2, 1f);
            CardAnimator.setAlpha(cardSlot3, 1f);
            cardSlot2.setVisibility(View.VISIBLE);
            cardSlot3.setVisibility(View.VISIBLE);

            CardAnimator.setAlpha(cardSlot4, 1f);
            CardAnimator.setAlpha(cardSlot5, 1f);
            cardSlot4.setVisibility(View.VISIBLE);
            cardSlot5.setVisibility(View.VISIBLE);

            CardAnimator.setAlpha(cardSlot6, 1f);
            CardAnimator.setAlpha(avatarImage, 1f);
            cardSlot6.setVisibility(View.VISIBLE);
            avatarImage.setVisibility(View.VISIBLE);

            CardAnimator.setAlpha(cardImageTwo, 1f);
            CardAnimator.setAlpha(cardImageThree, 1f);
            cardImageTwo.setVisibility(View.VISIBLE);
            cardImageThree.setVisibility(View.VISIBLE);

            CardAnimator.setAlpha(actionImage, 1f);
            CardAnimator.setAlpha(cardImageFive, 1f);
            actionImage.setVisibility(View.VISIBLE);
            cardImageFive.setVisibility(View.VISIBLE);

            CardAnimator.setAlpha(boardCardOne, 1f);
            CardAnimator.setAlpha(boardCardTwo, 1f);
            boardCardOne.setVisibility(View.VISIBLE);
            boardCardTwo.setVisibility(View.VISIBLE);

            // The board views get the back image and full alpha, but their visibility is not
            // changed here.
            for (int i = 0; i < communityCardViews.length; i++) {
                communityCardViews[i].setBackgroundResource(getCardResId("deck_card"));
                CardAnimator.setAlpha(communityCardViews[i], 1f);
            }

            // The pre-flop step is posted 1 s later, giving the instantly shown cards a moment on
            // screen first.
            new Handler().postDelayed(new PreFlopStartTask(this), 1000);
            return;
        }

        deckImage.setVisibility(View.VISIBLE);

        // Distances from the deck to each seat's first card
        seatFoldCount = getImageX(cardSlot0) - getImageX(deckImage);
        yOffset0 = getImageY(cardSlot0) - getImageY(deckImage);

        actionIndex = getImageX(cardSlot2) - getImageX(deckImage);
        yOffset2 = getImageY(cardSlot2) - getImageY(deckImage);

        rotationCount = getImageX(cardSlot4) - getImageX(deckImage);
        yOffset4 = getImageY(cardSlot4) - getImageY(deckImage);

        dealCounter = getImageX(cardSlot6) - getImageX(deckImage);
        yOffset6 = getImageY(cardSlot6) - getImageY(deckImage);

        turnCounter = getImageX(cardImageTwo) - getImageX(deckImage);
        yOffset8 = getImageY(cardImageTwo) - getImageY(deckImage);

        roundCounter = getImageX(actionImage) - getImageX(deckImage);
        yOffset10 = getImageY(actionImage) - getImageY(deckImage);

        raiseCounter = getImageX(boardCardOne) - getImageX(deckImage);
        yOffset12 = getImageY(boardCardOne) - getImageY(deckImage);

        // Each animation is built only when its field is still null. Later hands reuse the deltas
        // from the first build, even though the offsets are recomputed every call.
        if (chipSlideOne == null) {
            // deck → cardSlot0
            chipSlideOne = new TranslateAnimation(0f, seatFoldCount, 0f, yOffset0);
            // Without fill-after, the deck image returns to its own spot after each flight and can
            // be flown again to the next seat.
            chipSlideOne.setFillAfter(false);
            chipSlideOne.setDuration(150);
        }

        if (chipScaleOne == null) {
            // The first flight grows the card to 1.8 × 2 around its centre; the other six use 1.2
            // × 1.3. All flights last 150 ms.
            chipScaleOne = new ScaleAnimation(1f, 1.8f, 1f, 2f,
                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            chipScaleOne.setDuration(150);
            chipScaleOne.setFillAfter(false);
        }

        if (bettingAnimation == null) {
            // The true argument makes the scale and the slide share one interpolator, so they stay
            // in step.
            bettingAnimation = new AnimationSet(true);
            bettingAnimation.setFillAfter(false);
            bettingAnimation.addAnimation(chipScaleOne);
            bettingAnimation.addAnimation(chipSlideOne);
        }

        // The deck image is brought forward so the flying card draws above the seat views it
        // passes over.
        deckImage.bringToFront();
        // Only this first flight is started in this method. The six sets below are just built and
        // given listeners.
        deckImage.startAnimation(bettingAnimation);

        // ==========================================
        // ANIMATION 2: deckImage → cardSlot2
        // ==========================================
        if (chipSlideTwo == null) {
            chipSlideTwo = new TranslateAnimation(0f, actionIndex, 0f, yOffset2);
            chipSlideTwo.setFillAfter(false);
            chipSlideTwo.setDuration(150);
        }
        if (chipScaleTwo == null) {
            chipScaleTwo = new ScaleAnimation(1f, 1.2f, 1f, 1.3f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            chipScaleTwo.setDuration(150);
            chipScaleTwo.setFillAfter(false);
        }
        if (betAnimation == null) {
            betAnimation = new AnimationSet(true);
            betAnimation.setFillAfter(false);
            betAnimation.addAnimation(chipScaleTwo);
            betAnimation.addAnimation(chipSlideTwo);
        }

        // ==========================================
        // ANIMATION 3: deckImage → cardSlot4
        // ==========================================
        if (chipSlideThree == null) {
            chipSlideThree = new TranslateAnimation(0f, rotationCount, 0f, yOffset4);
            chipSlideThree.setFillAfter(false);
            chipSlideThree.setDuration(150);
        }
        if (chipScaleThree == null) {
            chipScaleThree = new ScaleAnimation(
                    1f, 1.2f, 1f, 1.3f, android.view.animation.Animation.RELATIVE_TO_SELF,
                    0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            chipScaleThree.setDuration(150);
            chipScaleThree.setFillAfter(false);
        }
        if (actionAnimation == null) {
            actionAnimation = new AnimationSet(true);
            actionAnimation.setFillAfter(false);
            actionAnimation.addAnimation(chipScaleThree);
            actionAnimation.addAnimation(chipSlideThree);
        }

        // ==========================================
        // ANIMATION 4: deckImage → cardSlot6
        // ==========================================
        if (chipSlideFour == null) {
            chipSlideFour = new TranslateAnimation(0f, dealCounter, 0f, yOffset6);
            chipSlideFour.setFillAfter(false);
            chipSlideFour.setDuration(150);
        }
        if (chipScaleFour == null) {
            chipScaleFour = new ScaleAnimation(
                    1f, 1.2f, 1f, 1.3f, android.view.animation.Animation.RELATIVE_TO_SELF,
                    0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            chipScaleFour.setDuration(150);
            chipScaleFour.setFillAfter(false);
        }
        if (deckToSeat3Anim == null) {
            deckToSeat3Anim = new AnimationSet(true);
            deckToSeat3Anim.setFillAfter(false);
            deckToSeat3Anim.addAnimation(chipScaleFour);
            deckToSeat3Anim.addAnimation(chipSlideFour);
        }

        // ==========================================
        // ANIMATION 5: deckImage → cardImageTwo
        // ==========================================
        if (cardSlideOne == null) {
            cardSlideOne = new TranslateAnimation(0f, turnCounter, 0f, yOffset8);
            cardSlideOne.setFillAfter(false);
            cardSlideOne.setDuration(150);
        }
        if (chipScaleFive == null) {
            chipScaleFive = new ScaleAnimation(
                    1f, 1.2f, 1f, 1.3f, android.view.animation.Animation.RELATIVE_TO_SELF,
                    0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            chipScaleFive.setDuration(150);
            chipScaleFive.setFillAfter(false);
        }
        if (blindSet == null) {
            blindSet = new AnimationSet(true);
            blindSet.setFillAfter(false);
            blindSet.addAnimation(chipScaleFive);
            blindSet.addAnimation(cardSlideOne);
        }

        // ==========================================
        // ANIMATION 6: deckImage → actionImage
        // ==========================================
        if (cardSlideTwo == null) {
            cardSlideTwo = new TranslateAnimation(0f, roundCounter, 0f, yOffset10);
            cardSlideTwo.setFillAfter(false);
            cardSlideTwo.setDuration(150);
        }
        if (chipScaleSix == null) {
            chipScaleSix = new ScaleAnimation(
                    1f, 1.2f, 1f, 1.3f, android.view.animation.Animation.RELATIVE_TO_SELF,
                    0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            chipScaleSix.setDuration(150);
            chipScaleSix.setFillAfter(false);
        }
        if (betFlySet == null) {
            betFlySet = new AnimationSet(true);
            betFlySet.setFillAfter(false);
            betFlySet.addAnimation(chipScaleSix);
            betFlySet.addAnimation(cardSlideTwo);
        }

        // ==========================================
        // ANIMATION 7: deckImage → boardCardOne
        // ==========================================
        if (cardSlideThree == null) {
            cardSlideThree = new TranslateAnimation(0f, raiseCounter, 0f, yOffset12);
            cardSlideThree.setFillAfter(false);
            cardSlideThree.setDuration(150);
        }
        if (chipScaleSeven == null) {
            chipScaleSeven = new ScaleAnimation(
                    1f, 1.2f, 1f, 1.3f, android.view.animation.Animation.RELATIVE_TO_SELF,
                    0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            chipScaleSeven.setDuration(150);
            chipScaleSeven.setFillAfter(false);
        }
        if (deckToSeat6Anim == null) {
            deckToSeat6Anim = new AnimationSet(true);
            deckToSeat6Anim.setFillAfter(false);
            deckToSeat6Anim.addAnimation(chipScaleSeven);
            deckToSeat6Anim.addAnimation(cardSlideThree);
        }

        musicPlayer.handler.post(new MusicPlayerRunnable(musicPlayer, getApplicationContext()));

        String activityName = seatActions[1];

        // Listeners are attached in the same UI-thread call that started the first flight. The
        // animation begins on the next drawn frame, so its start and end callbacks still arrive.
        bettingAnimation.setAnimationListener(new SeatAnimEnd0Listener(this));

        betAnimation.setAnimationListener(new SeatAnimEnd1Listener(this));
        actionAnimation.setAnimationListener(new PlayingAnimationEndListener(this));

        deckToSeat3Anim.setAnimationListener(new PlayingSecondAnimationEndListener(this));
        blindSet.setAnimationListener(new SeatAnimEnd4Listener(this));

        betFlySet.setAnimationListener(new SeatAnimEnd5Listener(this));

        deckToSeat6Anim.setAnimationListener(new SeatAnimEnd6Listener(this));
    }

    /**
     * Credits the current betAmount to the winning seat, refreshes that seat's stack label, then
     * after 7 s either resets the table for the next hand or ends the game. Seat 0 also updates
     * stored chips and win counters. Any other value credits nobody, but the timer is still
     * posted.
     */
    public final void recordAction(int seatDeviceId) {
        // For seat 0 the stack shown in betLabels2[0] is potTotal, and it is the value tested
        // against bigBlind below. The chip preference is updated alongside it.
        if (seatDeviceId == 0) {
            PreferenceManager.setChips(PreferenceManager.getChips() + betAmount);
            long chips = potTotal += betAmount;
            betLabels2[0].setText(StringHelper.builder("").append(ev.formatCompact(chips)).toString());

            // commit() writes synchronously, so the incremented win count is already stored when
            // highlightSeat reads it two steps later.
            int gameWon = PreferenceManager.getGameWon() + 1;
            PreferenceManager.editor.putInt("GAME_WON", gameWon).commit();

            int progress = PreferenceManager.getCompLevelProgress() + 1;
            PreferenceManager.editor.putInt("complevel_progress", progress).commit();

            highlightSeat(PreferenceManager.getGameWon());

        } else if (seatDeviceId == 1) {
            // Opponent stacks live in otherChips at index seat - 1, so the list needs at least six
            // entries before any opponent can win.
            otherChips.set(0, otherChips.get(0) + betAmount);
            betLabels2[1].setText(new StringBuilder().append("").append(ev.formatCompact(otherChips.get(0))).toString());

        } else if (seatDeviceId == 2) {
            otherChips.set(1, otherChips.get(1) + betAmount);
            betLabels2[2].setText(new StringBuilder().append("").append(ev.formatCompact(otherChips.get(1))).toString());

        } else if (seatDeviceId == 3) {
            otherChips.set(2, otherChips.get(2) + betAmount);
            betLabels2[3].setText(new StringBuilder().append("").append(ev.formatCompact(otherChips.get(2))).toString());

        } else if (seatDeviceId == 4) {
            otherChips.set(3, otherChips.get(3) + betAmount);
            betLabels2[4].setText(new StringBuilder().append("").append(ev.formatCompact(otherChips.get(3))).toString());

        } else if (seatDeviceId == 5) {
            otherChips.set(4, otherChips.get(4) + betAmount);
            betLabels2[5].setText(new StringBuilder().append("").append(ev.formatCompact(otherChips.get(4))).toString());

        } else if (seatDeviceId == 6) {
            otherChips.set(5, otherChips.get(5) + betAmount);
            betLabels2[6].setText(new StringBuilder().append("").append(ev.formatCompact(otherChips.get(5))).toString());
        }

        // Start the next hand after 7 s, or end the game when chips or players run out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the activity has started finishing. Skipping it
                // then avoids touching views and showing dialogs on a closing screen.
                if (!isFinishing()) {

                    leavingCount = 0;

                    // The player needs strictly more than one big blind to continue. With bigBlind
                    // 100, a stack of 100 ends the game and 101 continues.
                    if (potTotal > bigBlind) {

                        // Opponents who can no longer cover two big blinds leave the table
                        for (int i = 1; i < seatActions.length; i++) {
                            if (otherChips.get(i - 1) <= 0L || otherChips.get(i - 1) < bigBlind * 2) {
                                seatActions[i] = "Leave";
                                leavingCount++;
                            }
                        }

                        for (int i = 0; i < seatActions.length; i++) {
                            // Every seatActions entry must be non-null here, because equals is
                            // called on it.
                            if (seatActions[i].equals("Leave")) {
                                avatars[i].setVisibility(View.INVISIBLE);
                                bankLabels[i].setVisibility(View.INVISIBLE);
                                actionLabels[i].setVisibility(View.INVISIBLE);
                                nameTexts[i].setVisibility(View.INVISIBLE);
                                chipImages[i].setVisibility(View.INVISIBLE);
                            }
                        }

                        // leavingCount counts all opponents below the threshold on this hand, not
                        // only new ones. Up to three of six may be gone and play continues; four
                        // or more ends the game.
                        if (leavingCount < 4) {
                            callCount = 0;
                            checkCount = 0;
                            dealIndex = 0;
                            activeSeat2 = 0;
                            bettingCount = 0;
                            cardIndex = 0;
                            betCount = 0;

                            boardStatusText.setVisibility(View.GONE);
                            betText.setText("");
                            betText.setVisibility(View.VISIBLE);

                            // "Leave" is the only value kept across hands. Every other seat is
                            // reset to "", so a seat that has left stays out.
                            for (int i = 0; i < seatActions.length; i++) {
                                if (!seatActions[i].equals("Leave"))
                                    seatActions[i] = "";
                            }

                            // The seat chosen here is stored before prepareSeat uses it, so the
                            // per-hand counters above must already be reset by this point.
                            actingSeat = findNextEmptySeat(actingSeat);
                            // -1 marks "no seat chosen yet" for these seat fields in the new hand.
                            bigBlindSeat = -1;
                            bigBlindSeat2 = -1;
                            currentBet2 = 0;
                            betAmount = 0L;
                            actionCount = 0;
                            currentTurnSeat = -1;
                            callSeat = -1;
                            firstActorRound2 = -1;
                            firstActorRound3 = -1;
                            handIndex = 0;

                            // Board views lose their image and are hidden. dealCards only restores
                            // their alpha and background, so they stay hidden until something else
                            // shows them.
                            for (int i = 0; i < communityCardViews.length; i++) {
                                communityCardViews[i].setBackgroundResource(0);
                                communityCardViews[i].setVisibility(View.INVISIBLE);
                            }

                            for (int i = 0; i < betLabels.length; i++) {
                                betLabels[i].setText("");
                                betLabels[i].setVisibility(View.INVISIBLE);
                            }

                            for (int i = 0; i < actionLabels.length; i++) {
                                actionLabels[i].setText("");
                                actionLabels[i].setVisibility(View.INVISIBLE);
                            }

                            for (int i = 0; i < actionLabels2.length; i++) {
                                actionLabels2[i].setVisibility(View.INVISIBLE);
                            }

                            cardSlot0.setVisibility(View.INVISIBLE);
                            cardSlot1.setVisibility(View.INVISIBLE);
                            cardSlot2.setVisibility(View.INVISIBLE);
                            cardSlot3.setVisibility(View.INVISIBLE);
                            cardSlot4.setVisibility(View.INVISIBLE);
                            cardSlot5.setVisibility(View.INVISIBLE);
                            cardSlot6.setVisibility(View.INVISIBLE);
                            avatarImage.setVisibility(View.INVISIBLE);
                            cardImageTwo.setVisibility(View.INVISIBLE);
                            cardImageThree.setVisibility(View.INVISIBLE);
                            actionImage.setVisibility(View.INVISIBLE);
                            cardImageFive.setVisibility(View.INVISIBLE);
                            boardCardOne.setVisibility(View.INVISIBLE);
                            boardCardTwo.setVisibility(View.INVISIBLE);

                            foldButton.setVisibility(View.INVISIBLE);
                            callCheckLabel.setVisibility(View.INVISIBLE);
                            raiseButton.setVisibility(View.INVISIBLE);

                            // A new list is built from the full card table each hand, so cards
                            // drawn in the previous hand are back in the deck before shuffling.
                            cardDeck = new ArrayList<>();
                            for (int i = 0; i < HandEvaluator.cardIds.length; i++) {
                                cardDeck.add(HandEvaluator.cardIds[i]);
                            }
                            Collections.shuffle(cardDeck);
                            Collections.shuffle(cardDeck);

                            prepareSeat(actingSeat);

                            // Alpha is restored for every seat, including leavers. Those seats
                            // stay INVISIBLE from the loop above, so they remain hidden.
                            for (int i = 0; i < avatars.length; i++) {
                                CardAnimator.setAlpha(avatars[i], 1f);
                                CardAnimator.setAlpha(bankLabels[i], 1f);
                                CardAnimator.setAlpha(actionLabels[i], 1f);
                                CardAnimator.setAlpha(nameTexts[i], 1f);
                            }

                        } else {
                            Playing.showErrorDialog(Playing.this, "Leave Table", "You don't have enough player to play on this table.", "Ok");
                        }

                    } else {
                        Playing.showErrorDialog(Playing.this, "Not Enough Chips", "You don't have enough chips to play on this table.", "Ok");
                    }
                }
            }
        }, 7000L);
    }
}
