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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.listeners.CheckCardComparator;
import app.listeners.DeckResetTask;
import app.listeners.HandRankComparator;
import app.listeners.TieBreakComparator;
import app.model.Achievement;
import app.model.BonusEntry;
import app.model.Player;
import support.view.ViewHelper;
import com.mikhaellopez.circularimageview.CircularImageView;
import java.util.ArrayList;
import java.util.Collections;

// Poker table screen: seats, betting rounds and the showdown.
public class Playing extends BaseActivity implements View.OnClickListener {
    public static Handler mainHandler;
    public AppCompatImageView deckImage;
    public AppCompatImageView tableInfoButton;
    public AppCompatTextView potText;
    public AppCompatTextView roundText;
    public Animation blinkAnimation;
    public AppCompatTextView raiseButton;
    public AppCompatTextView callButton;
    public Dialog exitDialog;
    public AppCompatTextView foldButton;
    public int deckX;
    public Dialog dialog;
    public Group bettingGroup;
    public int deckY;
    public Dialog resultDialog;
    public AppCompatTextView callCheckLabel;
    public int potX;
    public Handler delayHandler;
    public int potY;
    public Handler uiHandler;
    public int seat0X;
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
    public AppCompatTextView musicLabel;
    public int chipWidth;
    public AppCompatTextView soundLabel;
    public int chipHeight;
    public AppCompatTextView foldLabel;
    public AppCompatTextView betText;
    public TranslateAnimation slideAnimation;
    public BaseActivity activity;
    public AnimationDrawable frameAnimation;
    public AppCompatTextView collectLabel;
    public Animation fadeAnimation;
    public AppCompatImageView musicButton;
    public Animation buttonAnimation;
    public AppCompatImageView soundButton;
    public MusicPlayer musicPlayer;
    public AppCompatImageView chipImageOne;
    public AppCompatImageView chipImageTwo;
    public CountDownTimer actionTimer;
    public AppCompatImageView backButton2;
    public ConstraintLayout tableLayout;
    public AppCompatImageView actionImage;
    public AppCompatTextView boardStatusText;
    public HandEvaluator handEvaluator = HandEvaluator.getInstance();
    public ArrayList<String> communityCards = new ArrayList<>();
    public ArrayList<String> holeCards = new ArrayList<>();
    public ArrayList<String> seat1Cards = new ArrayList<>();
    public ArrayList<String> seat2Cards = new ArrayList<>();
    public ArrayList<String> seat3Cards = new ArrayList<>();
    public ArrayList<String> seat4Cards = new ArrayList<>();
    public ArrayList<String> seat5Cards = new ArrayList<>();
    public ArrayList<String> seat6Cards = new ArrayList<>();
    public ArrayList<String> cardDeck = new ArrayList<>();
    public int activeSeat = 0;
    public String currentRound = "pre-flop";
    public int currentBet = 0;
    public ArrayList<Player> playerList = new ArrayList<>();
    public AppCompatTextView[] betLabels = new AppCompatTextView[7];
    public AppCompatTextView[] bankLabels = new AppCompatTextView[7];
    public AppCompatTextView[] actionLabels = new AppCompatTextView[7];
    public int[] betAmounts = new int[7];
    public CircularImageView[] avatars = new CircularImageView[7];
    public AppCompatTextView[] nameTexts = new AppCompatTextView[7];
    public AppCompatTextView[] seatChipTexts = new AppCompatTextView[7];
    public AppCompatImageView[] communityCardViews = new AppCompatImageView[5];
    public AppCompatImageView[] dealerButtons = new AppCompatImageView[7];
    public AppCompatImageView[] chipIcons = new AppCompatImageView[7];
    /**
     * Each seat's action in the current round. "" means not yet acted, and the other values used
     * here are "Fold", "Leave", "Call", "Raise", "Check" and "All-in". Helpers call equals on
     * every entry, so all seven must be set before use.
     */
    public String[] seatActions = new String[7];
    public AppCompatTextView[] seatStatusTexts = new AppCompatTextView[7];
    public AppCompatImageView[] handCards = new AppCompatImageView[7];
    public int actionCount = 0;
    public int dealerSeat = -1;
    public int bigBlindSeat = -1;
    public int smallBlindAmount = 50;
    public int bigBlindAmount = 100;
    public long potTotal = 0L;
    public int currentBet2 = 0;
    public long lastPotSnapshot = 0L;
    public int raiseCounter = 0;
    public int currentTurnSeat = -1;
    public int callSeat = -1;
    public int firstActorRound2 = -1;
    public int firstActorRound3 = -1;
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
    public int callCount = 0;
    public int checkCount = 0;
    public int dealIndex = 0;
    public int activeSeat2 = 0;
    public int betCount = 0;
    public int cardIndex = 0;
    public int actionCount2 = 0;
    public TranslateAnimation[] seatMoveAnimations = new TranslateAnimation[7];
    public AppCompatImageView[] chipImages = new AppCompatImageView[7];
    /**
     * The stack of seat n is at index n - 1, and seat 0 has no entry here.
     */
    public ArrayList<Long> otherChips = new ArrayList<>();
    public long pendingWinAmount = 0L;
    public int rotationCount = 0;
    public long lastTickTime = 0L;
    public boolean isShowdown = false;
    public int[] betMultipliers = {2, 4, 6, 8};
    public int multiplierIndex = 0;
    public int lastRaiseAmount = 0;
    public long lastClickTime = 0L;

    // Returns the first seat after the given one that has not acted yet, or 0 if there is none.
    public static int findNextEmptySeat(Playing playing, int from) {
        // 0 is also a real seat number, so a caller cannot tell seat 0 from "none found". Every
        // seatActions entry must be non-null, because equals is called on it.
        int result = 0;
        for (int i = 0; i < playing.seatActions.length; i++) {
            // Seats at or below from are skipped, so the search never wraps round to the start. A
            // "Leave" entry never equals "", so only seats still holding "" qualify. Example:
            // actions ["Call","","Fold","","Raise","",""] with from 1 give 3.
            if (i <= from || playing.seatActions[i].equals("Leave") || !playing.seatActions[i].equals("")) continue;
            result = i;
            break;
        }
        return result;
    }

    // Returns the last seat that has not acted yet, or 0 if there is none.
    public static int findLastEmptySeat(Playing playing) {
        // The loop keeps overwriting, so the highest empty seat wins. With ["", "Fold", "",
        // "Call", "Raise", "Check", "Fold"] it returns 2. It returns 0 both for "none" and for
        // seat 0.
        int result = 0;
        for (int i = 0; i < playing.seatActions.length; i++) {
            if (playing.seatActions[i].equals("")) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Turns all five board cards face down at full opacity, runs DeckResetTask one second later,
     * and re-enables the info and back buttons. new Handler() binds to the calling thread's
     * Looper, so this must run on a thread that has one, such as the main thread.
     */
    public static void resetDeckCards(Playing playing) {
        playing.deckImage.setVisibility(View.INVISIBLE);
        for (int i = 0; i < playing.communityCardViews.length; i++) {
            playing.communityCardViews[i].setBackgroundResource(playing.getCardResId("deck_card"));
            ViewHelper.setAlpha(playing.communityCardViews[i], 1.0f);
        }
        Handler h = new Handler();
        h.postDelayed(new DeckResetTask(playing), 1000);
        ViewHelper.setAlpha(playing.tableInfoButton, 1.0f);
        playing.tableInfoButton.setEnabled(true);
        ViewHelper.setAlpha(playing.backButton2, 1.0f);
        playing.backButton2.setEnabled(true);
    }

    /**
     * Settles the showdown among seats that neither folded nor left. When all but one folded it
     * only shows a toast and returns without calling showResult. Any exception, including get(0)
     * on an empty candidate list, is printed and leaves the hand without a result.
     */
    public static void determineWinner(Playing playing) {
        try {
            ArrayList<BonusEntry> candidates = new ArrayList<>();
            if (playing.allButOneFolded()) {
                Toast.makeText(playing.getApplicationContext(), "All user Fold", Toast.LENGTH_LONG).show();
                return;
            }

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
            // After this sort, index 0 is taken as the leading hand, and its label decides whether
            // a tie-break is needed.
            Collections.sort(candidates, new HandRankComparator(playing));
            int winnerSeat;
            String winnerLabel;
            ArrayList<String> winnerCards;
            String handLabel;
            // A "Check Card" lead always goes through the card-sum tie-break, even when only one
            // seat is left.
            if (candidates.get(0).label.equals("Check Card")) {
                ArrayList<Achievement> winners = new ArrayList<>();
                ArrayList<Integer> tieSlots = playing.collectMatchingRanks(candidates);
                int j2 = 0;
                while (j2 < tieSlots.size()) {
                    Achievement achievement = new Achievement();
                    achievement.labels = playing.getSeatCardsWithCommunity(tieSlots.get(j2));
                    achievement.type = tieSlots.get(j2);
                    achievement.goal = playing.sumHandValue(playing.handEvaluator.selectHand(playing.getSeatCardsWithCommunity(tieSlots.get(j2)), candidates.get(0).label));
                    winners.add(achievement);
                    j2++;
                }
                Collections.sort(winners, new CheckCardComparator(playing));
                playing.showHoleCards();
                // The winner is the last element after sorting, so CheckCardComparator must order
                // the winning seat last.
                Achievement winAchievement = winners.get(winners.size() - 1);
                winnerSeat = winAchievement.type;
                winnerLabel = candidates.get(winners.size() - 1).label;
                winnerCards = winAchievement.labels;
                handLabel = candidates.get(winners.size() - 1).label;
            } else {
                String nTag02 = candidates.get(0).label;
                int tieIdx = 0;
                // A tie exists only if a later candidate has exactly the same hand name as the
                // leader. Ranks within one name are not compared here.
                if (candidates.size() > 1) {
                    int nameIdx = 1;
                    while (nameIdx < candidates.size()) {
                        if (nTag02.equals(candidates.get(nameIdx).label)) {
                            tieIdx = 1;
                            break;
                        }
                        nameIdx++;
                    }
                }
                // With no tie the leader wins outright, and the method returns before the shared
                // showResult call at the end.
                if (tieIdx == 0) {
                    playing.showHoleCards();
                    BonusEntry bonusEntry2 = candidates.get(0);
                    playing.showResult(bonusEntry2.slot, bonusEntry2.label,
                            playing.handEvaluator.getWinningCards(bonusEntry2.tags, bonusEntry2.label));
                    return;
                }
                ArrayList<Achievement> candidates3 = new ArrayList<>();
                ArrayList<Integer> tieVals = playing.collectMatchingRanks(candidates);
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
                // goal is the sum of the cards that selectHand picks for the leading hand name.
                // equalPoint also comes out true for a single tied seat, because the loop finds no
                // differing goal.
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
                // All sums are equal, so each goal is recomputed over the seat's cards plus the
                // board. Cards outside the selected hand can then separate the seats.
                if (equalPoint) {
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
                // The winner is again the last element, so TieBreakComparator must order the
                // winning seat last. If the goals are still equal, the comparator's order alone
                // picks the winner.
                Collections.sort(candidates3, new TieBreakComparator(playing));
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
                Achievement winner2 = candidates3.get(candidates3.size() - 1);
                winnerSeat = winner2.type;
                winnerLabel = candidates.get(candidates3.size() - 1).label;
                winnerCards = winner2.labels;
                handLabel = candidates.get(candidates3.size() - 1).label;
            }
            playing.showResult(winnerSeat, winnerLabel, playing.handEvaluator.getWinningCards(winnerCards, handLabel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides and applies the action of seat in the round that scheduleShowdown(1, 3) closes.
     * Because otherChips is indexed by seat - 1, seat must be between 1 and 6. An exception is
     * printed and stops the turn sequence.
     */
    public static void applyPlayerAction(Playing playing, int seat, int nextSeat, ArrayList actionList) {
        try {
            if (playing.seatActions[seat].equals("Fold")) {
                playing.handleSeatTurn(2);
            } else if (playing.anyRaise()) {
                // The seat can cover the current bet, so a Call pays currentBet2 in full.
                if (playing.otherChips.get(seat - 1).longValue() > playing.currentBet2) {
                    playing.setSeatAction(seat, playing.chooseAutoAction(actionList));
                    if (playing.seatActions[seat].equals("Call")) {
                        playing.placeBet(seat, playing.currentBet2);
                    }
                    // Action has come back round to the seat held in currentTurnSeat, so the round
                    // closes instead of passing the turn.
                    if (playing.currentTurnSeat == nextSeat) {
                        playing.scheduleShowdown(1, 3);
                        return;
                    }
                } else {
                    // The stack does not exceed the bet, so a Call becomes All-in for the whole
                    // stack. Results other than Call or Fold leave the seat's action unchanged.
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
                        // applyAction takes over from here, so this path returns without calling
                        // handleSeatTurn.
                        playing.applyAction(seat, seat, nextSeat);
                        return;
                    }
                    playing.setSeatAction(seat, str3);
                } else {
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
                // The big blind's choice ends the round, whatever that choice is.
                playing.setSeatAction(seat, playing.chooseAction(actionList, false));
                playing.scheduleShowdown(1, 3);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Decides and applies the action of seat in the round that scheduleShowdown(2, 4) closes. It
     * uses the same seat - 1 indexing into otherChips. Paths that return early never reach
     * showTurn(nextSeat).
     */
    public static void applyBetAction(Playing playing, int seat, int nextSeat, ArrayList labelList) {
        try {
            // This seat raised earlier and another seat has raised since, so it answers that raise
            // instead of choosing freely.
            if (playing.anyRaise() && playing.seatActions[seat].equals("Raise") && playing.currentTurnSeat != seat) {
                if (playing.otherChips.get(seat - 1).longValue() > playing.currentBet2) {
                    playing.setSeatAction(seat, "Call");
                    // limitBetToChips caps the call at what the seat holds, and currentBet2 is
                    // kept equal to it.
                    playing.currentBet = playing.limitBetToChips(playing.currentBet2, seat);
                    playing.currentBet2 = playing.currentBet;
                    playing.placeBet(seat, playing.currentBet);
                } else {
                    playing.setSeatAction(seat, "All-in");
                    // The stack is short, so the bet to match becomes the whole stack. The cast
                    // keeps only the low 32 bits of the long chip count.
                    playing.currentBet2 = (int) playing.otherChips.get(seat - 1).longValue();
                    playing.placeBet(seat, playing.otherChips.get(seat - 1).longValue());
                }
                if (playing.currentTurnSeat == nextSeat) {
                    playing.scheduleShowdown(2, 4);
                    return;
                }
            } else if (playing.anyRaise()) {
                if (playing.otherChips.get(seat - 1).longValue() > playing.currentBet2) {
                    String str6 = playing.decideFlopAction(labelList, 2);
                    playing.setSeatAction(seat, str6);
                    // A call that reaches callSeat closes the round at once.
                    if (playing.seatActions[seat].equals("Call") && playing.callSeat == nextSeat) {
                        playing.placeBet(seat, playing.currentBet2);
                        playing.scheduleShowdown(2, 4);
                        return;
                    }
                    if (playing.seatActions[seat].equals("Call")) {
                        playing.placeBet(seat, playing.currentBet2);
                        if (!playing.hasEmptyAction() && playing.currentTurnSeat == nextSeat) {
                            playing.scheduleShowdown(2, 4);
                            return;
                        }
                    } else {
                        // Only Call and Fold go further. Any other result returns without passing
                        // the turn.
                        if (!playing.seatActions[seat].equals("Fold")) {
                            return;
                        }
                        // One seat is left and no one is still waiting to act, so it takes the pot
                        // with no hand name and no winning cards.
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
                    String str7 = playing.decideFlopAction(labelList, 2);
                    // A short stack's Call is played as All-in for the whole stack.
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
                // No raise yet in this round, so decideFlopAction gets 1 here instead of the 2 it
                // gets when facing a raise.
                String str2 = playing.decideFlopAction(labelList, 1);
                if (str2.equals("Check") && playing.noRaises() && playing.callSeat == nextSeat) {
                    playing.setSeatAction(seat, str2);
                    playing.scheduleShowdown(2, 4);
                    return;
                }
                if (!str2.equals("Raise")) {
                    if (str2.equals("Check")) {
                        playing.setSeatAction(seat, str2);
                        if (!playing.hasEmptyAction()) {
                            playing.scheduleShowdown(2, 4);
                            return;
                        }
                    } else {
                        if (!str2.equals("Fold")) {
                            return;
                        }
                        playing.setSeatAction(seat, str2);
                        // Every other seat has folded or left, so findFirstOpenSeat names the
                        // winner.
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
                        // The round also closes once nobody is left to act and nobody has raised.
                        if (playing.callSeat == nextSeat || (!playing.hasEmptyAction() && playing.noRaises())) {
                            playing.scheduleShowdown(2, 4);
                            return;
                        }
                        // The next seat has already acted and nobody is waiting, so the turn is
                        // not passed on.
                        if (!playing.seatActions[nextSeat].equals("") && !playing.seatActions[nextSeat].equals("Leave") && !playing.hasEmptyAction()) {
                            return;
                        }
                    }
                } else if (playing.otherChips.get(seat - 1).longValue() > playing.bigBlindAmount) {
                    playing.setSeatAction(seat, str2);
                    playing.currentBet = playing.limitBetToChips(playing.bigBlindAmount, seat);
                    // Marks this seat as the raiser, so later calls close the round when the turn
                    // comes back to it.
                    playing.currentTurnSeat = seat;
                    playing.currentBet2 = playing.currentBet;
                    playing.placeBet(seat, playing.currentBet);
                } else {
                    // The stack is too short to raise, so the Raise is played as a Check.
                    playing.setSeatAction(seat, "Check");
                    if (!playing.hasEmptyAction()) {
                        playing.scheduleShowdown(2, 4);
                        return;
                    }
                }
            }
            playing.showTurn(nextSeat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
