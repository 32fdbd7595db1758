package com.zenleren.poker;

import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.listeners.PlayingFinishRunnable;
import app.model.Player;
import app.graphics.anim.CardAnimator;
import app.util.StringHelper;

import com.zenleren.utils.PreferenceManager;
import com.mikhaellopez.circularimageview.CircularImageView;
import java.util.ArrayList;
import java.util.HashSet;

public class Playing extends BaseActivity implements View.OnClickListener {

    public AppCompatTextView betText;
    public Group layoutGroup;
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
    public AppCompatImageView actionImage;
    public AppCompatImageView cardImageFive;
    public AppCompatImageView boardCardOne;
    public AppCompatImageView boardCardTwo;

    public HandEvaluator handEvaluator = HandEvaluator.getInstance();
    public ArrayList<String> cardDeck = new ArrayList<>();
    public ArrayList<String> communityCards = new ArrayList<>();
    public ArrayList<String> holeCards = new ArrayList<>();
    public ArrayList<String> seat1Cards = new ArrayList<>();
    public ArrayList<String> seat2Cards = new ArrayList<>();
    public ArrayList<String> seat3Cards = new ArrayList<>();
    public ArrayList<String> seat4Cards = new ArrayList<>();
    public ArrayList<String> seat5Cards = new ArrayList<>();
    public ArrayList<String> seat6Cards = new ArrayList<>();

    /**
     * Seat that acts first after the blinds, set in startRound.
     */
    public int activeSeat = 0;
    public ArrayList<Player> playerList = new ArrayList<>();
    /**
     * Seat arrays have seven entries, one for each seat number 0 to 6 used in startRound and
     * showDeckCard.
     */
    public AppCompatTextView[] betLabels = new AppCompatTextView[7];
    public AppCompatTextView[] bankLabels = new AppCompatTextView[7];
    // Amount each seat has put on the table this round
    public int[] betAmounts = new int[7];
    public CircularImageView[] avatars = new CircularImageView[7];
    public AppCompatTextView[] betLabels2 = new AppCompatTextView[7];
    public AppCompatTextView[] actionLabels2 = new AppCompatTextView[7];
    public int actingSeat = 0;
    // Seat indices of the small blind and big blind for the current round
    public int bigBlindSeat = -1;
    public int bigBlindSeat2 = -1;
    public int smallBlind = 50;
    public int bigBlind = 100;
    public long potTotal = 0;
    public int currentBet2 = 0;
    public int currentTurnSeat = -1;
    public int firstActorRound2 = -1;
    public TranslateAnimation chipSlideFour = null;
    public int actionCount2 = 0;
    public int lastRaiseAmount = 0;


    /**
     * Sums every seat's bet before zeroing them, then hides all seven bet labels and returns the
     * sum. Every entry of betLabels must be set, or the loop throws.
     */
    public static long collectBets(Playing playing) {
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
     * cardIndex picks the seat (0 to 6) and suit picks its first (0) or second (1) card view. Any
     * other value shows nothing. Only seat 0 is flipped to its hole card; every other seat shows
     * the deck_card back.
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
        // A gamePlayed of 0 also passes this test and raises the level too.
        if (gamePlayed % 10 == 0) {
            int lvl = PreferenceManager.getCompLevel() + 1;
            PreferenceManager.editor.putInt("complevel", lvl).commit();
            PreferenceManager.editor.putInt("complevel_progress", 0).commit();
        }
    }

    public final void startRound(int seatChecked) {
        actingSeat = seatChecked;
        // Seats run from 0 to 6. An index of 7 or more only records actingSeat and deals nothing.
        if (seatChecked >= 7) {
            return;
        }
        actionLabels2[seatChecked].setVisibility(View.VISIBLE);
        bigBlindSeat = findNextEmptySeat(seatChecked);
        int findNextEmptySeat = findNextEmptySeat(bigBlindSeat);
        bigBlindSeat2 = findNextEmptySeat;
        // The first seat to act follows the big blind and wraps after seat 6. A big blind at 3
        // gives 4; a big blind at 6 gives 0.
        this.activeSeat = findNextEmptySeat == 6 ? 0 : findNextEmptySeat + 1;
        betLabels[bigBlindSeat].setVisibility(View.VISIBLE);
        betLabels[bigBlindSeat].setText("" + handEvaluator.formatCompact(this.smallBlind));
        betLabels[bigBlindSeat2].setVisibility(View.VISIBLE);
        betLabels[bigBlindSeat2].setText("" + handEvaluator.formatCompact(this.bigBlind));
        betAmounts[bigBlindSeat] = this.smallBlind;
        betAmounts[bigBlindSeat2] = this.bigBlind;

        // Seat 0 pays its blind from the stored chip count and shows the reduced total in
        // betLabels2[0]. Any other seat goes through transferChips, with the seat below it as the
        // first argument.
        int sbSeat = bigBlindSeat;
        if (sbSeat == 0) {
            betLabels2[0].setText("" + handEvaluator.formatCompact(potTotal - this.smallBlind));
            PreferenceManager.setChips(PreferenceManager.getChips() - this.smallBlind);
            betAmounts[0] = this.smallBlind;
        } else if (sbSeat == 1) {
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
        // The big blind is split the same way as the small blind, but goes through moveChips.
        int bbSeat = bigBlindSeat2;
        if (bbSeat == 0) {
            betLabels2[0].setText("" + handEvaluator.formatCompact(potTotal - this.bigBlind));
            PreferenceManager.setChips(PreferenceManager.getChips() - this.bigBlind);
            betAmounts[0] = this.bigBlind;
        } else if (bbSeat == 1) {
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
        // The amount to match starts at the big blind.
        currentBet2 = this.bigBlind;
        // Once getGamePlayed() reaches 2, and only when lastRaiseAmount is not 4, the round is
        // dealt in plain deck order. Otherwise prepareDeal forces a preset combination.
        if (PreferenceManager.getGamePlayed() >= 2 && lastRaiseAmount != 4) {
            handEvaluator.loadInterstitialIfEnabled();
            this.holeCards = new ArrayList<>();
            this.seat1Cards = new ArrayList<>();
            this.seat2Cards = new ArrayList<>();
            this.seat3Cards = new ArrayList<>();
            this.seat4Cards = new ArrayList<>();
            this.seat5Cards = new ArrayList<>();
            this.seat6Cards = new ArrayList<>();
            // Seat n gets deck positions 2n and 2n+1. The player gets 0 and 1, and seat 6 gets 12
            // and 13. With the board below, cardDeck needs at least 19 cards.
            for (int i = 0; i < 2; i++) {
                this.holeCards.add(this.cardDeck.get(i));
                this.seat1Cards.add(this.cardDeck.get(i + 2));
                this.seat2Cards.add(this.cardDeck.get(i + 4));
                this.seat3Cards.add(this.cardDeck.get(i + 6));
                this.seat4Cards.add(this.cardDeck.get(i + 8));
                this.seat5Cards.add(this.cardDeck.get(i + 10));
                this.seat6Cards.add(this.cardDeck.get(i + 12));
            }
            // The 14 dealt cards are dropped first, so the board reads positions 0 to 4 of what is
            // left.
            for (int i2 = 0; i2 < 14; i2++) {
                this.cardDeck.remove(0);
            }
            this.communityCards = new ArrayList<>();
            for (int i3 = 0; i3 < 5; i3++) {
                this.communityCards.add(this.cardDeck.get(i3));
            }
            this.communityCards = handEvaluator.sortCards(this.communityCards, false);
            StringHelper.newBuilder("<<<<< print middle card size:").append(this.communityCards).toString();
            for (int i4 = 0; i4 < 5; i4++) {
                this.cardDeck.remove(0);
            }
            // Uses the same 1.5 s delay as prepareDeal before play moves on.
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
        // Any mode value without a branch leaves forceCards empty, so all seven cards are drawn
        // from safeDeck.
        int mode = StringHelper.randomInt(9);
        if (mode == 0) {
            int suit = StringHelper.randomInt(4);
            String prefix = suit == 1 ? "l" : suit == 2 ? "c" : suit == 3 ? "k" : "f";
            forceCards.add(StringHelper.concatTwo(prefix, "_10"));
            forceCards.add(StringHelper.concatTwo(prefix, "_11"));
            forceCards.add(StringHelper.concatTwo(prefix, "_12"));
            forceCards.add(StringHelper.concatTwo(prefix, "_13"));
            forceCards.add(prefix + "_1");
        } else if (mode == 1) {
            int suit = StringHelper.randomInt(4);
            String prefix = suit == 1 ? "l" : suit == 2 ? "c" : suit == 3 ? "k" : "f";
            forceCards.add(StringHelper.concatTwo(prefix, "_5"));
            forceCards.add(StringHelper.concatTwo(prefix, "_6"));
            forceCards.add(StringHelper.concatTwo(prefix, "_7"));
            forceCards.add(StringHelper.concatTwo(prefix, "_8"));
            forceCards.add(prefix + "_9");
        } else if (mode == 2) {
            // A draw of 0 is replaced by 2, so the value 2 comes from two different draws.
            int val = StringHelper.randomInt(12);
            if (val == 0) val = 2;
            forceCards.add(StringHelper.concatInt("f_", val));
            forceCards.add(StringHelper.concatInt("c_", val));
            forceCards.add(StringHelper.concatInt("l_", val));
            forceCards.add("k_" + val);
        } else if (mode == 3) {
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
            forceCards.add(StringHelper.concatTwo(prefix, "_1"));
            forceCards.add(StringHelper.concatTwo(prefix, "_2"));
            forceCards.add(StringHelper.concatTwo(prefix, "_5"));
            forceCards.add(prefix + "_8");
        } else if (mode == 5) {
            forceCards.add("c_8");
            forceCards.add("k_9");
            forceCards.add("f_10");
            forceCards.add("l_11");
            forceCards.add("k_12");
            forceCards.add("l_3");
            forceCards.add("f_2");
        } else if (mode == 6) {
            int val = StringHelper.randomInt(12);
            if (val == 0) val = 2;
            forceCards.add(StringHelper.concatInt("k_", val));
            forceCards.add(StringHelper.concatInt("f_", val));
            forceCards.add("l_" + val);
        } else if (mode == 7) {
            int val = StringHelper.randomInt(12);
            if (val == 0) val = 2;
            forceCards.add(StringHelper.concatInt("k_", val));
            forceCards.add("c_" + val);
            forceCards.add("l_9");
            forceCards.add("f_9");
        } else if (mode == 8) {
            int val = StringHelper.randomInt(12);
            if (val == 0) val = 2;
            forceCards.add(StringHelper.concatInt("k_", val));
            forceCards.add("f_" + val);
        }

        // This is a copy of cardDeck with every forced card taken out, so a forced card cannot
        // also be dealt to another seat. cardDeck itself is not changed in this method.
        ArrayList<String> safeDeck = new ArrayList<>();
        for (int i = 0; i < cardDeck.size(); i++) {
            safeDeck.add(cardDeck.get(i));
        }
        safeDeck.removeAll(new HashSet<>(forceCards));

        // A forced list holds 2 to 7 cards, and the rest of the seven come from the front of
        // safeDeck. Mode 8 forces 2 and draws 5, mode 6 forces 3 and draws 4, and modes 3 and 5
        // fix all seven.
        int remaining = 7 - forceCards.size();
        for (int i = 0; i < remaining; i++) {
            forceCards.add(safeDeck.get(i));
        }
        for (int i = 0; i < remaining; i++) {
            safeDeck.remove(0);
        }

        // The first two forced entries become the player's hole cards and the next five become the
        // board. Each mode's card order therefore decides which of its cards land in hand and
        // which on the table.
        for (int i = 0; i < 2; i++) {
            this.holeCards.add(forceCards.get(i));
        }
        forceCards.remove(0);
        forceCards.remove(0);

        // Seats 1 to 6 take positions 2 to 13 of what is left after the top-up draws. safeDeck
        // must still hold at least 14 cards at this point.
        for (int i = 0; i < 2; i++) {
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

        // Unlike the plain deal in startRound, this board is not passed through sortCards.
        this.communityCards = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            this.communityCards.add(forceCards.get(i));
        }

        // Handler() posts to the calling thread's looper. The isFinishing check stops the turn
        // from advancing once the activity is closing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                Playing.advanceTurn(Playing.this, 0);
            }
        }, 1500L);
    }


}
