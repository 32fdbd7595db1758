package com.zenleren.poker;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import app.core.MusicPlayer;
import app.core.BaseActivity;
import app.core.HandEvaluator;

import com.zenleren.utils.PreferenceManager;
import java.util.ArrayList;

/**
 * This screen runs a seven-seat table, where each per-seat array is indexed 0 to 6 and seat 0 is
 * the player using these buttons.
 */
public class Playing extends BaseActivity implements View.OnClickListener {
    public HandEvaluator handEvaluator = HandEvaluator.getInstance();
    public ArrayList<String> seat1Cards = new ArrayList<>();
    public ArrayList<String> communityCards = new ArrayList<>();

    public String currentRound = "pre-flop";

    public AppCompatTextView[] betLabels = new AppCompatTextView[7];

    public int[] betAmounts = new int[7];

    public AppCompatTextView[] betLabels2 = new AppCompatTextView[7];
    public AppCompatImageView[] chipIcons = new AppCompatImageView[7];

    public String[] seatActions = new String[7];  // last action of each seat, "" until it acts

    public AppCompatTextView[] actionLabels2 = new AppCompatTextView[7];

    public AppCompatImageView[] handCards = new AppCompatImageView[7];

    public int actingSeat = 0;

    public int bigBlindSeat = -1;
    public int bigBlindSeat2 = -1;
    public int smallBlind = 50;
    public int bigBlind = 100;
    public long potTotal = 0L;
    public int currentBet2 = 0;
    public long betAmount = 0L;
    public int actionCount = 0;
    public int currentTurnSeat = -1;
    public int callSeat = -1;
    public int firstActorRound3 = -1;

    public AnimationSet bettingAnimation = null;
    public AnimationSet actionAnimation = null;
    public AnimationSet deckToSeat3Anim = null;
    public int handIndex = 0;

    public Group bettingGroup;
    public AppCompatTextView boardStatusText;
    public AppCompatTextView foldButton, callButton, raiseButton, boardLabelFour, callCheckLabel, foldLabel;
    public AppCompatImageView cardImageOne, cardImageTwo, cardImageThree, cardImageFour, cardImageFive, deckImage, actionImage;
    public Animation buttonAnimation;
    public AppCompatTextView backButton;
    public AppCompatImageView backButton2, tableInfoButton, chipImageOne, chipImageThree, chipImageFive;
    public MusicPlayer musicPlayer;

    public int activeSeat2 = 0;
    public BaseActivity activity;
    public boolean isShowdown = false;
    public ConstraintLayout magicBonusLayout;

    public long lastClickTime = 0L;
    /**
     * One shared timestamp debounces every view on the screen, so a quick tap on a different
     * button within a second is also ignored.
     */
    @Override
    public void onClick(View v) {
        // ignore clicks that come less than a second after the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        // The time is recorded before dispatch, so even a tap on a view with no branch below
        // starts a new one-second window.
        lastClickTime = SystemClock.elapsedRealtime();
        
        if (v == tableInfoButton) {
            tableInfoButton.startAnimation(buttonAnimation);
            Bundle bundle = new Bundle();
            // Bundle keys are matched exactly, so the receiving screen must use these same
            // strings, spaces included.
            bundle.putInt("Small Blind", smallBlind);
            bundle.putInt("Big Blind", bigBlind);
            openScreenWithBundle(activity, Table_info.class, bundle);
        } else if (v == boardLabelFour) {
            showWinner(1);
        } else if (v == backButton2) {

            backButton2.startAnimation(buttonAnimation);
            bettingGroup.setVisibility(View.VISIBLE);
        } else if (v == chipImageFive) {
            chipImageFive.startAnimation(buttonAnimation);
            bettingGroup.setVisibility(View.GONE);
        } else if (v == backButton) {
            backButton.startAnimation(buttonAnimation);
            bettingGroup.setVisibility(View.GONE);
            showExitDialog();
        } else if (v == chipImageThree) {
            if(PreferenceManager.isSoundEnabled()){
                PreferenceManager.setSoundEnabled(false);
            }else {
                PreferenceManager.setSoundEnabled(true);
            }
            updateSoundButton();
        } else if (v == chipImageOne) {
            if (PreferenceManager.isMusicEnabled()) {
                PreferenceManager.setMusicEnabled(false);
                getApplicationContext();
                // musicPlayer must already be assigned when this toggle is tapped.
                musicPlayer.stop();
            } else {
                PreferenceManager.setMusicEnabled(true);
                getApplicationContext();
                musicPlayer.start();
            }
            updateMusicButton();
        } else if (v == foldLabel) {
            foldLabel.startAnimation(buttonAnimation);
            bettingGroup.setVisibility(View.GONE);
            Intent intent = new Intent(getApplicationContext(), Howtoplay.class);
            startActivity(intent);
        } else if (v == callButton) {
            try {
                callButton.startAnimation(buttonAnimation);

                // The action buttons are hidden first so the user cannot act twice while the other
                // seats play.
                foldButton.setVisibility(View.GONE);
                callButton.setVisibility(View.GONE);
                raiseButton.setVisibility(View.GONE);

                // The branch order matters. A standing raise wins over the blind cases, and
                // bigBlindSeat2 is tested before bigBlindSeat.
                if (anyRaise()) {
                    // A call goes ahead only when potTotal is strictly greater than currentBet2.
                    // Otherwise it returns with the three action buttons still hidden.
                    if (potTotal <= currentBet2) {
                        return;
                    }

                    setSeatAction(0, "Call");
                    placeBet(0, currentBet2);

                    // When currentTurnSeat is 1, the user's call closes the first round. The
                    // showdown is scheduled instead of passing the turn.
                    if (currentTurnSeat == 1) {
                        scheduleShowdown(1, 3);
                        return;
                    }

                } else if (bigBlindSeat2 == 0) {

                    setSeatAction(0, "Call");
                    scheduleShowdown(1, 3);
                    // The button text is reset here because this path returns before the shared
                    // handleSeatTurn(1) below.
                    callButton.setText("Call");
                    return;

                } else if (bigBlindSeat == 0) {

                    setSeatAction(0, "Call");
                    // This adds smallBlind to what seat 0 already has in, for example 50 already
                    // bet plus 50 gives a bet of 100.
                    placeBet(0, betAmounts[0] + smallBlind);

                } else {
                    // Calling the big blind needs potTotal strictly above bigBlind, so with 100 in
                    // potTotal the call is refused.
                    if (potTotal <= bigBlind) {
                        return;
                    }

                    setSeatAction(0, "Call");
                    placeBet(0, bigBlind);
                }

                // After seat 0 acts in the first round, the turn always passes to seat 1.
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

                setSeatAction(0, "Fold");

                // This ends the hand at once without finishing the round. The result goes to
                // getSoleActorIndex() with an empty hand name and an empty card list.
                if (isSingleActiveAction() && !hasEmptyAction()) {
                    clearWinnerAnimations();
                    showHoleCards();
                    showResult(getSoleActorIndex(), "", new ArrayList<>());
                    return;
                }

                if (currentRound.equals("pre-flop")) {

                    if (bigBlindSeat2 == 0) {
                        scheduleShowdown(1, 3);
                        return;
                    }
                    handleSeatTurn(1);
                    return;
                }

                // The later rounds repeat the same check order and differ only in the next-turn
                // method and the scheduleShowdown arguments. They are showTurn with (2,4),
                // handleSeatRaise with (3,5), and handleSeatBet with (4,5).
                if (currentRound.equals("second_round")) {

                    if (callSeat == 0 && !anyRaise()) {
                        scheduleShowdown(2, 4);
                        return;
                    }
                    // Java fills a new String[7] with nulls, so every seatActions entry must be
                    // set before a fold reaches this check. A null entry throws here, and the
                    // catch below only prints it.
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
                    if (anyRaise()) {
                        // A result of -1 from findNextCheck means no seat is left to act, so the
                        // round closes.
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

                // The raise button doubles as an all-in button, chosen only by its visible text.
                // Any change to that label string changes which path runs.
                if (raiseButton.getText().toString().equals("All-in")) {

                    // the user's whole stack becomes the bet
                    betAmounts[0] = (int) potTotal;

                    betLabels[0].setText(handEvaluator.formatCompact(betAmounts[0]) + "");
                    betLabels[0].setVisibility(View.VISIBLE);

                    // potTotal is zeroed only after it has been copied into betAmounts[0] and its
                    // label.
                    potTotal = 0L;
                    betLabels2[0].setText("0");
                    setSeatAction(0, "All-in");

                    PreferenceManager.setChips(PreferenceManager.getChips() - potTotal);

                    if (currentRound.equals("pre-flop")) {
                        // The all-in closes the round only when a raise stands and currentTurnSeat
                        // is the next betting seat after seat 0. Otherwise the next seat takes its
                        // turn.
                        if (anyRaise() && currentTurnSeat == findNextBetAction(0)) {
                            scheduleShowdown(1, 3);
                        } else {
                            handleSeatTurn(1);
                        }
                    } else if (currentRound.equals("second_round")) {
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

                    // The buttons are hidden after the turn has already been handed on.
                    foldButton.setVisibility(View.GONE);
                    callButton.setVisibility(View.GONE);
                    raiseButton.setVisibility(View.GONE);

                } else {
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

                if (!anyRaise()) {
                    // true when every other seat has already acted this round
                    boolean checkAll = true;
                    // Seat 0's own entry is skipped, so only seats 1 to 6 decide whether the check
                    // closes the round.
                    for (int i = 0; i < seatActions.length; i++) {
                        if (seatActions[i].equals("") && i != 0) {
                            checkAll = false;
                            break;
                        }
                    }

                    if (checkAll) {
                        setSeatAction(0, "Check");

                        // Pre-flop has no case here, so a check in that round records the action
                        // but schedules nothing.
                        if (currentRound.equals("second_round")) {
                            scheduleShowdown(2, 4);

                        } else if (currentRound.equals("third_round")) {
                            scheduleShowdown(3, 5);

                        } else if (currentRound.equals("four_round")) {
                            scheduleShowdown(4, 5);
                        }
                        return;
                    }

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

                // With a raise standing, this label acts as a call of currentBet2.
                setSeatAction(0, "Call");
                placeBet(0, currentBet2);

                int afterRaiser = findNextActivePlayer(0);
                // If the next active seat after seat 0 is currentTurnSeat, everyone has answered
                // and the round closes.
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

            magicBonusLayout.startAnimation(buttonAnimation);

            openScreen(activity, Magic_bonus.class);
        }
    }

}
