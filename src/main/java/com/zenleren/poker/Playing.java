/*
 * Runs one seven-seat poker table. Seat 0 is the user, whose stack is potTotal and moves together
 * with the stored PreferenceManager chip count; seats 1 to 6 are bots whose stacks sit in
 * otherChips at index seat - 1. onCreate seats the bots from robot.json, shuffles the deck and
 * calls startRound, which posts the blinds and deals, and dealCards then shows the cards. Each
 * betting round has its own turn walker: handleSeatTurn for "pre-flop", showTurn for
 * "second_round", handleSeatRaise for "third_round" and handleSeatBet for "four_round". A walker
 * highlights a seat and, 2.5 s later, runs that round's bot decision, while onClick drives seat 0;
 * all of them read and write the shared seatActions array to skip seats and to close a round.
 * scheduleShowdown gathers the bets and either reveals more board cards through
 * revealCommunityCards or calls determineWinner, whose showResult and payWinner pay the pot and, 7
 * s later, start the next hand.
 */
package com.zenleren.poker;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.listeners.PlayingRankComparator;
import app.listeners.StartPreFlopTask;
import app.listeners.PlayingDescComparator;
import app.listeners.PlayingScoreComparator;
import app.model.Achievement;
import app.model.BonusEntry;
import app.model.Player;
import com.nineoldandroids.view.ViewHelper;
import com.mikhaellopez.circularimageview.CircularImageView;
import java.util.ArrayList;
import java.util.Collections;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import app.view.anim.CardAnimator;
import app.core.BetSoundRunnable;
import app.core.MusicPlayerRunnable;
import app.listeners.BetChipListener;
import app.listeners.ChipTextUpdater;
import app.listeners.PlayingAnimationEndListener;
import app.listeners.PlayingCardFinalListener;
import app.listeners.PlayingCardFirstListener;
import app.listeners.PlayingCardFourthListener;
import app.listeners.PlayingCardLastListener;
import app.listeners.PlayingCardSecondListener;
import app.listeners.PlayingCardThirdListener;
import app.listeners.PlayingDelayedRunnable;
import app.listeners.PlayingExitClick;
import app.listeners.PlayingFinishRunnable;
import app.listeners.PlayingFinishTask;
import app.listeners.PlayingFirstAnimationListener;
import app.listeners.PlayingMessageHandler;
import app.listeners.PlayingRefreshTask;
import app.listeners.PlayingSecondAnimationEndListener;
import app.listeners.PlayingSecondAnimationListener;
import app.listeners.PreFlopStartTask;
import app.listeners.SeatAnimEnd0Listener;
import app.listeners.SeatAnimEnd1Listener;
import app.listeners.SeatAnimEnd4Listener;
import app.listeners.SeatAnimEnd5Listener;
import app.listeners.SeatAnimEnd6Listener;
import app.listeners.SeatCardAnimListener0;
import app.listeners.SeatCardAnimListener1;
import app.listeners.WinnerChipListener;
import app.util.StringHelper;
import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Poker table screen: seats, betting rounds and the showdown.
public class Playing extends BaseActivity implements View.OnClickListener {
    public static Handler mainHandler;
    /**
     * The image that flies from the deck to each card slot. onCreate hides it, dealCards and
     * revealCommunityCards show it before starting their flights, and resetDeckCards hides it
     * again.
     */
    public AppCompatImageView deckImage;
    /**
     * Table info button. dealCards dims it to 0.3 and disables it while cards are dealt, and
     * resetDeckCards or the instant deal path bring it back to full opacity and enable it.
     */
    public AppCompatImageView tableInfoButton;
    public AppCompatTextView potText;
    public AppCompatTextView roundText;
    public Animation blinkAnimation;
    /**
     * Seat 0's raise button. highlightSeat sets its text to "Raise" or "All-in", and onClick reads
     * that text back to choose between the all-in path and the raise dialog.
     */
    public AppCompatTextView raiseButton;
    /**
     * Pre-flop call button for seat 0. highlightSeat shows it pre-flop, makes it invisible on
     * later rounds, and sets its text to "Check" or "Call".
     */
    public AppCompatTextView callButton;
    /**
     * Exit confirmation dialog; showExitDialog builds a new one on each call.
     */
    public Dialog exitDialog;
    /**
     * Fold button for seat 0, shown by highlightSeat when seat 0 gets the turn and hidden again by
     * each of seat 0's action paths in onClick.
     */
    public AppCompatTextView foldButton;
    public int deckX;
    /**
     * Raise-amount dialog, built anew by showRaiseDialog; its OK and cancel buttons both dismiss
     * it.
     */
    public Dialog dialog;
    /**
     * Overlay group (exitgrp). backButton2 shows it; chipImageFive, backButton and foldLabel hide
     * it.
     */
    public Group bettingGroup;
    public int deckY;
    public Dialog resultDialog;
    /**
     * Post-flop call or check button for seat 0. highlightSeat sets its text to "Call" when
     * another seat's raise stands and to "Check" otherwise; onClick branches on anyRaise, not on
     * the text.
     */
    public AppCompatTextView callCheckLabel;
    public int potX;
    /**
     * Handler for showTurn's delayed bot moves in "second_round". showTurn clears its pending
     * callbacks before replacing it, so a new call cancels a move still waiting from the previous
     * one.
     */
    public Handler delayHandler;
    public int potY;
    public int seat0X;
    /**
     * Handler for handleSeatTurn's delayed pre-flop bot moves, cleared and replaced the same way.
     */
    public Handler delayHandler2;
    public int seat0Y;
    public Handler turnHandler;
    public int seat1X;
    public int seat1Y;
    public AppCompatImageView seat0CardOne;
    public int seat2X;
    public AppCompatImageView seat0CardTwo;
    public int seat2Y;
    public AppCompatImageView seat1CardOne;
    public int seat3X;
    public AppCompatImageView seat1CardTwo;
    public int seat3Y;
    public AppCompatImageView seat2CardOne;
    public int seat4X;
    public AppCompatImageView seat2CardTwo;
    public int seat4Y;
    public AppCompatImageView seat3CardOne;
    public int seat5X;
    public AppCompatImageView seat3CardTwo;
    public int seat5Y;
    public AppCompatImageView seat4CardOne;
    public int seat6X;
    public AppCompatImageView seat4CardTwo;
    public int seat6Y;
    public AppCompatImageView seat5CardOne;
    public int screenWidth;
    public AppCompatImageView seat5CardTwo;
    public int screenHeight;
    public AppCompatImageView seat6CardOne;
    public int cardWidth;
    public AppCompatImageView seat6CardTwo;
    public int cardHeight;
    /**
     * Text next to the music toggle, set to "Music ON" or "Music OFF" by updateMusicButton.
     */
    public AppCompatTextView musicLabel;
    public int chipWidth;
    /**
     * Text next to the sound toggle, set to "Sound ON" or "Sound OFF" by updateSoundButton.
     */
    public AppCompatTextView soundLabel;
    public int chipHeight;
    /**
     * Overlay entry (R.id.howtoplay). A click on it hides the overlay group and opens Howtoplay.
     */
    public AppCompatTextView foldLabel;
    /**
     * Centre view (middl_chip). Bet chips slide into it in animateBetsToPot, it slides to the
     * winner in showResult, and payWinner blanks its text for the next hand.
     */
    public AppCompatTextView betText;
    /**
     * Pot-to-winner slide, created fresh in showResult for each result; WinnerChipListener is
     * attached to it.
     */
    public TranslateAnimation slideAnimation;
    /**
     * Set to this in onCreate and passed to openActivity and startScreen when another screen is
     * opened.
     */
    public BaseActivity activity;
    /**
     * The winner_drawable frame animation taken from the winner's chipIcons background in
     * showWinner; the cast there needs that drawable to be an AnimationDrawable.
     */
    public AnimationDrawable frameAnimation;
    /**
     * Countdown text (timer_txt). startCountdown writes mm:ss into it every second and sets it to
     * "Collect" at the end.
     */
    public AppCompatTextView collectLabel;
    /**
     * profile_progress_ring_scale animation, set in onCreate to repeat forever and run on the
     * winner's ring in showWinner until that view's animation is cleared.
     */
    public Animation fadeAnimation;
    public AppCompatImageView musicButton;
    /**
     * Click feedback animation started on buttons in onClick and in the dialogs.
     */
    public Animation buttonAnimation;
    public AppCompatImageView soundButton;
    /**
     * Created in onCreate, paused in onPause and resumed in onResume when music is on. Its handler
     * also runs MusicPlayerRunnable in dealCards and BetSoundRunnable in showResult.
     */
    public MusicPlayer musicPlayer;
    public AppCompatImageView chipImageOne;
    public AppCompatImageView chipImageTwo;
    /**
     * Countdown started by startCountdown; starting a new one cancels the previous one first.
     */
    public CountDownTimer actionTimer;
    /**
     * Opens the overlay group. dealCards dims and disables it while the cards are dealt.
     */
    public AppCompatImageView backButton2;
    public ConstraintLayout tableLayout;
    /**
     * Seat 5's first hole-card slot (s_card_6_0).
     */
    public AppCompatImageView actionImage;
    /**
     * Hand name that showResult shows when it is given one; payWinner hides it again before the
     * next hand.
     */
    public AppCompatTextView boardStatusText;
    /**
     * Evaluator and formatter for hand checks, number formatting, typefaces and the foreground
     * test. ev and eval are filled from the same getInstance() call.
     */
    public HandEvaluator handEvaluator = HandEvaluator.getInstance();
    /**
     * All five board cards, fixed when the hand is dealt. The views in communityCardViews reveal
     * the first three, four or five of this list round by round.
     */
    public ArrayList<String> communityCards = new ArrayList<>();
    /**
     * Seat 0's two hole cards. seat1Cards to seat6Cards hold the bots' cards, and getSeatCards
     * maps a seat index to the right list.
     */
    public ArrayList<String> holeCards = new ArrayList<>();
    public ArrayList<String> seat1Cards = new ArrayList<>();
    public ArrayList<String> seat2Cards = new ArrayList<>();
    public ArrayList<String> seat3Cards = new ArrayList<>();
    public ArrayList<String> seat4Cards = new ArrayList<>();
    public ArrayList<String> seat5Cards = new ArrayList<>();
    public ArrayList<String> seat6Cards = new ArrayList<>();
    /**
     * Deck filled from HandEvaluator.cardIds and shuffled twice. startRound deals from its front
     * and removes what it dealt; prepareDeal deals from a copy instead.
     */
    public ArrayList<String> cardDeck = new ArrayList<>();
    /**
     * Seat last passed to highlightSeat, whose turn indicator is showing. startRound first sets it
     * to the seat after the big blind, with 6 wrapping to 0.
     */
    public int activeSeat = 0;
    /**
     * Round name that onClick and the raise dialog use to pick the turn walker and the showdown
     * arguments: "pre-flop", then "second_round", "third_round" and "four_round" as
     * revealCommunityCards sets them.
     */
    public String currentRound = "pre-flop";
    /**
     * Bet size last drawn from limitBetToChips by a raising or re-calling bot; it is copied into
     * currentBet2 straight away.
     */
    public int currentBet = 0;
    /**
     * Bot profiles read from robot.json, minus the one whose picture matches the user's. After
     * shuffling, entries 1 to 6 fill seats 1 to 6.
     */
    public ArrayList<Player> playerList = new ArrayList<>();
    /**
     * Per-seat bet text views (call_chip_1 to call_chip_7) showing betAmounts; collectBets blanks
     * and hides them.
     */
    public AppCompatTextView[] betLabels = new AppCompatTextView[7];
    /**
     * Per-seat stack text views (chip1 to chip7); betLabels2 resolves to the same views.
     */
    public AppCompatTextView[] bankLabels = new AppCompatTextView[7];
    /**
     * Per-seat action text (message_1 to message_7). setSeatAction writes it and copies it into
     * seatActions, and showResult copies it back for the winner.
     */
    public AppCompatTextView[] actionLabels = new AppCompatTextView[7];
    // Amount each seat has put on the table this round
    public int[] betAmounts = new int[7];
    /**
     * Seat pictures (pp_user_1 to pp_user_7), dimmed by setSeatAction on a fold and hidden by
     * payWinner for a seat that leaves.
     */
    public CircularImageView[] avatars = new CircularImageView[7];
    /**
     * Seat name texts (name1 to name7). Seat 0 shows the stored user name and seats 1 to 6 the bot
     * names.
     */
    public AppCompatTextView[] nameTexts = new AppCompatTextView[7];
    public AppCompatTextView[] seatChipTexts = new AppCompatTextView[7];
    /**
     * Board card views card_0 to card_4, hidden or face down until revealed.
     */
    public AppCompatImageView[] communityCardViews = new AppCompatImageView[5];
    /**
     * Turn indicator views (turn_anim_u1 to turn_anim_u7). highlightSeat shows and animates the
     * one at activeSeat and clears any other that is animating.
     */
    public AppCompatImageView[] dealerButtons = new AppCompatImageView[7];
    /**
     * win_1 to win_7 views that play the winner frame animation for 2850 ms in showWinner.
     */
    public AppCompatImageView[] chipIcons = new AppCompatImageView[7];
    /**
     * Each seat's action for this hand: "", "Fold", "Leave", "All-in", "Raise", "Call" or "Check".
     * Every slot must hold a String, because nearly every method calls equals on it. "" means the
     * seat has not acted this round, and "Leave" is kept from hand to hand.
     */
    public String[] seatActions = new String[7];
    public AppCompatTextView[] seatStatusTexts = new AppCompatTextView[7];
    /**
     * Winner ring views win_ring_0 to win_ring_6, numbered from 0 unlike the other seat views;
     * showWinner fades them.
     */
    public AppCompatImageView[] handCards = new AppCompatImageView[7];
    /**
     * Chips seat 0 pays through the raise dialog; the dialog also writes this value into
     * currentBet2.
     */
    public int actionCount = 0;
    public int dealerSeat = -1;
    // Seat indices of the small blind and big blind for the current round
    public int smallBlindSeat = -1;
    public int smallBlindAmount = 50;
    public int bigBlindAmount = 100;
    /**
     * Seat 0's table stack, read from the "User chip" extra. Each change made here is matched in
     * the stored PreferenceManager chips, and scheduleShowdown treats 0 as an all-in.
     */
    public long potTotal = 0L;
    /**
     * Amount a seat must match this round: the big blind after startRound, a raise's size after a
     * raise, and 0 after resetRound.
     */
    public int currentBet2 = 0;
    /**
     * Amount picked on the raise dialog's slider.
     */
    public long lastPotSnapshot = 0L;
    /**
     * In dealCards, the x distance from the deck image to boardCardOne, seat 6's first card slot.
     */
    public int raiseCounter = 0;
    /**
     * Seat that made the standing raise, or -1. The walkers close a round once the turn comes back
     * to it, and the raise dialog's OK sets it to 0.
     */
    public int currentTurnSeat = -1;
    /**
     * In "second_round", the first active seat after actingSeat. A check or fold whose next seat
     * is this one closes the round. resetRound sets it back to -1.
     */
    public int callSeat = -1;
    /**
     * First active seat after actingSeat for "third_round", which is round number 2 in
     * revealCommunityCards. A call or fold whose next seat is this one closes the round.
     */
    public int firstActorRound2 = -1;
    /**
     * First active seat after actingSeat for "four_round", round number 3 in revealCommunityCards.
     */
    public int firstActorRound3 = -1;
    /**
     * The animation fields below are built on first use and then kept. Their translation distances
     * are the ones measured on that first build, and later calls reuse them even though the
     * offsets are measured again.
     */
    public AnimationSet bettingAnimation = null;
    public AnimationSet betAnimation = null;
    public AnimationSet actionAnimation = null;
    public AnimationSet deckToSeat3Anim = null;
    public AnimationSet betFlySet = null;
    public AnimationSet blindSet = null;
    public AnimationSet deckToSeat6Anim = null;
    public AnimationSet callSet = null;
    public AnimationSet dealSet2 = null;
    public AnimationSet dealSet5 = null;
    public AnimationSet allInSet = null;
    public AnimationSet checkSet = null;
    public TranslateAnimation chipSlideOne = null;
    public TranslateAnimation chipSlideTwo = null;
    public TranslateAnimation chipSlideThree = null;
    public TranslateAnimation chipSlideFour = null;
    public TranslateAnimation cardSlideOne = null;
    public TranslateAnimation cardSlideTwo = null;
    public TranslateAnimation cardSlideThree = null;
    public TranslateAnimation cardSlideFour = null;
    public TranslateAnimation moveAnimation3 = null;
    public TranslateAnimation moveAnimation4 = null;
    public TranslateAnimation moveAnimation5 = null;
    public TranslateAnimation moveAnimation6 = null;
    public ScaleAnimation chipScaleOne = null;
    public ScaleAnimation chipScaleTwo = null;
    public ScaleAnimation chipScaleThree = null;
    public ScaleAnimation chipScaleFour = null;
    public ScaleAnimation chipScaleFive = null;
    public ScaleAnimation chipScaleSix = null;
    public ScaleAnimation chipScaleSeven = null;
    public ScaleAnimation cardScaleOne = null;
    public ScaleAnimation cardScaleTwo = null;
    public ScaleAnimation cardScaleThree = null;
    public ScaleAnimation cardScaleFour = null;
    public ScaleAnimation cardScaleFive = null;
    public int handIndex = 0;
    /**
     * These counters are set back to 0 in payWinner before each new hand.
     */
    public int callCount = 0;
    public int checkCount = 0;
    public int dealIndex = 0;
    public int seat3DealCount = 0;
    public int betCount = 0;
    public int cardIndex = 0;
    public int actionCount2 = 0;
    public TranslateAnimation[] seatMoveAnimations = new TranslateAnimation[7];
    /**
     * chip1_bk to chip7_bk views. showResult slides the pot towards the winner's image, and
     * payWinner hides those of seats that leave.
     */
    public AppCompatImageView[] chipImages = new AppCompatImageView[7];
    /**
     * Stacks of seats 1 to 6 at index seat - 1. onCreate adds a seventh entry equal to the user's
     * stack, which none of the seat-to-index mappings here reaches.
     */
    public ArrayList<Long> otherChips = new ArrayList<>();
    public long pendingWinAmount = 0L;
    /**
     * In dealCards, the x distance from the deck image to cardSlot4, seat 2's first card slot.
     */
    public int rotationCount = 0;
    /**
     * Stored chip count when the screen opened; the exit dialog compares it with the current
     * count.
     */
    public long startChips = 0L;
    /**
     * True once the countdown finishes; until then clicks on magicBonusLayout are ignored.
     */
    public boolean isShowdown = false;
    /**
     * Countdown lengths in minutes; onCreate starts the one at multiplierIndex.
     */
    public int[] betMultipliers = {2, 4, 6, 8};
    public int multiplierIndex = 0;
    public int lastRaiseAmount = 0;
    /**
     * Time of the last accepted click, on the elapsedRealtime clock that onClick compares against.
     */
    public long lastClickTime = 0L;

    // Returns the first seat after the given one that has not acted yet, or 0 if there is none.
    public static int findNextEmptySeat(Playing playing, int from) {
        int result = 0;
        for (int i = 0; i < playing.seatActions.length; i++) {
            // A slot is taken only when i > from and it equals "", which already rules out
            // "Leave". Example: from 2, with seat 3 on "Fold" and seat 4 on "", gives 4; with no
            // empty slot after from the result stays 0, the same value as seat 0.
            if (i <= from || playing.seatActions[i].equals("Leave") || !playing.seatActions[i].equals("")) continue;
            result = i;
            break;
        }
        return result;
    }

    // Returns the last seat that has not acted yet, or 0 if there is none.
    public static int findLastEmptySeat(Playing playing) {
        // Keeps the largest index whose slot is "", so seats 1 and 5 empty give 5. When no seat is
        // empty, 0 comes back as well.
        int result = 0;
        for (int i = 0; i < playing.seatActions.length; i++) {
            if (playing.seatActions[i].equals("")) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Turns all five board cards face down at full opacity, runs StartPreFlopTask one second later,
     * and re-enables the info and back buttons. new Handler() binds to the calling thread's
     * Looper, so this must run on a thread that has one, such as the main thread.
     */
    public static void resetDeckCards(Playing playing) {
        // Hides the flying deck image before the board is turned face down.
        playing.deckImage.setVisibility(View.INVISIBLE);
        for (int i = 0; i < playing.communityCardViews.length; i++) {
            // The back image is looked up by name through getCardResId.
            playing.communityCardViews[i].setBackgroundResource(playing.getCardResId("deck_card"));
            ViewHelper.setAlpha(playing.communityCardViews[i], 1.0f);
        }
        Handler h = new Handler();
        // StartPreFlopTask runs after 1000 ms on the handler just created.
        h.postDelayed(new StartPreFlopTask(playing), 1000);
        ViewHelper.setAlpha(playing.tableInfoButton, 1.0f);
        playing.tableInfoButton.setEnabled(true);
        ViewHelper.setAlpha(playing.backButton2, 1.0f);
        playing.backButton2.setEnabled(true);
    }

    /**
     * Settles the showdown among seats that neither folded nor left. When all but one folded or
     * left it pays that seat, on the river as in the earlier rounds. Any exception, including get(0)
     * on an empty candidate list, is printed and leaves the hand without a result.
     */
    public static void determineWinner(Playing playing) {
        try {
            ArrayList<BonusEntry> candidates = new ArrayList<>();
            // Fold or Leave in six of the seven slots means one seat is left, and it wins without
            // any hand comparison.
            if (playing.allButOneFolded()) {
                playing.showHoleCards();
                int soleSeat = 0;
                while (playing.seatActions[soleSeat].equals("Fold") || playing.seatActions[soleSeat].equals("Leave")) soleSeat++;
                // An empty hand name skips the status text and an empty list skips the card
                // dimming in showResult.
                playing.showResult(soleSeat, "", new ArrayList<>());
                return;
            }

            // Seats still holding cards, in seat order.
            ArrayList<Integer> activeSeats = new ArrayList<>();
            int seatIdx = 0;
            while (seatIdx < playing.seatActions.length) {
                if (!playing.seatActions[seatIdx].equals("Fold") && !playing.seatActions[seatIdx].equals("Leave")) {
                    activeSeats.add(seatIdx);
                }
                seatIdx++;
            }

            int i = 0;
            while (true) {
                int j = i;
                if (j >= activeSeats.size()) {
                    break;
                }
                // Each candidate keeps its seat, its hand name from getHandName, its rank number
                // from getHandRank, and its seven cards, board first then hole cards.
                BonusEntry bonusEntry = new BonusEntry();
                bonusEntry.slot = activeSeats.get(j);
                bonusEntry.label = playing.getHandName(playing.getSeatCards(activeSeats.get(j)));
                bonusEntry.amount = playing.getHandRank(playing.getSeatCards(activeSeats.get(j)));
                bonusEntry.tags = playing.getSeatCardsWithCommunity(activeSeats.get(j));
                candidates.add(bonusEntry);
                i = j + 1;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("<<<<< winner user seatIndex:").append(activeSeats);
            // After this sort, entry 0 is taken as the leading hand; everything below depends on
            // the order PlayingDescComparator gives.
            Collections.sort(candidates, new PlayingDescComparator(playing));
            int winnerSeat;
            String winnerLabel;
            ArrayList<String> winnerCards;
            String handLabel;
            // getHandName returns "Check Card" when no named hand and no ace is found. A "Check
            // Card" leader always goes through this tie-break, even when no other seat shares the
            // label, in which case the list below holds only the leader.
            if (candidates.get(0).label.equals("Check Card")) {
                ArrayList<Achievement> winners = new ArrayList<>();
                // Every seat whose label equals the leader's, the leader included.
                ArrayList<Integer> tieSlots = playing.getTiedSeats(candidates);
                int j2 = 0;
                while (j2 < tieSlots.size()) {
                    Achievement achievement = new Achievement();
                    achievement.labels = playing.getSeatCardsWithCommunity(tieSlots.get(j2));
                    achievement.type = tieSlots.get(j2);
                    // goal is the rank sum of the cards selectHand picks for that label, with an
                    // ace rank of 1 counted as 14.
                    achievement.goal = playing.sumHandValue(playing.handEvaluator.selectHand(playing.getSeatCardsWithCommunity(tieSlots.get(j2)), candidates.get(0).label));
                    winners.add(achievement);
                    j2++;
                }
                Collections.sort(winners, new PlayingRankComparator(playing));
                playing.showHoleCards();
                // The winner is the last element after sorting, so PlayingRankComparator must order
                // the winning seat last.
                Achievement winAchievement = winners.get(winners.size() - 1);
                // winAchievement.type is the winning seat and labels its seven cards.
                winnerSeat = winAchievement.type;
                winnerLabel = candidates.get(winners.size() - 1).label;
                winnerCards = winAchievement.labels;
                handLabel = candidates.get(winners.size() - 1).label;
            } else {
                String leaderLabel = candidates.get(0).label;
                int tieIdx = 0;
                // Looks for any other candidate with the leader's label; tieIdx becomes 1 on the
                // first match found.
                if (candidates.size() > 1) {
                    int nameIdx = 1;
                    while (nameIdx < candidates.size()) {
                        if (leaderLabel.equals(candidates.get(nameIdx).label)) {
                            tieIdx = 1;
                            break;
                        }
                        nameIdx++;
                    }
                }
                // A best label no other seat shares wins outright, and selectHandWithKickers gives
                // the cards that stay bright.
                if (tieIdx == 0) {
                    playing.showHoleCards();
                    BonusEntry bonusEntry2 = candidates.get(0);
                    playing.showResult(bonusEntry2.slot, bonusEntry2.label,
                            playing.handEvaluator.selectHandWithKickers(bonusEntry2.tags, bonusEntry2.label));
                    return;
                }
                ArrayList<Achievement> candidates3 = new ArrayList<>();
                // Tied seats are scored the same way as in the "Check Card" case above.
                ArrayList<Integer> tieVals = playing.getTiedSeats(candidates);
                int k3 = 0;
                while (k3 < tieVals.size()) {
                    Achievement achievement2 = new Achievement();
                    achievement2.labels = playing.getSeatCardsWithCommunity(tieVals.get(k3));
                    achievement2.type = tieVals.get(k3);
                    achievement2.goal = playing.sumHandValue(playing.handEvaluator.selectHand(playing.getSeatCardsWithCommunity(tieVals.get(k3)), candidates.get(0).label));
                    candidates3.add(achievement2);
                    k3++;
                }
                // When every tied hand scores the same, compare the full card sets instead
                boolean equalPoint = false;
                // equalPoint becomes true only when the scan walks past the last entry without
                // meeting a different goal. Example: goals 30 and 30 give true; 30 and 28 stop at
                // index 1 and leave it false.
                if (candidates3.size() > 0) {
                    int compare = candidates3.get(0).goal;
                    int n = 0;
                    while (true) {
                        int l = n;
                        if (l >= candidates3.size()) {
                            equalPoint = true;
                            break;
                        } else if (compare != candidates3.get(l).goal) {
                            break;
                        } else {
                            n = l + 1;
                        }
                    }
                }
                if (equalPoint) {
                    // Re-scores each tied seat over all seven of its cards instead of the selected
                    // hand. Example: ranks 1, 13, 5, 5, 9, 2 and 3 sum to 14 + 13 + 5 + 5 + 9 + 2
                    // + 3 = 51.
                    ArrayList<Achievement> candidates4 = new ArrayList<>();
                    int k4 = 0;
                    while (true) {
                        int l2 = k4;
                        if (l2 >= tieVals.size()) {
                            break;
                        }
                        Achievement achievement3 = new Achievement();
                        achievement3.labels = playing.getSeatCardsWithCommunity(tieVals.get(l2));
                        achievement3.type = tieVals.get(l2);
                        achievement3.goal = playing.sumHandValue(playing.getSeatCardsWithCommunity(tieVals.get(l2)));
                        candidates4.add(achievement3);
                        k4 = l2 + 1;
                    }
                    candidates3 = candidates4;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("<<<<< same card point:").append(tieVals);
                // The winner is again the last element, so PlayingScoreComparator must order the
                // winning seat last. If the goals are still equal, the comparator's order alone
                // picks the winner.
                Collections.sort(candidates3, new PlayingScoreComparator(playing));
                int i3 = 0;
                while (true) {
                    int k5 = i3;
                    if (k5 >= candidates3.size()) {
                        break;
                    }
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("<<<<< winner win data userIndex 11:").append(candidates3.get(k5).type).append(" Card:").append(candidates3.get(k5).labels).append(" getTotal:").append(candidates3.get(k5).goal);
                    i3 = k5 + 1;
                }
                playing.showHoleCards();
                // Seat and cards of the last entry after the sort go to showResult.
                Achievement winner2 = candidates3.get(candidates3.size() - 1);
                winnerSeat = winner2.type;
                winnerLabel = candidates.get(candidates3.size() - 1).label;
                winnerCards = winner2.labels;
                handLabel = candidates.get(candidates3.size() - 1).label;
            }
            playing.showResult(winnerSeat, winnerLabel, playing.handEvaluator.selectHandWithKickers(winnerCards, handLabel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-flop bot move for seat, run from handleSeatTurn's delayed callback with nextSeat the
     * seat after it (0 after 6) and actionList the seat's two hole cards. A standing raise goes to
     * chooseAutoAction, other seats to chooseAction, and the big blind's choice ends the round.
     * Stacks come from otherChips.get(seat - 1). scheduleShowdown(1, 3) means betting round 1
     * ended and three board cards come next; otherwise handleSeatTurn passes the turn. Exceptions
     * are printed and end the move.
     */
    public static void applyPlayerAction(Playing playing, int seat, int nextSeat, ArrayList actionList) {
        try {
            // A seat that has already folded only passes the turn on.
            if (playing.seatActions[seat].equals("Fold")) {
                playing.handleSeatTurn(nextSeat);
            } else if (playing.anyRaise()) {
                // With more chips than the amount to match, the choice is recorded as it is, and
                // only a "Call" pays currentBet2.
                if (playing.otherChips.get(seat - 1).longValue() > playing.currentBet2) {
                    playing.setSeatAction(seat, playing.chooseAutoAction(actionList));
                    if (playing.seatActions[seat].equals("Call")) {
                        playing.placeBet(seat, playing.currentBet2);
                    }
                    // The next seat made the standing raise, so every seat after it has answered
                    // and the round closes.
                    if (playing.currentTurnSeat == nextSeat) {
                        playing.scheduleShowdown(1, 3);
                        return;
                    }
                } else {
                    // The stack cannot cover currentBet2. Both inner paths turn a "Call" into an
                    // all-in of the whole stack, and a "Fold" is recorded as a fold.
                    String str2 = playing.chooseAutoAction(actionList); // action name
                    if (playing.currentTurnSeat != 0 || !str2.equals("Call")) {
                        if (!str2.equals("Call")) {
                            if (str2.equals("Fold")) {
                                playing.setSeatAction(seat, "Fold");
                            }
                        } else {
                            playing.setSeatAction(seat, "All-in");
                            playing.placeBet(seat, playing.otherChips.get(seat - 1).longValue());
                        }
                        if (playing.currentTurnSeat == nextSeat) {
                            playing.scheduleShowdown(1, 3);
                            return;
                        }
                    } else {
                        playing.setSeatAction(seat, "All-in");
                        playing.placeBet(seat, playing.otherChips.get(seat - 1).longValue());
                        if (playing.currentTurnSeat == nextSeat) {
                            playing.scheduleShowdown(1, 3);
                            return;
                        }
                    }
                }
                playing.handleSeatTurn(nextSeat);
            } else if (seat != playing.bigBlindSeat) {
                if (playing.otherChips.get(seat - 1).longValue() > playing.currentBet2) {
                    String str3 = playing.chooseAction(actionList, true);
                    if (!str3.equals("Fold")) {
                        playing.setSeatAction(seat, str3);
                        // applyAction pays a blind-sized call or a raise from limitBetToChips,
                        // then calls handleSeatTurn(nextSeat) only when nextSeat's slot is "" or
                        // "Leave".
                        playing.applyAction(seat, seat, nextSeat);
                        return;
                    }
                    playing.setSeatAction(seat, str3);
                } else {
                    // A short stack turns a raise or a call into an all-in of the whole stack.
                    String str = playing.chooseAction(actionList, true);
                    if (str.equals("Raise") || str.equals("Call")) {
                        playing.setSeatAction(seat, "All-in");
                        playing.placeBet(seat, playing.otherChips.get(seat - 1).longValue());
                    }
                    if (str.equals("Fold")) {
                        playing.setSeatAction(seat, str);
                    }
                }
                playing.handleSeatTurn(nextSeat);
            } else {
                // The big blind's choice ends the round, whatever that choice is. With every other
                // seat folded or gone, it takes the pot without choosing.
                if (!playing.allButOneFolded()) {
                    // With isCall false, chooseAction returns "Check" or "Fold".
                    playing.setSeatAction(seat, playing.chooseAction(actionList, false));
                }
                playing.scheduleShowdown(1, 3);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Flop ("second_round") bot move, run from showTurn's delayed callback with nextSeat the
     * following seat and labelList the seat's hole cards. decideFlopAction scores the first three
     * board cards together with them. The round closes with scheduleShowdown(2, 4) when play
     * reaches callSeat or returns to the raiser, a lone remaining bettor takes the pot through
     * showResult, and otherwise showTurn(nextSeat) passes the turn. Some branches return without
     * scheduling anything more.
     */
    public static void applyBetAction(Playing playing, int seat, int nextSeat, ArrayList labelList) {
        try {
            // This seat raised earlier but another seat's raise now stands, so it answers with a
            // call sized by limitBetToChips(currentBet2), which also becomes the new currentBet2.
            // Example: currentBet2 200 and a draw of 3 give 600 when the stack holds at least 600,
            // else 200.
            if (playing.anyRaise() && playing.seatActions[seat].equals("Raise") && playing.currentTurnSeat != seat) {
                if (playing.otherChips.get(seat - 1).longValue() > playing.currentBet2) {
                    playing.setSeatAction(seat, "Call");
                    playing.currentBet = playing.limitBetToChips(playing.currentBet2, seat);
                    playing.currentBet2 = playing.currentBet;
                    playing.placeBet(seat, playing.currentBet);
                } else {
                    playing.setSeatAction(seat, "All-in");
                    playing.placeBet(seat, playing.otherChips.get(seat - 1).longValue());
                }
                // The raiser is next, so everyone has answered and the round closes.
                if (playing.currentTurnSeat == nextSeat) {
                    playing.scheduleShowdown(2, 4);
                    return;
                }
            } else if (playing.anyRaise()) {
                // Another seat's raise stands and this seat has more than the amount to match;
                // decideFlopAction in mode 2 returns "Call" or "Fold".
                if (playing.otherChips.get(seat - 1).longValue() > playing.currentBet2) {
                    String str6 = playing.decideFlopAction(labelList, 2);
                    playing.setSeatAction(seat, str6);
                    // A call by the seat just before callSeat closes the round at once.
                    if (playing.seatActions[seat].equals("Call") && playing.callSeat == nextSeat) {
                        playing.placeBet(seat, playing.currentBet2);
                        playing.scheduleShowdown(2, 4);
                        return;
                    }
                    if (playing.seatActions[seat].equals("Call")) {
                        playing.placeBet(seat, playing.currentBet2);
                        // Otherwise a call closes the round only when no seat is still on "" and
                        // the next seat is the raiser.
                        if (!playing.hasEmptyAction() && playing.currentTurnSeat == nextSeat) {
                            playing.scheduleShowdown(2, 4);
                            return;
                        }
                    } else {
                        if (!playing.seatActions[seat].equals("Fold")) {
                            return;
                        }
                        // A fold that leaves exactly one seat on Raise, Check or Call, with no
                        // seat still to act, gives that seat the pot through getSoleActorIndex.
                        if (playing.isSingleActiveAction() && !playing.hasEmptyAction()) {
                            playing.clearWinnerAnimations();
                            playing.showHoleCards();
                            int soleSeat2 = playing.getSoleActorIndex(); // sole seat
                            playing.showResult(soleSeat2, "", new ArrayList<>());
                            return;
                        }
                        if (playing.callSeat == nextSeat) {
                            playing.scheduleShowdown(2, 4);
                            return;
                        }
                    }
                } else {
                    // A short stack against a raise turns a "Call" into an all-in of the whole
                    // stack.
                    String str7 = playing.decideFlopAction(labelList, 2);
                    if (str7.equals("Call") && playing.noRaises() && playing.callSeat == nextSeat) {
                        playing.setSeatAction(seat, "All-in");
                        playing.placeBet(seat, playing.otherChips.get(seat - 1).longValue());
                        playing.scheduleShowdown(2, 4);
                        return;
                    }
                    if (str7.equals("Call")) {
                        playing.setSeatAction(seat, "All-in");
                        playing.placeBet(seat, playing.otherChips.get(seat - 1).longValue());
                        if (!playing.hasEmptyAction() && playing.currentTurnSeat == nextSeat) {
                            playing.scheduleShowdown(2, 4);
                            return;
                        }
                    } else {
                        if (!str7.equals("Fold")) {
                            return;
                        }
                        playing.setSeatAction(seat, "Fold");
                        if (playing.isSingleActiveAction() && !playing.hasEmptyAction()) {
                            playing.clearWinnerAnimations();
                            playing.showHoleCards();
                            int soleSeat = playing.getSoleActorIndex(); // sole seat
                            playing.showResult(soleSeat, "", new ArrayList<>());
                            return;
                        }
                        if (playing.callSeat == nextSeat) {
                            playing.scheduleShowdown(2, 4);
                            return;
                        }
                    }
                }
            } else {
                // No raise stands: mode 1 gives "Raise", "Check" or "Fold".
                String str2 = playing.decideFlopAction(labelList, 1);
                // A check by the seat just before callSeat closes the round.
                if (str2.equals("Check") && playing.noRaises() && playing.callSeat == nextSeat) {
                    playing.setSeatAction(seat, str2);
                    playing.scheduleShowdown(2, 4);
                    return;
                }
                if (!str2.equals("Raise")) {
                    if (str2.equals("Check")) {
                        playing.setSeatAction(seat, str2);
                        // A check closes the round once no seat is left on "".
                        if (!playing.hasEmptyAction()) {
                            playing.scheduleShowdown(2, 4);
                            return;
                        }
                    } else {
                        if (!str2.equals("Fold")) {
                            return;
                        }
                        playing.setSeatAction(seat, str2);
                        // If six seats have folded or left, findFirstOpenSeat finds the one still
                        // on "", "Check" or "Call", and it takes the pot.
                        if (playing.countLeftOrFolded() == playing.seatActions.length - 1) {
                            playing.clearWinnerAnimations();
                            playing.showHoleCards();
                            int seatX = playing.findFirstOpenSeat();
                            playing.showResult(seatX, "", new ArrayList<>());
                            return;
                        }
                        if (playing.isSingleActiveAction() && !playing.hasEmptyAction()) {
                            playing.clearWinnerAnimations();
                            playing.showHoleCards();
                            int seatY = playing.getSoleActorIndex();
                            playing.showResult(seatY, "", new ArrayList<>());
                            return;
                        }
                        // The round also closes when the fold reaches callSeat, or when every seat
                        // has acted and nobody raised.
                        if (playing.callSeat == nextSeat || (!playing.hasEmptyAction() && playing.noRaises())) {
                            playing.scheduleShowdown(2, 4);
                            return;
                        }
                        // With the next seat already on an action other than "Leave" and no seat
                        // still on "", nothing more is scheduled.
                        if (!playing.seatActions[nextSeat].equals("") && !playing.seatActions[nextSeat].equals("Leave") && !playing.hasEmptyAction()) {
                            return;
                        }
                    }
                } else if (playing.otherChips.get(seat - 1).longValue() > playing.bigBlind) {
                    playing.setSeatAction(seat, str2);
                    playing.currentBet = playing.limitBetToChips(playing.bigBlind, seat);
                    playing.currentTurnSeat = seat;
                    playing.currentBet2 = playing.currentBet;
                    playing.placeBet(seat, playing.currentBet);
                } else {
                    // A seat too short to raise checks instead.
                    playing.setSeatAction(seat, "Check");
                    if (!playing.hasEmptyAction()) {
                        playing.scheduleShowdown(2, 4);
                        return;
                    }
                }
            }
            // Hands the turn to the next seat through the flop walker.
            playing.showTurn(nextSeat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public AppCompatImageView chipSourceImage;
    public AppCompatTextView userChipsText;
    public Dialog confirmDialog;
    public AppCompatTextView userNameText;
    public Handler timerHandler;
    /**
     * In revealCommunityCards, the x target for board card 0. cardTargetX1, allInCounter,
     * cardTargetX3 and blindCounter are the x targets for cards 1 to 4, and cardTargetY0 to
     * cardTargetY4 the y targets.
     */
    public int callCounter;
    public int cardTargetX1;
    public int allInCounter;
    public int cardTargetX3;
    public AppCompatImageView tableImage;
    public int blindCounter;
    public AppCompatImageView dealerImage;
    public AppCompatImageView userCardOne;
    public AppCompatImageView userCardTwo;
    public int cardTargetY0;
    public AppCompatImageView userChipImage;
    public int cardTargetY1;
    public AppCompatImageView potChipImage;
    public int cardTargetY2;
    public int cardTargetY3;
    public AppCompatTextView blindText;
    public int cardTargetY4;
    public BaseActivity hostActivity;
    public AppCompatTextView winnerText;
    public AppCompatImageView winnerCardOne;
    public AppCompatImageView winnerCardTwo;
    public AppCompatImageView winnerCardThree;
    public AppCompatImageView winnerCardFour;
    public AppCompatImageView winnerCardFive;
    /**
     * Dealer seat of the current hand. startRound stores it, payWinner moves it to the next empty
     * seat, and each later round starts at the first active seat after it.
     */
    public int actingSeat = 0;
    /**
     * Blind sizes taken from the launching intent in onCreate, with defaults of 50 and 100.
     */
    public int smallBlind = 50;
    public int bigBlind = 100;
    public long potAmount = 0L;
    public long userChips = 0L;
    public AnimationSet winnerAnimSet = null;
    public AnimationSet chipAnimSet = null;
    public AnimationSet potAnimSet = null;
    public AnimationSet foldAnimSet = null;
    public TranslateAnimation chipSlide = null;
    public int winCount = 0;
    public int handCount = 0;

    /**
     * Turn ("third_round") bot move, run from handleSeatRaise's delayed callback with currentTurn
     * the seat after actorIndex (0 after 6). decideTurnAction scores the first four board cards
     * with the seat's hole cards. It follows the flop logic: scheduleShowdown(3, 5) closes the
     * round when play reaches callSeat or firstActorRound2 or returns to the raiser, a lone
     * remaining bettor takes the pot, and otherwise handleSeatRaise(currentTurn) passes the turn.
     * Unlike the other bot moves, exceptions are not caught here.
     */
    public static void handlePlayerAction(Playing activity, int actorIndex, int currentTurn, ArrayList<String> validActions) {
        String chosenAction;

        // Entered unless another seat's raise stands over this seat's own earlier raise; that case
        // is the else branch at the end.
        if (!activity.anyRaise() || !activity.seatActions[actorIndex].equals("Raise") || activity.currentTurnSeat == actorIndex) {
            if (!activity.anyRaise()) {
                // Mode 1 gives "Raise", "Check" or "Fold".
                chosenAction = activity.decideTurnAction(validActions, 1);

                if (chosenAction.equals("Check") && activity.noRaises() && activity.callSeat == currentTurn) {
                    activity.setSeatAction(actorIndex, chosenAction);
                    activity.scheduleShowdown(3, 5);
                    return;
                } else if (chosenAction.equals("Raise")) {
                    // A raise needs more chips than the big blind. currentBet2 and currentBet take
                    // the limitBetToChips size and this seat becomes the raiser.
                    if (activity.otherChips.get(actorIndex - 1) > activity.bigBlind) {
                        activity.setSeatAction(actorIndex, chosenAction);
                        activity.currentBet2 = activity.currentBet = activity.limitBetToChips(activity.bigBlind, actorIndex);
                        activity.currentTurnSeat = actorIndex;
                        activity.placeBet(actorIndex, activity.currentBet);
                    } else {
                        activity.setSeatAction(actorIndex, "Check");
                        // Too short to raise, the seat checks, and the check closes the round once
                        // no seat is left on "".
                        if (!activity.hasEmptyAction()) {
                            activity.scheduleShowdown(3, 5);
                            return;
                        }
                    }
                } else if (chosenAction.equals("Check")) {
                    activity.setSeatAction(actorIndex, chosenAction);
                    if (!activity.hasEmptyAction()) {
                        activity.scheduleShowdown(3, 5);
                        return;
                    }
                } else if (chosenAction.equals("Fold")) {
                    activity.setSeatAction(actorIndex, chosenAction);
                    // Six seats folded or left, so the one remaining seat wins.
                    if (activity.countLeftOrFolded() == activity.seatActions.length - 1) {
                        activity.clearWinnerAnimations();
                        activity.showHoleCards();
                        int lastSeat = activity.findFirstOpenSeat();
                        activity.showResult(lastSeat, "", new ArrayList<>());
                        return;
                    }
                    if (activity.isSingleActiveAction() && !activity.hasEmptyAction()) {
                        activity.clearWinnerAnimations();
                        activity.showHoleCards();
                        int lastSeat = activity.getSoleActorIndex();
                        activity.showResult(lastSeat, "", new ArrayList<>());
                        return;
                    }
                    // A fold whose next seat is callSeat, or a table where everyone has acted with
                    // no raise, closes the round.
                    if (activity.callSeat == currentTurn || !activity.hasEmptyAction() && activity.noRaises()) {
                        activity.scheduleShowdown(3, 5);
                        return;
                    }
                    if (!activity.seatActions[currentTurn].equals("") && !activity.seatActions[currentTurn].equals("Leave") && !activity.hasEmptyAction()) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                // A raise stands. Mode 2 gives "Call" or "Fold", and whether this seat can cover
                // currentBet2 decides between a plain call and an all-in.
                long playerChips = activity.otherChips.get(actorIndex - 1);
                int requiredCall = activity.currentBet2;
                chosenAction = activity.decideTurnAction(validActions, 2);
                if (playerChips > requiredCall) {
                    activity.setSeatAction(actorIndex, chosenAction);
                    // A call by the seat just before firstActorRound2 closes the round.
                    if (activity.seatActions[actorIndex].equals("Call") && activity.firstActorRound2 == currentTurn) {
                        activity.placeBet(actorIndex, activity.currentBet2);
                        activity.scheduleShowdown(3, 5);
                        return;
                    } else if (activity.seatActions[actorIndex].equals("Call")) {
                        activity.placeBet(actorIndex, activity.currentBet2);
                        // Otherwise a call closes the round only when no seat is still on "" and
                        // the next seat is the raiser.
                        if (!activity.hasEmptyAction() && activity.currentTurnSeat == currentTurn) {
                            activity.scheduleShowdown(3, 5);
                            return;
                        }
                    } else if (activity.seatActions[actorIndex].equals("Fold")) {
                        if (activity.isSingleActiveAction() && !activity.hasEmptyAction()) {
                            activity.clearWinnerAnimations();
                            activity.showHoleCards();
                            int lastSeat = activity.getSoleActorIndex();
                            activity.showResult(lastSeat, "", new ArrayList<>());
                            return;
                        }
                        if (activity.firstActorRound2 == currentTurn) {
                            activity.scheduleShowdown(3, 5);
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (chosenAction.equals("Call") && activity.noRaises() && activity.firstActorRound2 == currentTurn) {
                    activity.setSeatAction(actorIndex, "All-in");
                    activity.placeBet(actorIndex, activity.otherChips.get(actorIndex - 1));
                    activity.scheduleShowdown(3, 5);
                    return;
                } else if (chosenAction.equals("Call")) {
                    // A short stack turns a call into an all-in of the whole remaining stack.
                    activity.setSeatAction(actorIndex, "All-in");
                    activity.placeBet(actorIndex, activity.otherChips.get(actorIndex - 1));
                    if (!activity.hasEmptyAction() && activity.currentTurnSeat == currentTurn) {
                        activity.scheduleShowdown(3, 5);
                        return;
                    }
                } else if (chosenAction.equals("Fold")) {
                    activity.setSeatAction(actorIndex, "Fold");
                    if (activity.isSingleActiveAction() && !activity.hasEmptyAction()) {
                        activity.clearWinnerAnimations();
                        activity.showHoleCards();
                        int lastSeat = activity.getSoleActorIndex();
                        activity.showResult(lastSeat, "", new ArrayList<>());
                        return;
                    }
                    if (activity.firstActorRound2 == currentTurn) {
                        activity.scheduleShowdown(3, 5);
                        return;
                    }
                } else {
                    return;
                }
            }
        } else {
            // Another seat raised: this seat answers with a call, or all-in when short of chips
            long playerChips = activity.otherChips.get(actorIndex - 1);
            long playerCall = activity.currentBet2;
            if (playerChips > playerCall) {
                activity.setSeatAction(actorIndex, "Call");
                activity.currentBet2 = activity.currentBet = activity.limitBetToChips(activity.currentBet2, actorIndex);
                activity.placeBet(actorIndex, activity.currentBet);
            } else {
                activity.setSeatAction(actorIndex, "All-in");
                activity.placeBet(actorIndex, activity.otherChips.get(actorIndex - 1));
            }
            // The raiser is next, so everyone has answered and the round closes.
            if (activity.currentTurnSeat == currentTurn) {
                activity.scheduleShowdown(3, 5);
                return;
            }
        }
        // Hands the turn to the next seat through the third-round walker.
        activity.handleSeatRaise(currentTurn);
    }

    /**
     * River ("four_round") bot move, run from handleSeatBet's delayed callback with winningSeat
     * the seat after playerIndex (0 after 6). It follows handlePlayerAction step for step, with
     * decideTurnAction on four board cards, scheduleShowdown(4, 5) to close the round, and
     * handleSeatBet to pass the turn. Exceptions are printed and end the move.
     */
    public static void handlePlayerActionSafe(Playing activity, int playerIndex, int winningSeat, ArrayList<String> possibleMoves) {
        String decidedMove;
        try {
            if (activity.anyRaise() && activity.seatActions[playerIndex].equals("Raise") && activity.currentTurnSeat != playerIndex) {
                // Another seat raised: this seat answers with a call, or all-in when short of chips
                long stackSize = activity.otherChips.get(playerIndex - 1);
                long expectedBet = activity.currentBet2;
                if (stackSize > expectedBet) {
                    activity.setSeatAction(playerIndex, "Call");
                    activity.currentBet2 = activity.currentBet = activity.limitBetToChips(activity.currentBet2, playerIndex);
                    activity.placeBet(playerIndex, activity.currentBet);
                } else {
                    activity.setSeatAction(playerIndex, "All-in");
                    activity.placeBet(playerIndex, activity.otherChips.get(playerIndex - 1));
                }
                // The raiser is next, so the river betting is over.
                if (activity.currentTurnSeat == winningSeat) {
                    activity.scheduleShowdown(4, 5);
                    return;
                }
            } else if (activity.anyRaise()) {
                // previousPlayer is this seat's index into otherChips, playerIndex - 1, so it
                // reads the seat's own stack.
                int previousPlayer = playerIndex - 1;
                if (activity.otherChips.get(previousPlayer) > activity.currentBet2) {
                    // Mode 2 gives "Call" or "Fold".
                    decidedMove = activity.decideTurnAction(possibleMoves, 2);
                    activity.setSeatAction(playerIndex, decidedMove);
                    if (activity.seatActions[playerIndex].equals("Call") && activity.firstActorRound2 == winningSeat) {
                        activity.placeBet(playerIndex, activity.currentBet2);
                        activity.scheduleShowdown(4, 5);
                        return;
                    } else if (activity.seatActions[playerIndex].equals("Call")) {
                        activity.placeBet(playerIndex, activity.currentBet2);
                        if (!activity.hasEmptyAction() && activity.currentTurnSeat == winningSeat) {
                            activity.scheduleShowdown(4, 5);
                            return;
                        }
                    } else if (activity.seatActions[playerIndex].equals("Fold")) {
                        if (activity.isSingleActiveAction() && !activity.hasEmptyAction()) {
                            activity.clearWinnerAnimations();
                            activity.showHoleCards();
                            int lastSeat = activity.getSoleActorIndex();
                            activity.showResult(lastSeat, "", new ArrayList<>());
                            return;
                        }
                        if (activity.firstActorRound2 == winningSeat) {
                            activity.scheduleShowdown(4, 5);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Short stack: a call becomes an all-in of everything left.
                    decidedMove = activity.decideTurnAction(possibleMoves, 2);
                    if (decidedMove.equals("Call") && activity.noRaises() && activity.firstActorRound2 == winningSeat) {
                        activity.setSeatAction(playerIndex, "All-in");
                        activity.placeBet(playerIndex, activity.otherChips.get(previousPlayer));
                        activity.scheduleShowdown(4, 5);
                        return;
                    } else if (decidedMove.equals("Call")) {
                        activity.setSeatAction(playerIndex, "All-in");
                        activity.placeBet(playerIndex, activity.otherChips.get(previousPlayer));
                        if (!activity.hasEmptyAction() && activity.currentTurnSeat == winningSeat) {
                            activity.scheduleShowdown(4, 5);
                            return;
                        }
                    } else if (decidedMove.equals("Fold")) {
                        activity.setSeatAction(playerIndex, "Fold");
                        if (activity.isSingleActiveAction() && !activity.hasEmptyAction()) {
                            activity.clearWinnerAnimations();
                            activity.showHoleCards();
                            int lastSeat = activity.getSoleActorIndex();
                            activity.showResult(lastSeat, "", new ArrayList<>());
                            return;
                        }
                        if (activity.firstActorRound2 == winningSeat) {
                            activity.scheduleShowdown(4, 5);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            } else {
                // No raise: mode 1 gives "Raise", "Check" or "Fold".
                decidedMove = activity.decideTurnAction(possibleMoves, 1);
                if (decidedMove.equals("Check") && activity.noRaises() && activity.callSeat == winningSeat) {
                    activity.setSeatAction(playerIndex, decidedMove);
                    activity.scheduleShowdown(4, 5);
                    return;
                } else if (decidedMove.equals("Raise")) {
                    // A raise needs more chips than the big blind; otherwise the seat checks.
                    if (activity.otherChips.get(playerIndex - 1) > activity.bigBlind) {
                        activity.setSeatAction(playerIndex, decidedMove);
                        activity.currentBet2 = activity.currentBet = activity.limitBetToChips(activity.bigBlind, playerIndex);
                        activity.currentTurnSeat = playerIndex;
                        activity.placeBet(playerIndex, activity.currentBet);
                    } else {
                        activity.setSeatAction(playerIndex, "Check");
                        if (!activity.hasEmptyAction()) {
                            activity.scheduleShowdown(4, 5);
                            return;
                        }
                    }
                } else if (decidedMove.equals("Check")) {
                    activity.setSeatAction(playerIndex, decidedMove);
                    if (!activity.hasEmptyAction()) {
                        activity.scheduleShowdown(4, 5);
                        return;
                    }
                } else if (decidedMove.equals("Fold")) {
                    activity.setSeatAction(playerIndex, decidedMove);
                    // Six seats folded or left, so findFirstOpenSeat picks the last one still in.
                    if (activity.countLeftOrFolded() == activity.seatActions.length - 1) {
                        activity.clearWinnerAnimations();
                        activity.showHoleCards();
                        int lastSeat = activity.findFirstOpenSeat();
                        activity.showResult(lastSeat, "", new ArrayList<>());
                        return;
                    }
                    if (activity.isSingleActiveAction() && !activity.hasEmptyAction()) {
                        activity.clearWinnerAnimations();
                        activity.showHoleCards();
                        int lastSeat = activity.getSoleActorIndex();
                        activity.showResult(lastSeat, "", new ArrayList<>());
                        return;
                    }
                    if (activity.callSeat == winningSeat || !activity.hasEmptyAction() && activity.noRaises()) {
                        activity.scheduleShowdown(4, 5);
                        return;
                    }
                    if (!activity.seatActions[winningSeat].equals("") && !activity.seatActions[winningSeat].equals("Leave") && !activity.hasEmptyAction()) {
                        return;
                    }
                } else {
                    return;
                }
            }
            // Hands the turn to the next seat through the river walker.
            activity.handleSeatBet(winningSeat);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Shows a modal message whose only button is handled by PlayingExitClick; setCancelable(false)
     * keeps back presses and outside taps from closing it. Each call replaces confirmDialog with a
     * new Dialog, which is shown only while the screen is not finishing. payWinner uses it to end
     * play when chips or opponents run out.
     */
    public static void showErrorDialog(Playing activity, String titleText, String messageText, String positiveLabel) {
        Button positiveButton;
        TextView titleView;
        TextView messageView;
        try {
            activity.confirmDialog = new Dialog(activity);
            activity.confirmDialog.setContentView(com.zenleren.pocker.R.layout.error_dialog);
            activity.confirmDialog.setCancelable(false);
            activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            titleView = (AppCompatTextView) activity.confirmDialog.findViewById(com.zenleren.pocker.R.id.title);
            messageView = (AppCompatTextView) activity.confirmDialog.findViewById(com.zenleren.pocker.R.id.message);
            positiveButton = (Button) activity.confirmDialog.findViewById(com.zenleren.pocker.R.id.btn_ok);
            // Appending "" turns a null argument into the text "null" instead of throwing.
            positiveButton.setText(positiveLabel + "");
            messageView.setText(messageText + "");
            titleView.setText(titleText + "");
            positiveButton.setTypeface(activity.handEvaluator.primaryTypeface);
            messageView.setTypeface(activity.handEvaluator.secondaryTypeface);
            titleView.setTypeface(activity.handEvaluator.primaryTypeface);
            positiveButton.setOnClickListener(new PlayingExitClick(activity, positiveButton));
            if (!activity.isFinishing() && !activity.confirmDialog.isShowing()) {
                activity.confirmDialog.show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Starts the next betting round after scheduleShowdown. roundNumber is the round just ended,
     * and 1 to 3 move on to "second_round", "third_round" and "four_round"; cardsToShow is how
     * many board cards are face up afterwards. resetRound first clears the per-round actions and
     * bets. In the background or while paused it shows the cards at once and starts the round's
     * walker from the first active seat after actingSeat; otherwise it flies the deck image to the
     * board and the animation listeners carry on.
     */
    public static void revealCommunityCards(Playing activity, int cardsToShow, int roundNumber) {
        activity.resetRound();
        if (roundNumber == 1) {
            activity.currentRound = "second_round";
        } else if (roundNumber == 2) {
            activity.currentRound = "third_round";
        } else if (roundNumber == 3) {
            activity.currentRound = "four_round";
        }

        // The instant path is taken while the app is in the background or this screen is paused.
        if (!activity.handEvaluator.isAppInForeground(activity) || !PreferenceManager.enabled) {
            // Every view gets its face, but only the first cardsToShow are made visible: 3, 4 or
            // 5.
            for (int i = 0; i < activity.communityCardViews.length; i++) {
                AppCompatImageView cardView = activity.communityCardViews[i];
                cardView.setBackgroundResource(activity.getCardResId(activity.communityCards.get(i)));
                CardAnimator.setAlpha(activity.communityCardViews[i], 1.0F);
                if (i < cardsToShow) {
                    activity.communityCardViews[i].setVisibility(View.VISIBLE);
                }
            }

            if (roundNumber == 1) {
                // callSeat is set for "second_round", and showTurn starts at that seat.
                activity.callSeat = activity.findNextActivePlayer(activity.actingSeat);
                activity.showTurn(activity.callSeat);
            } else if (roundNumber == 2) {
                // Third round: firstActorRound2 records the first seat to act, and handleSeatRaise
                // starts there.
                activity.firstActorRound2 = activity.findNextActivePlayer(activity.actingSeat);
                activity.handleSeatRaise(activity.firstActorRound2);
            } else if (roundNumber == 3) {
                // Fourth round: firstActorRound3 records the first seat to act, and handleSeatBet
                // starts there.
                activity.firstActorRound3 = activity.findNextActivePlayer(activity.actingSeat);
                activity.handleSeatBet(activity.firstActorRound3);
            } else if (roundNumber == 4) {
                (new Handler()).postDelayed(new PlayingFinishTask(activity), 1000L);
            }

        } else {
            activity.deckImage.setVisibility(View.VISIBLE);
            // Offsets from the deck image to each community card slot
            int deckX = activity.getImageX(activity.communityCardViews[0]);
            int deckY = activity.getImageX(activity.deckImage);
            // Each x target is the slot's screen x minus the deck image's, plus scaleHeight(15);
            // each y target adds scaleWidth(15). The locals deckX and deckY hold the slot value
            // and then the deck value. Example: slot x 300, deck x 100 and a scaleHeight(15) of 20
            // give 220. The all-in run-out in scheduleShowdown pairs the two margins the other way
            // round.
            activity.callCounter = activity.handEvaluator.scaleHeight(15) + (deckX - deckY);
            deckX = activity.getImageY(activity.communityCardViews[0]);
            deckY = activity.getImageY(activity.deckImage);
            activity.cardTargetY0 = activity.handEvaluator.scaleWidth(15) + (deckX - deckY);
            deckX = activity.getImageX(activity.communityCardViews[1]);
            deckY = activity.getImageX(activity.deckImage);
            activity.cardTargetX1 = activity.handEvaluator.scaleHeight(15) + (deckX - deckY);
            deckX = activity.getImageY(activity.communityCardViews[1]);
            deckY = activity.getImageY(activity.deckImage);
            activity.cardTargetY1 = activity.handEvaluator.scaleWidth(15) + (deckX - deckY);
            deckX = activity.getImageX(activity.communityCardViews[2]);
            deckY = activity.getImageX(activity.deckImage);
            activity.allInCounter = activity.handEvaluator.scaleHeight(15) + (deckX - deckY);
            deckX = activity.getImageY(activity.communityCardViews[2]);
            deckY = activity.getImageY(activity.deckImage);
            activity.cardTargetY2 = activity.handEvaluator.scaleWidth(15) + (deckX - deckY);
            deckX = activity.getImageX(activity.communityCardViews[3]);
            deckY = activity.getImageX(activity.deckImage);
            activity.cardTargetX3 = activity.handEvaluator.scaleHeight(15) + (deckX - deckY);
            deckX = activity.getImageY(activity.communityCardViews[3]);
            deckY = activity.getImageY(activity.deckImage);
            activity.cardTargetY3 = activity.handEvaluator.scaleWidth(15) + (deckX - deckY);
            deckX = activity.getImageX(activity.communityCardViews[4]);
            deckY = activity.getImageX(activity.deckImage);
            activity.blindCounter = activity.handEvaluator.scaleHeight(15) + (deckX - deckY);
            deckX = activity.getImageY(activity.communityCardViews[4]);
            deckY = activity.getImageY(activity.deckImage);
            activity.cardTargetY4 = activity.handEvaluator.scaleWidth(15) + (deckX - deckY);
            // Built only when null, so the distances measured on the first reveal are kept for
            // later hands.
            if (activity.cardSlideFour == null) {
                activity.cardSlideFour = new TranslateAnimation(0.0F, activity.callCounter, 0.0F, activity.cardTargetY0);
                activity.cardSlideFour.setFillAfter(false);
                activity.cardSlideFour.setDuration(200L);
            }

            if (activity.cardScaleOne == null) {
                // The int 1 arguments are Animation.RELATIVE_TO_SELF, so the card grows to 1.4
                // wide and 1.5 high around its own centre during the 200 ms slide.
                activity.cardScaleOne = new ScaleAnimation(1.0F, 1.4F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
                activity.cardScaleOne.setFillAfter(false);
                activity.cardScaleOne.setDuration(200L);
            }

            if (activity.callSet == null) {
                activity.callSet = new AnimationSet(true);
                activity.callSet.setFillAfter(false);
                activity.callSet.addAnimation(activity.cardScaleOne);
                activity.callSet.addAnimation(activity.cardSlideFour);
            }

            if (activity.moveAnimation3 == null) {
                activity.moveAnimation3 = new TranslateAnimation(0.0F, activity.cardTargetX1, 0.0F, activity.cardTargetY1);
                activity.moveAnimation3.setFillAfter(false);
                activity.moveAnimation3.setDuration(200L);
            }

            if (activity.cardScaleTwo == null) {
                activity.cardScaleTwo = new ScaleAnimation(1.0F, 1.4F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
                activity.cardScaleTwo.setFillAfter(false);
                activity.cardScaleTwo.setDuration(200L);
            }

            if (activity.dealSet2 == null) {
                activity.dealSet2 = new AnimationSet(true);
                activity.dealSet2.setFillAfter(false);
                activity.dealSet2.addAnimation(activity.cardScaleTwo);
                activity.dealSet2.addAnimation(activity.moveAnimation3);
            }

            if (activity.moveAnimation4 == null) {
                activity.moveAnimation4 = new TranslateAnimation(0.0F, activity.allInCounter, 0.0F, activity.cardTargetY2);
                activity.moveAnimation4.setFillAfter(false);
                activity.moveAnimation4.setDuration(200L);
            }

            if (activity.cardScaleThree == null) {
                activity.cardScaleThree = new ScaleAnimation(1.0F, 1.4F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
                activity.cardScaleThree.setFillAfter(false);
                activity.cardScaleThree.setDuration(200L);
            }

            if (activity.allInSet == null) {
                activity.allInSet = new AnimationSet(true);
                activity.allInSet.setFillAfter(false);
                activity.allInSet.addAnimation(activity.cardScaleThree);
                activity.allInSet.addAnimation(activity.moveAnimation4);
            }

            if (activity.moveAnimation5 == null) {
                activity.moveAnimation5 = new TranslateAnimation(0.0F, activity.cardTargetX3, 0.0F, activity.cardTargetY3);
                activity.moveAnimation5.setFillAfter(false);
                activity.moveAnimation5.setDuration(200L);
            }

            if (activity.cardScaleFour == null) {
                activity.cardScaleFour = new ScaleAnimation(1.0F, 1.4F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
                activity.cardScaleFour.setFillAfter(false);
                activity.cardScaleFour.setDuration(200L);
            }

            if (activity.checkSet == null) {
                activity.checkSet = new AnimationSet(true);
                activity.checkSet.setFillAfter(false);
                activity.checkSet.addAnimation(activity.cardScaleFour);
                activity.checkSet.addAnimation(activity.moveAnimation5);
            }

            if (activity.moveAnimation6 == null) {
                activity.moveAnimation6 = new TranslateAnimation(0.0F, activity.blindCounter, 0.0F, activity.cardTargetY4);
                activity.moveAnimation6.setFillAfter(false);
                activity.moveAnimation6.setDuration(200L);
            }

            if (activity.cardScaleFive == null) {
                activity.cardScaleFive = new ScaleAnimation(1.0F, 1.4F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
                activity.cardScaleFive.setFillAfter(false);
                activity.cardScaleFive.setDuration(200L);
            }

            if (activity.dealSet5 == null) {
                activity.dealSet5 = new AnimationSet(true);
                activity.dealSet5.addAnimation(activity.cardScaleFive);
                activity.dealSet5.addAnimation(activity.moveAnimation6);
                activity.dealSet5.setFillAfter(false);
            }

            // cardsToShow picks the first flight: callSet for 3 or 5, checkSet for 4. With 5, the
            // dealSet5 start further down replaces callSet, since a View runs only its latest
            // startAnimation.
            if (cardsToShow == 3 || cardsToShow == 5) {
                activity.deckImage.startAnimation(activity.callSet);
            }

            // Listeners are attached on every call, replacing those set by the previous reveal.
            activity.callSet.setAnimationListener(new SeatCardAnimListener0(activity));
            activity.dealSet2.setAnimationListener(new SeatCardAnimListener1(activity));
            activity.allInSet.setAnimationListener(new PlayingFirstAnimationListener(activity));
            if (cardsToShow == 4) {
                activity.deckImage.startAnimation(activity.checkSet);
            }

            activity.checkSet.setAnimationListener(new PlayingSecondAnimationListener(activity));
            if (cardsToShow == 5) {
                activity.deckImage.startAnimation(activity.dealSet5);
            }
            activity.dealSet5.setAnimationListener(new PlayingCardLastListener(activity));
        }
    }

    public Group layoutGroup;
    /**
     * Hole-card slots in seat order: seat n uses s_card_(n+1)_0 and s_card_(n+1)_1. Seat 0 is
     * cardSlot0 and cardSlot1, seat 1 cardSlot2 and cardSlot3, seat 2 cardSlot4 and cardSlot5,
     * seat 3 cardSlot6 and avatarImage, seat 4 cardImageTwo and cardImageThree, seat 5 actionImage
     * and cardImageFive, seat 6 boardCardOne and boardCardTwo.
     */
    public AppCompatImageView cardSlot0;
    public AppCompatImageView cardSlot1;
    public AppCompatImageView cardSlot2;
    public AppCompatImageView cardSlot3;
    public AppCompatImageView cardSlot4;
    public AppCompatImageView cardSlot5;
    public AppCompatImageView cardSlot6;
    public AppCompatImageView avatarImage;
    public AppCompatImageView cardImageTwo;
    public AppCompatImageView cardImageThree;
    public AppCompatImageView cardImageFive;
    public AppCompatImageView boardCardOne;
    public AppCompatImageView boardCardTwo;


    /**
     * Stack text views; onCreate resolves them to the same chip1 to chip7 ids as bankLabels.
     */
    public AppCompatTextView[] betLabels2 = new AppCompatTextView[7];
    /**
     * Dealer markers delar_1 to delar_7. startRound shows the dealer seat's marker and payWinner
     * hides them all.
     */
    public AppCompatTextView[] dealerLabels = new AppCompatTextView[7];
    /**
     * Seat index of the big blind for the current hand, -1 between hands.
     */
    public int bigBlindSeat = -1;


    /**
     * Sums every seat's bet, zeroes betAmounts, and blanks and hides the bet labels. Example: bets
     * of 50, 100 and 100 return 250. payWinner adds the result to betAmount; scheduleShowdown's
     * all-in path calls it to clear the table.
     */
    public static long collectBets(Playing playing) {
        // The sum is kept in an int and widened to long on return.
        int total = 0;
        for (int i = 0; i < playing.betAmounts.length; i++) {
            total += playing.betAmounts[i];
        }
        for (int i2 = 0; i2 < playing.betAmounts.length; i2++) {
            playing.betAmounts[i2] = 0;
        }
        for (int i3 = 0; i3 < playing.betLabels.length; i3++) {
            playing.betLabels[i3].setText("");
            playing.betLabels[i3].setVisibility(View.INVISIBLE);
        }
        return total;
    }

    /**
     * Puts a face-down card into one hole slot with a fade-in. cardIndex is the seat and suit is
     * the card, 0 or 1, following the slot mapping of the cardSlot fields. Only seat 0 then flips
     * its card face up through flipCard, showing holeCards at that position; bot cards stay on the
     * back image. Values outside those ranges do nothing.
     */
    public static void showDeckCard(Playing playing, int cardIndex, int suit) {
        if (cardIndex == 0) {
            if (suit == 0) {
                CardAnimator.fadeIn(playing.cardSlot0, 1.0f);
                playing.cardSlot0.setBackgroundResource(playing.getCardResId("deck_card"));
                playing.flipCard(0, playing.cardSlot0, false, playing.holeCards.get(0));
                playing.cardSlot0.setVisibility(View.VISIBLE);
                return;
            }
            if (suit == 1) {
                CardAnimator.fadeIn(playing.cardSlot1, 1.0f);
                playing.cardSlot1.setBackgroundResource(playing.getCardResId("deck_card"));
                playing.flipCard(0, playing.cardSlot1, false, playing.holeCards.get(1));
                playing.cardSlot1.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        if (cardIndex == 1) {
            if (suit == 0) {
                playing.cardSlot2.setBackgroundResource(playing.getCardResId("deck_card"));
                playing.cardSlot2.setVisibility(View.VISIBLE);
                CardAnimator.fadeIn(playing.cardSlot2, 1.0f);
                return;
            } else {
                if (suit == 1) {
                    playing.cardSlot3.setBackgroundResource(playing.getCardResId("deck_card"));
                    playing.cardSlot3.setVisibility(View.VISIBLE);
                    CardAnimator.fadeIn(playing.cardSlot3, 1.0f);
                    return;
                }
                return;
            }
        }
        if (cardIndex == 2) {
            if (suit == 0) {
                playing.cardSlot4.setBackgroundResource(playing.getCardResId("deck_card"));
                playing.cardSlot4.setVisibility(View.VISIBLE);
                CardAnimator.fadeIn(playing.cardSlot4, 1.0f);
                return;
            } else {
                if (suit == 1) {
                    playing.cardSlot5.setBackgroundResource(playing.getCardResId("deck_card"));
                    playing.cardSlot5.setVisibility(View.VISIBLE);
                    CardAnimator.fadeIn(playing.cardSlot5, 1.0f);
                    return;
                }
                return;
            }
        }
        if (cardIndex == 3) {
            if (suit == 0) {
                playing.cardSlot6.setBackgroundResource(playing.getCardResId("deck_card"));
                playing.cardSlot6.setVisibility(View.VISIBLE);
                CardAnimator.fadeIn(playing.cardSlot6, 1.0f);
                return;
            } else {
                if (suit == 1) {
                    playing.avatarImage.setBackgroundResource(playing.getCardResId("deck_card"));
                    playing.avatarImage.setVisibility(View.VISIBLE);
                    CardAnimator.fadeIn(playing.avatarImage, 1.0f);
                    return;
                }
                return;
            }
        }
        if (cardIndex == 4) {
            if (suit == 0) {
                playing.cardImageTwo.setBackgroundResource(playing.getCardResId("deck_card"));
                playing.cardImageTwo.setVisibility(View.VISIBLE);
                CardAnimator.fadeIn(playing.cardImageTwo, 1.0f);
                return;
            } else {
                if (suit == 1) {
                    playing.cardImageThree.setBackgroundResource(playing.getCardResId("deck_card"));
                    playing.cardImageThree.setVisibility(View.VISIBLE);
                    CardAnimator.fadeIn(playing.cardImageThree, 1.0f);
                    return;
                }
                return;
            }
        }
        if (cardIndex == 5) {
            if (suit == 0) {
                playing.actionImage.setBackgroundResource(playing.getCardResId("deck_card"));
                playing.actionImage.setVisibility(View.VISIBLE);
                CardAnimator.fadeIn(playing.actionImage, 1.0f);
                return;
            } else {
                if (suit == 1) {
                    playing.cardImageFive.setBackgroundResource(playing.getCardResId("deck_card"));
                    playing.cardImageFive.setVisibility(View.VISIBLE);
                    CardAnimator.fadeIn(playing.cardImageFive, 1.0f);
                    return;
                }
                return;
            }
        }
        if (cardIndex == 6) {
            if (suit == 0) {
                playing.boardCardOne.setBackgroundResource(playing.getCardResId("deck_card"));
                playing.boardCardOne.setVisibility(View.VISIBLE);
                CardAnimator.fadeIn(playing.boardCardOne, 1.0f);
            } else if (suit == 1) {
                playing.boardCardTwo.setBackgroundResource(playing.getCardResId("deck_card"));
                playing.boardCardTwo.setVisibility(View.VISIBLE);
                CardAnimator.fadeIn(playing.boardCardTwo, 1.0f);
            }
        }
    }

    // Every tenth game raises the comp level and resets its progress
    public final void updateCompLevel(int gamePlayed) {
        if (gamePlayed % 10 == 0) {
            // commit() writes at once. Example: counts of 10, 20 and 30 each raise the level by
            // one; 11 leaves it alone.
            int lvl = PreferenceManager.getCompLevel() + 1;
            PreferenceManager.editor.putInt("complevel", lvl).commit();
            PreferenceManager.editor.putInt("complevel_progress", 0).commit();
        }
    }

    /**
     * Sets up one hand with seatChecked as dealer. It places the blinds on the two empty seats
     * after it, sets the amount to match, deals the cards and schedules the deal animation.
     * findNextEmptySeat returns 0 when no empty seat lies above the one given, so the blinds reach
     * seat 0 only through that fallback. Example: dealer 5 gives small blind 6, big blind 0 and
     * activeSeat 1.
     */
    public final void startRound(int seatChecked) {
        actingSeat = seatChecked;
        // Seats run 0 to 6, so a larger value only records actingSeat and stops.
        if (seatChecked >= 7) {
            return;
        }
        dealerLabels[seatChecked].setVisibility(View.VISIBLE);
        smallBlindSeat = findNextEmptySeat(seatChecked);
        bigBlindSeat = findNextEmptySeat(smallBlindSeat);
        this.activeSeat = bigBlindSeat == 6 ? 0 : bigBlindSeat + 1;
        betLabels[smallBlindSeat].setVisibility(View.VISIBLE);
        betLabels[smallBlindSeat].setText("" + handEvaluator.formatCompact(this.smallBlind));
        betLabels[bigBlindSeat].setVisibility(View.VISIBLE);
        betLabels[bigBlindSeat].setText("" + handEvaluator.formatCompact(this.bigBlind));
        // betAmounts holds the blinds even if a chip move below is skipped because a stack is too
        // small.
        betAmounts[smallBlindSeat] = this.smallBlind;
        betAmounts[bigBlindSeat] = this.bigBlind;

        // Seat 0 pays its blind from its table stack and the stored chip count, shown in
        // betLabels2[0]. Any other seat goes through transferChips, with the seat below it as the
        // first argument.
        int sbSeat = smallBlindSeat;
        if (sbSeat == 0) {
            betLabels2[0].setText("" + handEvaluator.formatCompact(potTotal -= this.smallBlind));
            PreferenceManager.setChips(PreferenceManager.getChips() - this.smallBlind);
            betAmounts[0] = this.smallBlind;
        } else if (sbSeat == 1) {
            // The first argument is the otherChips index of the paying seat, seat - 1, and the
            // second the seat whose label shows the new stack.
            transferChips(0, 1, this.smallBlind);
        } else if (sbSeat == 2) {
            transferChips(1, 2, this.smallBlind);
        } else if (sbSeat == 3) {
            transferChips(2, 3, this.smallBlind);
        } else if (sbSeat == 4) {
            transferChips(3, 4, this.smallBlind);
        } else if (sbSeat == 5) {
            transferChips(4, 5, this.smallBlind);
        } else if (sbSeat == 6) {
            transferChips(5, 6, this.smallBlind);
        }
        int bbSeat = bigBlindSeat;
        if (bbSeat == 0) {
            betLabels2[0].setText("" + handEvaluator.formatCompact(potTotal -= this.bigBlind));
            PreferenceManager.setChips(PreferenceManager.getChips() - this.bigBlind);
            betAmounts[0] = this.bigBlind;
        } else if (bbSeat == 1) {
            // moveChips does the same work as transferChips, here for the big blind.
            moveChips(0, 1, this.bigBlind);
        } else if (bbSeat == 2) {
            moveChips(1, 2, this.bigBlind);
        } else if (bbSeat == 3) {
            moveChips(2, 3, this.bigBlind);
        } else if (bbSeat == 4) {
            moveChips(3, 4, this.bigBlind);
        } else if (bbSeat == 5) {
            moveChips(4, 5, this.bigBlind);
        } else if (bbSeat == 6) {
            moveChips(5, 6, this.bigBlind);
        }
        // Every seat must match at least the big blind pre-flop.
        currentBet2 = this.bigBlind;
        // Once getGamePlayed() reaches 2, and only when pendingDealCount is not 4, the round is
        // dealt in plain deck order. Otherwise prepareDeal forces a preset combination.
        if (PreferenceManager.getGamePlayed() >= 2 && pendingDealCount != 4) {
            handEvaluator.loadInterstitialIfEnabled();
            this.holeCards = new ArrayList<>();
            this.seat1Cards = new ArrayList<>();
            this.seat2Cards = new ArrayList<>();
            this.seat3Cards = new ArrayList<>();
            this.seat4Cards = new ArrayList<>();
            this.seat5Cards = new ArrayList<>();
            this.seat6Cards = new ArrayList<>();
            // Seat n takes deck cards 2n and 2n + 1, so seat 0 gets cards 0 and 1 and seat 6 cards
            // 12 and 13; the 14 dealt cards are then removed from the deck.
            for (int i = 0; i < 2; i++) {
                this.holeCards.add(this.cardDeck.get(i));
                this.seat1Cards.add(this.cardDeck.get(i + 2));
                this.seat2Cards.add(this.cardDeck.get(i + 4));
                this.seat3Cards.add(this.cardDeck.get(i + 6));
                this.seat4Cards.add(this.cardDeck.get(i + 8));
                this.seat5Cards.add(this.cardDeck.get(i + 10));
                this.seat6Cards.add(this.cardDeck.get(i + 12));
            }
            for (int i2 = 0; i2 < 14; i2++) {
                this.cardDeck.remove(0);
            }
            this.communityCards = new ArrayList<>();
            // The next five cards become the board, sorted by sortCards, and are removed as well.
            for (int i3 = 0; i3 < 5; i3++) {
                this.communityCards.add(this.cardDeck.get(i3));
            }
            this.communityCards = handEvaluator.sortCards(this.communityCards, false);
            StringHelper.newBuilder("<<<<< print middle card size:").append(this.communityCards).toString();
            for (int i4 = 0; i4 < 5; i4++) {
                this.cardDeck.remove(0);
            }
            // PlayingFinishRunnable runs 1.5 s later; prepareDeal posts its own follow-up instead.
            new Handler().postDelayed(new PlayingFinishRunnable(this), 1500L);
            return;
        }
        prepareDeal();
    }

    // Picks a preset card combination for the player's hole cards and the board,
    // then deals the other seats from the rest of the deck
    public final void prepareDeal() {
        handEvaluator.loadInterstitialIfEnabled();
        this.holeCards = new ArrayList<>();
        this.seat1Cards = new ArrayList<>();
        this.seat2Cards = new ArrayList<>();
        this.seat3Cards = new ArrayList<>();
        this.seat4Cards = new ArrayList<>();
        this.seat5Cards = new ArrayList<>();
        this.seat6Cards = new ArrayList<>();

        ArrayList<String> forceCards = new ArrayList<>();
        // mode selects one preset branch below. A value outside 0 to 8 leaves forceCards empty, so
        // everything is dealt from the deck copy.
        int mode = StringHelper.randomInt(9);
        if (mode == 0) {
            int suit = StringHelper.randomInt(4);
            // The draw picks a prefix: 1 gives "l", 2 "c", 3 "k", and anything else "f".
            String prefix = suit == 1 ? "l" : suit == 2 ? "c" : suit == 3 ? "k" : "f";
            // Five cards sharing one prefix, numbered 10, 11, 12, 13 and 1.
            forceCards.add(StringHelper.concatTwo(prefix, "_10"));
            forceCards.add(StringHelper.concatTwo(prefix, "_11"));
            forceCards.add(StringHelper.concatTwo(prefix, "_12"));
            forceCards.add(StringHelper.concatTwo(prefix, "_13"));
            forceCards.add(prefix + "_1");
        } else if (mode == 1) {
            int suit = StringHelper.randomInt(4);
            String prefix = suit == 1 ? "l" : suit == 2 ? "c" : suit == 3 ? "k" : "f";
            // Five cards sharing one prefix, numbered 5 to 9.
            forceCards.add(StringHelper.concatTwo(prefix, "_5"));
            forceCards.add(StringHelper.concatTwo(prefix, "_6"));
            forceCards.add(StringHelper.concatTwo(prefix, "_7"));
            forceCards.add(StringHelper.concatTwo(prefix, "_8"));
            forceCards.add(prefix + "_9");
        } else if (mode == 2) {
            // A draw of 0 is moved to 2, and the same number is used under all four prefixes.
            int val = StringHelper.randomInt(12);
            if (val == 0) val = 2;
            forceCards.add(StringHelper.concatInt("f_", val));
            forceCards.add(StringHelper.concatInt("c_", val));
            forceCards.add(StringHelper.concatInt("l_", val));
            forceCards.add("k_" + val);
        } else if (mode == 3) {
            // A fixed set of seven cards, so nothing is drawn from the deck to pad it.
            forceCards.add("k_8");
            forceCards.add("f_8");
            forceCards.add("c_8");
            forceCards.add("l_2");
            forceCards.add("c_2");
            forceCards.add("c_5");
            forceCards.add("f_9");
        } else if (mode == 4) {
            int filler = StringHelper.randomInt(4);
            String prefix = filler == 1 ? "l" : filler == 2 ? "c" : filler == 3 ? "k" : "f";
            // Four cards sharing one prefix, numbered 1, 2, 5 and 8.
            forceCards.add(StringHelper.concatTwo(prefix, "_1"));
            forceCards.add(StringHelper.concatTwo(prefix, "_2"));
            forceCards.add(StringHelper.concatTwo(prefix, "_5"));
            forceCards.add(prefix + "_8");
        } else if (mode == 5) {
            // Another fixed set of seven cards.
            forceCards.add("c_8");
            forceCards.add("k_9");
            forceCards.add("f_10");
            forceCards.add("l_11");
            forceCards.add("k_12");
            forceCards.add("l_3");
            forceCards.add("f_2");
        } else if (mode == 6) {
            // One number under three prefixes, with 0 moved to 2.
            int val = StringHelper.randomInt(12);
            if (val == 0) val = 2;
            forceCards.add(StringHelper.concatInt("k_", val));
            forceCards.add(StringHelper.concatInt("f_", val));
            forceCards.add("l_" + val);
        } else if (mode == 7) {
            // One number under two prefixes, plus two cards numbered 9.
            int val = StringHelper.randomInt(12);
            if (val == 0) val = 2;
            forceCards.add(StringHelper.concatInt("k_", val));
            forceCards.add("c_" + val);
            forceCards.add("l_9");
            forceCards.add("f_9");
        } else if (mode == 8) {
            // One number under two prefixes.
            int val = StringHelper.randomInt(12);
            if (val == 0) val = 2;
            forceCards.add(StringHelper.concatInt("k_", val));
            forceCards.add("f_" + val);
        }

        // A copy of the deck without the forced cards, so no card is dealt twice; cardDeck itself
        // is left as it was.
        ArrayList<String> safeDeck = new ArrayList<>();
        for (int i = 0; i < cardDeck.size(); i++) {
            safeDeck.add(cardDeck.get(i));
        }
        safeDeck.removeAll(new HashSet<>(forceCards));

        // Pads the forced list to seven cards from the copy's front and removes those cards from
        // the copy. Example: mode 8 forces 2 cards, so 5 are added; mode 3 forces 7, so none are.
        int remaining = 7 - forceCards.size();
        for (int i = 0; i < remaining; i++) {
            forceCards.add(safeDeck.get(i));
        }
        for (int i = 0; i < remaining; i++) {
            safeDeck.remove(0);
        }

        // The first two forced cards become seat 0's hole cards and the remaining five, in order,
        // the board. Example: in mode 0 seat 0 holds the cards numbered 10 and 11 and the board
        // starts with 12, 13 and 1.
        for (int i = 0; i < 2; i++) {
            this.holeCards.add(forceCards.get(i));
        }
        forceCards.remove(0);
        forceCards.remove(0);

        for (int i = 0; i < 2; i++) {
            // Bots take entries 2 to 13 of what is left, and the first 12 entries are removed
            // afterwards.
            this.seat1Cards.add(safeDeck.get(i + 2));
            this.seat2Cards.add(safeDeck.get(i + 4));
            this.seat3Cards.add(safeDeck.get(i + 6));
            this.seat4Cards.add(safeDeck.get(i + 8));
            this.seat5Cards.add(safeDeck.get(i + 10));
            this.seat6Cards.add(safeDeck.get(i + 12));
        }

        for (int i = 0; i < 12; i++) {
            safeDeck.remove(0);
        }

        this.communityCards = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            this.communityCards.add(forceCards.get(i));
        }

        // After 1.5 s, advanceTurn runs dealCards unless the screen is finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                Playing.advanceTurn(Playing.this, 0);
            }
        }, 1500L);
    }


    public AppCompatTextView tableInfoText;
    /**
     * seatFoldCount, actionIndex, rotationCount, dealCounter, turnCounter, roundCounter and
     * raiseCounter hold, in dealCards, the x distances from the deck image to the first card slot
     * of seats 0 to 6; yOffset0 to yOffset12 are the matching y distances.
     */
    public int seatFoldCount;
    public int actionIndex;
    public int dealCounter;
    public int turnCounter;
    public int roundCounter;
    public Handler handler;
    public int yOffset0;
    public int yOffset2;
    public int yOffset4;
    public int yOffset6;
    public int yOffset8;
    public int yOffset10;
    public int yOffset12;
    public AppCompatTextView selectedBuyinAmount;
    public HandEvaluator ev = HandEvaluator.getInstance();
    public ArrayList<String> drawnCards = new ArrayList<>();

    public AppCompatImageView[] seatImages = new AppCompatImageView[7];

    /**
     * Pot for the current hand. payWinner adds the last bets through collectBets, pays this total
     * to the winner and sets it back to 0 before the next hand.
     */
    public long betAmount = 0L;




    public int bettingCount = 0;

    /**
     * Bots marked "Leave" in payWinner's last check; four or more end the table.
     */
    public int leavingCount = 0;

    /**
     * Counts a played game, then shows the dealt hole cards: seat 0's two cards face up and every
     * bot card on the back image. Outside the foreground or while paused it does this at once and
     * posts PreFlopStartTask; otherwise it builds seven deck-to-seat flights, starts the first and
     * attaches a listener to each.
     */
    public final void dealCards() {
        // This runs only while the "israte" flag is unset and the rate count is even and above 1.
        // Counts 2, 4 and 6 set tutorialShown (Dashboard then asks for a rating); 1 and 3 do not.
        if ((!PreferenceManager.prefs.getBoolean("israte", false)) && PreferenceManager.getRateCount() > 1 && PreferenceManager
                .getRateCount() % 2 == 0) {
            ev.tutorialShown = true;
        }

        // GAME_PLAYED counts deals; startRound reads it to choose between a plain and a preset
        // deal.
        int gamePlayed = PreferenceManager.getGamePlayed() + 1;
        PreferenceManager.editor.putInt("GAME_PLAYED", gamePlayed).commit();

        // Table info and back are dimmed and disabled while dealing.
        CardAnimator.setAlpha(tableInfoButton, 0.3f);
        tableInfoButton.setEnabled(false);
        CardAnimator.setAlpha(backButton2, 0.3f);
        backButton2.setEnabled(false);

        if (!ev.isAppInForeground(this) || !PreferenceManager.enabled) {
            // Show the dealt cards at once, without the dealing animation
            CardAnimator.setAlpha(tableInfoButton, 1f);
            tableInfoButton.setEnabled(true);
            CardAnimator.setAlpha(backButton2, 1f);
            backButton2.setEnabled(true);

            CardAnimator.setAlpha(cardSlot0, 1f);
            // Seat 0's cards show their faces; every bot slot below gets the back image.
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

            for (int i = 0; i < communityCardViews.length; i++) {
                communityCardViews[i].setBackgroundResource(getCardResId("deck_card"));
                CardAnimator.setAlpha(communityCardViews[i], 1f);
            }

            // PreFlopStartTask runs 1 s later on a handler bound to this thread.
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

        if (chipSlideOne == null) {
            // deck → cardSlot0
            chipSlideOne = new TranslateAnimation(0f, seatFoldCount, 0f, yOffset0);
            chipSlideOne.setFillAfter(false);
            chipSlideOne.setDuration(150);
        }

        if (chipScaleOne == null) {
            // Seat 0's flight grows the card to 1.8 wide and 2 high around its centre; the bots'
            // flights use 1.2 by 1.3.
            chipScaleOne = new ScaleAnimation(1f, 1.8f, 1f, 2f,
                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            chipScaleOne.setDuration(150);
            chipScaleOne.setFillAfter(false);
        }

        if (bettingAnimation == null) {
            bettingAnimation = new AnimationSet(true);
            bettingAnimation.setFillAfter(false);
            bettingAnimation.addAnimation(chipScaleOne);
            bettingAnimation.addAnimation(chipSlideOne);
        }

        // Brought to the front so the flying card draws over the seats.
        deckImage.bringToFront();
        // Only the first flight starts here; the others are built below and given listeners.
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
        // ANIMATION 5: deckImage → actionImage
        // ==========================================
        if (cardSlideOne == null) {
            cardSlideOne = new TranslateAnimation(0f, roundCounter, 0f, yOffset10);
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
        // ANIMATION 6: deckImage → cardImageTwo
        // ==========================================
        if (cardSlideTwo == null) {
            cardSlideTwo = new TranslateAnimation(0f, turnCounter, 0f, yOffset8);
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

        // MusicPlayerRunnable is posted to the music player's handler as the deal starts.
        musicPlayer.handler.post(new MusicPlayerRunnable(musicPlayer, getApplicationContext()));

        String activityName = seatActions[1];

        // One listener per flight; SeatAnimEnd0Listener belongs to seat 0's flight.
        bettingAnimation.setAnimationListener(new SeatAnimEnd0Listener(this));

        betAnimation.setAnimationListener(new SeatAnimEnd1Listener(this));
        actionAnimation.setAnimationListener(new PlayingAnimationEndListener(this));

        deckToSeat3Anim.setAnimationListener(new PlayingSecondAnimationEndListener(this));
        betFlySet.setAnimationListener(new SeatAnimEnd4Listener(this));

        blindSet.setAnimationListener(new SeatAnimEnd5Listener(this));

        deckToSeat6Anim.setAnimationListener(new SeatAnimEnd6Listener(this));
    }

    /**
     * Pays the pot to seat seatDeviceId and schedules the next hand. A win by seat 0 goes to
     * potTotal and the stored chips and counts as a won game; a bot's win goes to its otherChips
     * entry. After 7 s it drops bots too short to stay, resets the hand state and calls
     * startRound, or shows an error dialog when the user's stack or the table runs out.
     */
    public final void payWinner(int seatDeviceId) {
        // Bets still out in a round that folds closed join the pot first.
        betAmount += collectBets(this);
        // Seat 0: the stored chips and potTotal both grow by the pot. Example: potTotal 900 and a
        // pot of 600 give 1500.
        if (seatDeviceId == 0) {
            PreferenceManager.setChips(PreferenceManager.getChips() + betAmount);
            long chips = potTotal += betAmount;
            betLabels2[0].setText(StringHelper.newBuilder("").append(ev.formatCompact(chips)).toString());

            // commit() writes synchronously, so the incremented win count is already stored when
            // updateCompLevel reads it two steps later.
            int gameWon = PreferenceManager.getGameWon() + 1;
            PreferenceManager.editor.putInt("GAME_WON", gameWon).commit();

            // complevel_progress counts wins since the last level; updateCompLevel zeroes it on
            // every tenth win.
            int progress = PreferenceManager.getCompLevelProgress() + 1;
            PreferenceManager.editor.putInt("complevel_progress", progress).commit();

            // Example: the 20th win raises the comp level by one.
            updateCompLevel(PreferenceManager.getGameWon());

        } else if (seatDeviceId == 1) {
            // Bot seat n is credited at otherChips index n - 1 and its stack label refreshed.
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
                // Nothing runs once the screen is finishing.
                if (!isFinishing()) {

                    leavingCount = 0;

                    // Play goes on only while the user's stack is above one big blind; otherwise
                    // the Not Enough Chips dialog ends it.
                    if (potTotal > bigBlind) {

                        // Opponents who can no longer cover two big blinds leave the table
                        for (int i = 1; i < seatActions.length; i++) {
                            // Example: with a big blind of 100, any bot under 200 leaves. Seat 0
                            // is never marked here, and a bot that left earlier is counted again.
                            if (otherChips.get(i - 1) <= 0L || otherChips.get(i - 1) < bigBlind * 2) {
                                seatActions[i] = "Leave";
                                leavingCount++;
                            }
                        }

                        for (int i = 0; i < seatActions.length; i++) {
                            if (seatActions[i].equals("Leave")) {
                                avatars[i].setVisibility(View.INVISIBLE);
                                bankLabels[i].setVisibility(View.INVISIBLE);
                                actionLabels[i].setVisibility(View.INVISIBLE);
                                nameTexts[i].setVisibility(View.INVISIBLE);
                                chipImages[i].setVisibility(View.INVISIBLE);
                            }
                        }

                        // Four or more leavers end the table; with fewer a new hand starts.
                        if (leavingCount < 4) {
                            callCount = 0;
                            checkCount = 0;
                            dealIndex = 0;
                            seat3DealCount = 0;
                            actionCount2 = 0;
                            cardIndex = 0;
                            betCount = 0;

                            boardStatusText.setVisibility(View.GONE);
                            betText.setText("");
                            betText.setVisibility(View.VISIBLE);

                            // Clears every action except "Leave", so leavers stay out of later
                            // hands.
                            for (int i = 0; i < seatActions.length; i++) {
                                if (!seatActions[i].equals("Leave"))
                                    seatActions[i] = "";
                            }

                            // The seat chosen here is stored before startRound uses it, so the
                            // per-hand counters above must already be reset by this point.
                            actingSeat = findNextEmptySeat(actingSeat);
                            // Blind seats, bets and round markers go back to their starting
                            // values; startRound sets the blinds again.
                            smallBlindSeat = -1;
                            bigBlindSeat = -1;
                            currentBet2 = 0;
                            betAmount = 0L;
                            actionCount = 0;
                            currentTurnSeat = -1;
                            callSeat = -1;
                            firstActorRound2 = -1;
                            firstActorRound3 = -1;
                            handIndex = 0;

                            // Board views are emptied and hidden.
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

                            for (int i = 0; i < dealerLabels.length; i++) {
                                dealerLabels[i].setVisibility(View.INVISIBLE);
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

                            // A fresh deck from HandEvaluator.cardIds, shuffled twice, replaces
                            // what the last hand left.
                            cardDeck = new ArrayList<>();
                            for (int i = 0; i < HandEvaluator.cardIds.length; i++) {
                                cardDeck.add(HandEvaluator.cardIds[i]);
                            }
                            Collections.shuffle(cardDeck);
                            Collections.shuffle(cardDeck);

                            // Deals the next hand with the dealer moved on.
                            startRound(actingSeat);

                            // Undoes the 0.3 alpha that setSeatAction gave folded seats.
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


    public AppCompatImageView dealCardImage;
    public AppCompatTextView headerText;
    public AppCompatTextView statusText;
    public AppCompatTextView labelText;
    public AppCompatTextView potChipText;
    public AppCompatTextView boardStatus;
    /**
     * boardCardDx0 to boardCardDx4 and boardCardDy0 to boardCardDy4 are the deck-to-board
     * distances measured in scheduleShowdown's all-in run-out.
     */
    public int boardCardDx0;
    public AppCompatImageView seat0Card1;
    public int boardCardDx1;
    public AppCompatImageView seat0Card2;
    public int boardCardDx2;
    public AppCompatImageView seat1Card1;
    public int boardCardDx3;
    public AppCompatImageView seat1Card2;
    public int boardCardDx4;
    public AppCompatImageView seat2Card1;
    public AppCompatImageView seat2Card2;
    public AppCompatImageView seat3Card1;
    public AppCompatImageView seat3Card2;
    public AppCompatImageView seat4Card1;
    public AppCompatImageView seat4Card2;
    public AppCompatImageView seat5Card1;
    public AppCompatImageView seat5Card2;
    public int boardCardDy0;
    public AppCompatImageView seat6Card1;
    public int boardCardDy1;
    public AppCompatImageView seat6Card2;
    public int boardCardDy2;
    public int boardCardDy3;
    public AppCompatTextView betChip1;
    public int boardCardDy4;
    public AppCompatTextView betChip2;
    public AppCompatTextView[] betChipTexts = new AppCompatTextView[7];
    public AppCompatTextView[] actionTexts = new AppCompatTextView[7];
    public int[] actionBetAmounts = new int[7];
    public AppCompatTextView[] chipActionText = new AppCompatTextView[7];
    public AppCompatTextView[] cardActionText = new AppCompatTextView[7];
    public AppCompatImageView[] boardCard = new AppCompatImageView[5];
    public String[] actionStrings = new String[7];
    public long sumAmount = 0L;
    /**
     * Run-out flights built by scheduleShowdown. dealSet2 and dealSet5 are the same fields
     * revealCommunityCards builds, so whichever method builds one first fixes its scale and
     * distance for both.
     */
    public AnimationSet dealSet1 = null;
    public AnimationSet dealSet3 = null;
    public AnimationSet dealSet4 = null;
    public TranslateAnimation dealMove1 = null;
    public TranslateAnimation dealMove2 = null;
    public TranslateAnimation dealMove3 = null;
    public TranslateAnimation dealMove4 = null;
    public TranslateAnimation dealMove5 = null;
    public ScaleAnimation dealScale1 = null;
    public ScaleAnimation dealScale2 = null;
    public ScaleAnimation dealScale3 = null;
    public ScaleAnimation dealScale4 = null;
    public ScaleAnimation dealScale5 = null;
    public int increasePlayerBet = 0;
    public int show_hand = 0;
    public TranslateAnimation[] betMoveAnims = new TranslateAnimation[7];
    public AppCompatImageView[] seatChipImages = new AppCompatImageView[7];
    public int delayedActionCheck = 0;
    /**
     * Bot wins in a row: showResult adds 1 for a bot win and resets it to 0 when seat 0 wins. At
     * exactly 4, startRound uses the preset deal.
     */
    public int pendingDealCount = 0;

    /**
     * Shows the result for seat: the hand name, dimming of cards not in winnerHandRanking, the
     * winner animation, then the pot slide and payWinner. winnerHandRanking holds the cards that
     * stay bright; an empty list leaves every card at full opacity.
     */
    public final void showResult(int seat, String message, ArrayList<String> winnerHandRanking) {
        String print = "<<<<<< print Highlight Card:" + winnerHandRanking;
        // Keeps the winner's slot equal to its shown action text.
        seatActions[seat] = actionLabels[seat].getText().toString();

        if (!message.equals("")) {
            boardStatusText.setText("" + message);
            boardStatusText.setVisibility(View.VISIBLE);
        }

        if (winnerHandRanking.size() > 0) {
            // Dim the board cards that are not part of the winning hand
            for (int i = 0; i < communityCards.size(); i++) {
                // A board card stays bright only if an equal string is in winnerHandRanking.
                boolean winningHand = false;
                String card = communityCards.get(i);
                for (int j = 0; j < winnerHandRanking.size(); j++) {
                    String getHand = winnerHandRanking.get(j);
                    if (getHand.equals(card)) {
                        winningHand = true;
                        break;
                    }

                }
                if (!winningHand) {
                    CardAnimator.setAlpha(communityCardViews[i], 0.3f);
                }
            }

            // The winner's own hole cards that are not in the hand are dimmed too, through that
            // seat's slots.
            if (seat == 0) {
                for (int i = 0; i < holeCards.size(); i++) {
                    if (!listContains(winnerHandRanking, holeCards.get(i))) {
                        if (i == 0) {
                            CardAnimator.setAlpha(cardSlot0, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(cardSlot1, 0.3f);
                        }
                    }
                }
            } else if (seat == 1) {
                for (int i = 0; i < seat1Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat1Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(cardSlot2, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(cardSlot3, 0.3f);
                        }
                    }
                }
            } else if (seat == 2) {
                for (int i = 0; i < seat2Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat2Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(cardSlot4, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(cardSlot5, 0.3f);
                        }
                    }
                }
            } else if (seat == 3) {
                for (int i = 0; i < seat3Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat3Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(cardSlot6, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(avatarImage, 0.3f);
                        }
                    }
                }
            } else if (seat == 4) {
                for (int i = 0; i < seat4Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat4Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(cardImageTwo, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(cardImageThree, 0.3f);
                        }
                    }
                }
            } else if (seat == 5) {
                for (int i = 0; i < seat5Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat5Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(actionImage, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(cardImageFive, 0.3f);
                        }
                    }
                }
            } else if (seat == 6) {
                for (int i = 0; i < seat6Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat6Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(boardCardOne, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(boardCardTwo, 0.3f);
                        }
                    }
                }
            }


        }
        showWinner(seat);
        // The pot chip slides only when isAppInForeground reports true. When it reports false,
        // payWinner runs at once with no slide and no sound.
        if (handEvaluator.isAppInForeground(getApplicationContext())) {
            // Slide distance from the pot text to the winner's chip image, in screen pixels.
            int xValue = getViewX(chipImages[seat]) - getViewX(betText);
            int yValue = getViewY(chipImages[seat]) - getViewY(betText);

            slideAnimation = new TranslateAnimation(0, xValue, 0, yValue);
            slideAnimation.setFillAfter(false);
            slideAnimation.setDuration(1000);
            betText.bringToFront();
            betText.startAnimation(slideAnimation);

            // The sound is played through the music player's handler
            Handler soundHandler = musicPlayer.handler;
            try {
                soundHandler.post(new BetSoundRunnable(musicPlayer, this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // WinnerChipListener takes over when the slide ends.
            slideAnimation.setAnimationListener(new WinnerChipListener(this, seat));
        } else {
            payWinner(seat);
        }
        // Example: three bot wins in a row leave 3; a fourth makes 4 and the next deal is preset;
        // a fifth makes 5 and deals go back to plain until seat 0 wins.
        if (seat != 0) {
            pendingDealCount++;
        } else {
            pendingDealCount = 0;
        }
    }

    /**
     * Ends a betting round. betAction is the round just ended, 1 to 4, and callNum how many board
     * cards are face up next. It moves the bets towards the pot, then either reveals more board
     * cards after 1.5 s, settles a hand left to one seat, or, when some seat is all-in, runs the
     * board out with no more betting.
     */
    public final void scheduleShowdown(int betAction, int callNum) {
        // Turn indicators are stopped before the round ends.
        clearWinnerAnimations();
        boolean isAllIn = false;

        // Every slot of seatActions must be non-null here, because each one is compared with
        // equals. showResult fills a slot from that seat's action text.
        for (int i = 0; i < seatActions.length; i++) {
            if (seatActions[i].equals("All-in")) {
                isAllIn = true;
                break;
            }
        }

        // A user stack of zero is handled like an all-in, so the rest of the board is run out
        // instead of waiting for more betting.
        if (potTotal == 0) {
            isAllIn = true;
        }
        // Starts the chip slides and the 1 s ChipTextUpdater before anything else.
        animateBetsToPot(betAction, isAllIn);

        if (betAction != 4 && !isAllIn) {
            // Only one seat is left in, so the hand is settled now without waiting for the slides.
            if (allButOneFolded()) {
                determineWinner(this); // pays the one seat that has not folded or left
            } else {
                final int callNumFinal = callNum;
                final int betActionFinal = betAction;
                // Next round after 1.5 s, unless the screen is finishing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing())
                            revealCommunityCards(Playing.this, callNumFinal, betActionFinal);
                    }
                }, 1500);
            }
        } else {
            final int betActionFinal = betAction;
            final int callNumFinal = callNum;
            // The last round without an all-in does nothing more here; animateBetsToPot has
            // already posted PlayingRefreshTask for that case.
            if (isAllIn) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            // Clears the table bets before the run-out.
                            collectBets(Playing.this);
                            if (betActionFinal != 4) {
                                int shownCards = callNumFinal;
                                if (!handEvaluator.isAppInForeground(Playing.this) || !PreferenceManager.enabled) {
                                    // Without animation the board cards are shown at once
                                    for (int i = 0; i < communityCardViews.length; i++) {
                                        communityCardViews[i].setBackgroundResource(getCardResId(communityCards.get(i)));
                                        CardAnimator.setAlpha(communityCardViews[i], 1.0F);
                                        if (i < shownCards) {
                                            communityCardViews[i].setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // PlayingDelayedRunnable follows after 1 s.
                                    new Handler().postDelayed(new PlayingDelayedRunnable(Playing.this), 1000);
                                    return;
                                }
                                deckImage.setVisibility(View.VISIBLE);
                                // Each target is the board card's offset from the deal image plus
                                // a scaled margin of 15. With the board card at x 300, the deal
                                // image at x 100 and scaleWidth(15) returning 20, boardCardDx0 is
                                // 220.
                                int deltaX = getImageX(communityCardViews[0]) - getImageX(deckImage);
                                boardCardDx0 = handEvaluator.scaleWidth(15) + deltaX;
                                int deltaY = getImageY(communityCardViews[0]) - getImageY(deckImage);
                                boardCardDy0 = handEvaluator.scaleHeight(15) + deltaY;
                                deltaX = getImageX(communityCardViews[1]) - getImageX(deckImage);
                                boardCardDx1 = handEvaluator.scaleWidth(15) + deltaX;
                                deltaY = getImageY(communityCardViews[1]) - getImageY(deckImage);
                                boardCardDy1 = handEvaluator.scaleHeight(15) + deltaY;
                                deltaX = getImageX(communityCardViews[2]) - getImageX(deckImage);
                                boardCardDx2 = handEvaluator.scaleWidth(15) + deltaX;
                                deltaY = getImageY(communityCardViews[2]) - getImageY(deckImage);
                                boardCardDy2 = handEvaluator.scaleHeight(15) + deltaY;
                                deltaX = getImageX(communityCardViews[3]) - getImageX(deckImage);
                                boardCardDx3 = handEvaluator.scaleWidth(15) + deltaX;
                                deltaY = getImageY(communityCardViews[3]) - getImageY(deckImage);
                                boardCardDy3 = handEvaluator.scaleHeight(15) + deltaY;
                                deltaX = getImageX(communityCardViews[4]) - getImageX(deckImage);
                                boardCardDx4 = handEvaluator.scaleWidth(15) + deltaX;
                                deltaY = getImageY(communityCardViews[4]) - getImageY(deckImage);
                                boardCardDy4 = handEvaluator.scaleHeight(15) + deltaY;

                                // Deal animations are created once and reused
                                if (dealMove1 == null) {
                                    dealMove1 = new TranslateAnimation(0.0F, boardCardDx0, 0.0F, boardCardDy0);
                                    dealMove1.setFillAfter(false);
                                    dealMove1.setDuration(200);
                                }
                                if (dealScale1 == null) {
                                    dealScale1 = new ScaleAnimation(1.0F, 1.4F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
                                    dealScale1.setFillAfter(false);
                                    dealScale1.setDuration(200);
                                }
                                if (dealSet1 == null) {
                                    dealSet1 = new AnimationSet(true);
                                    dealSet1.setFillAfter(false);
                                    dealSet1.addAnimation(dealScale1);
                                    dealSet1.addAnimation(dealMove1);
                                }
                                if (dealMove2 == null) {
                                    dealMove2 = new TranslateAnimation(0.0F, boardCardDx1, 0.0F, boardCardDy1);
                                    dealMove2.setFillAfter(false);
                                    dealMove2.setDuration(200);
                                }
                                if (dealScale2 == null) {
                                    dealScale2 = new ScaleAnimation(1.0F, 1.4F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
                                    dealScale2.setFillAfter(false);
                                    dealScale2.setDuration(200);
                                }
                                if (dealSet2 == null) {
                                    dealSet2 = new AnimationSet(true);
                                    dealSet2.setFillAfter(false);
                                    dealSet2.addAnimation(dealScale2);
                                    dealSet2.addAnimation(dealMove2);
                                }
                                if (dealMove3 == null) {
                                    dealMove3 = new TranslateAnimation(0.0F, boardCardDx2, 0.0F, boardCardDy2);
                                    dealMove3.setFillAfter(false);
                                    dealMove3.setDuration(200);
                                }
                                if (dealScale3 == null) {
                                    dealScale3 = new ScaleAnimation(1.0F, 1.4F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
                                    dealScale3.setFillAfter(false);
                                    dealScale3.setDuration(200);
                                }
                                if (dealSet3 == null) {
                                    dealSet3 = new AnimationSet(true);
                                    dealSet3.setFillAfter(false);
                                    dealSet3.addAnimation(dealScale3);
                                    dealSet3.addAnimation(dealMove3);
                                }
                                if (dealMove4 == null) {
                                    dealMove4 = new TranslateAnimation(0.0F, boardCardDx3, 0.0F, boardCardDy3);
                                    dealMove4.setFillAfter(false);
                                    dealMove4.setDuration(200);
                                }
                                if (dealScale4 == null) {
                                    // dealScale4 and dealScale5 grow the height from 1.5 to 2.0,
                                    // unlike the first three.
                                    dealScale4 = new ScaleAnimation(1.0F, 1.4F, 1.5F, 2.0F, 1, 0.5F, 1, 0.5F);
                                    dealScale4.setFillAfter(false);
                                    dealScale4.setDuration(200);
                                }
                                if (dealSet4 == null) {
                                    dealSet4 = new AnimationSet(true);
                                    dealSet4.setFillAfter(false);
                                    dealSet4.addAnimation(dealScale4);
                                    dealSet4.addAnimation(dealMove4);
                                }
                                if (dealMove5 == null) {
                                    dealMove5 = new TranslateAnimation(0.0F, boardCardDx4, 0.0F, boardCardDy4);
                                    dealMove5.setFillAfter(false);
                                    dealMove5.setDuration(200);
                                }
                                if (dealScale5 == null) {
                                    dealScale5 = new ScaleAnimation(1.0F, 1.4F, 1.5F, 2.0F, 1, 0.5F, 1, 0.5F);
                                    dealScale5.setFillAfter(false);
                                    dealScale5.setDuration(200);
                                }
                                if (dealSet5 == null) {
                                    dealSet5 = new AnimationSet(true);
                                    dealSet5.addAnimation(dealScale5);
                                    dealSet5.addAnimation(dealMove5);
                                    dealSet5.setFillAfter(false);
                                }
                                // shownCards picks which flight starts; the listeners below are
                                // set whatever it is, and PlayingCardThirdListener receives
                                // shownCards.
                                if (shownCards == 3) {
                                    deckImage.startAnimation(dealSet1);
                                }
                                dealSet1.setAnimationListener(new PlayingCardFirstListener(Playing.this));
                                dealSet2.setAnimationListener(new PlayingCardSecondListener(Playing.this));
                                dealSet3.setAnimationListener(new PlayingCardThirdListener(Playing.this, shownCards));
                                if (shownCards == 4) {
                                    deckImage.startAnimation(dealSet4);
                                }
                                dealSet4.setAnimationListener(new PlayingCardFourthListener(Playing.this));
                                if (shownCards == 5) {
                                    deckImage.startAnimation(dealSet5);
                                }
                                dealSet5.setAnimationListener(new PlayingCardFinalListener(Playing.this));
                            } else {
                                // Last round with an all-in: the winner is found after the 1.5 s
                                // delay.
                                determineWinner(Playing.this);
                            }
                        }
                    }
                }, 1500);
            }
        }
    }

    /**
     * Slides each betting seat's chip to the pot, but only when isAppInForeground reports true
     * and PreferenceManager.enabled is set.
     */
    public final void animateBetsToPot(int betAction, boolean isAllIn) {

        if (handEvaluator.isAppInForeground(this) && PreferenceManager.enabled) {
            // Every seat with a bet above 0 is shown and brought forward so its chip draws over
            // the table.
            for (int i = 0; i < betLabels.length; i++) {
                if (betAmounts[i] > 0) {
                    betLabels[i].setVisibility(View.VISIBLE);
                    betLabels[i].bringToFront();

                }
            }

            for (int i = 0; i < betMoveAnims.length; i++) {
                if (betAmounts[i] > 0) {
                    // Each slide runs from the seat's bet label to betText over 1000 ms.
                    int xValue = getViewX(betText) - getViewX(betLabels[i]);
                    int yValue = getViewY(betText) - getViewY(betLabels[i]);
                    betMoveAnims[i] = new TranslateAnimation(0, xValue, 0, yValue);
                    betMoveAnims[i].setDuration(1000);
                    betMoveAnims[i].setFillAfter(false);
                }
            }

            for (int i = 0; i < betLabels.length; i++) {
                if (betAmounts[i] > 0) {
                    betLabels[i].startAnimation(betMoveAnims[i]);
                    // BetChipListener receives the seat index when that seat's slide ends.
                    betMoveAnims[i].setAnimationListener(new BetChipListener(this, i));
                }
            }
        }

        // ChipTextUpdater runs after 1 s whether or not anything slid.
        new Handler().postDelayed(new ChipTextUpdater(this, betAction), 1000);

        if (!isAllIn && betAction == 4) {
            // Last round without an all-in: PlayingRefreshTask runs after 2 s.
            new Handler().postDelayed(new PlayingRefreshTask(Playing.this), 2000);
        }


    }

    /**
     * Pre-flop bot choice from cardArray, the seat's two hole cards. With isCall true it returns
     * "Raise", "Call" or "Fold"; with isCall false it returns "Check" or "Fold". A list of any
     * other size skips every hand test.
     */
    public final String chooseAction(ArrayList<String> cardArray, boolean isCall) {
        boolean call = false;

        if (cardArray.size() == 2) {

            if (isCall) {
                boolean chance = false;

                // A pair raises when its rank is above 10 or is 1. Example: two cards of rank 12
                // raise; two of rank 7 only call.
                if (handEvaluator.getRank(cardArray.get(0)) == handEvaluator.getRank(cardArray.get(1))) {
                    for (int i = 0; i < cardArray.size(); i++) {
                        if (handEvaluator.getRank(cardArray.get(i)) > 10 || handEvaluator.getRank(cardArray.get(0)) == 1) {
                            chance = true;
                            break;
                        }
                    }
                }

                if (chance) {
                    return "Raise";
                }
            }
            if (!call) {
                // A pair or two cards of the same suit are playable.
                if (handEvaluator.getRank(cardArray.get(0)) == handEvaluator.getRank(cardArray.get(1))) {
                    call = true;
                } else {
                    if (handEvaluator.getSuit(cardArray.get(0)).equals(handEvaluator.getSuit(cardArray.get(1)))) {
                        call = true;
                    } else {
                        call = false;
                    }
                }
            }
            if (!call) {
                // Collections.sort reorders the list passed in, which is the seat's own card list,
                // so that seat's cards keep the sorted order afterwards.
                Collections.sort(cardArray, handEvaluator.new RankComparator());

                // Ranks that differ by one after sorting, or ranks 1 and 2, are playable. Example:
                // if the sort leaves 7 then 8 they count; 7 then 9 do not.
                if (handEvaluator.getRank(cardArray.get(0)) + 1 == handEvaluator.getRank(cardArray.get(1))) {
                    call = true;
                } else {
                    if (handEvaluator.getRank(cardArray.get(0)) == 1) {
                        if (handEvaluator.getRank(cardArray.get(1)) == 2) {
                            call = true;
                        } else {
                            call = false;
                        }
                    } else {
                        call = false;
                    }
                }
            }

            if (!call) {
                // An ace or king, as hasAceOrKing reports, makes the hand playable.
                if (handEvaluator.hasAceOrKing(cardArray)) {
                    call = true;
                } else {
                    call = false;
                }
            }
        }

        if (!call) {
            if (isCall) {
                // An unplayable hand still calls when isCall is true and three or more seats have
                // folded. Example: with three folds it returns "Call"; with two it returns "Fold";
                // with isCall false it is always "Fold".
                if (countFolded() >= 3) {
                    return "Call";
                } else {
                    return "Fold";
                }

            } else {
                return "Fold";
            }
        } else {
            if (isCall) {
                return "Call";
            } else {
                return "Check";
            }
        }
    }

    /**
     * Bot answer to a standing raise pre-flop, from the seat's two hole cards; it returns only
     * "Call" or "Fold". Pairs and same-suit cards call, an ace or king depends on the coin toss
     * below, two high ranks call, and everything else calls only when three or more seats have
     * folded.
     */
    public final String chooseAutoAction(ArrayList<String> cardArray) {
        if (cardArray.size() == 2) {

            if (handEvaluator.getRank(cardArray.get(0)) == handEvaluator.getRank(cardArray.get(1))) {
                return "Call";
            }
            if (handEvaluator.getSuit(cardArray.get(0)).equals(handEvaluator.getSuit(cardArray.get(1)))) {
                return "Call";
            }

            // With an ace or king the call is a coin toss
            if (handEvaluator.hasAceOrKing(cardArray)) {
                // randomInt(2) returning 1 calls. Any other result folds, unless at least three
                // seats have folded, as below. Either way, the high-card test below is not reached.
                if (StringHelper.randomInt(2) == 1) {
                    return "Call";
                }
                return countFolded() >= 3 ? "Call" : "Fold";
            }

            // Sorting reorders the seat's own card list in place.
            Collections.sort(cardArray, handEvaluator.new RankComparator());
            // Both ranks above 10, or a first rank of 1 with a second above 10, call.
            if ((handEvaluator.getRank(cardArray.get(0)) == 1 || handEvaluator.getRank(cardArray.get(0)) > 10)
                    && handEvaluator.getRank(cardArray.get(1)) > 10) {
                return "Call";
            }
        }

        if (countFolded() >= 3) {
            return "Call";
        }
        return "Fold";
    }


    /**
     * btn_chek view, hidden in onCreate; a click on it plays the winner animation on seat 1.
     */
    public AppCompatTextView boardLabelFour;
    /**
     * chipImageOne is the music toggle (music_bk).
     */
    public AppCompatImageView cardImageOne, cardImageFour;
    /**
     * The quit button (quite): hides the overlay and opens the exit dialog.
     */
    public AppCompatTextView backButton;
    /**
     * chipImageThree is the sound toggle (sound_bk) and chipImageFive closes the overlay
     * (btnexit).
     */
    public AppCompatImageView chipImageThree, chipImageFive;

    /**
     * magic_btn layout, which opens Magic_bonus once the countdown has finished.
     */
    public ConstraintLayout magicBonusLayout;

    @Override
    public void onClick(View v) {
        // ignore clicks that come less than a second after the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        
        // Opens Table_info with the two blind sizes.
        if (v == tableInfoButton) {
            tableInfoButton.startAnimation(buttonAnimation);
            Bundle bundle = new Bundle();
            bundle.putInt("Small Blind", smallBlind);
            bundle.putInt("Big Blind", bigBlind);
            openActivity(activity, Table_info.class, bundle);
        } else if (v == boardLabelFour) {
            showWinner(1);
        } else if (v == backButton2) {

            backButton2.startAnimation(buttonAnimation);
            // Shows the overlay group (exitgrp).
            bettingGroup.setVisibility(View.VISIBLE);
        } else if (v == chipImageFive) {
            chipImageFive.startAnimation(buttonAnimation);
            bettingGroup.setVisibility(View.GONE);
        } else if (v == backButton) {
            backButton.startAnimation(buttonAnimation);
            bettingGroup.setVisibility(View.GONE);
            showExitDialog();
        } else if (v == chipImageThree) {
            // Flips the stored sound flag and refreshes its label.
            if(PreferenceManager.isSoundOn()){
                PreferenceManager.setSound(false);
            }else {
                PreferenceManager.setSound(true);
            }
            updateSoundButton();
        } else if (v == chipImageOne) {
            // Flips the stored music flag, stopping or starting playback to match.
            if (PreferenceManager.isMusicOn()) {
                PreferenceManager.setMusic(false);
                getApplicationContext();
                musicPlayer.stop();
            } else {
                PreferenceManager.setMusic(true);
                getApplicationContext();
                musicPlayer.play();
            }
            updateMusicButton();
        } else if (v == foldLabel) {
            foldLabel.startAnimation(buttonAnimation);
            bettingGroup.setVisibility(View.GONE);
            Intent intent = new Intent(getApplicationContext(), Howtoplay.class);
            startActivity(intent);
        } else if (v == callButton) {
            try {
                // The buttons are hidden first; highlightSeat may show them again when the call
                // cannot go ahead.
                callButton.startAnimation(buttonAnimation);

                foldButton.setVisibility(View.GONE);
                callButton.setVisibility(View.GONE);
                raiseButton.setVisibility(View.GONE);

                // The branch order matters. A standing raise wins over the blind cases, and
                // bigBlindSeat is tested before smallBlindSeat.
                if (anyRaise()) {
                    // A call goes ahead only when potTotal is strictly greater than currentBet2.
                    // Otherwise the buttons come back for the user to choose again.
                    if (potTotal <= currentBet2) {
                        highlightSeat(0);
                        return;
                    }

                    // The call pays the whole currentBet2 on top of what seat 0 already has in.
                    // Example: a big blind of 100 followed by a call of a 300 raise leaves
                    // betAmounts[0] at 400.
                    setSeatAction(0, "Call");
                    placeBet(0, currentBet2);

                    // Seat 1 holds the standing raise, so this call closes pre-flop.
                    if (currentTurnSeat == 1) {
                        scheduleShowdown(1, 3);
                        return;
                    }

                } else if (bigBlindSeat == 0) {

                    // The big blind with no raise closes pre-flop without moving chips.
                    setSeatAction(0, "Call");
                    scheduleShowdown(1, 3);
                    return;

                } else if (smallBlindSeat == 0) {

                    // The small blind tops up by one more small blind. Example: 50 posted plus 50
                    // paid makes 100 against a big blind of 100.
                    setSeatAction(0, "Call");
                    placeBet(0, smallBlind);

                } else {
                    // Any other seat pays the big blind, but only with more than that in its
                    // stack.
                    if (potTotal <= bigBlind) {
                        highlightSeat(0);
                        return;
                    }

                    setSeatAction(0, "Call");
                    placeBet(0, bigBlind);
                }

                // The turn passes to seat 1's pre-flop move.
                handleSeatTurn(1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == foldButton) {
            try {
                foldButton.startAnimation(buttonAnimation);

                foldButton.setVisibility(View.GONE);
                callButton.setVisibility(View.GONE);
                raiseButton.setVisibility(View.GONE);
                callCheckLabel.setVisibility(View.GONE);

                // setSeatAction also dims seat 0's avatar, stack, label and name.
                setSeatAction(0, "Fold");

                // If one seat alone is on Raise, Check or Call and no seat is still on "", that
                // seat takes the pot now.
                if (isSingleActiveAction() && !hasEmptyAction()) {
                    clearWinnerAnimations();
                    showHoleCards();
                    showResult(getSoleActorIndex(), "", new ArrayList<>());
                    return;
                }

                if (currentRound.equals("pre-flop")) {

                    // The big blind's fold closes pre-flop; any other fold passes to seat 1.
                    if (bigBlindSeat == 0) {
                        scheduleShowdown(1, 3);
                        return;
                    }
                    handleSeatTurn(1);
                    return;
                }

                if (currentRound.equals("second_round")) {

                    // When seat 0 is callSeat and nobody raised, its fold closes the flop.
                    if (callSeat == 0 && !anyRaise()) {
                        scheduleShowdown(2, 4);
                        return;
                    }
                    // Seat 1 has not acted yet, so the flop walker goes on from there.
                    if (seatActions[1].equals("")) {
                        showTurn(1);
                        return;
                    }
                    if (!hasEmptyAction() && noRaises()) {
                        scheduleShowdown(2, 4);
                        return;
                    }
                    if (hasEmptyAction()) {
                        showTurn(1);
                        return;
                    }
                    // With a raise standing, findNextCheck(0) looks for a seat between seat 0 and
                    // the raiser still on "Check"; finding none closes the round.
                    if (anyRaise()) {
                        int nextRaiser = findNextCheck(0);
                        if (nextRaiser == -1) {
                            scheduleShowdown(2, 4);
                            return;
                        }
                        showTurn(nextRaiser);
                    } else {
                        if (hasEmptyAction()) {
                            return;
                        }
                        scheduleShowdown(2, 4);
                    }
                    return;
                }

                if (currentRound.equals("third_round")) {

                    // Same sequence as the flop, with the third-round walker and
                    // scheduleShowdown(3, 5).
                    if (callSeat == 0 && !anyRaise()) {
                        scheduleShowdown(3, 5);
                        return;
                    }
                    if (seatActions[1].equals("")) {
                        handleSeatRaise(1);
                        return;
                    }
                    if (!hasEmptyAction() && noRaises()) {
                        scheduleShowdown(3, 5);
                        return;
                    }
                    if (hasEmptyAction()) {
                        handleSeatRaise(1);
                        return;
                    }
                    if (anyRaise()) {
                        int nextRaiser = findNextCheck(0);
                        if (nextRaiser == -1) {
                            scheduleShowdown(3, 5);
                            return;
                        }
                        handleSeatRaise(nextRaiser);
                    } else {
                        if (hasEmptyAction()) {
                            return;
                        }
                        scheduleShowdown(3, 5);
                    }
                    return;
                }

                if (currentRound.equals("four_round")) {

                    // Same sequence again for the river, with handleSeatBet and
                    // scheduleShowdown(4, 5).
                    if (callSeat == 0 && !anyRaise()) {
                        scheduleShowdown(4, 5);
                        return;
                    }
                    if (seatActions[1].equals("")) {
                        handleSeatBet(1);
                        return;
                    }
                    if (!hasEmptyAction() && noRaises()) {
                        scheduleShowdown(4, 5);
                        return;
                    }
                    if (hasEmptyAction()) {
                        handleSeatBet(1);
                        return;
                    }
                    if (anyRaise()) {
                        int nextRaiser = findNextCheck(0);
                        if (nextRaiser == -1) {
                            scheduleShowdown(4, 5);
                            return;
                        }
                        handleSeatBet(nextRaiser);
                    } else {
                        if (hasEmptyAction()) {
                            return;
                        }
                        scheduleShowdown(4, 5);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == raiseButton) {
            try {
                raiseButton.startAnimation(buttonAnimation);

                // The button reads "All-in" when highlightSeat found the stack no larger than
                // currentBet2.
                if (raiseButton.getText().toString().equals("All-in")) {

                    // the user's whole stack is added to what seat 0 already has in
                    betAmounts[0] += (int) potTotal;
                    PreferenceManager.setChips(PreferenceManager.getChips() - potTotal);

                    betLabels[0].setText(handEvaluator.formatCompact(betAmounts[0]) + "");
                    betLabels[0].setVisibility(View.VISIBLE);

                    // A zero stack makes scheduleShowdown run the board out as an all-in.
                    potTotal = 0L;
                    betLabels2[0].setText("0");
                    setSeatAction(0, "All-in");

                    if (currentRound.equals("pre-flop")) {
                        // The all-in closes the round when a raise stands and currentTurnSeat is the
                        // next betting seat after seat 0, or, as a call does, when seat 0 is the big
                        // blind and nobody has raised. Otherwise the next seat takes its turn.
                        if (anyRaise() ? currentTurnSeat == findNextBetAction(0) : bigBlindSeat == 0) {
                            scheduleShowdown(1, 3);
                        } else {
                            handleSeatTurn(1);
                        }
                    } else if (currentRound.equals("second_round")) {
                        // Later rounds close only when a raise stands and its seat is the next
                        // bettor after seat 0; otherwise the round's walker goes on from seat 1.
                        if (anyRaise() && currentTurnSeat == findNextBetAction(0)) {
                            scheduleShowdown(2, 4);
                        } else {
                            showTurn(1);
                        }
                    } else if (currentRound.equals("third_round")) {
                        if (anyRaise() && currentTurnSeat == findNextBetAction(0)) {
                            scheduleShowdown(3, 5);
                        } else {
                            handleSeatRaise(1);
                        }
                    } else if (currentRound.equals("four_round")) {
                        if (anyRaise() && currentTurnSeat == findNextBetAction(0)) {
                            scheduleShowdown(4, 5);
                        } else {
                            handleSeatBet(1);
                        }
                    }

                    foldButton.setVisibility(View.GONE);
                    callButton.setVisibility(View.GONE);
                    raiseButton.setVisibility(View.GONE);

                } else {
                    // With chips to spare, the raise dialog picks the amount.
                    showRaiseDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == callCheckLabel) {
            try {
                callCheckLabel.startAnimation(buttonAnimation);

                foldButton.setVisibility(View.GONE);
                callCheckLabel.setVisibility(View.GONE);
                raiseButton.setVisibility(View.GONE);

                // No raise: seat 0 checks.
                if (!anyRaise()) {
                    // true when every other seat has already acted this round
                    boolean checkAll = true;
                    for (int i = 0; i < seatActions.length; i++) {
                        if (seatActions[i].equals("") && i != 0) {
                            checkAll = false;
                            break;
                        }
                    }

                    // Every other seat has acted, so the check closes the round.
                    if (checkAll) {
                        setSeatAction(0, "Check");

                        if (currentRound.equals("second_round")) {
                            scheduleShowdown(2, 4);

                        } else if (currentRound.equals("third_round")) {
                            scheduleShowdown(3, 5);

                        } else if (currentRound.equals("four_round")) {
                            scheduleShowdown(4, 5);
                        }
                        return;
                    }

                    // Otherwise play continues from seat 1 with the round's walker.
                    setSeatAction(0, "Check");

                    if (currentRound.equals("second_round")) {
                        showTurn(1);

                    } else if (currentRound.equals("third_round")) {
                        handleSeatRaise(1);

                    } else if (currentRound.equals("four_round")) {
                        handleSeatBet(1);
                    }
                    return;
                }

                // Against a raise, seat 0 calls the full currentBet2.
                setSeatAction(0, "Call");
                placeBet(0, currentBet2);

                // If the next seat still in after seat 0 is the raiser, everyone has answered and
                // the round closes.
                int afterRaiser = findNextActivePlayer(0);
                if (afterRaiser == currentTurnSeat) {

                    if (currentRound.equals("second_round")) {
                        scheduleShowdown(2, 4);

                    } else if (currentRound.equals("third_round")) {
                        scheduleShowdown(3, 5);

                    } else if (currentRound.equals("four_round")) {
                        scheduleShowdown(4, 5);
                    }
                    return;
                }

                if (currentRound.equals("second_round")) {
                    showTurn(1);

                } else if (currentRound.equals("third_round")) {
                    handleSeatRaise(1);

                } else if (currentRound.equals("four_round")) {
                    handleSeatBet(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isShowdown && v == magicBonusLayout) {

            // Opens Magic_bonus; this branch is taken only after the countdown ends.
            magicBonusLayout.startAnimation(buttonAnimation);

            openActivity(activity, Magic_bonus.class);
        }
    }


    /**
     * Filled from the same getInstance() call as handEvaluator and used in onCreate for avatars
     * and number formatting.
     */
    public HandEvaluator eval = HandEvaluator.getInstance();
    public AnimationDrawable aniClick;
    public Animation theDealer, button, sAnim_chip;
    public TranslateAnimation anim;
    public Group grpExit;
    public ArrayList<String> deck = new ArrayList<>();
    public ArrayList<String> tableCards = new ArrayList<>();

    public AppCompatTextView txttime;

    public AppCompatTextView winnerStarus, btn_fold;
    public AppCompatTextView txtmusic, txtsound;

    public AppCompatTextView[] totalChip = new AppCompatTextView[7];
    public AppCompatTextView[] messaages = new AppCompatTextView[7];
    public AppCompatTextView[] delar = new AppCompatTextView[7];
    public AppCompatTextView[] chip = new AppCompatTextView[7];
    public AppCompatTextView[] bettingChip = new AppCompatTextView[7];
    public CircularImageView[] image = new CircularImageView[7];
    public AppCompatTextView[] playername = new AppCompatTextView[7];
    public AppCompatImageView[] blindFrame = new AppCompatImageView[7];
    public AppCompatImageView[] winner = new AppCompatImageView[7];

    public AppCompatImageView s_card_1_0, s_card_1_1, s_card_2_0, s_card_2_1, s_card_3_0, s_card_3_1,
            s_card_4_0, s_card_4_1, s_card_5_0, s_card_5_1, s_card_6_0, s_card_6_1, s_card_7_0, s_card_7_1;
    public AppCompatImageView cardDeal, btn_method, btnbackground, btnExit;
    public AppCompatImageView btn_sound, soundBackground, btn_music, musicBackground;
    public AppCompatTextView txtbackground, betAmountTxt, btnQuit;

    public int currentPlayer = 0;
    public int turnIndex = 0;
    public int myChip = 0;
    public int firstPlayerI = -1;

    public AppCompatTextView btn_call, btn_check, btn_raise;

    public AnimationSet aniSet = null;
    public ConstraintLayout rl_magic;

    // ==================== Game State Variables ====================
    public int count = 0;
    public int handCounter = 0;
    public ArrayList<Long> arrcoins = new ArrayList<>();
    public AppCompatImageView[] winner5 = new AppCompatImageView[7];
    public long playerChip = 0L;
    public int[] timeterray = {2, 4, 6, 8};
    public int timerPosition = 0;

    /**
     * Builds the table: reads the blinds and the user's stack from the intent, sets bot stacks,
     * finds every view, seats bots from robot.json, shuffles the deck, clears seatActions and
     * starts the first hand with seat 0 as dealer. It also creates uiHandler, which showWinner
     * posts to, and starts the countdown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);

        // Receive values from the launching intent
        smallBlind = getIntent().getIntExtra("Small Blind", 50);
        bigBlind = getIntent().getIntExtra("Big Blind", 100);
        // potTotal starts as the user's table stack, 100 when the extra is absent.
        potTotal = getIntent().getLongExtra("User chip", 100L);
        // startChips is compared with the stored chips when the user leaves.
        startChips = PreferenceManager.getChips();
        musicPlayer = new MusicPlayer(getApplicationContext());
        long userStack = potTotal;
        // Bot stacks derive from the user's: i = 0 gives the stack itself and i = 1 to 5 give
        // stack + stack / i. Example: 1000 gives 1000, 2000, 1500, 1333, 1250 and 1200, which are
        // then shuffled.
        for (int i = 0; i < 6; i++) {
            if (i == 0)
                otherChips.add(userStack);
            else
                otherChips.add(userStack + (userStack / i));
        }
        Collections.shuffle(otherChips);
        Collections.shuffle(otherChips);
        // A seventh entry, the user's stack, is appended after the shuffle.
        otherChips.add(userStack);

        activity = this;

        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.arrow_animation);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hyperspace);
        // rotate_infinite, run on the turn indicator by highlightSeat.
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_infinite);
        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);
        // The second setRepeatCount replaces the first, so the ring animation repeats forever.
        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.profile_progress_ring_scale);
        fadeAnimation.setRepeatCount(1);
        fadeAnimation.setRepeatCount(Animation.INFINITE);

        collectLabel = findViewById(R.id.timer_txt);

        magicBonusLayout = findViewById(R.id.magic_btn);
        magicBonusLayout.setOnClickListener(this);

        for (int i = 0; i < chipImages.length; i++) {
            // Views are looked up by built names; chip images use ids chip1_bk to chip7_bk.
            chipImages[i] = (AppCompatImageView) StringHelper.findViewByName(this, getResources(), StringHelper.newBuilder("chip").append(i + 1).append("_bk").toString(), "id");
        }
        for (int i = 0; i < handCards.length; i++) {
            // Winner rings are numbered from 0 and winner icons from 1.
            handCards[i] = (AppCompatImageView) StringHelper.findViewByName(this, getResources(), StringHelper.concatInt("win_ring_", i), "id");
            handCards[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < chipIcons.length; i++) {
            chipIcons[i] = (AppCompatImageView) StringHelper.findViewByName(this, getResources(), StringHelper.newBuilder("win_").append(i + 1).toString(), "id");
            chipIcons[i].setVisibility(View.GONE);
        }
        tableInfoButton = findViewById(R.id.tableinfo);
        tableInfoButton.setOnClickListener(this);

        deckImage = findViewById(R.id.cardDeal);
        deckImage.setVisibility(View.INVISIBLE);

        boardStatusText = findViewById(R.id.winnerStarus);
        boardStatusText.setVisibility(View.GONE);

        betText = findViewById(R.id.middl_chip);
        betText.setText("");

        //--------Table Buttons------//
        boardLabelFour = (AppCompatTextView) findViewById(R.id.btn_chek);
        boardLabelFour.setOnClickListener(this);
        boardLabelFour.setVisibility(View.GONE);

        backButton = findViewById(R.id.quite);
        backButton.setOnClickListener(this);

        callButton = findViewById(R.id.btn_call);
        callButton.setOnClickListener(this);
        callButton.setVisibility(View.GONE);

        foldButton = findViewById(R.id.btn_fold);
        foldButton.setOnClickListener(this);
        foldButton.setVisibility(View.GONE);

        raiseButton = findViewById(R.id.btn_raise);
        raiseButton.setOnClickListener(this);
        raiseButton.setVisibility(View.GONE);

        bettingGroup = findViewById(R.id.exitgrp);
        bettingGroup.setVisibility(View.GONE);

        //---------Overlay--------//
        foldLabel = findViewById(R.id.howtoplay);
        foldLabel.setOnClickListener(this);

        backButton2 = findViewById(R.id.btnback);
        backButton2.setOnClickListener(this);

        chipImageFive = findViewById(R.id.btnexit);
        chipImageFive.setOnClickListener(this);

        soundButton = findViewById(R.id.btn_sound);

        chipImageThree = findViewById(R.id.sound_bk);
        chipImageThree.setOnClickListener(this);

        musicLabel = findViewById(R.id.txtmusic);
        chipImageOne = findViewById(R.id.music_bk);
        chipImageOne.setOnClickListener(this);
        musicButton = findViewById(R.id.btn_music);

        soundLabel = findViewById(R.id.txtsound);

        callCheckLabel = findViewById(R.id.btn_check);
        callCheckLabel.setVisibility(View.GONE);
        callCheckLabel.setOnClickListener(this);

        //--------------Profile------------/
        for (int i = 0; i < avatars.length; i++) {
            avatars[i] = (CircularImageView) StringHelper.findViewByName(this, getResources(), StringHelper.newBuilder("pp_user_").append(i + 1).toString(), "id");
        }
        for (int i = 0; i < nameTexts.length; i++) {
            nameTexts[i] = (AppCompatTextView) StringHelper.findViewByName(this, getResources(), StringHelper.newBuilder("name").append(i + 1).toString(), "id");
        }

        //-----Community Cards------//
        for (int i = 0; i < communityCardViews.length; i++) {
            // Board views card_0 to card_4 start hidden.
            communityCardViews[i] = (AppCompatImageView) StringHelper.findViewByName(this, getResources(), StringHelper.concatInt("card_", i), "id");
            communityCardViews[i].setVisibility(View.INVISIBLE);
        }

        //-----------Turn Animation---------//
        for (int i = 0; i < dealerButtons.length; i++) {
            dealerButtons[i] = (AppCompatImageView) StringHelper.findViewByName(this, getResources(), StringHelper.newBuilder("turn_anim_u").append(i + 1).toString(), "id");
            dealerButtons[i].setVisibility(View.INVISIBLE);
        }

        //-----------Total Chip---------//
        for (int i = 0; i < betLabels.length; i++)
        {
            betLabels[i] = (AppCompatTextView) StringHelper.findViewByName(this, getResources(), StringHelper.newBuilder("call_chip_").append(i + 1).toString(), "id");
            betLabels[i].setVisibility(View.INVISIBLE);
        }

        //-----------Messages---------//
        for (int i = 0; i < actionLabels.length; i++)
        {
            actionLabels[i] = (AppCompatTextView) StringHelper.findViewByName(this, getResources(), StringHelper.newBuilder("message_").append(i + 1).toString(), "id");
            actionLabels[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < dealerLabels.length; i++)
        {
            dealerLabels[i] = (AppCompatTextView) StringHelper.findViewByName(this, getResources(), StringHelper.newBuilder("delar_").append(i + 1).toString(), "id");
            dealerLabels[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < bankLabels.length; i++)
        {
            bankLabels[i] = (AppCompatTextView) StringHelper.findViewByName(this, getResources(), StringHelper.newBuilder("chip").append(i + 1).toString(), "id");
        }
        for (int i = 0; i < betLabels2.length; i++)
        {
            // Resolves the same "chip" ids as the loop above, so bankLabels and betLabels2 point at
            // the same views, and text set through either shows on both.
            betLabels2[i] = (AppCompatTextView) StringHelper.findViewByName(this, getResources(), StringHelper.newBuilder("chip").append(i + 1).toString(), "id");

        }

        //-----Table Card-----//
        cardSlot0 = findViewById(R.id.s_card_1_0);
        cardSlot1 = findViewById(R.id.s_card_1_1);
        cardSlot2 = findViewById(R.id.s_card_2_0);
        cardSlot3 = findViewById(R.id.s_card_2_1);
        cardSlot4 = findViewById(R.id.s_card_3_0);
        cardSlot5 = findViewById(R.id.s_card_3_1);
        cardSlot6 = findViewById(R.id.s_card_4_0);
        avatarImage = findViewById(R.id.s_card_4_1);
        cardImageTwo = findViewById(R.id.s_card_5_0);
        cardImageThree = findViewById(R.id.s_card_5_1);
        actionImage = findViewById(R.id.s_card_6_0);
        cardImageFive = findViewById(R.id.s_card_6_1);
        boardCardOne = findViewById(R.id.s_card_7_0);
        boardCardTwo = findViewById(R.id.s_card_7_1);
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

        // ==================== Create bot players ====================
        try {
            String jsonstr;
            try {
                InputStream is = getAssets().open("data/robot.json");
                // available() sizes the buffer and a single read fills it; the text is decoded as
                // UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonstr = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
                jsonstr = null;
            }
            JSONObject jsonObject = new JSONObject(jsonstr);
            JSONArray jsonArray = jsonObject.getJSONArray("list");

            for (int i = 0; i < jsonArray.length(); i++) {
                // Skips the profile whose picture matches the user's chosen avatar, so no bot
                // shares it.
                if (!jsonArray.getJSONObject(i).getString("profilepic").equals(eval.roboIds[PreferenceManager.getRoboIndex()])) {
                    Player player = new Player();

                    // Set model attributes from the JSON entry
                    jsonArray.getJSONObject(i).getInt("id");
                    player.name = jsonArray.getJSONObject(i).getString("name");
                    player.profilePic = jsonArray.getJSONObject(i).getString("profilepic");
                    jsonArray.getJSONObject(i).getString("type");
                    jsonArray.getJSONObject(i).getInt("chip");
                    playerList.add(player);
                }
            }

            // Show the user's own name and picture
            nameTexts[0].setText("" + PreferenceManager.getUserName());
            avatars[0].setImageResource(getCardResId(eval.roboIds[PreferenceManager.getRoboIndex()]));

            // Shuffle Bots
            Collections.shuffle(playerList);
            Collections.shuffle(playerList);

            // show profile pic and name
            for (int i = 1; i < avatars.length; i++) {
                // Seats 1 to 6 take profiles 1 to 6 of the shuffled list, so at least seven must
                // remain after the filter or get throws.
                avatars[i].setImageResource(getCardResId(playerList.get(i).profilePic));
                nameTexts[i].setText("" + playerList.get(i).name);
            }

            // show each bot's chips
            betLabels2[1].setText("" + eval.formatCompact(otherChips.get(0)));
            betLabels2[2].setText("" + eval.formatCompact(otherChips.get(1)));
            betLabels2[3].setText("" + eval.formatCompact(otherChips.get(2)));
            betLabels2[4].setText("" + eval.formatCompact(otherChips.get(3)));
            betLabels2[5].setText("" + eval.formatCompact(otherChips.get(4)));
            betLabels2[6].setText("" + eval.formatCompact(otherChips.get(5)));

            // Set player's own chips
            betLabels2[0].setText("" + eval.formatCompact(potTotal));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ================================================================================

        // ==================== Load and shuffle deck ====================
        for (int i = 0; i < HandEvaluator.cardIds.length; i++) {
            cardDeck.add(HandEvaluator.cardIds[i]);
        }
        Collections.shuffle(cardDeck);
        Collections.shuffle(cardDeck);

        // Every slot must be "" before startRound, since its lookups call equals on each one.
        for (int i = 0; i < seatActions.length; i++) {
            seatActions[i] = "";
        }

        // Start first round
        startRound(actingSeat);
        updateMusicButton();
        updateSoundButton();

        ArrayList<String> list = new ArrayList<>();
        list.add("c_10");
        list.add("c_11");
        list.add("c_12");
        list.add("c_13");
        list.add("c_1");
        list.add("f_13");
        list.add("l_13");

        // Handler for messages posted to this screen
        uiHandler = new Handler(new PlayingMessageHandler(this));

        // Starts the countdown at betMultipliers[0], 2 minutes.
        startCountdown(betMultipliers[multiplierIndex]);

    }

    @Override
    public void onPause() {
        super.onPause();
        // enabled false sends the deal, reveal and run-out code down their instant paths while
        // paused.
        PreferenceManager.enabled = false;
        try {
            musicPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Animations are back on; music resumes only if the user left it on.
        PreferenceManager.enabled = true;
        if (PreferenceManager.isMusicOn()) {
            musicPlayer.play();
        }
    }

    // Scales the bet level by a random factor and falls back to the base level
    // when the seat's chips cannot cover the scaled bet.
    public final int limitBetToChips(int actBetlivel, int status) {
        int betTable = 0;
        long chips = 0L;

        // 0 keeps the level, 1 or 2 double it, and any other value multiplies it by that value.
        // Example: a level of 100 with a draw of 3 gives 300; if the seat holds only 250, the
        // level of 100 comes back instead.
        int betStatus = StringHelper.randomInt(5);

        switch (betStatus) {
            case 0:
                betTable = actBetlivel;
                break;
            case 1:
            case 2:
                betTable = (actBetlivel * 2);
                break;
            default:
                betTable = (actBetlivel * betStatus);
                break;
        }

        // status is the seat: 0 reads the user's potTotal and 1 to 6 read otherChips.get(status -
        // 1), the stacks shown in those seats. Any other status leaves chips at 0, so only a
        // scaled bet of 0 or less passes.
        switch (status) {
            case 0:
                chips = potTotal;
                break;
            case 1:
                chips = otherChips.get(0);
                break;
            case 2:
                chips = otherChips.get(1);
                break;
            case 3:
                chips = otherChips.get(2);
                break;
            case 4:
                chips = otherChips.get(3);
                break;
            case 5:
                chips = otherChips.get(4);
                break;
            case 6:
                chips = otherChips.get(5);
                break;
        }

        if (betTable <= chips) {
            return betTable;
        } else {
            return actBetlivel;
        }
    }

    // Collects the slots of all entries that share the first entry's label.
    public final ArrayList<Integer> getTiedSeats(ArrayList<BonusEntry> param) {
        ArrayList<Integer> positions = new ArrayList<>();
        // param must not be empty; its first entry is always included. Example: labels Flush,
        // Flush and Straight give the first two slots.
        String getOutput = param.get(0).label;
        for (int i = 0; i < param.size(); i++) {
            if (getOutput.equals(param.get(i).label))
                positions.add(param.get(i).slot);
        }
        return positions;
    }

    public AppCompatTextView txtSound;
    public AppCompatTextView txtMusic;


    public AppCompatImageView btnBack;

    /**
     * rotate_infinite animation, loaded in onCreate and run on the turn indicator.
     */
    public Animation animation;


    public Handler mHandler;
    public Handler dHandler;














































    /**
     * Names the best hand in the board plus the given hole cards by trying HandEvaluator's tests
     * in order from "Royal Flush" to "One Pair"; the first match wins. "High Card" needs hasAce to
     * hold; with no match and no ace it returns "Check Card", which determineWinner handles as a
     * tie-break. The parameter hides the holeCards field.
     */
    public final String getHandName(ArrayList<String> holeCards) {
        ArrayList<String> handCards = new ArrayList();

        for(int i = 0; i < communityCards.size(); ++i) {
            handCards.add(communityCards.get(i));
        }

        for(int i = 0; i < holeCards.size(); ++i) {
            handCards.add(holeCards.get(i));
        }

        if (handEvaluator.isRoyalFlush(handCards)) {
            return "Royal Flush";
        } else if (handEvaluator.hasStraightFlushRun(handCards)) {
            return "Straight Flush";
        } else if (handEvaluator.isFourOfKind(handCards)) {
            return "Four of Kind";
        } else if (handEvaluator.isFullHouse(handCards)) {
            return "Full House";
        } else if (handEvaluator.isFlush(handCards)) {
            return "Flush";
        } else if (handEvaluator.isStraightOfFive(handCards)) {
            return "Straight";
        } else if (handEvaluator.isThreeOfKind(handCards)) {
            return "Three of Kind";
        } else if (handEvaluator.isTwoPair(handCards)) {
            return "Two Pair";
        } else if (handEvaluator.hasPair(handCards)) {
            return "One Pair";
        } else if (handEvaluator.hasAce(handCards)) {
            return "High Card";
        } else {
            return "Check Card";
        }
    }

    /**
     * Same test order as getHandName, returning 1 for the "Royal Flush" test through 9 for "One
     * Pair", 10 when only hasAce holds and 11 otherwise. Example: board plus hole cards passing
     * only hasPair give 9.
     */
    public final int getHandRank(ArrayList<String> _cards) {
        ArrayList<String> cards = new ArrayList();

        for(int i = 0; i < this.communityCards.size(); ++i) {
            cards.add(this.communityCards.get(i));
        }

        for(int i = 0; i < _cards.size(); ++i) {
            cards.add(_cards.get(i));
        }

        if (handEvaluator.isRoyalFlush(cards)) {
            return 1;
        } else if (handEvaluator.hasStraightFlushRun(cards)) {
            return 2;
        } else if (handEvaluator.isFourOfKind(cards)) {
            return 3;
        } else if (handEvaluator.isFullHouse(cards)) {
            return 4;
        } else if (handEvaluator.isFlush(cards)) {
            return 5;
        } else if (handEvaluator.isStraightOfFive(cards)) {
            return 6;
        } else if (handEvaluator.isThreeOfKind(cards)) {
            return 7;
        } else if (handEvaluator.isTwoPair(cards)) {
            return 8;
        } else if (handEvaluator.hasPair(cards)) {
            return 9;
        } else {
            return handEvaluator.hasAce(cards) ? 10 : 11;
        }
    }

    /**
     * The seat argument is not read; this only starts dealCards.
     */
    public static void advanceTurn(Playing playing, int seat) {

        playing.dealCards();
    }

    /**
     * Static forwarders that expose these instance methods as calls taking the screen.
     */
    public static int cardResIdOf(Playing playing, String name) {
        return playing.getCardResId(name);
    }

    public static boolean hasRaised(Playing playing) {
        return playing.anyRaise();
    }

    public static void runSeatTurnFor(Playing playing, int seat) {
        playing.handleSeatTurn(seat);
    }

    public static void resetRoundFor(Playing playing) {
        playing.resetRound();
    }

    // Returns the only seat that raised, checked or called, or 0 when there is not exactly one.
    public final int getSoleActorIndex() {
        int foundIndex = -1;
        int nonFoldedMember = 0;

        for(int i = 0; i < this.seatActions.length; ++i) {
            if (this.seatActions[i].equals("Raise") || this.seatActions[i].equals("Check") || this.seatActions[i].equals("Call")) {
                foundIndex = i;
                ++nonFoldedMember;
            }
        }

        // When none or several seats qualify it returns 0; the callers check isSingleActiveAction
        // first.
        return nonFoldedMember == 1 ? foundIndex : 0;
    }

    /**
     * Screen coordinates from getLocationOnScreen. The animation distances are differences of two
     * such values, so both views must already be laid out.
     */
    public final int getImageX(AppCompatImageView avatarImage) {
        int[] location = new int[2];
        avatarImage.getLocationOnScreen(location);
        return location[0];
    }

    public final int getViewX(View altText) {
        int[] location = new int[2];
        altText.getLocationOnScreen(location);
        return location[0];
    }

    public final int getImageY(AppCompatImageView avatarImage) {
        int[] location = new int[2];
        avatarImage.getLocationOnScreen(location);
        return location[1];
    }

    public final int getViewY(View altText) {
        int[] location = new int[2];
        altText.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Resolves a drawable in this package by name; getIdentifier returns 0 when no drawable has
     * that name.
     */
    public final int getCardResId(String name) {
        return this.getResources().getIdentifier(StringHelper.concatTwo("", name), "drawable", this.getPackageName());
    }

    /**
     * Returns the first flopSize board cards followed by the hole cards. Example: flopSize 3 with
     * two hole cards gives five cards; flopSize 4 gives six.
     */
    public final ArrayList<String> combineCards(ArrayList<String> holeCards, int flopSize) {
        int cardCount = 0;
        ArrayList<String> combined = new ArrayList();

        for(int i = 0; i < flopSize; ++i) {
            ++cardCount;
            combined.add(this.communityCards.get(cardCount - 1));
        }

        for(int i = 0; i < holeCards.size(); ++i) {
            combined.add(holeCards.get(i));
        }

        return combined;
    }


    /**
     * Turns bot cards face up only for seats on Check, Call or Raise; seats on "", Fold, Leave or
     * All-in keep whatever their slots show. Seat 0 is not touched.
     */
    public final void showHoleCards() {
        if (this.isBettingAction(1)) {
            this.cardSlot2.setBackgroundResource(this.getCardResId(this.seat1Cards.get(0)));
            this.cardSlot3.setBackgroundResource(this.getCardResId(this.seat1Cards.get(1)));
        }

        if (this.isBettingAction(2)) {
            this.cardSlot4.setBackgroundResource(this.getCardResId(this.seat2Cards.get(0)));
            this.cardSlot5.setBackgroundResource(this.getCardResId(this.seat2Cards.get(1)));
        }

        if (this.isBettingAction(3)) {
            this.cardSlot6.setBackgroundResource(this.getCardResId(this.seat3Cards.get(0)));
            this.avatarImage.setBackgroundResource(this.getCardResId(this.seat3Cards.get(1)));
        }

        if (this.isBettingAction(4)) {
            this.cardImageTwo.setBackgroundResource(this.getCardResId(this.seat4Cards.get(0)));
            this.cardImageThree.setBackgroundResource(this.getCardResId(this.seat4Cards.get(1)));
        }

        if (this.isBettingAction(5)) {
            this.actionImage.setBackgroundResource(this.getCardResId(this.seat5Cards.get(0)));
            this.cardImageFive.setBackgroundResource(this.getCardResId(this.seat5Cards.get(1)));
        }

        if (this.isBettingAction(6)) {
            this.boardCardOne.setBackgroundResource(this.getCardResId(this.seat6Cards.get(0)));
            this.boardCardTwo.setBackgroundResource(this.getCardResId(this.seat6Cards.get(1)));
        }

    }

    /**
     * Lets seat 0 pick a raise on a slider bounded below by currentBet2, or by the big blind when
     * nobody has raised, and above by the stack. OK pays the amount, marks seat 0 as raiser and
     * passes the turn to the round's walker at seat 1; cancel only closes the dialog.
     */
    public final void showRaiseDialog() {
        try {
            this.lastPotSnapshot = 0;
            this.dialog = new Dialog(this);
            this.dialog.setContentView(R.layout.raise_dialog);
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            AppCompatTextView tv = (AppCompatTextView)this.dialog.findViewById(R.id.chip);
            AppCompatSeekBar seekBar = (AppCompatSeekBar)this.dialog.findViewById(R.id.seekBar1);
            Button ok = (Button)this.dialog.findViewById(R.id.btn_ok);
            AppCompatImageView can = (AppCompatImageView)this.dialog.findViewById(R.id.btn_can);
            AppCompatTextView txt_you_have = (AppCompatTextView)this.dialog.findViewById(R.id.txt_you_have);
            AppCompatTextView title = (AppCompatTextView)this.dialog.findViewById(R.id.title);
            title.setText("RAISE AMOUNT");
            String you_have = "You have:" + this.handEvaluator.formatCompact(this.potTotal);
            txt_you_have.setText(you_have + "");
            // A tenth of the stack is shown first and then replaced by the starting value below.
            this.lastPotSnapshot = (int)(this.potTotal / 10L);
            tv.setText("" + this.handEvaluator.formatCompact(this.lastPotSnapshot));
            // Pre-flop against a raise the amount is paid on top of the current bet, so that much
            // of the stack is kept back.
            seekBar.setMax((int)this.potTotal - (this.currentRound.equals("pre-flop") && this.anyRaise() ? this.currentBet2 : 0));
            seekBar.incrementProgressBy((int)this.lastPotSnapshot);
            int _val;
            // The slider starts at currentBet2 or at the big blind. SeekBar clamps a value above
            // its maximum, so a short stack starts at the maximum.
            if (this.anyRaise()) {
                seekBar.setProgress(this.currentBet2);
                _val = seekBar.getProgress();
                tv.setText("" + this.handEvaluator.formatCompact((long)_val));
            } else {
                seekBar.setProgress(this.bigBlind);
                _val = seekBar.getProgress();
                tv.setText("" + this.handEvaluator.formatCompact((long)_val));
            }

            this.lastPotSnapshot = (long)_val;
            // The raise may not go below the current bet, or the big blind when nobody has raised,
            // nor past the stack.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Anything below the minimum snaps the slider back to the minimum and stores it.
                public void onProgressChanged(SeekBar seekBar1, int progress, boolean fromUser) {
                    if (Playing.hasRaised(Playing.this)) {
                        if (progress >= Playing.this.currentBet2 && progress != 0) {
                            seekBar1.setProgress(progress);
                            tv.setText("" + Playing.this.handEvaluator.formatCompact((long)progress));
                            Playing.this.lastPotSnapshot = (long)progress;
                        } else {
                            seekBar.setProgress(Playing.this.currentBet2);
                            Playing.this.lastPotSnapshot = (long)seekBar.getProgress();
                        }
                    } else if (progress >= Playing.this.bigBlind && progress != 0) {
                        seekBar1.setProgress(progress);
                        tv.setText("" + Playing.this.handEvaluator.formatCompact((long)progress));
                        Playing.this.lastPotSnapshot = (long)progress;
                    } else {
                        seekBar.setProgress(Playing.this.bigBlind);
                        Playing.this.lastPotSnapshot = (long)seekBar.getProgress();
                    }

                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });


            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Seat 0 becomes the raiser whichever round this is.
                    Playing.this.currentTurnSeat = 0;
                    ok.startAnimation(Playing.this.buttonAnimation);
                    if (Playing.this.currentRound.equals("pre-flop")) {
                        if (Playing.this.anyRaise()) {
                            // Pre-flop against a raise, the chosen amount is added to currentBet2.
                            // Example: currentBet2 200 and 300 on the slider pay 500 and make 500
                            // the amount to match.
                            Playing.this.currentBet2 = Playing.this.actionCount = (int)(Playing.this.lastPotSnapshot + (long)Playing.this.currentBet2);
                        } else {
                            // With no raise, the chosen amount itself is paid and becomes the
                            // amount to match.
                            Playing.this.currentBet2 = Playing.this.actionCount = (int)Playing.this.lastPotSnapshot;
                        }

                        Playing.this.potTotal = (int)(Playing.this.potTotal - Playing.this.actionCount);
                        PreferenceManager.setChips(PreferenceManager.getChips() - (long)Playing.this.actionCount);
                        Playing.this.betAmounts[0] += Playing.this.actionCount;
                        Playing.this.betLabels[0].setText(StringHelper.newBuilder("").append(Playing.this.handEvaluator.formatCompact((long)Playing.this.betAmounts[0])).toString());
                        Playing.this.betLabels[0].setVisibility(0);
                        Playing.this.betLabels2[0].setText(StringHelper.newBuilder("").append(Playing.this.potTotal).toString());
                        Playing.this.setSeatAction(0, "Raise");
                        // Seat 1's pre-flop move comes next.
                        Playing.this.handleSeatTurn(1);
                        // 8 is View.GONE and 0 is View.VISIBLE.
                        Playing.this.foldButton.setVisibility(8);
                        Playing.this.callButton.setVisibility(8);
                        Playing.this.raiseButton.setVisibility(8);
                    } else if (!Playing.this.currentRound.equals("second_round") && !Playing.this.currentRound.equals("third_round") && !Playing.this.currentRound.equals("four_round")) {
                    } else {
                        Playing.this.anyRaise();
                        // Later rounds pay the slider amount alone, which becomes currentBet2.
                        Playing.this.actionCount = (int)Playing.this.lastPotSnapshot;
                        Playing.this.currentBet2 = Playing.this.actionCount;
                        Playing.this.potTotal -= (long)Playing.this.actionCount;
                        PreferenceManager.setChips(PreferenceManager.getChips() - (long)Playing.this.actionCount);
                        Playing.this.betAmounts[0] += Playing.this.actionCount;
                        Playing.this.betLabels[0].setText(StringHelper.newBuilder("").append(Playing.this.handEvaluator.formatCompact((long)Playing.this.betAmounts[0])).toString());
                        Playing.this.betLabels[0].setVisibility(0);
                        Playing.this.betLabels2[0].setText(StringHelper.newBuilder("").append(Playing.this.potTotal).toString());
                        Playing.this.setSeatAction(0, "Raise");
                        if (Playing.this.currentRound.equals("second_round")) {
                            Playing.this.showTurn(1);
                        } else if (Playing.this.currentRound.equals("third_round")) {
                            Playing.this.handleSeatRaise(1);
                        } else if (Playing.this.currentRound.equals("four_round")) {
                            Playing.this.handleSeatBet(1);
                        }

                        Playing.this.foldButton.setVisibility(8);
                        Playing.this.callButton.setVisibility(8);
                        Playing.this.raiseButton.setVisibility(8);
                        Playing.this.callCheckLabel.setVisibility(8);
                    }

                    Playing.this.dialog.dismiss();
                }
            });
            can.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Playing.this.dialog.dismiss();
                }
            });
            if (this.dialog != null && !this.dialog.isShowing() && !this.isFinishing()) {
                this.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks before leaving. OK compares the stored chips with startChips and either closes the
     * screen or opens Win_lose with the difference; cancel only closes the dialog.
     */
    public final void showExitDialog() {
        try {
            this.exitDialog = new Dialog(this);
            this.exitDialog.setContentView(R.layout.exit_dialog);
            this.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Button can = (Button)this.exitDialog.findViewById(R.id.btn_can);
            Button ok = (Button)this.exitDialog.findViewById(R.id.btn_ok);
            TextView title = (AppCompatTextView)this.exitDialog.findViewById(R.id.title);
            TextView message = (AppCompatTextView)this.exitDialog.findViewById(R.id.message);
            title.setTypeface(this.handEvaluator.primaryTypeface);
            message.setTypeface(this.handEvaluator.secondaryTypeface);
            can.setTypeface(this.handEvaluator.primaryTypeface);
            ok.setTypeface(this.handEvaluator.primaryTypeface);
            title.setText("Exit Game");
            message.setText("Are you sure you want to exit the game?");
            can.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    can.startAnimation(Playing.this.buttonAnimation);
                    Playing.this.exitDialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ok.startAnimation(Playing.this.buttonAnimation);
                    Playing.this.exitDialog.dismiss();
                    long chips = PreferenceManager.getChips();
                    // Net gain or loss against startChips. For example, 8500 chips now against
                    // 10000 gives -1500, which is sent with isWon false. A zero result closes the
                    // screen without a result page.
                    long _val = chips - Playing.this.startChips;
                    Bundle bundle;
                    if (_val == 0L) {
                        Playing.this.finish();
                    } else if (PreferenceManager.getChips() < Playing.this.startChips) {
                        bundle = new Bundle();
                        bundle.putBoolean("isWon", false);
                        bundle.putLong("Chip", _val);
                        Playing.this.startScreen(Playing.this.activity, Win_lose.class, bundle);
                    } else {
                        bundle = new Bundle();
                        bundle.putBoolean("isWon", true);
                        bundle.putLong("Chip", _val);
                        Playing.this.startScreen(Playing.this.activity, Win_lose.class, bundle);
                    }

                }
            });
            if (this.exitDialog != null && !this.exitDialog.isShowing() && !this.isFinishing()) {
                this.exitDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Marks the seat whose turn it is; seat 0 also gets the action buttons.
    public final void highlightSeat(int seatIndex) {
        this.activeSeat = seatIndex;
        if (this.activeSeat == 0) {
            this.foldButton.setVisibility(0);
            // Pre-flop, seat 0 uses callButton; later rounds hide it and use callCheckLabel, which
            // is disabled and dimmed when the stack is below currentBet2.
            if (this.currentRound.equals("pre-flop")) {
                this.callButton.setVisibility(0);
            } else if (this.currentRound.equals("second_round") || this.currentRound.equals("third_round") || this.currentRound.equals("four_round")) {
                this.callButton.setVisibility(4);
                if (this.potTotal < this.currentBet2) {
                    this.callCheckLabel.setEnabled(false);
                    CardAnimator.setAlpha(this.callCheckLabel, 0.4F);
                } else {
                    if (this.anyRaise() && this.currentTurnSeat != 0) {
                        this.callCheckLabel.setText("Call");
                    } else {
                        this.callCheckLabel.setText("Check");
                    }

                    this.callCheckLabel.setEnabled(true);
                    CardAnimator.setAlpha(this.callCheckLabel, 1.0F);
                    this.callCheckLabel.setVisibility(0);
                }
            }

            // Raise needs more than currentBet2 in the stack. Example: a stack of 300 against
            // currentBet2 300 shows All-in.
            this.raiseButton.setText(this.potTotal > (long)this.currentBet2 ? "Raise" : "All-in");
            this.raiseButton.setVisibility(0);
        }

        // The big-blind seat may check pre-flop when nobody has raised; otherwise the button calls.
        this.callButton.setText(this.bigBlindSeat == 0 && !this.anyRaise() && this.smallBlindSeat != 0 ? "Check" : "Call");

        int i;
        // Only indicators with an animation running are cleared and hidden.
        for(i = 0; i < this.dealerButtons.length; ++i) {
            if (this.dealerButtons[i].getAnimation() != null) {
                this.dealerButtons[i].clearAnimation();
                this.dealerButtons[i].setVisibility(4);
            }
        }

        // The indicator at activeSeat is shown and animated.
        this.dealerButtons[this.activeSeat].setVisibility(0);
        this.dealerButtons[this.activeSeat].startAnimation(this.animation);
    }

    /**
     * Starts a new betting round: no raiser, nothing to match, round markers cleared. Raise, Call
     * and Check go back to "" and their labels hide, while Fold, Leave and All-in stay. betAmounts
     * is zeroed but the bet labels are left as they are.
     */
    public final void resetRound() {
        this.currentTurnSeat = -1;
        this.currentBet2 = 0;
        this.callSeat = -1;
        this.firstActorRound2 = -1;
        int i;
        for(i = 0; i < this.seatActions.length; ++i) {
            if (this.seatActions[i].equals("Raise") || this.seatActions[i].equals("Call") || this.seatActions[i].equals("Check")) {
                this.seatActions[i] = "";
                this.actionLabels[i].setVisibility(8);
            }
        }

        for(i = 0; i < this.betAmounts.length; ++i) {
            this.betAmounts[i] = 0;
        }

    }

    /**
     * Pays a pre-flop bot's recorded action for the seat actionType. When nextIdx is the small
     * blind seat a call pays smallBlind, otherwise bigBlind; a raise pays
     * limitBetToChips(bigBlind) and becomes currentBet2 and currentTurnSeat; any other action pays
     * 0. Example: with blinds of 50 and 100, the small blind calling adds 50 to its 50. The turn
     * then passes to raiserSeat only when that seat is on "" or "Leave".
     */
    public final void applyAction(int nextIdx, int actionType, int raiserSeat) {
        int betAmount = 0;
        if (nextIdx == this.smallBlindSeat) {
            if (!this.seatActions[actionType].equals("Raise")) {
                if (this.seatActions[actionType].equals("Call")) {
                    betAmount = this.smallBlind;
                }
            } else {
                int amount = this.bigBlind;
                betAmount = this.limitBetToChips(amount, actionType);
                this.currentTurnSeat = actionType;
                this.currentBet2 = betAmount;
            }
        } else if (!this.seatActions[actionType].equals("Raise")) {
            if (this.seatActions[actionType].equals("Call")) {
                betAmount = this.bigBlind;
            }
        } else {
            int amount = this.bigBlind;
            betAmount = this.limitBetToChips(amount, actionType);
            this.currentTurnSeat = actionType;
            this.currentBet2 = betAmount;
        }

        this.placeBet(actionType, (long)betAmount);
        if (this.seatActions[raiserSeat].equals("") || this.seatActions[raiserSeat].equals("Leave")) {
            this.handleSeatTurn(raiserSeat);
        }
    }

    // Takes the amount from the seat's chips and shows its bet, unless the seat folded.
    public final void placeBet(int i, long x) {
        long _x;
        // A folded seat pays nothing and its labels are left alone.
        if (!this.seatActions[i].equals("Fold")) {
            if (i == 0) {
                this.potTotal = (int)(this.potTotal - x);
                PreferenceManager.setChips(PreferenceManager.getChips() - x);
            } else if (i == 1) {
                _x = this.otherChips.get(0) - x;
                this.otherChips.set(0, _x);
            } else if (i == 2) {
                _x = this.otherChips.get(1) - x;
                this.otherChips.set(1, _x);
            } else if (i == 3) {
                _x = this.otherChips.get(2) - x;
                this.otherChips.set(2, _x);
            } else if (i == 4) {
                _x = this.otherChips.get(3) - x;
                this.otherChips.set(3, _x);
            } else if (i == 5) {
                _x = this.otherChips.get(4) - x;
                this.otherChips.set(4, _x);
            } else if (i == 6) {
                _x = this.otherChips.get(5) - x;
                this.otherChips.set(5, _x);
            }

            // Adds to what the seat already has in this round. Example: 50 and then 50 leave 100.
            if (this.betAmounts[i] > 0) {
                this.betAmounts[i] += (int)x;
            } else {
                this.betAmounts[i] = (int)x;
            }

            this.betLabels[i].setText(StringHelper.newBuilder("").append(this.handEvaluator.formatCompact((long)this.betAmounts[i])).toString());
            this.betLabels[i].setVisibility(0);
            Arrays.toString(this.betAmounts);
            // The stack label shows potTotal for seat 0 and the otherChips entry for a bot.
            if (i == 0) {
                this.betLabels2[i].setText(StringHelper.newBuilder("").append(this.handEvaluator.formatCompact(this.potTotal)).toString());
            } else {
                this.betLabels2[i].setText(StringHelper.newBuilder("").append(this.handEvaluator.formatCompact(this.otherChips.get(i - 1))).toString());
            }

        }
    }


    public static Handler uiHandler = null;

    public Handler checkHandler, animHandler;

public Dialog settingsDialog;
public AppCompatImageView menuButton;
public AppCompatImageView settingsButton;
public AppCompatImageView closeSettingsButton;
public AppCompatImageView infoButton;
public AppCompatImageView shopButton;
public AppCompatImageView chatButton;
public AppCompatImageView potImage;
public AppCompatTextView infoLabel;
public ArrayList<Player> players = new ArrayList<>();
public int roundNumber = 0;
public int raiseAmount = 0;
public int callAmount = 0;

/**
 * Shows the action on the seat's label and copies the label text into seatActions, so the two stay
 * equal. A fold dims the seat's avatar, stack, label and name to 0.3; payWinner restores them for
 * the next hand.
 */
public final void setSeatAction(int seat, String action) {
    actionLabels[seat].setText(action);
    actionLabels[seat].setVisibility(View.VISIBLE);
    this.seatActions[seat] = this.actionLabels[seat].getText().toString();
    if (action.equals("Fold")) {
        CardAnimator.setAlpha(avatars[seat], 0.3f);
        CardAnimator.setAlpha(bankLabels[seat], 0.3f);
        CardAnimator.setAlpha(actionLabels[seat], 0.3f);
        CardAnimator.setAlpha(nameTexts[seat], 0.3f);
    }
}

/**
 * Matches the music label and button image to the stored flag.
 */
public final void updateMusicButton() {
    if (PreferenceManager.isMusicOn()) {
        this.musicLabel.setText("Music ON");
        this.musicButton.setBackgroundResource(R.drawable.btn_on);
        return;
    }
    this.musicLabel.setText("Music OFF");
    this.musicButton.setBackgroundResource(R.drawable.btn_off);
}

/**
 * Moves a blind out of a bot stack: fromSeat is the otherChips index and toSeat the seat whose
 * stack label shows the result. Nothing moves unless the stack is strictly larger than amount.
 * Example: a stack of 100 cannot post a blind of 100 here.
 */
public final void transferChips(int fromSeat, int toSeat, int amount) {
    if (this.otherChips.get(fromSeat).longValue() > amount) {
        this.otherChips.set(fromSeat, Long.valueOf(this.otherChips.get(fromSeat).longValue() - amount));
        this.betLabels2[toSeat].setText(StringHelper.newBuilder("").append(this.handEvaluator.formatCompact(this.otherChips.get(fromSeat).longValue())).toString());
        this.betAmounts[toSeat] = amount;
    }
}

/**
 * True when no slot is "Raise"; unlike anyRaise it does not catch exceptions.
 */
public final boolean noRaises() {
    for (int i = 0; i < this.seatActions.length; i++) {
        if (this.seatActions[i].equals("Raise")) {
            return false;
        }
    }
    return true;
}


/**
 * Linear search with equals; true on the first match.
 */
public final boolean listContains(ArrayList<String> list, String value) {
    for (int i = 0; i < list.size(); i++) {
        if (list.get(i).equals(value)) {
            return true;
        }
    }
    return false;
}

/**
 * Same rule as transferChips, used for the big blind.
 */
public final void moveChips(int fromSeat, int toSeat, int amount) {
    if (this.otherChips.get(fromSeat).longValue() > amount) {
        this.otherChips.set(fromSeat, Long.valueOf(this.otherChips.get(fromSeat).longValue() - amount));
        this.betLabels2[toSeat].setText(StringHelper.newBuilder("").append(this.handEvaluator.formatCompact(this.otherChips.get(fromSeat).longValue())).toString());
        this.betAmounts[toSeat] = amount;
    }
}

/**
 * True only when exactly 6 of the 7 seats hold "Fold" or "Leave". Five or seven give false.
 */
public final boolean allButOneFolded() {
    return countLeftOrFolded() == this.seatActions.length - 1;
}

/**
 * Matches the sound label and button image to the stored flag.
 */
public final void updateSoundButton() {
    if (PreferenceManager.isSoundOn()) {
        this.soundLabel.setText("Sound ON");
        this.soundButton.setBackgroundResource(R.drawable.btn_on);
        return;
    }
    this.soundLabel.setText("Sound OFF");
    this.soundButton.setBackgroundResource(R.drawable.btn_off);
}

/**
 * True for a seat on Check, Call or Raise.
 */
public final boolean isBettingAction(int seat) {
    String str = this.seatActions[seat];
    return this.seatActions[seat].equals("Check") || this.seatActions[seat].equals("Call") || this.seatActions[seat].equals("Raise");
}

/**
 * Stops and hides every turn indicator that has an animation.
 */
public final void clearWinnerAnimations() {
    for (int i = 0; i < this.dealerButtons.length; i++) {
        if (this.dealerButtons[i].getAnimation() != null) {
            this.dealerButtons[i].clearAnimation();
            this.dealerButtons[i].setVisibility(View.INVISIBLE);
        }
    }
}

/**
 * True while any seat, seat 0 included, is on "", that is, still to act this round.
 */
public final boolean hasEmptyAction() {
    for (int i = 0; i < this.seatActions.length; i++) {
        if (this.seatActions[i].equals("")) {
            return true;
        }
    }
    return false;
}

/**
 * Counts down the given minutes, updating collectLabel every second as mm:ss, then shows "Collect"
 * and sets isShowdown. A running countdown is cancelled first.
 */
public final void startCountdown(int minutes) {
    this.isShowdown = false;
    // minutes * 60000 is computed in int before widening; 2 gives 120000.
    long millisInFuture = minutes * 60000;
    CountDownTimer countDownTimer = this.actionTimer;
    if (countDownTimer != null) {
        countDownTimer.cancel();
    }
    this.actionTimer = new CountDownTimer(millisInFuture, 1000) {
        @Override
        public void onFinish() {
            Playing.this.handEvaluator.loadInterstitialIfEnabled();
            Playing.this.isShowdown = true;
            Playing.this.collectLabel.setText("Collect");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 95000 ms left shows 01:35.
            int totalSeconds = (int) (millisUntilFinished / 1000);
            int seconds = totalSeconds % 60;
            Playing.this.collectLabel.setText(StringHelper.newBuilder("").append(String.format("%02d", Integer.valueOf(totalSeconds / 60))).append(":").append(String.format("%02d", Integer.valueOf(seconds))).toString());
        }
    }.start();
}

/**
 * True when exactly one seat is on Raise, Check or Call.
 */
public final boolean isSingleActiveAction() {
    int count = 0;
    for (int i = 0; i < this.seatActions.length; i++) {
        if (this.seatActions[i].equals("Raise") || this.seatActions[i].equals("Check") || this.seatActions[i].equals("Call")) {
            count++;
        }
    }
    return count == 1;
}

/**
 * Plays the winner ring and frame animation on seatId and hides both after 2850 ms through
 * uiHandler, which onCreate must have set.
 */
public final void showWinner(final int seatId) {
    try {
        this.handCards[seatId].setVisibility(View.VISIBLE);
        this.chipIcons[seatId].setVisibility(View.VISIBLE);
        this.chipIcons[seatId].setBackgroundResource(R.drawable.winner_drawable);
        this.frameAnimation = (AnimationDrawable) this.chipIcons[seatId].getBackground();
        this.frameAnimation.start();
        this.handCards[seatId].setAnimation(this.fadeAnimation);
        this.fadeAnimation.start();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Playing.this.chipIcons[seatId].setVisibility(View.GONE);
                if (Playing.this.handCards[seatId].getAnimation() != null) {
                    Playing.this.handCards[seatId].clearAnimation();
                }
                Playing.this.handCards[seatId].setVisibility(View.GONE);
            }
        }, 2850);
    } catch (Exception e) {
        e.printStackTrace();
    }
}

// Skips seats that folded, left or went all-in; otherwise highlights the seat and schedules its action.
public final void handleSeatTurn(final int seatId) {
        try {
            // A skipped seat passes the turn to the next seat, wrapping 6 to 0. The walk stops
            // with scheduleShowdown(1, 3) when anyRaise() holds and the next seat is
            // currentTurnSeat, or when no seat is left that can act. Recursion continues until it
            // reaches a seat that is not skipped or that stop condition.
            boolean wait = this.seatActions[seatId].equals("Fold") || this.seatActions[seatId].equals("Leave") || this.seatActions[seatId].equals("All-in");
            if (wait) {
                int nextSeat = seatId + 1;
                if (nextSeat >= 7) {
                    nextSeat = 0;
                }
                try {
                    if (anyRaise() && this.currentTurnSeat == nextSeat || findNextBetAction(-1) < 0 && !hasEmptyAction()) {
                        scheduleShowdown(1, 3);
                    } else {
                        handleSeatTurn(nextSeat);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This also runs after the skip branch returns. It highlights only a seat that is not
            // folded, left or all-in; a skipped seat 0 has already handed the turn on.
            if (seatId == 1 && !this.seatActions[1].equals("Fold") && !this.seatActions[1].equals("Leave") && !this.seatActions[1].equals("All-in")) {
                highlightSeat(1);
            } else if (seatId == 2 && !this.seatActions[2].equals("Fold") && !this.seatActions[2].equals("Leave") && !this.seatActions[2].equals("All-in")) {
                highlightSeat(2);
            } else if (seatId == 3 && !this.seatActions[3].equals("Fold") && !this.seatActions[3].equals("Leave") && !this.seatActions[3].equals("All-in")) {
                highlightSeat(3);
            } else if (seatId == 4 && !this.seatActions[4].equals("Fold") && !this.seatActions[4].equals("Leave") && !this.seatActions[4].equals("All-in")) {
                highlightSeat(4);
            } else if (seatId == 5 && !this.seatActions[5].equals("Fold") && !this.seatActions[5].equals("Leave") && !this.seatActions[5].equals("All-in")) {
                highlightSeat(5);
            } else if (seatId == 6 && !this.seatActions[6].equals("Fold") && !this.seatActions[6].equals("Leave") && !this.seatActions[6].equals("All-in")) {
                highlightSeat(6);
            } else if (seatId == 0 && !wait) {
                if (this.seatActions[0].equals("Fold")) {
                    handleSeatTurn(1);
                } else {
                    highlightSeat(0);
                }
            }
            // Only a seat that can act schedules a move: after 2.5 s the seat's pre-flop bot move
            // runs with the next seat, 0 after 6. Seat 0 has no branch there; its buttons drive
            // it.
            if (!wait) {
                Handler handler;
                // Pending pre-flop moves on the old handler are cancelled before a new handler
                // takes its place.
                if (this.delayHandler2 != null) {
                    this.delayHandler2.removeCallbacksAndMessages(null);
                    handler = new Handler();
                } else {
                    handler = new Handler();
                }
                this.delayHandler2 = handler;
                this.delayHandler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!Playing.this.isFinishing()) {
                            if (seatId == 1) {
                                Playing.applyPlayerAction(Playing.this, 1, 2, Playing.this.seat1Cards);
                            } else if (seatId == 2) {
                                Playing.applyPlayerAction(Playing.this, 2, 3, Playing.this.seat2Cards);
                            } else if (seatId == 3) {
                                Playing.applyPlayerAction(Playing.this, 3, 4, Playing.this.seat3Cards);
                            } else if (seatId == 4) {
                                Playing.applyPlayerAction(Playing.this, 4, 5, Playing.this.seat4Cards);
                            } else if (seatId == 5) {
                                Playing.applyPlayerAction(Playing.this, 5, 6, Playing.this.seat5Cards);
                            } else if (seatId == 6) {
                                Playing.applyPlayerAction(Playing.this, 6, 0, Playing.this.seat6Cards);
                            }
                        }
                    }
                }, 2500);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * River ("four_round") turn walker: skips seats on Fold, Leave or All-in, closing with
     * scheduleShowdown(4, 5) as described below, highlights the seat, and after 2.5 s runs
     * handlePlayerActionSafe for a bot seat. Seat 0 waits for its buttons.
     */
    public final void handleSeatBet(final int seatId) {
        try {
            boolean wait = this.seatActions[seatId].equals("Fold") || this.seatActions[seatId].equals("Leave") || this.seatActions[seatId].equals("All-in");
            if (wait) {
                int nextSeat = seatId + 1;
                if (nextSeat >= 7) {
                    nextSeat = 0;
                }
                try {
                    // This is the only exit from the skip walk besides reaching a seat that can
                    // act. With no seat left that can act, the round closes too.
                    if (anyRaise() && this.currentTurnSeat == nextSeat || findNextBetAction(-1) < 0 && !hasEmptyAction()) {
                        scheduleShowdown(4, 5);
                    } else {
                        handleSeatBet(nextSeat);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (seatId == 1 && !this.seatActions[1].equals("Fold") && !this.seatActions[1].equals("Leave") && !this.seatActions[1].equals("All-in")) {
                highlightSeat(1);
            } else if (seatId == 2 && !this.seatActions[2].equals("Fold") && !this.seatActions[2].equals("Leave") && !this.seatActions[2].equals("All-in")) {
                highlightSeat(2);
            } else if (seatId == 3 && !this.seatActions[3].equals("Fold") && !this.seatActions[3].equals("Leave") && !this.seatActions[3].equals("All-in")) {
                highlightSeat(3);
            } else if (seatId == 4 && !this.seatActions[4].equals("Fold") && !this.seatActions[4].equals("Leave") && !this.seatActions[4].equals("All-in")) {
                highlightSeat(4);
            } else if (seatId == 5 && !this.seatActions[5].equals("Fold") && !this.seatActions[5].equals("Leave") && !this.seatActions[5].equals("All-in")) {
                highlightSeat(5);
            } else if (seatId == 6 && !this.seatActions[6].equals("Fold") && !this.seatActions[6].equals("Leave") && !this.seatActions[6].equals("All-in")) {
                highlightSeat(6);
            } else if (seatId == 0 && !this.seatActions[0].equals("Fold") && !this.seatActions[0].equals("Leave") && !this.seatActions[0].equals("All-in")) {
                highlightSeat(0);
            }
            if (!wait) {
                Handler handler;
                // Cancels any river move still waiting on the old handler.
                if (this.animHandler != null) {
                    this.animHandler.removeCallbacksAndMessages(null);
                    handler = new Handler();
                } else {
                    handler = new Handler();
                }
                this.animHandler = handler;
                this.animHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!Playing.this.isFinishing()) {
                            if (seatId == 1) {
                                Playing.handlePlayerActionSafe(Playing.this, 1, 2, Playing.this.seat1Cards);
                            } else if (seatId == 2) {
                                Playing.handlePlayerActionSafe(Playing.this, 2, 3, Playing.this.seat2Cards);
                            } else if (seatId == 3) {
                                Playing.handlePlayerActionSafe(Playing.this, 3, 4, Playing.this.seat3Cards);
                            } else if (seatId == 4) {
                                Playing.handlePlayerActionSafe(Playing.this, 4, 5, Playing.this.seat4Cards);
                            } else if (seatId == 5) {
                                Playing.handlePlayerActionSafe(Playing.this, 5, 6, Playing.this.seat5Cards);
                            } else if (seatId == 6) {
                                Playing.handlePlayerActionSafe(Playing.this, 6, 0, Playing.this.seat6Cards);
                            }
                        }
                    }
                }, 2500);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Third-round turn walker. It works like handleSeatBet, but closes with scheduleShowdown(3,
     * 5), runs handlePlayerAction and uses checkHandler.
     */
    public final void handleSeatRaise(final int seatId) {
        try {
            boolean wait = this.seatActions[seatId].equals("Fold") || this.seatActions[seatId].equals("Leave") || this.seatActions[seatId].equals("All-in");
            if (wait) {
                int nextSeat = seatId + 1;
                if (nextSeat >= 7) {
                    nextSeat = 0;
                }
                try {
                    // This is the only exit from the skip walk besides reaching a seat that can
                    // act. With no seat left that can act, the round closes too.
                    if (anyRaise() && this.currentTurnSeat == nextSeat || findNextBetAction(-1) < 0 && !hasEmptyAction()) {
                        scheduleShowdown(3, 5);
                    } else {
                        handleSeatRaise(nextSeat);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (seatId == 1 && !this.seatActions[1].equals("Fold") && !this.seatActions[1].equals("Leave") && !this.seatActions[1].equals("All-in")) {
                highlightSeat(1);
            } else if (seatId == 2 && !this.seatActions[2].equals("Fold") && !this.seatActions[2].equals("Leave") && !this.seatActions[2].equals("All-in")) {
                highlightSeat(2);
            } else if (seatId == 3 && !this.seatActions[3].equals("Fold") && !this.seatActions[3].equals("Leave") && !this.seatActions[3].equals("All-in")) {
                highlightSeat(3);
            } else if (seatId == 4 && !this.seatActions[4].equals("Fold") && !this.seatActions[4].equals("Leave") && !this.seatActions[4].equals("All-in")) {
                highlightSeat(4);
            } else if (seatId == 5 && !this.seatActions[5].equals("Fold") && !this.seatActions[5].equals("Leave") && !this.seatActions[5].equals("All-in")) {
                highlightSeat(5);
            } else if (seatId == 6 && !this.seatActions[6].equals("Fold") && !this.seatActions[6].equals("Leave") && !this.seatActions[6].equals("All-in")) {
                highlightSeat(6);
            } else if (seatId == 0 && !this.seatActions[0].equals("Fold") && !this.seatActions[0].equals("Leave") && !this.seatActions[0].equals("All-in")) {
                highlightSeat(0);
            }
            if (!wait) {
                Handler handler;
                // Cancels any third-round move still waiting on the old handler.
                if (this.checkHandler != null) {
                    this.checkHandler.removeCallbacksAndMessages(null);
                    handler = new Handler();
                } else {
                    handler = new Handler();
                }
                this.checkHandler = handler;
                this.checkHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!Playing.this.isFinishing()) {
                            if (seatId == 1) {
                                Playing.handlePlayerAction(Playing.this, 1, 2, Playing.this.seat1Cards);
                            } else if (seatId == 2) {
                                Playing.handlePlayerAction(Playing.this, 2, 3, Playing.this.seat2Cards);
                            } else if (seatId == 3) {
                                Playing.handlePlayerAction(Playing.this, 3, 4, Playing.this.seat3Cards);
                            } else if (seatId == 4) {
                                Playing.handlePlayerAction(Playing.this, 4, 5, Playing.this.seat4Cards);
                            } else if (seatId == 5) {
                                Playing.handlePlayerAction(Playing.this, 5, 6, Playing.this.seat5Cards);
                            } else if (seatId == 6) {
                                Playing.handlePlayerAction(Playing.this, 6, 0, Playing.this.seat6Cards);
                            }
                        }
                    }
                }, 2500);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public AppCompatTextView startActionText;
    public AppCompatImageView chipImage;
    public AppCompatImageView croupierImage;
    public AppCompatTextView[] nameLabels = new AppCompatTextView[7];
    public int[] coins = new int[7];
    public CircularImageView[] profiles = new CircularImageView[7];
    public AppCompatImageView[] deckImages = new AppCompatImageView[5];
    public AppCompatImageView[] dealerImages = new AppCompatImageView[7];
    public AppCompatImageView[] betImages = new AppCompatImageView[7];
    public AppCompatTextView[] seatActionLabels = new AppCompatTextView[7];
    public int raiseIncrement = 0;
    public int minRaise = 0;

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Flop ("second_round") turn walker: skips seats on Fold, Leave or All-in, highlights the
     * seat, and after 2.5 s runs applyBetAction for a bot seat. Seat 0 waits for its buttons.
     */
    public final void showTurn(final int turnSeat) {
        try {
            boolean skipped = seatActions[turnSeat].equals("Fold") || seatActions[turnSeat].equals("Leave") || seatActions[turnSeat].equals("All-in");
            if (skipped) {
                int nextSeat = turnSeat + 1;
                if (nextSeat >= 7) {
                    nextSeat = 0;
                }
                try {
                    // Once someone has raised, reaching currentTurnSeat again while skipping ends
                    // the round with a showdown instead of another pass round the table, and so
                    // does a table where no seat is left that can act.
                    if (anyRaise() && currentTurnSeat == nextSeat || findNextBetAction(-1) < 0 && !hasEmptyAction()) {
                        scheduleShowdown(2, 4);
                    } else {
                        showTurn(nextSeat);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (turnSeat == 1 && !seatActions[1].equals("Fold") && !seatActions[1].equals("Leave") && !seatActions[1].equals("All-in")) {
                highlightSeat(1);
            } else if (turnSeat == 2 && !seatActions[2].equals("Fold") && !seatActions[2].equals("Leave") && !seatActions[2].equals("All-in")) {
                highlightSeat(2);
            } else if (turnSeat == 3 && !seatActions[3].equals("Fold") && !seatActions[3].equals("Leave") && !seatActions[3].equals("All-in")) {
                highlightSeat(3);
            } else if (turnSeat == 4 && !seatActions[4].equals("Fold") && !seatActions[4].equals("Leave") && !seatActions[4].equals("All-in")) {
                highlightSeat(4);
            } else if (turnSeat == 5 && !seatActions[5].equals("Fold") && !seatActions[5].equals("Leave") && !seatActions[5].equals("All-in")) {
                highlightSeat(5);
            } else if (turnSeat == 6 && !seatActions[6].equals("Fold") && !seatActions[6].equals("Leave") && !seatActions[6].equals("All-in")) {
                highlightSeat(6);
            } else if (turnSeat == 0 && !seatActions[0].equals("Fold") && !seatActions[0].equals("Leave") && !seatActions[0].equals("All-in")) {
                highlightSeat(0);
            }


            if (!skipped) {
                // A new call cancels the flop move still waiting on the old handler.
                if (delayHandler != null) {
                    delayHandler.removeCallbacksAndMessages(null);
                    delayHandler = new Handler();
                } else
                    delayHandler = new Handler();
                // The bot in this seat acts, then play passes to the following seat
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (turnSeat == 1) {
                            Playing.applyBetAction(Playing.this, 1, 2, seat1Cards);
                        } else if (turnSeat == 2) {
                            Playing.applyBetAction(Playing.this, 2, 3, seat2Cards);
                        } else if (turnSeat == 3) {
                            Playing.applyBetAction(Playing.this, 3, 4, seat3Cards);
                        } else if (turnSeat == 4) {
                            Playing.applyBetAction(Playing.this, 4, 5, seat4Cards);
                        } else if (turnSeat == 5) {
                            Playing.applyBetAction(Playing.this, 5, 6, seat5Cards);
                        } else if (turnSeat == 6) {
                            Playing.applyBetAction(Playing.this, 6, 0, seat6Cards);
                        }
                    }
                }, 2500L);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lowest seat above fromSeat on Check, Raise or Call, or -1. With -1 it just asks whether any
     * seat holds one of these. Example: from 0 with seat 3 on Call gives 3.
     */
    public final int findNextBetAction(int fromSeat) {
        for (int i = 0; i < seatActions.length; i++) {
            if (!seatActions[i].equals("Fold") && !seatActions[i].equals("Leave")) {
                if (i > fromSeat && (seatActions[i].equals("Check") || seatActions[i].equals("Raise") || seatActions[i].equals("Call"))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Lowest seat above fromSeat not on Fold or Leave, or 0 when there is none; there is no wrap
     * past 6 other than that 0. Example: from 4 with seats 5 and 6 folded gives 0.
     */
    public final int findNextActivePlayer(int fromSeat) {
        for (int i = 0; i < seatActions.length; i++) {
            if (!seatActions[i].equals("Fold") && !seatActions[i].equals("Leave")) {
                if (i > fromSeat) return i;
            }
        }
        return 0;
    }

    /**
     * Lowest seat above fromSeat on "", or 0 when there is none, whether or not seat 0 is empty.
     * It picks the dealer and the blinds.
     */
    public final int findNextEmptySeat(int fromSeat) {
        for (int i = 0; i < seatActions.length; i++) {
            if (seatActions[i].equals("")) {
                if (i > fromSeat) return i;
            }
        }
        return 0;
    }

    // ==================== Community Card Animation ====================

    public final void flipCard(final int cardIndex, final AppCompatImageView imageView, final boolean isReveal, final String placeholderCard) {
        try {
            ObjectAnimator shrink = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f);
            final ObjectAnimator grow = ObjectAnimator.ofFloat(imageView, "scaleX", 0f, 1f);
            shrink.setInterpolator(new DecelerateInterpolator());
            grow.setInterpolator(new AccelerateDecelerateInterpolator());
            shrink.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    try {
                        grow.start();
                        if (isReveal) {
                            imageView.setBackgroundResource(getCardResId(communityCards.get(cardIndex)));
                        } else {
                            imageView.setBackgroundResource(Playing.cardResIdOf(Playing.this, placeholderCard));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            grow.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            shrink.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== Showdown / Winner Display ====================

    public final ArrayList<String> getSeatCardsWithCommunity(int seatIndex) {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < communityCards.size(); i++) {
            result.add(communityCards.get(i));
        }
        ArrayList<String> seatCards = getSeatCards(seatIndex);
        result.addAll(seatCards);
        return result;
    }

    /**
     * Returns the seat's own list, not a copy, so changes made through it reach the field.
     */
    public final ArrayList<String> getSeatCards(int seatIndex) {
        if (seatIndex == 0) return holeCards;
        else if (seatIndex == 1) return seat1Cards;
        else if (seatIndex == 2) return seat2Cards;
        else if (seatIndex == 3) return seat3Cards;
        else if (seatIndex == 4) return seat4Cards;
        else if (seatIndex == 5) return seat5Cards;
        else if (seatIndex == 6) return seat6Cards;
        return new ArrayList<>();
    }

    /**
     * True once any seat is on "Raise"; an exception, such as one from a null slot, gives false.
     */
    public final boolean anyRaise() {
        try {
            for (int i = 0; i < seatActions.length; i++) {
                if (seatActions[i].equals("Raise")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Counts folds only; "Leave" does not count.
     */
    public final int countFolded() {
        int count = 0;
        for (int i = 0; i < seatActions.length; i++) {
            if (seatActions[i].equals("Fold")) count++;
        }
        return count;
    }

    /**
     * Counts seats that folded or left.
     */
    public final int countLeftOrFolded() {
        int count = 0;
        for (int i = 0; i < seatActions.length; i++) {
            if (seatActions[i].equals("Leave") || seatActions[i].equals("Fold")) count++;
        }
        return count;
    }

    /**
     * First seat on "", Check or Call, or 0 when there is none.
     */
    public final int findFirstOpenSeat() {
        for (int i = 0; i < seatActions.length; i++) {
            if (seatActions[i].equals("") || seatActions[i].equals("Check") || seatActions[i].equals("Call"))
                return i;
        }
        return 0;
    }

    /**
     * Sum of ranks with rank 1 counted as 14. Example: ranks 1, 13 and 5 sum to 32.
     */
    public final int sumHandValue(ArrayList<String> hand) {
        int sum = 0;
        for (int i = 0; i < hand.size(); i++) {
            if (handEvaluator.getRank(hand.get(i)) == 1) {
                sum += 14; // Ace value
            } else {
                sum += handEvaluator.getRank(hand.get(i));
            }
        }
        return sum;
    }

    // ==================== Bot AI Decision Methods ====================

    public final String decideFlopAction(ArrayList<String> allCards, int eval) {
        ArrayList<String> fiveCards = combineCards(allCards, 3);
        if (eval == 1) {
            if (handEvaluator.isHandOfRank(fiveCards, 2)) {
                return "Raise";
            } else {
                if (handEvaluator.hasAnyHand(fiveCards, 2)) {
                    return "Check";
                }
            }
        } else if (eval == 2) {
            if (currentTurnSeat == 0) {
                if (handEvaluator.hasAnyHand(fiveCards, 2)) {
                    return "Call";
                }
            } else if (handEvaluator.isMatchingHand(fiveCards, 2)) {
                return "Call";
            }
        }
        return "Fold";
    }

    /**
     * Same as decideFlopAction, with four board cards and level 3 in each HandEvaluator test.
     */
    public final String decideTurnAction(ArrayList<String> allCards, int eval) {
        ArrayList<String> fiveCards = combineCards(allCards, 4);
        if (eval == 1) {
            if (handEvaluator.isHandOfRank(fiveCards, 3)) {
                return "Raise";
            } else {
                if (handEvaluator.hasAnyHand(fiveCards, 3)) {
                    return "Check";
                }
            }
        } else if (eval == 2) {
            if (currentTurnSeat == 0) {
                if (handEvaluator.hasAnyHand(fiveCards, 3)) {
                    return "Call";
                }
            } else if (handEvaluator.isMatchingHand(fiveCards, 3)) {
                return "Call";
            }
        }
        return "Fold";
    }

    /**
     * First seat above fromSeat and below currentTurnSeat that is on Check, or -1. Example: a
     * raiser at seat 4 and seat 2 on Check give 2; with currentTurnSeat at -1 nothing qualifies.
     */
    public final int findNextCheck(int fromSeat) {
        for (int i = 0; i < seatActions.length; i++) {
            if (i > fromSeat && i < currentTurnSeat && seatActions[i].equals("Check")) {
                return i;
            }
        }
        return -1;
    }
}
