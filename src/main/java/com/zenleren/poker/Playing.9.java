package com.zenleren.poker;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.anim.CardAnimator;
import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.model.Player;
import app.util.StringHelper;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;
import com.mikhaellopez.circularimageview.CircularImageView;
import java.util.ArrayList;

/**
 * Game screen for a seven-seat table. Every per-seat array has length 7 and is indexed by seat
 * number 0 to 6, and seatActions holds each seat's last action as display text.
 */
public class Playing extends BaseActivity implements View.OnClickListener {
    /**
     * Starts null. showWinner posts through it, so it must be assigned before a winner is shown.
     * Otherwise the exception is caught there and the winner chip is never hidden.
     */
    public static Handler uiHandler = null;

    public Handler checkHandler, animHandler, delayHandler2;
        public AnimationDrawable frameAnimation;
        public AnimationSet betAnimation = null, bettingAnimation = null, actionAnimation  = null;

public AppCompatTextView soundLabel;
public Dialog settingsDialog;
public Dialog exitDialog;
public AppCompatImageView backButton;
public AppCompatImageView menuButton;
public AppCompatImageView settingsButton;
public AppCompatImageView closeSettingsButton;
public AppCompatImageView infoButton;
public AppCompatImageView shopButton;
public AppCompatImageView chatButton;
public AppCompatImageView tableImage;
public AppCompatImageView potImage;
public AppCompatImageView dealerImage;
public AppCompatTextView infoLabel;
public AppCompatTextView musicLabel;
public Animation fadeAnimation;
public AppCompatImageView musicButton;
public AppCompatImageView soundButton;
public CountDownTimer actionTimer;
public AppCompatTextView collectLabel;
public HandEvaluator handEvaluator = HandEvaluator.getInstance();
/**
 * Only seats 1 to 6 have a card list here. The delayed runnables in the handleSeat methods have no
 * branch for seat 0.
 */
public ArrayList<String> seat1Cards = new ArrayList();
public ArrayList<String> seat2Cards = new ArrayList();
public ArrayList<String> seat3Cards = new ArrayList();
public ArrayList<String> seat4Cards = new ArrayList();
public ArrayList<String> seat5Cards = new ArrayList();
public ArrayList<String> seat6Cards = new ArrayList();
public ArrayList<Player> players = new ArrayList<>();
public AppCompatTextView[] bankLabels = new AppCompatTextView[7];
public AppCompatTextView[] actionLabels = new AppCompatTextView[7];
public int[] betAmounts = new int[7];
public CircularImageView[] avatars = new CircularImageView[7];
public AppCompatTextView[] nameTexts = new AppCompatTextView[7];
public AppCompatTextView[] betLabels2 = new AppCompatTextView[7];
public AppCompatImageView[] dealerButtons = new AppCompatImageView[7];
public AppCompatImageView[] chipIcons = new AppCompatImageView[7];
/**
 * Every entry must be non-null before the scans below run, because they call equals on each of the
 * 7 entries.
 */
public String[] seatActions = new String[7];
public AppCompatImageView[] handCards = new AppCompatImageView[7];
public int dealerSeat = -1;
public long lastClickTime = 0L;
public int roundNumber = 0;
public int currentTurnSeat = -1;
public int smallBlindSeat = -1;
public int bigBlindSeat = -1;
public int currentBet = 0;
public int raiseAmount = 0;
public int callAmount = 0;
/**
 * Indexed by seat, so it needs an entry for every seat passed as fromSeat. Otherwise get throws
 * IndexOutOfBoundsException.
 */
public ArrayList<Long> otherChips = new ArrayList<>();

/**
 * The stored action is read back from the label, so seatActions always matches what the label
 * shows. A Fold dims four views to 0.3 alpha, and nothing in this method restores them.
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
 * Moves chips only when the stack is strictly larger than amount. A stack of exactly amount is
 * left unchanged. toSeat's label shows fromSeat's remaining stack, not the amount. For example, a
 * stack of 1000 with amount 200 leaves 800 on the label and sets betAmounts[toSeat] to 200,
 * replacing any earlier bet rather than adding to it.
 */
public final void transferChips(int fromSeat, int toSeat, int amount) {
    if (this.otherChips.get(fromSeat).longValue() > amount) {
        this.otherChips.set(fromSeat, Long.valueOf(this.otherChips.get(fromSeat).longValue() - amount));
        this.betLabels2[toSeat].setText(StringHelper.newBuilder("").append(this.handEvaluator.formatCompact(this.otherChips.get(fromSeat).longValue())).toString());
        this.betAmounts[toSeat] = amount;
    }
}

/**
 * Scans all 7 seats, including empty ones. A single "Raise" anywhere returns false.
 */
public final boolean noRaises() {
    for (int i = 0; i < this.seatActions.length; i++) {
        if (this.seatActions[i].equals("Raise")) {
            return false;
        }
    }
    return true;
}

public boolean isShowdown = false;

public final boolean listContains(ArrayList<String> list, String value) {
    for (int i = 0; i < list.size(); i++) {
        if (list.get(i).equals(value)) {
            return true;
        }
    }
    return false;
}

/**
 * Same rules as transferChips. It moves chips only when the stack exceeds amount and overwrites
 * betAmounts[toSeat].
 */
public final void moveChips(int fromSeat, int toSeat, int amount) {
    if (this.otherChips.get(fromSeat).longValue() > amount) {
        this.otherChips.set(fromSeat, Long.valueOf(this.otherChips.get(fromSeat).longValue() - amount));
        this.betLabels2[toSeat].setText(StringHelper.newBuilder("").append(this.handEvaluator.formatCompact(this.otherChips.get(fromSeat).longValue())).toString());
        this.betAmounts[toSeat] = amount;
    }
}

/**
 * True only when exactly 6 of the 7 seats hold "Fold". Five or seven folds both give false.
 */
public final boolean allButOneFolded() {
    int folded = 0;
    for (int i = 0; i < this.seatActions.length; i++) {
        if (this.seatActions[i].equals("Fold")) {
            folded++;
        }
    }
    return folded == this.seatActions.length - 1;
}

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
 * Exact, case-sensitive string matches. "All-in", "Fold" and "Leave" all give false.
 */
public final boolean isBettingAction(int seat) {
    String str = this.seatActions[seat];
    return this.seatActions[seat].equals("Check") || this.seatActions[seat].equals("Call") || this.seatActions[seat].equals("Raise");
}

/**
 * Only buttons with an attached animation are hidden. Buttons without one keep their current
 * visibility.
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
 * True as soon as any seat's action is the empty string.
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
 * Resets isShowdown. Only onFinish sets it true again, so it stays false while a countdown is
 * running.
 */
public final void startCountdown(int minutes) {
    this.isShowdown = false;
    // The product is computed as an int before widening to long, so minutes must stay below 35792.
    // For example, 2 minutes gives 120000 ms.
    long millisInFuture = minutes * 60000;
    // The previous timer is cancelled so that two timers never write to collectLabel at the same
    // time.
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
            // Seconds are truncated. 125000 ms shows "02:05", and 59999 ms shows "00:59".
            int totalSeconds = (int) (millisUntilFinished / 1000);
            int seconds = totalSeconds % 60;
            Playing.this.collectLabel.setText(StringHelper.newBuilder("").append(String.format("%02d", Integer.valueOf(totalSeconds / 60))).append(":").append(String.format("%02d", Integer.valueOf(seconds))).toString());
        }
    }.start();
}

/**
 * True only when exactly one seat shows Raise, Check or Call. Zero or several such seats give
 * false.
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
 * seatId must be 0 to 6. The chip and hand card are hidden again 2850 ms later, and any exception
 * only prints its stack trace.
 */
public final void showWinner(final int seatId) {
    try {
        this.handCards[seatId].setVisibility(View.VISIBLE);
        this.chipIcons[seatId].setVisibility(View.VISIBLE);
        this.chipIcons[seatId].setBackgroundResource(R.drawable.winner_drawable);
        // The cast requires winner_drawable to be a frame animation. Otherwise the
        // ClassCastException skips the rest of the method, including the hide step.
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
            // currentTurnSeat. Recursion continues until it reaches a seat that is not skipped or
            // that stop condition.
            boolean wait = this.seatActions[seatId].equals("Fold") || this.seatActions[seatId].equals("Leave") || this.seatActions[seatId].equals("All-in");
            if (wait) {
                int nextSeat = seatId + 1;
                if (nextSeat >= 7) {
                    nextSeat = 0;
                }
                try {
                    if (anyRaise() && this.currentTurnSeat == nextSeat) {
                        scheduleShowdown(1, 3);
                    } else {
                        handleSeatTurn(nextSeat);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This also runs after the skip branch returns. It highlights only a seat that is not
            // folded, left or all-in. Seat 0 is checked for Fold only, and a folded seat 0 hands
            // the turn to seat 1.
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
            } else if (seatId == 0) {
                if (this.seatActions[0].equals("Fold")) {
                    handleSeatTurn(1);
                } else {
                    highlightSeat(0);
                }
            }
            // The seat's action runs after 2500 ms. The second argument is the following seat, and
            // seat 6 wraps to 0. The isFinishing check keeps an action from running once the
            // activity is closing.
            if (!wait) {
                Handler handler;
                if (this.delayHandler2 != null) {
                    this.delayHandler2.removeCallbacks(null);
                    // A no-argument Handler binds to the calling thread's Looper, so this must run
                    // on a thread that has one, such as the main thread. The new handler then
                    // replaces the field.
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
     * Same turn walk as handleSeatTurn, with three differences: it uses animHandler and stops with
     * scheduleShowdown(4, 5). It also acts through handlePlayerActionSafe. Unlike handleSeatTurn,
     * seat 0 is skipped for Fold, Leave and All-in alike.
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
                    // act.
                    if (anyRaise() && this.currentTurnSeat == nextSeat) {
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
                if (this.animHandler != null) {
                    this.animHandler.removeCallbacks(null);
                    handler = new Handler();
                } else {
                    handler = new Handler();
                }
                // Replaces animHandler so that later calls work on this handler.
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
     * Same turn walk again, this time using checkHandler, stopping with scheduleShowdown(3, 5) and
     * acting through handlePlayerAction.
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
                    // act.
                    if (anyRaise() && this.currentTurnSeat == nextSeat) {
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
                if (this.checkHandler != null) {
                    this.checkHandler.removeCallbacks(null);
                    handler = new Handler();
                } else {
                    handler = new Handler();
                }
                this.checkHandler = handler;
                this.checkHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Seat 0 has no branch here, so it gets no delayed action from this
                        // method.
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
}
