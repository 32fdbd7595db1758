package com.zenleren.poker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import app.animation.CardAnimator;
import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.util.StringHelper;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Arrays;

public class Playing extends BaseActivity implements View.OnClickListener {
    public HandEvaluator handEvaluator = HandEvaluator.getInstance();

    public AppCompatTextView boardStatusText;
    public AppCompatTextView backButton;
    public AppCompatTextView txtSound;
    public AppCompatTextView txtMusic;
    public AppCompatImageView tableInfoButton;

    public BaseActivity activity;

    public AppCompatImageView btnBack;

    public Animation buttonAnimation;
    public Animation animation;
    public Dialog dialog;


    public Handler mHandler;
    public Handler dHandler;


    public Dialog exitDialog;


    public AppCompatImageView avatarImage;

    public AppCompatTextView foldLabel;


    public AppCompatImageView cardSlot6;
    public AppCompatImageView cardSlot5;


    public AppCompatImageView cardSlot4;
    public AppCompatImageView chipImageFive;

    public AppCompatImageView cardSlot2;
    public AppCompatImageView cardSlot1;
    public AppCompatImageView cardSlot0;



    public AppCompatTextView betText;




    public AppCompatImageView boardCardTwo;
    public AppCompatImageView cardImageFive;
    public AppCompatImageView boardCardOne;

    public AppCompatImageView actionImage;
    public AppCompatImageView cardImageThree;
    public AppCompatImageView cardImageTwo;


    // Per-seat bet amount labels.
    public AppCompatTextView[] betLabels = new AppCompatTextView[7];







    public int activeSeat = 0;
    public ArrayList<String> cardDeck = new ArrayList<>();
    public ArrayList<String> communityCards = new ArrayList<>();
    // Card lists per seat.
    public ArrayList<String> seat1Cards = new ArrayList<>();
    public ArrayList<String> seat2Cards = new ArrayList<>();
    public ArrayList<String> seat3Cards = new ArrayList<>();
    public ArrayList<String> seat4Cards = new ArrayList<>();
    public ArrayList<String> seat5Cards = new ArrayList<>();
    public ArrayList<String> seat6Cards = new ArrayList<>();
    // Game flow state.
    public String currentRound = "pre-flop";
    /**
     * Indexed by seat 0 to 6. Seat 0 is the local player.
     */
    public int[] betAmounts = new int[7];





    public AppCompatTextView[] actionLabels = new AppCompatTextView[7];
    public AppCompatTextView[] betLabels2 = new AppCompatTextView[7];
    public AppCompatImageView[] dealerButtons = new AppCompatImageView[7];
    public AppCompatImageView[] chipIcons = new AppCompatImageView[7];
    /**
     * Each entry is "", "Raise", "Check", "Call", "Fold" or "Leave", and each must be set before
     * the methods that compare them run.
     */
    public String[] seatActions = new String[7];
    public int actingSeat = 0;



    public int bigBlindSeat = -1;
    public int bigBlindSeat2 = -1;
    public int smallBlind = 50;
    public int bigBlind = 100;

    /**
     * The local player's stack on the table, shown as "You have" and reduced by each of seat 0's
     * bets.
     */
    public long potTotal = 0;
    public int currentBet2 = 0;
    public long betAmount = 0;
    public int actionCount = 0;
    /**
     * The seat that made the latest raise, or -1 when there is none this round.
     */
    public int currentTurnSeat = -1;
    public int callSeat = -1;

    public int firstActorRound2 = -1;
    public int handIndex = 0;
    public int cardTargetY1;

    public int activeSeat2 = 0;

    public int actionCount2 = 0;

    /**
     * Holds the stacks of seats 1 to 6 at index seat minus one.
     */
    public ArrayList<Long> otherChips = new ArrayList<>();


    public AppCompatImageView deckImage;
    public long lastPotSnapshot = 0;
    public AppCompatTextView callCheckLabel;
    public AppCompatTextView raiseButton;
    public AppCompatTextView callButton;
    public AppCompatTextView foldButton;


    /**
     * The chip count that the exit dialog compares against to find the net result.
     */
    public long lastTickTime = 0;


    public final String getHandName(ArrayList<String> holeCards) {
        ArrayList<String> handCards = new ArrayList();

        for(int i = 0; i < communityCards.size(); ++i) {
            handCards.add(communityCards.get(i));
        }

        for(int i = 0; i < holeCards.size(); ++i) {
            handCards.add(holeCards.get(i));
        }

        // Checks run from the first to the last and the first match decides the label, so
        // reordering them changes which name a hand gets.
        if (handEvaluator.isRoyalFlush(handCards)) {
            return "Royal Flush";
        } else if (handEvaluator.hasStraightFlushRun(handCards)) {
            return "Straight Flush";
        } else if (handEvaluator.isThreeOfKind(handCards)) {
            return "Four of Kind";
        } else if (handEvaluator.isFullHouse(handCards)) {
            return "Full House";
        } else if (handEvaluator.isFlush(handCards)) {
            return "Flush";
        } else if (handEvaluator.isStraightOfFive(handCards)) {
            return "Straight";
        } else if (handEvaluator.isOnePair(handCards)) {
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
     * Numbers follow the same check order as getHandName: 1 for the first check that matches, up
     * to 10, and 11 when none match.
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
        } else if (handEvaluator.isThreeOfKind(cards)) {
            return 3;
        } else if (handEvaluator.isFullHouse(cards)) {
            return 4;
        } else if (handEvaluator.isFlush(cards)) {
            return 5;
        } else if (handEvaluator.isStraightOfFive(cards)) {
            return 6;
        } else if (handEvaluator.isOnePair(cards)) {
            return 7;
        } else if (handEvaluator.isTwoPair(cards)) {
            return 8;
        } else if (handEvaluator.hasPair(cards)) {
            return 9;
        } else {
            return handEvaluator.hasAce(cards) ? 10 : 11;
        }
    }

    public static void advanceTurn(Playing playing, int seat) {

        playing.dealCards();
    }

    public static int cardResIdOf(Playing playing, String name) {
        return playing.getCardResId(name);
    }

    public static boolean hasRaised(Playing playing) {
        return playing.anyRaise();
    }

    public static void runSeatTurnFor(Playing playing, int seat) {
        playing.runSeatTurn(seat);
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

        return nonFoldedMember == 1 ? foundIndex : 0;
    }

    public final int getImageX(AppCompatImageView avatarImage) {
        int[] location = new int[2];
        // Gives coordinates on the whole screen, not within the parent, and they are only
        // meaningful once the view has been laid out.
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

    public final int getCardResId(String name) {
        // Card names must match drawable resource names. getIdentifier returns 0 when no drawable
        // is found, and using 0 as a background clears it.
        return this.getResources().getIdentifier(StringHelper.concatTwo("", name), "drawable", this.getPackageName());
    }

    /**
     * Takes the first flopSize board cards, then the hole cards. With flopSize 3 and two hole
     * cards this gives 5 cards. flopSize must not exceed communityCards.size(), or get throws.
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
     * Only seats for which isBettingAction is true are revealed. Each revealed seat list needs at
     * least two cards, and seat 3's second card goes to avatarImage.
     */
    public final void showHoleCards() {
        if (this.isBettingAction(1)) {
            this.cardSlot2.setBackgroundResource(this.getCardResId(this.seat1Cards.get(0)));
            this.cardSlot1.setBackgroundResource(this.getCardResId(this.seat1Cards.get(1)));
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

    public final void showRaiseDialog() {
        try {
            this.lastPotSnapshot = 0;
            this.dialog = new Dialog(this);
            this.dialog.setContentView(R.layout.raise_dialog);
            // A transparent background, so only the layout's own drawing shows around the dialog.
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
            // A tenth of the stack is used as the seek step. For example, 5000 chips gives a step
            // of 500.
            this.lastPotSnapshot = (int)(this.potTotal / 10L);
            tv.setText("" + this.handEvaluator.formatCompact(this.lastPotSnapshot));
            seekBar.setMax((int)this.potTotal);
            seekBar.incrementProgressBy((int)this.lastPotSnapshot);
            int _val;
            if (this.anyRaise()) {
                seekBar.setProgress(this.currentBet2);
                _val = this.currentBet2;
                tv.setText("" + this.handEvaluator.formatCompact((long)this.currentBet2));
            } else {
                seekBar.setProgress(this.bigBlind);
                _val = this.bigBlind;
                tv.setText("" + this.handEvaluator.formatCompact((long)this.bigBlind));
            }

            // From here on, lastPotSnapshot holds the amount currently chosen on the slider.
            this.lastPotSnapshot = (long)_val;
            // The raise may not go below the current bet, or the big blind when nobody has raised.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar1, int progress, boolean fromUser) {
                    if (Playing.hasRaised(Playing.this)) {
                        if (progress >= Playing.this.currentBet2 && progress != 0) {
                            seekBar1.setProgress(progress);
                            tv.setText("" + Playing.this.handEvaluator.formatCompact((long)progress));
                            Playing.this.lastPotSnapshot = (long)progress;
                        } else {
                            seekBar.setProgress(Playing.this.currentBet2);
                            Playing.this.lastPotSnapshot = (long)Playing.this.currentBet2;
                        }
                    } else if (progress >= Playing.this.bigBlind && progress != 0) {
                        seekBar1.setProgress(progress);
                        tv.setText("" + Playing.this.handEvaluator.formatCompact((long)progress));
                        Playing.this.lastPotSnapshot = (long)progress;
                    } else {
                        seekBar.setProgress(Playing.this.bigBlind);
                        Playing.this.lastPotSnapshot = (long)Playing.this.bigBlind;
                    }

                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });


            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Records seat 0 as the latest raiser, so highlightSeat will not offer seat 0
                    // a Call against its own raise.
                    Playing.this.currentTurnSeat = 0;
                    ok.startAnimation(Playing.this.buttonAnimation);
                    // Pre-flop, a raise on top of an earlier raise adds the slider amount to the
                    // current bet. For example, 200 on a bet of 100 makes 300.
                    if (Playing.this.currentRound.equals("pre-flop")) {
                        if (Playing.this.anyRaise()) {
                            Playing.this.currentBet2 = Playing.this.actionCount = (int)(Playing.this.lastPotSnapshot + (long)Playing.this.currentBet2);
                        } else {
                            Playing.this.currentBet2 = Playing.this.actionCount = (int)Playing.this.lastPotSnapshot;
                        }

                        // The amount leaves both the on-table stack and the stored chip count, so
                        // the two stay in step.
                        Playing.this.potTotal = (int)(Playing.this.potTotal - Playing.this.actionCount);
                        PreferenceManager.setChips(PreferenceManager.getChips() - (long)Playing.this.actionCount);
                        Playing.this.betAmounts[0] = Playing.this.actionCount;
                        Playing.this.betLabels[0].setText(StringHelper.newBuilder("").append(Playing.this.handEvaluator.formatCompact((long)Playing.this.betAmounts[0])).toString());
                        Playing.this.betLabels[0].setVisibility(0);
                        Playing.this.betLabels2[0].setText(StringHelper.newBuilder("").append(Playing.this.potTotal).toString());
                        Playing.this.setSeatAction(0, "Raise");
                        Playing.this.handleSeatTurn(1);
                        Playing.this.foldButton.setVisibility(8);
                        Playing.this.callButton.setVisibility(8);
                        Playing.this.raiseButton.setVisibility(8);
                    } else if (!Playing.this.currentRound.equals("second_round") && !Playing.this.currentRound.equals("third_round") && !Playing.this.currentRound.equals("four_round")) {
                    } else {
                        Playing.this.anyRaise();
                        // In later rounds the bet is the slider amount alone, not added to the
                        // current bet.
                        Playing.this.actionCount = (int)Playing.this.lastPotSnapshot;
                        Playing.this.currentBet2 = Playing.this.actionCount;
                        Playing.this.potTotal -= (long)Playing.this.actionCount;
                        PreferenceManager.setChips(PreferenceManager.getChips() - (long)Playing.this.actionCount);
                        Playing.this.betAmounts[0] = Playing.this.actionCount;
                        Playing.this.betLabels[0].setText(StringHelper.newBuilder("").append(Playing.this.handEvaluator.formatCompact((long)Playing.this.betAmounts[0])).toString());
                        Playing.this.betLabels[0].setVisibility(0);
                        Playing.this.betLabels2[0].setText(StringHelper.newBuilder("").append(Playing.this.potTotal).toString());
                        Playing.this.setSeatAction(0, "Raise");
                        // Each round passes the turn to seat 1 through its own handler.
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
            // Showing a dialog for an activity that is finishing would fail, and a second show of
            // the same dialog is skipped.
            if (this.dialog != null && !this.dialog.isShowing() && !this.isFinishing()) {
                this.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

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
                    // Net gain or loss against lastTickTime. For example, 8500 chips now against
                    // 10000 gives -1500, which is sent with isWon false. A zero result closes the
                    // screen without a result page.
                    long _val = chips - Playing.this.lastTickTime;
                    Bundle bundle;
                    if (_val == 0L) {
                        Playing.this.finish();
                    } else if (PreferenceManager.getChips() < Playing.this.lastTickTime) {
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
        // seatIndex must be 0 to 6, because it indexes dealerButtons.
        this.activeSeat = seatIndex;
        if (this.activeSeat == 0) {
            this.foldButton.setVisibility(0);
            if (this.currentRound.equals("pre-flop")) {
                this.callButton.setVisibility(0);
            } else if (this.currentRound.equals("second_round") || this.currentRound.equals("third_round") || this.currentRound.equals("four_round")) {
                // After the flop the call button is only made invisible (4), so it keeps its
                // place, and callCheckLabel offers Call or Check instead.
                this.callButton.setVisibility(4);
                // When the stack is below the current bet, the label stays but is disabled and
                // dimmed to 40%.
                if (this.potTotal < this.currentBet2) {
                    this.callCheckLabel.setEnabled(false);
                    CardAnimator.setAlpha(this.callCheckLabel, 0.4F);
                } else {
                    // Call is offered only when another seat made the latest raise. Otherwise seat
                    // 0 can check.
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

            // When the stack does not exceed the current bet, raising means putting in everything.
            this.raiseButton.setText(this.potTotal > (long)this.currentBet2 ? "Raise" : "All-in");
            this.raiseButton.setVisibility(0);
        }

        // The big-blind seat may check pre-flop when nobody has raised.
        if (this.bigBlindSeat2 == 0 && !this.anyRaise() && this.bigBlindSeat != 0) {
            this.callButton.setText("Check");
        }

        int i;
        // Only buttons that are still animating are hidden, so the others must already be hidden
        // for just one marker to show.
        for(i = 0; i < this.dealerButtons.length; ++i) {
            if (this.dealerButtons[i].getAnimation() != null) {
                this.dealerButtons[i].clearAnimation();
                this.dealerButtons[i].setVisibility(4);
            }
        }

        this.dealerButtons[this.activeSeat].setVisibility(0);
        this.dealerButtons[this.activeSeat].startAnimation(this.animation);
    }

    /**
     * Runs between betting rounds. The pot and stacks are kept, while the round's bets and raiser
     * are cleared.
     */
    public final void resetRound() {
        this.currentTurnSeat = -1;
        this.currentBet2 = 0;
        this.callSeat = -1;
        this.firstActorRound2 = -1;
        int i;
        for(i = 0; i < this.seatActions.length; ++i) {
            // Only Raise, Call and Check are cleared. Fold and Leave stay set, so those seats
            // remain out in later rounds.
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
     * actionType is the seat that acts and whose recorded action decides the amount. raiserSeat
     * gets the turn next if it has not acted yet.
     */
    public final void applyAction(int nextIdx, int actionType, int raiserSeat) {
        int betAmount = 0;
        if (nextIdx == this.bigBlindSeat) {
            if (!this.seatActions[actionType].equals("Raise")) {
                if (this.seatActions[actionType].equals("Call")) {
                    // This call tops up the bet recorded for nextIdx by the small blind. For
                    // example, 50 plus 50 gives 100.
                    betAmount = this.betAmounts[nextIdx] + this.smallBlind;
                }
            } else {
                // A raise is the big blind passed through limitBetToChips, and it becomes the new
                // current bet with this seat as raiser.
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

        // Any other action places 0, which still shows the seat's bet label.
        this.placeBet(actionType, (long)betAmount);
        // The turn moves only if raiserSeat has no action yet or has left.
        if (this.seatActions[raiserSeat].equals("") || this.seatActions[raiserSeat].equals("Leave")) {
            this.handleSeatTurn(raiserSeat);
        }
    }

    // Takes the amount from the seat's chips and shows its bet, unless the seat folded.
    public final void placeBet(int i, long x) {
        long _x;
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

            // Bets add up within a round. resetRound sets them back to 0.
            if (this.betAmounts[i] > 0) {
                this.betAmounts[i] += (int)x;
            } else {
                this.betAmounts[i] = (int)x;
            }

            this.betLabels[i].setText(StringHelper.newBuilder("").append(this.handEvaluator.formatCompact((long)this.betAmounts[i])).toString());
            this.betLabels[i].setVisibility(0);
            Arrays.toString(this.betAmounts);
            // The second label shows the seat's remaining stack after the bet.
            if (i == 0) {
                this.betLabels2[i].setText(StringHelper.newBuilder("").append(this.handEvaluator.formatCompact(this.potTotal)).toString());
            } else {
                this.betLabels2[i].setText(StringHelper.newBuilder("").append(this.handEvaluator.formatCompact(this.otherChips.get(i - 1))).toString());
            }

        }
    }

}
