package com.zenleren.poker;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.core.BaseActivity;
import app.core.BetSoundRunnable;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.listeners.BetChipListener;
import app.listeners.ChipTextUpdater;
import app.listeners.PlayingCardFinalListener;
import app.listeners.PlayingCardFirstListener;
import app.listeners.PlayingCardFourthListener;
import app.listeners.PlayingCardSecondListener;
import app.listeners.PlayingCardThirdListener;
import app.listeners.PlayingDelayedRunnable;
import app.listeners.PlayingRefreshTask;
import app.listeners.WinnerChipListener;
import app.model.Player;
import app.util.StringHelper;
import ui.view.anim.CardAnimator;
import com.zenleren.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Table screen for seven seats, numbered 0 to 6, and five board cards. Every per-seat array has
 * length 7 and is indexed by seat number.
 */
public class Playing extends BaseActivity implements View.OnClickListener {

    public AppCompatImageView dealCardImage;
    public AppCompatImageView deckImage;
    public AppCompatTextView headerText;
    public AppCompatTextView statusText;
    public AppCompatTextView labelText;
    public AppCompatTextView potChipText;
    public AppCompatTextView boardStatus;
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
    public TranslateAnimation slideAnimation;
    public MusicPlayer musicPlayer;
    public HandEvaluator handEvaluator = HandEvaluator.getInstance();
    public ArrayList<String> communityCards = new ArrayList<>();
    public ArrayList<String> holeCards = new ArrayList<>();
    public ArrayList<String> seat1Cards = new ArrayList<>();
    public ArrayList<String> seat2Cards = new ArrayList<>();
    public ArrayList<String> seat3Cards = new ArrayList<>();
    public ArrayList<String> seat4Cards = new ArrayList<>();
    public ArrayList<String> seat5Cards = new ArrayList<>();
    public ArrayList<String> seat6Cards = new ArrayList<>();
    public int turnCounter = 0;
    public ArrayList<Player> playerList = new ArrayList<>();
    public AppCompatTextView[] betChipTexts = new AppCompatTextView[7];
    public AppCompatTextView[] actionTexts = new AppCompatTextView[7];
    /**
     * A positive amount marks a seat whose bet chip slides to the pot.
     */
    public int[] actionBetAmounts = new int[7];
    public AppCompatTextView[] chipActionText = new AppCompatTextView[7];
    public AppCompatTextView[] cardActionText = new AppCompatTextView[7];
    public AppCompatImageView[] boardCard = new AppCompatImageView[5];
    /**
     * Holds the last action text per seat. scheduleShowdown reads it to find all-ins and the
     * winner by folds.
     */
    public String[] actionStrings = new String[7];
    public long sumAmount = 0L;
    public int activeSeat = -1;
    public AnimationSet bettingAnimation = null;
    public AnimationSet actionAnimation = null;
    public AnimationSet deckToSeat3Anim = null;
    public AnimationSet deckToSeat6Anim = null;
    public AnimationSet dealSet1 = null;
    public AnimationSet dealSet2 = null;
    public AnimationSet dealSet3 = null;
    public AnimationSet dealSet4 = null;
    public AnimationSet dealSet5 = null;
    public TranslateAnimation chipSlideFour = null;
    public TranslateAnimation cardSlideOne = null;
    public TranslateAnimation cardSlideThree = null;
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
    public int pendingDealCount = 0;

    /**
     * Shows the result for a seat. It stores the seat's action text, shows the message if it is
     * non-empty, dims cards outside the winning hand, then moves the pot to the winner.
     */
    public final void showResult(int seat, String message, ArrayList<String> winnerHandRanking) {
        String print = "<<<<<< print Highlight Card:" + winnerHandRanking;
        actionStrings[seat] = actionTexts[seat].getText().toString();

        if (!message.equals("")) {
            boardStatus.setText("" + message);
            boardStatus.setVisibility(View.VISIBLE);
        }

        // With an empty ranking nothing is dimmed. Otherwise a card stays bright only if the same
        // string appears in the ranking.
        if (winnerHandRanking.size() > 0) {
            // Dim the board cards that are not part of the winning hand
            for (int i = 0; i < communityCards.size(); i++) {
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
                    CardAnimator.setAlpha(boardCard[i], 0.3f);
                }
            }

            // Seat 0's cards live in holeCards, and seats 1 to 6 use seat1Cards to seat6Cards.
            // Only the first two cards of a hand have an image, so extra entries are ignored.
            if (seat == 0) {
                for (int i = 0; i < holeCards.size(); i++) {
                    if (!listContains(winnerHandRanking, holeCards.get(i))) {
                        if (i == 0) {
                            CardAnimator.setAlpha(seat0Card1, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(seat0Card2, 0.3f);
                        }
                    }
                }
            } else if (seat == 1) {
                for (int i = 0; i < seat1Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat1Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(seat1Card1, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(seat1Card2, 0.3f);
                        }
                    }
                }
            } else if (seat == 2) {
                for (int i = 0; i < seat2Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat2Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(seat2Card1, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(seat2Card2, 0.3f);
                        }
                    }
                }
            } else if (seat == 3) {
                for (int i = 0; i < seat3Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat3Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(seat3Card1, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(seat3Card2, 0.3f);
                        }
                    }
                }
            } else if (seat == 4) {
                for (int i = 0; i < seat4Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat4Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(seat4Card1, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(seat4Card2, 0.3f);
                        }
                    }
                }
            } else if (seat == 5) {
                for (int i = 0; i < seat5Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat5Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(seat5Card1, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(seat5Card2, 0.3f);
                        }
                    }
                }
            } else if (seat == 6) {
                for (int i = 0; i < seat6Cards.size(); i++) {
                    if (!listContains(winnerHandRanking, seat6Cards.get(i))) {

                        if (i == 0) {
                            CardAnimator.setAlpha(seat6Card1, 0.3f);
                        } else if (i == 1) {
                            CardAnimator.setAlpha(seat6Card2, 0.3f);
                        }
                    }
                }
            }


        }
        showWinner(seat);
        // The pot chip slides only when isAppInForeground reports false. When it reports true,
        // recordAction runs at once with no slide and no sound.
        if (!handEvaluator.isAppInForeground(getApplicationContext())) {
            // This is the offset from the pot to the winner's chip. With the chip at x 400 and the
            // pot at x 250, the pot text slides 150 to the right.
            int xValue = getViewX(seatChipImages[seat]) - getViewX(potChipText);
            int yValue = getViewY(seatChipImages[seat]) - getViewY(potChipText);

            slideAnimation = new TranslateAnimation(0, xValue, 0, yValue);
            slideAnimation.setFillAfter(false);
            slideAnimation.setDuration(1000);
            potChipText.bringToFront();
            potChipText.startAnimation(slideAnimation);

            // The sound is played through the music player's handler
            Handler soundHandler = musicPlayer.handler;
            // A failure to post the bet sound is only printed, so the chip slide and its listener
            // still go ahead.
            try {
                soundHandler.post(new BetSoundRunnable(musicPlayer, this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Attaching the listener after startAnimation still catches the start and end, since
            // the animation only begins on the next draw pass of this thread.
            slideAnimation.setAnimationListener(new WinnerChipListener(this, seat));
        } else {
            recordAction(seat);
        }
        // pendingDealCount counts consecutive results won by seats other than 0. A win by seat 0
        // resets it.
        if (seat != 0) {
            pendingDealCount++;
        } else {
            pendingDealCount = 0;
        }
    }

    /**
     * Collects the round's bets into the pot and picks the next step: a win by folds, more board
     * cards, or running out the board after an all-in.
     */
    public final void scheduleShowdown(int betAction, int callNum) {
        clearWinnerAnimations();
        boolean isAllIn = false;

        // Every slot of actionStrings must be non-null here, because each one is compared with
        // equals. showResult fills a slot from that seat's action text.
        for (int i = 0; i < actionStrings.length; i++) {
            if (actionStrings[i].equals("All-in")) {
                isAllIn = true;
                break;
            }
        }

        // A pot of zero is handled like an all-in, so the rest of the board is run out instead of
        // waiting for more betting.
        if (sumAmount == 0) {
            isAllIn = true;
        }
        animateBetsToPot(betAction, isAllIn);

        // betAction 4 without an all-in gets no follow-up in this method. The refresh that
        // animateBetsToPot posts two seconds later is its only continuation.
        if (betAction != 4 && !isAllIn) {
            if (allButOneFolded()) {
                showHoleCards();
                int winningSeat = 0;
                // The winner is the first seat, in seat order, whose action is Check or Raise. If
                // no seat matches, seat 0 wins.
                for (int i = 0; i < actionStrings.length; i++) {
                    if (actionStrings[i].equals("Check") || actionStrings[i].equals("Raise")) {
                        winningSeat = i;
                        break;
                    }
                }
                // The empty ranking means no card is dimmed for a win by folds.
                showResult(winningSeat, "", new ArrayList<String>());
            } else {
                final int callNumFinal = callNum;
                final int betActionFinal = betAction;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each delayed step does nothing once the activity is finishing.
                        if (!isFinishing())
                            revealCommunityCards(Playing.this, callNumFinal, betActionFinal);
                    }
                }, 1500);
            }
        } else {
            final int betActionFinal = betAction;
            final int callNumFinal = callNum;
            if (isAllIn) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            resetBets(Playing.this);
                            if (betActionFinal != 4) {
                                int shownCards = callNumFinal;
                                // Without animation, all five board images are set and their alpha
                                // is restored to full, which undoes any dimming from the last
                                // showdown. Only the first shownCards become visible.
                                // communityCards must hold at least five cards here.
                                if (handEvaluator.isAppInForeground(Playing.this) || !PreferenceManager.enabled) {
                                    // Without animation the board cards are shown at once
                                    for (int i = 0; i < boardCard.length; i++) {
                                        boardCard[i].setBackgroundResource(getCardResId(communityCards.get(i)));
                                        CardAnimator.setAlpha(boardCard[i], 1.0F);
                                        if (i < shownCards) {
                                            boardCard[i].setVisibility(View.VISIBLE);
                                        }
                                    }
                                    new Handler().postDelayed(new PlayingDelayedRunnable(Playing.this), 1000);
                                    return;
                                }
                                dealCardImage.setVisibility(View.VISIBLE);
                                // Each target is the board card's offset from the deal image plus
                                // a scaled margin of 15. With the board card at x 300, the deal
                                // image at x 100 and scaledWidth(15) returning 20, boardCardDx0 is
                                // 220.
                                int deltaX = getImageX(boardCard[0]) - getImageX(dealCardImage);
                                boardCardDx0 = handEvaluator.scaledWidth(15) + deltaX;
                                int deltaY = getImageY(boardCard[0]) - getImageY(dealCardImage);
                                boardCardDy0 = handEvaluator.scaledHeight(15) + deltaY;
                                deltaX = getImageX(boardCard[1]) - getImageX(dealCardImage);
                                boardCardDx1 = handEvaluator.scaledWidth(15) + deltaX;
                                deltaY = getImageY(boardCard[1]) - getImageY(dealCardImage);
                                boardCardDy1 = handEvaluator.scaledHeight(15) + deltaY;
                                deltaX = getImageX(boardCard[2]) - getImageX(dealCardImage);
                                boardCardDx2 = handEvaluator.scaledWidth(15) + deltaX;
                                deltaY = getImageY(boardCard[2]) - getImageY(dealCardImage);
                                boardCardDy2 = handEvaluator.scaledHeight(15) + deltaY;
                                deltaX = getImageX(boardCard[3]) - getImageX(dealCardImage);
                                boardCardDx3 = handEvaluator.scaledWidth(15) + deltaX;
                                deltaY = getImageY(boardCard[3]) - getImageY(dealCardImage);
                                boardCardDy3 = handEvaluator.scaledHeight(15) + deltaY;
                                deltaX = getImageX(boardCard[4]) - getImageX(dealCardImage);
                                boardCardDx4 = handEvaluator.scaledWidth(15) + deltaX;
                                deltaY = getImageY(boardCard[4]) - getImageY(dealCardImage);
                                boardCardDy4 = handEvaluator.scaledHeight(15) + deltaY;

                                // Deal animations are created once and reused
                                if (dealMove1 == null) {
                                    dealMove1 = new TranslateAnimation(0.0F, boardCardDx0, 0.0F, boardCardDy0);
                                    dealMove1.setFillAfter(false);
                                    dealMove1.setDuration(200);
                                }
                                if (dealScale1 == null) {
                                    // Type 1 is relative to self, so the card grows around its own
                                    // centre, to 1.4 times wider and 1.5 times taller over 200 ms.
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
                                    // The last two cards start already 1.5 times taller and grow
                                    // to twice the height. The first three start at normal height.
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
                                // Only callNum 3, 4 or 5 starts an animation. Any other value
                                // leaves the deal image visible with nothing running.
                                if (shownCards == 3) {
                                    dealCardImage.startAnimation(dealSet1);
                                }
                                // Listeners are replaced on every call so that they carry the
                                // current shownCards. This method never starts dealSet2 or
                                // dealSet3; it only starts dealSet1, dealSet4 or dealSet5.
                                dealSet1.setAnimationListener(new PlayingCardFirstListener(Playing.this));
                                dealSet2.setAnimationListener(new PlayingCardSecondListener(Playing.this));
                                dealSet3.setAnimationListener(new PlayingCardThirdListener(Playing.this, shownCards));
                                if (shownCards == 4) {
                                    dealCardImage.startAnimation(dealSet4);
                                }
                                dealSet4.setAnimationListener(new PlayingCardFourthListener(Playing.this));
                                if (shownCards == 5) {
                                    dealCardImage.startAnimation(dealSet5);
                                }
                                dealSet5.setAnimationListener(new PlayingCardFinalListener(Playing.this));
                            } else {
                                determineWinner(Playing.this);
                            }
                        }
                    }
                }, 1500);
            }
        }
    }

    /**
     * Slides each betting seat's chip to the pot, but only when isAppInForeground reports false
     * and PreferenceManager.enabled is set.
     */
    public final void animateBetsToPot(int betAction, boolean isAllIn) {

        if (!handEvaluator.isAppInForeground(this) && PreferenceManager.enabled) {
            for (int i = 0; i < betChipTexts.length; i++) {
                // Seats with no bet are left as they are and keep their previous entry in
                // betMoveAnims.
                if (actionBetAmounts[i] > 0) {
                    betChipTexts[i].setVisibility(View.VISIBLE);
                    betChipTexts[i].bringToFront();

                }
            }

            for (int i = 0; i < betMoveAnims.length; i++) {
                if (actionBetAmounts[i] > 0) {
                    // A pot at x 250 and a chip at x 400 give xValue -150, which is a slide to the
                    // left.
                    int xValue = getViewX(potChipText) - getViewX(betChipTexts[i]);
                    int yValue = getViewY(potChipText) - getViewY(betChipTexts[i]);
                    betMoveAnims[i] = new TranslateAnimation(0, xValue, 0, yValue);
                    betMoveAnims[i].setDuration(1000);
                    betMoveAnims[i].setFillAfter(false);
                }
            }

            for (int i = 0; i < betChipTexts.length; i++) {
                if (actionBetAmounts[i] > 0) {
                    betChipTexts[i].startAnimation(betMoveAnims[i]);
                    betMoveAnims[i].setAnimationListener(new BetChipListener(this, i));
                }
            }
        }

        // The chip text update waits 1000 ms, the length of the chip slide. It is posted even when
        // no slide ran.
        new Handler().postDelayed(new ChipTextUpdater(this, betAction), 1000);

        if (!isAllIn && betAction == 4) {
            new Handler().postDelayed(new PlayingRefreshTask(Playing.this), 2000);
        }


    }

    /**
     * Chooses a seat's move from its hole cards. isCall is true when there is a bet to meet, and
     * the result is Raise, Call, Check or Fold. A hand that does not have exactly two cards is
     * treated as weak.
     */
    public final String chooseAction(ArrayList<String> cardArray, boolean isCall) {
        boolean call = false;

        if (cardArray.size() == 2) {

            if (isCall) {
                boolean chance = false;

                // A pair raises only when facing a bet and its rank is above 10 or equal to 1.
                // Both cards share the rank, so the loop tests the same value twice.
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
                // Sorting reorders the caller's list in place. The adjacency test expects the
                // lower rank first, so 7 with 8 counts as connected, and so does 1 with 2.
                Collections.sort(cardArray, handEvaluator.new RankComparator());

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
                if (handEvaluator.hasAceOrKing(cardArray)) {
                    call = true;
                } else {
                    call = false;
                }
            }
        }

        // A weak hand facing a bet still calls once at least three seats have folded. With no bet
        // to meet, a weak hand folds rather than checks.
        if (!call) {
            if (isCall) {
                if (countFolded() >= 3) {
                    return "Call";
                } else {
                    return "Fold";
                }

            } else {
                return "Fold";
            }
        } else {
            // A playable hand calls a bet, or checks when there is none.
            if (isCall) {
                return "Call";
            } else {
                return "Check";
            }
        }
    }

    /**
     * Picks Call or Fold from the hole cards. Pairs and suited cards always call.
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
                // randomInt(2) returning 1 calls, and any other result folds. Either way, the
                // high-card test below is not reached.
                if (StringHelper.randomInt(2) == 1) {
                    return "Call";
                }
                return "Fold";
            }

            // Sorting reorders the caller's list. The high-card test needs the second rank above
            // 10 and the first either above 10 or equal to 1.
            Collections.sort(cardArray, handEvaluator.new RankComparator());
            if ((handEvaluator.getRank(cardArray.get(0)) == 1 || handEvaluator.getRank(cardArray.get(0)) > 10)
                    && handEvaluator.getRank(cardArray.get(1)) > 10) {
                return "Call";
            }
        }

        // Any hand not called above calls once at least three seats have folded. This includes a
        // hand that does not have exactly two cards.
        if (countFolded() >= 3) {
            return "Call";
        }
        return "Fold";
    }

}
