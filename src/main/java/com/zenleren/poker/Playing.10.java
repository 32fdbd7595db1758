package com.zenleren.poker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.core.BaseActivity;
import app.core.HandEvaluator;
import com.mikhaellopez.circularimageview.CircularImageView;
import java.util.ArrayList;

public class Playing extends BaseActivity implements View.OnClickListener {
    public Animation animation;
    public AppCompatTextView foldButton;
    public AppCompatTextView callButton;
    public Dialog dialog;
    public Handler delayHandler;
    public AppCompatTextView betText;
    public AppCompatTextView startActionText;
    public AppCompatImageView soundButton;
    public AppCompatImageView chipImage;
    public AppCompatImageView croupierImage;
    public HandEvaluator handEvaluator = HandEvaluator.getInstance();
    public ArrayList<String> communityCards = new ArrayList<>();
    public ArrayList<String> holeCards = new ArrayList<>();
    public ArrayList<String> seat1Cards = new ArrayList<>();
    public ArrayList<String> seat2Cards = new ArrayList<>();
    public ArrayList<String> seat3Cards = new ArrayList<>();
    public ArrayList<String> seat4Cards = new ArrayList<>();
    public ArrayList<String> seat5Cards = new ArrayList<>();
    public ArrayList<String> seat6Cards = new ArrayList<>();
    public AppCompatTextView[] betLabels = new AppCompatTextView[7];
    public AppCompatTextView[] bankLabels = new AppCompatTextView[7];
    public AppCompatTextView[] nameLabels = new AppCompatTextView[7];
    public int[] coins = new int[7];
    public CircularImageView[] profiles = new CircularImageView[7];
    public AppCompatImageView[] deckImages = new AppCompatImageView[5];
    public AppCompatImageView[] dealerImages = new AppCompatImageView[7];
    public AppCompatImageView[] betImages = new AppCompatImageView[7];
    public String[] seatActions = new String[7];
    public AppCompatTextView[] seatActionLabels = new AppCompatTextView[7];
    public AppCompatImageView[] seatImages = new AppCompatImageView[7];
    public int bigBlindSeat = -1;
    public int smallBlindSeat = -1;
    public int currentTurnSeat = -1;
    public int raiseIncrement = 0;
    public int minRaise = 0;

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public final void showTurn(final int turnSeat) {
        try {
            // Seats are numbered 0 to 6. A seat that has folded, left or gone all-in takes no turn
            // and play passes to the next seat. Every seatActions entry must be non-null; an
            // out-of-range turnSeat or a null entry is caught below and only printed.
            boolean skipped = seatActions[turnSeat].equals("Fold") || seatActions[turnSeat].equals("Leave") || seatActions[turnSeat].equals("All-in");
            if (skipped) {
                int nextSeat = turnSeat + 1;
                if (nextSeat >= 7) {
                    nextSeat = 0;
                }
                try {
                    // Once someone has raised, reaching currentTurnSeat again while skipping ends
                    // the round with a showdown instead of another pass round the table.
                    if (anyRaise() && currentTurnSeat == nextSeat) {
                        scheduleShowdown(2, 4);
                    } else {
                        showTurn(nextSeat);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // For a seat that is not skipped, this chain just highlights turnSeat itself.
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
                if (delayHandler != null) {
                    delayHandler.removeCallbacks(null);
                    // Each turn posts its move on a fresh Handler.
                    delayHandler = new Handler();
                } else
                    delayHandler = new Handler();
                // The bot in this seat acts, then play passes to the following seat
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The move arrives 2.5 s later, so the activity may already be closing.
                        if (isFinishing()) {
                            return;
                        }
                        // Seat 0 has no branch here, so its turn only highlights the seat and
                        // nothing is played for it. Each call passes the seat, the seat that
                        // follows it (6 wraps to 0) and that seat's cards.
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
     * Searches upward only, with no wrap to seat 0. It returns the first seat after fromSeat whose
     * action is Check, Raise or Call, or -1 if there is none.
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
     * Returns 0 when no later seat is still in, so a result of 0 can also mean "none found".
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
     * A seat with an empty action counts as empty. It returns 0 when none follows fromSeat.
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
            // The card is squeezed to zero width, its face is swapped while it is edge-on, then it
            // widens back. A missing community card at cardIndex throws inside the listener and is
            // only printed.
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
                            imageView.setBackgroundResource(Playing.resolveCardId(Playing.this, placeholderCard));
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
        // Community cards come first, then the seat's cards. The result is a new list, but
        // getSeatCards hands back the seat's live list.
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < communityCards.size(); i++) {
            result.add(communityCards.get(i));
        }
        ArrayList<String> seatCards = getSeatCards(seatIndex);
        result.addAll(seatCards);
        return result;
    }

    public final ArrayList<String> getSeatCards(int seatIndex) {
        // An index outside 0 to 6 yields an empty list, not an error.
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
     * A null entry ends the scan and is reported as no raise.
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
     * Only counts "Fold". Use countLeftOrFolded to include seats that left.
     */
    public final int countFolded() {
        int count = 0;
        for (int i = 0; i < seatActions.length; i++) {
            if (seatActions[i].equals("Fold")) count++;
        }
        return count;
    }

    public final int countLeftOrFolded() {
        int count = 0;
        for (int i = 0; i < seatActions.length; i++) {
            if (seatActions[i].equals("Leave") || seatActions[i].equals("Fold")) count++;
        }
        return count;
    }

    /**
     * Returns the first seat that is empty or has checked or called. It returns 0 when none
     * qualifies, the same as a match at seat 0.
     */
    public final int findFirstOpenSeat() {
        for (int i = 0; i < seatActions.length; i++) {
            if (seatActions[i].equals("") || seatActions[i].equals("Check") || seatActions[i].equals("Call"))
                return i;
        }
        return 0;
    }

    public final int sumHandValue(ArrayList<String> hand) {
        int sum = 0;
        for (int i = 0; i < hand.size(); i++) {
            // Rank 1 is scored as the high ace, so an ace plus a rank-5 card sums to 19.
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
     * Same rules as decideFlopAction, with four cards combined and rank 3 tested.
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
     * Only looks strictly between fromSeat and currentTurnSeat. While currentTurnSeat is still -1
     * it always returns -1.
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
