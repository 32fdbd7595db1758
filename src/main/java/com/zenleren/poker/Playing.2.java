package com.zenleren.poker;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.listeners.PlayingCardLastListener;
import app.listeners.PlayingExitClick;
import app.listeners.PlayingFinishTask;
import app.listeners.PlayingFirstAnimationListener;
import app.listeners.PlayingSecondAnimationListener;
import app.listeners.SeatCardAnimListener0;
import app.listeners.SeatCardAnimListener1;
import app.model.Player;
import ui.anim.CardAnimator;

import com.zenleren.utils.PreferenceManager;
import java.util.ArrayList;

/**
 * Table screen for a seven-seat game: seatActions, betLabels and chipIcons have one slot per seat,
 * and communityCardViews has one per board card. Betting state lives in public fields that the
 * static helpers below read and write directly.
 */
public class Playing extends BaseActivity implements View.OnClickListener {

    public AppCompatImageView deckImage;
    public AppCompatImageView chipSourceImage;
    public AppCompatTextView potText;
    public AppCompatTextView userChipsText;
    public Dialog confirmDialog;
    public AppCompatTextView userNameText;
    public Handler turnHandler;
    public Handler timerHandler;
    /**
     * callCounter, allInCounter and blindCounter hold the deck-to-slot X offsets for community
     * cards 0, 2 and 4. The cardTarget fields hold the remaining offsets.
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
    public AppCompatTextView roundText;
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
    public HandEvaluator handEvaluator = HandEvaluator.getInstance();
    public ArrayList<String> cardDeck = new ArrayList<>();
    public ArrayList<String> communityCards = new ArrayList<>();
    public ArrayList<String> seat1Cards = new ArrayList<>();
    public ArrayList<String> seat2Cards = new ArrayList<>();
    public ArrayList<String> seat4Cards = new ArrayList<>();
    public String currentRound = "pre-flop";
    public int currentBet = 0;
    public ArrayList<Player> playerList = new ArrayList<>();
    public AppCompatTextView[] betLabels = new AppCompatTextView[7];
    public AppCompatImageView[] communityCardViews = new AppCompatImageView[5];
    public AppCompatImageView[] chipIcons = new AppCompatImageView[7];
    public String[] seatActions = new String[7];
    public int actingSeat = 0;
    public int smallBlind = 50;
    public int bigBlind = 100;
    public long potAmount = 0L;
    public int currentBet2 = 0;
    public long userChips = 0L;
    /**
     * -1 means no seat holds the current raise yet.
     */
    public int currentTurnSeat = -1;
    public int callSeat = -1;
    public int firstActorRound2 = -1;
    public int firstActorRound3 = -1;
    public AnimationSet winnerAnimSet = null;
    public AnimationSet chipAnimSet = null;
    public AnimationSet potAnimSet = null;
    public AnimationSet foldAnimSet = null;
    public AnimationSet callSet = null;
    public AnimationSet dealSet2 = null;
    public AnimationSet allInSet = null;
    public AnimationSet checkSet = null;
    public AnimationSet dealSet5 = null;
    public TranslateAnimation chipSlide = null;
    public TranslateAnimation cardSlideFour = null;
    public TranslateAnimation moveAnimation3 = null;
    public TranslateAnimation moveAnimation4 = null;
    public TranslateAnimation moveAnimation5 = null;
    public TranslateAnimation moveAnimation6 = null;
    public ScaleAnimation cardScaleOne = null;
    public ScaleAnimation cardScaleTwo = null;
    public ScaleAnimation cardScaleThree = null;
    public ScaleAnimation cardScaleFour = null;
    public ScaleAnimation cardScaleFive = null;
    public int winCount = 0;
    public int handCount = 0;
    /**
     * Indexed by seat minus one, so a seat index passed to the helpers must be at least 1.
     */
    public ArrayList<Long> otherChips = new ArrayList<>();

    /**
     * Runs one automated seat's turn. It either ends the hand, schedules the showdown with (3, 5),
     * returns early, or passes play on through handleSeatRaise(currentTurn).
     */
    public static void handlePlayerAction(Playing activity, int actorIndex, int currentTurn, ArrayList<String> validActions) {
        String chosenAction;

        // This branch is taken unless the seat's own recorded action is "Raise" while a different
        // seat now holds currentTurnSeat.
        if (!activity.anyRaise() || !activity.seatActions[actorIndex].equals("Raise") || activity.currentTurnSeat == actorIndex) {
            if (!activity.anyRaise()) {
                chosenAction = activity.decideTurnAction(validActions, 1);

                // A check by the seat that opened this round (callSeat), with no raises on the
                // table, closes the betting.
                if (chosenAction.equals("Check") && activity.noRaises() && activity.callSeat == currentTurn) {
                    activity.setSeatAction(actorIndex, chosenAction);
                    activity.scheduleShowdown(3, 5);
                    return;
                } else if (chosenAction.equals("Raise")) {
                    // The stack must be strictly larger than the big blind to raise. Otherwise the
                    // decision is recorded as "Check", for example 100 chips against a blind of
                    // 100.
                    if (activity.otherChips.get(actorIndex - 1) > activity.bigBlind) {
                        activity.setSeatAction(actorIndex, chosenAction);
                        // currentBet and currentBet2 are always set together, capped by the
                        // raiser's stack.
                        activity.currentBet2 = activity.currentBet = activity.limitBetToChips(activity.bigBlind, actorIndex);
                        activity.currentTurnSeat = actorIndex;
                        activity.placeBet(actorIndex, activity.currentBet);
                    } else {
                        activity.setSeatAction(actorIndex, "Check");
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
                    // Six of the seven seats have left or folded, so the one open seat wins
                    // without a showdown.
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
                    // && binds tighter than ||. The round closes when callSeat is currentTurn, or
                    // when every seat has acted and nobody raised.
                    if (activity.callSeat == currentTurn || !activity.hasEmptyAction() && activity.noRaises()) {
                        activity.scheduleShowdown(3, 5);
                        return;
                    }
                    // currentTurn has already acted, is not "Leave", and no seat is still empty,
                    // so the method returns without passing the turn.
                    if (!activity.seatActions[currentTurn].equals("") && !activity.seatActions[currentTurn].equals("Leave") && !activity.hasEmptyAction()) {
                        return;
                    }
                } else {
                    // Any other decision ends this turn without recording an action or passing
                    // play on.
                    return;
                }
            } else {
                long playerChips = activity.otherChips.get(actorIndex - 1);
                int requiredCall = activity.currentBet2;
                chosenAction = activity.decideTurnAction(validActions, 2);
                // Strictly greater. A stack equal to the amount to call takes the all-in branches
                // below.
                if (playerChips > requiredCall) {
                    activity.setSeatAction(actorIndex, chosenAction);
                    // A call that reaches firstActorRound2 completes the round after the bet is
                    // placed.
                    if (activity.seatActions[actorIndex].equals("Call") && activity.firstActorRound2 == currentTurn) {
                        activity.placeBet(actorIndex, activity.currentBet2);
                        activity.scheduleShowdown(3, 5);
                        return;
                    } else if (activity.seatActions[actorIndex].equals("Call")) {
                        activity.placeBet(actorIndex, activity.currentBet2);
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
                        // A decided action other than Call or Fold is recorded, and the method
                        // returns without passing play on.
                        return;
                    }
                } else if (chosenAction.equals("Call") && activity.noRaises() && activity.firstActorRound2 == currentTurn) {
                    activity.setSeatAction(actorIndex, "All-in");
                    activity.placeBet(actorIndex, activity.otherChips.get(actorIndex - 1));
                    activity.scheduleShowdown(3, 5);
                    return;
                } else if (chosenAction.equals("Call")) {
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
                // The stack is cast to int, so values above Integer.MAX_VALUE keep only their low
                // 32 bits.
                activity.currentBet2 = (int) activity.otherChips.get(actorIndex - 1).longValue();
                activity.placeBet(actorIndex, activity.otherChips.get(actorIndex - 1));
            }
            // The seat holding the raise has come back round, so the betting is closed.
            if (activity.currentTurnSeat == currentTurn) {
                activity.scheduleShowdown(3, 5);
                return;
            }
        }
        // Reached only when no branch above returned.
        activity.handleSeatRaise(currentTurn);
    }

    /**
     * Same decision tree as handlePlayerAction, but it schedules the showdown with (4, 5) and
     * continues through handleSeatBet. Any exception, including a bad seat index into otherChips,
     * is printed and swallowed, leaving the turn unfinished.
     */
    public static void handlePlayerActionSafe(Playing activity, int playerIndex, int winningSeat, ArrayList<String> possibleMoves) {
        String decidedMove;
        try {
            // This is the inverse of the first condition in handlePlayerAction, so the
            // raise-answer case is tested first here.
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
                    activity.currentBet2 = (int) activity.otherChips.get(playerIndex - 1).longValue();
                    activity.placeBet(playerIndex, activity.otherChips.get(playerIndex - 1));
                }
                if (activity.currentTurnSeat == winningSeat) {
                    activity.scheduleShowdown(4, 5);
                    return;
                }
            } else if (activity.anyRaise()) {
                // previousPlayer is the otherChips index for playerIndex, not another seat.
                int previousPlayer = playerIndex - 1;
                if (activity.otherChips.get(previousPlayer) > activity.currentBet2) {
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
                decidedMove = activity.decideTurnAction(possibleMoves, 1);
                if (decidedMove.equals("Check") && activity.noRaises() && activity.callSeat == winningSeat) {
                    activity.setSeatAction(playerIndex, decidedMove);
                    activity.scheduleShowdown(4, 5);
                    return;
                } else if (decidedMove.equals("Raise")) {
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
            // Reached only when no branch above returned.
            activity.handleSeatBet(winningSeat);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Builds and shows a non-cancelable dialog. The button is wired to PlayingExitClick, and any
     * failure while building it is printed and ignored.
     */
    public static void showErrorDialog(Playing activity, String titleText, String messageText, String positiveLabel) {
        Button positiveButton;
        TextView titleView;
        TextView messageView;
        try {
            activity.confirmDialog = new Dialog(activity);
            activity.confirmDialog.setContentView(com.zenleren.pocker.R.layout.error_dialog);
            // The back key and outside taps cannot dismiss it, so the button handler is the only
            // way out.
            activity.confirmDialog.setCancelable(false);
            // Transparent window, so only the layout's own background is drawn.
            activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            titleView = (AppCompatTextView) activity.confirmDialog.findViewById(com.zenleren.pocker.R.id.title);
            messageView = (AppCompatTextView) activity.confirmDialog.findViewById(com.zenleren.pocker.R.id.message);
            positiveButton = (Button) activity.confirmDialog.findViewById(com.zenleren.pocker.R.id.btn_ok);
            // Concatenating with "" turns a null argument into the text "null" rather than
            // throwing.
            positiveButton.setText(positiveLabel + "");
            messageView.setText(messageText + "");
            titleView.setText(titleText + "");
            positiveButton.setTypeface(activity.handEvaluator.primaryTypeface);
            messageView.setTypeface(activity.handEvaluator.secondaryTypeface);
            titleView.setTypeface(activity.handEvaluator.primaryTypeface);
            positiveButton.setOnClickListener(new PlayingExitClick(activity, positiveButton));
            // Showing a dialog for a finishing activity fails, and the isShowing check stops the
            // same dialog from being shown twice.
            if (!activity.isFinishing() && !activity.confirmDialog.isShowing()) {
                activity.confirmDialog.show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reveals the first cardsToShow board cards for roundNumber and starts the next step. The step
     * is instant when the app is in the foreground or PreferenceManager.enabled is false;
     * otherwise it is animated from the deck image.
     */
    public static void revealCommunityCards(Playing activity, int cardsToShow, int roundNumber) {
        // Runs before currentRound changes. Round 4 keeps the previous round name.
        activity.resetRound();
        if (roundNumber == 1) {
            activity.currentRound = "second_round";
        } else if (roundNumber == 2) {
            activity.currentRound = "third_round";
        } else if (roundNumber == 3) {
            activity.currentRound = "four_round";
        }

        // Despite the condition, this instant path is taken while the app is in the foreground.
        if (activity.handEvaluator.isAppInForeground(activity) || !PreferenceManager.enabled) {
            for (int i = 0; i < activity.communityCardViews.length; i++) {
                AppCompatImageView cardView = activity.communityCardViews[i];
                // Every slot gets its card face, so communityCards must hold at least five
                // entries. Only the first cardsToShow slots are made visible.
                cardView.setBackgroundResource(activity.getCardResId(activity.communityCards.get(i)));
                CardAnimator.setScale(activity.communityCardViews[i], 1.0F);
                if (i < cardsToShow) {
                    activity.communityCardViews[i].setVisibility(View.VISIBLE);
                }
            }

            // Each round records the first active seat after actingSeat and starts betting from
            // it. Round 4 instead posts PlayingFinishTask after 1000 ms. Any other roundNumber
            // starts nothing.
            if (roundNumber == 1) {
                activity.callSeat = activity.findNextActivePlayer(activity.actingSeat);
                activity.showTurn(activity.callSeat);
            } else if (roundNumber == 2) {
                activity.firstActorRound2 = activity.findNextActivePlayer(activity.actingSeat);
                activity.handleSeatRaise(activity.firstActorRound2);
            } else if (roundNumber == 3) {
                activity.firstActorRound3 = activity.findNextActivePlayer(activity.actingSeat);
                activity.handleSeatBet(activity.firstActorRound3);
            } else if (roundNumber == 4) {
                (new Handler()).postDelayed(new PlayingFinishTask(activity), 1000L);
            }

        } else {
            // Animated path. The deck image is shown and each board card is dealt by moving the
            // deck toward a slot.
            activity.deckImage.setVisibility(View.VISIBLE);
            // Offsets from the deck image to each community card slot
            int deckX = activity.getImageX(activity.communityCardViews[0]);
            int deckY = activity.getImageX(activity.deckImage);
            // X offsets add scaleHeight(15) and Y offsets add scaleWidth(15). For example, a slot
            // at x 400, the deck at x 100 and scaleHeight(15) of 20 give 320.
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
            // Each animation is built only on the first animated call. Its translation keeps the
            // offsets from that call, so offsets computed on later calls do not reach it.
            if (activity.cardSlideFour == null) {
                activity.cardSlideFour = new TranslateAnimation(0.0F, activity.callCounter, 0.0F, activity.cardTargetY0);
                activity.cardSlideFour.setFillAfter(false);
                activity.cardSlideFour.setDuration(200L);
            }

            if (activity.cardScaleOne == null) {
                // Pivot type 1 is relative to self. The card grows 40% wide and 50% tall around
                // its centre over 200 ms, and fill-after is off, so it snaps back when done.
                activity.cardScaleOne = new ScaleAnimation(1.0F, 1.4F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
                activity.cardScaleOne.setFillAfter(false);
                activity.cardScaleOne.setDuration(200L);
            }

            if (activity.callSet == null) {
                // true makes the scale and move share one interpolator.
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

            // Starting a second animation on the same view replaces the first. With five cards,
            // dealSet5 below therefore replaces callSet.
            if (cardsToShow == 3 || cardsToShow == 5) {
                activity.deckImage.startAnimation(activity.callSet);
            }

            // dealSet2 and allInSet are never started here; they only get listeners, which are
            // replaced on every call.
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

}
