/*
 * Robolectric tests of the Playing hold'em table: the Dashboard buy-in, a known deal played
 * through the user's buttons to showdown, payouts, and hand ranking. table() opens Playing with
 * Dashboard's extras, sets the dealer before onCreate and replaces every hand and the board after
 * setup, before any card shows. The table runs on timers, so untilTurn and playToShowdown advance
 * time until the user's buttons or the result show. The user sits at seat 0; robot seat n's stack
 * is otherChips.get(n - 1). atTable sums every chip on the table, so tests can check an action
 * neither creates nor loses chips.
 */
package com.zenleren.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue "Hold'em table (Playing): a whole hand plays, and the table's buttons work". */
@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() { // past the two preset deals, so the table deals from its deck
        PreferenceManager.prefs.edit().putInt("GAME_PLAYED", 2).putString("USER_NAME", "Me").commit();
        // The stored total the table's payments are checked against.
        PreferenceManager.setChips(1000);
    }

    /**
     * Splits space-separated card codes into a list the table can change.
     */
    private static ArrayList<String> cards(String s) { return new ArrayList<>(Arrays.asList(s.split(" "))); }

    private static String text(View v) { return ((TextView) v).getText().toString(); }

    private static boolean shown(View v) { return v.getVisibility() == View.VISIBLE; }

    private static Intent started(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    private static String opened(Activity a) { return started(a).getComponent().getClassName(); }

    private Playing table(long chip) { return table(chip, 0); }

    /** A table opened with Dashboard's extras, the dealer at the given seat, and a known deal: the user a straight, the robots pairs. */
    private Playing table(long chip, int dealer) {
        Bundle b = new Bundle();
        b.putInt("Small Blind", 50);
        b.putInt("Big Blind", 100);
        b.putLong("User chip", chip);
        ActivityController<Playing> c = Robolectric.buildActivity(Playing.class, new Intent(app, Playing.class).putExtras(b));
        // Set on the created but not yet started activity so the first deal already uses it:
        // dealer 0 puts the blinds at seats 1 and 2, dealer 5 at 6 and 0, dealer 6 at 0 and 1.
        c.get().actingSeat = dealer;
        Playing p = c.setup().get();
        // With this board the user's 10 and 8 complete a straight; every robot holds a pair, seat
        // 6's 8s the highest.
        p.holeCards = cards("f_10 k_8");
        p.seat1Cards = cards("c_2 l_2"); p.seat2Cards = cards("c_3 l_3"); p.seat3Cards = cards("c_4 l_4");
        p.seat4Cards = cards("c_5 l_5"); p.seat5Cards = cards("c_6 l_6"); p.seat6Cards = cards("c_8 l_8");
        p.communityCards = cards("l_13 c_11 k_9 f_7 l_12");
        return p;
    }

    /** Runs the table until the user's buttons (or the hand's result) show. */
    private static void untilTurn(Playing p) {
        // At most 120 steps of 500 ms, 60 s, so a table that stalls fails the assertions instead
        // of looping.
        for (int t = 0; t < 120 && !shown(p.foldButton) && !shown(p.boardStatusText); t++) AppHost.advance(500);
    }

    /** Plays Call/Check on the user's turns until the showdown names the hand. */
    private static void playToShowdown(Playing p) {
        for (int t = 0; t < 100 && !shown(p.boardStatusText); t++) {
            untilTurn(p);
            // Call when a bet is faced, otherwise the check label; each tap is followed by a
            // second of table time.
            if (shown(p.callButton)) p.callButton.performClick();
            else if (shown(p.callCheckLabel)) p.callCheckLabel.performClick();
            AppHost.advance(1000);
        }
    }

    @Test
    public void tableButtonBuysInAndSeatsUserAndSixRobots() {
        PreferenceManager.setChips(5000);
        PreferenceManager.prefs.edit().putInt("roboindex", 3).commit();
        // Drains what onCreate started, so started(d) later returns only the buy-in's intent.
        Dashboard d = Robolectric.buildActivity(Dashboard.class, new Intent(app, Dashboard.class)).setup().get();
        while (started(d) != null) ;
        AppHost.advance(1000);
        d.findViewById(R.id.btn_offline).performClick();
        Dialog buyIn = ShadowDialog.getLatestDialog();
        SeekBar bar = buyIn.findViewById(R.id.seekBar1);
        // With 5000 chips the slider has ten steps and starts at 1,500; its last step buys in 3000
        // with a big blind of 500.
        assertEquals(9, bar.getMax());
        assertEquals("1,500", text(buyIn.findViewById(R.id.chip)));
        bar.setProgress(9);
        buyIn.findViewById(R.id.btn_ok).performClick();
        Intent start = started(d);
        assertEquals(Playing.class.getName(), start.getComponent().getClassName());
        assertEquals(3000L, start.getLongExtra("User chip", 0));
        assertEquals(500, start.getIntExtra("Big Blind", 0));

        // With 1000 chips the buy-in is the whole 1000; with 200 nothing starts and the Not Enough
        // Chips dialog shows.
        PreferenceManager.setChips(1000);
        AppHost.advance(1000);
        d.findViewById(R.id.btn_offline).performClick();
        assertEquals(1000L, started(d).getLongExtra("User chip", 0));

        PreferenceManager.setChips(200);
        AppHost.advance(1000);
        d.findViewById(R.id.btn_offline).performClick();
        assertNull(started(d));
        assertEquals("Not Enough Chips", text(ShadowDialog.getLatestDialog().findViewById(R.id.title)));

        Playing p = Robolectric.buildActivity(Playing.class, start).setup().get();
        assertEquals("Me", text(p.nameTexts[0]));
        assertEquals("3,000", text(p.betLabels2[0]));
        HashSet<String> names = new HashSet<>();
        // Seats 1 and 2 have posted their blinds, so those bets are added back: the robots' stacks
        // before the deal total 24,850.
        long bots = p.betAmounts[1] + p.betAmounts[2];
        for (int i = 1; i < 7; i++) {
            names.add(text(p.nameTexts[i]));
            bots += p.otherChips.get(i - 1);
            assertEquals(p.handEvaluator.formatAmount(p.otherChips.get(i - 1)), text(p.betLabels2[i]));
        }
        assertEquals(6, names.size());
        // roboindex 3 is avatar robo_4, one above the index as in DashboardTest, so its name Diana
        // cannot be seated.
        assertEquals(19, p.playerList.size()); // robot.json less robo_4, the user's own avatar
        assertFalse(names.contains("Diana"));
        assertEquals(3000 + 6000 + 4500 + 4000 + 3750 + 3600, bots);
    }

    @Test
    public void handPlaysToShowdownPaysWinnerAndStartsNext() {
        Playing p = table(1000);
        assertEquals("50", text(p.betLabels[1]));
        assertEquals("100", text(p.betLabels[2]));
        untilTurn(p);
        for (View card : new View[]{p.cardSlot0, p.cardSlot1, p.cardSlot2, p.cardSlot3, p.cardSlot4, p.cardSlot5,
                p.cardSlot6, p.avatarImage, p.cardImageTwo, p.cardImageThree, p.actionImage, p.cardImageFive,
                p.boardCardOne, p.boardCardTwo}) assertTrue(shown(card));
        for (int i = 3; i < 7; i++) assertEquals("Call", text(p.actionLabels[i]));
        assertTrue(shown(p.dealerButtons[0]));
        // The 100 call leaves the stored chips at 900 at once.
        p.callButton.performClick();
        assertEquals(900, PreferenceManager.getChips());
        playToShowdown(p);
        assertEquals("Straight", text(p.boardStatusText));
        for (View card : p.communityCardViews) assertTrue(shown(card));
        // Seven seats at 100 each make the 700 pot; 3000 ms later the straight wins it: 900 + 700
        // = 1600, both on the table and stored.
        assertEquals(700, p.betAmount);
        AppHost.advance(3000);
        assertEquals(1600, p.potTotal);
        assertEquals(1600, PreferenceManager.getChips());
        assertEquals("1,600", text(p.betLabels2[0]));

        // After 7000 ms the dealer label moves to seat 1, and after 3000 ms more the new hand is
        // back at pre-flop.
        AppHost.advance(7000); // the next hand: the dealer moves on a seat and the blinds follow
        assertTrue(shown(p.dealerLabels[1]));
        assertEquals("50", text(p.betLabels[2]));
        assertEquals("100", text(p.betLabels[3]));
        AppHost.advance(3000);
        assertEquals("pre-flop", p.currentRound);
        assertTrue(shown(p.cardSlot0));
    }

    @Test
    public void raiseDialogCancelsAndRaises() {
        Playing p = table(1000);
        untilTurn(p);
        p.raiseButton.performClick();
        Dialog raise = ShadowDialog.getLatestDialog();
        assertEquals("RAISE AMOUNT", text(raise.findViewById(R.id.title)));
        SeekBar bar = raise.findViewById(R.id.seekBar1);
        // The slider runs from 0 to the user's 1000 stack and starts at the big blind, 100.
        assertEquals(1000, bar.getMax());
        assertEquals(100, bar.getProgress());
        raise.findViewById(R.id.btn_can).performClick();
        assertFalse(raise.isShowing());
        assertTrue(shown(p.raiseButton));

        AppHost.advance(1000);
        p.raiseButton.performClick();
        raise = ShadowDialog.getLatestDialog();
        ((SeekBar) raise.findViewById(R.id.seekBar1)).setProgress(300);
        assertEquals("300", text(raise.findViewById(R.id.chip)));
        raise.findViewById(R.id.btn_ok).performClick();
        assertEquals("Raise", p.seatActions[0]);
        assertEquals(300, p.betAmounts[0]);
        assertEquals(700, p.potTotal);
        assertEquals(700, PreferenceManager.getChips());
        AppHost.advance(3000);
        assertEquals("Call", p.seatActions[1]);
    }

    @Test
    public void foldLeavesHandToRobots() {
        Playing p = table(1000);
        untilTurn(p);
        p.foldButton.performClick();
        // Seat 6's stack is read after the fold and before the showdown, so the later check sees
        // only the pot it takes.
        long six = p.otherChips.get(5);
        assertEquals("Fold", p.seatActions[0]);
        playToShowdown(p);
        assertEquals("One Pair", text(p.boardStatusText));
        // The six robots' 100s make a 600 pot; the user, not a blind with dealer 0, put nothing
        // in, so the stored chips stay at 1000.
        assertEquals(600, p.betAmount);
        AppHost.advance(3000);
        assertEquals(six + 600, (long) p.otherChips.get(5)); // seat 6, the highest pair, took the pot
        assertEquals(1000, PreferenceManager.getChips());
    }

    @Test
    public void allInStakesWholeStackAndRunsBoardOut() {
        Playing p = table(1000);
        // potTotal holds the user's stack at the table; at 100, equal to the big blind, the raise
        // button offers All-in.
        p.potTotal = 100; // a short stack at the table, no more than the big blind
        untilTurn(p);
        assertEquals("All-in", text(p.raiseButton));
        p.callButton.performClick(); // the stack cannot call the big blind: the buttons come back
        assertTrue(shown(p.callButton) && shown(p.raiseButton));
        AppHost.advance(1000);
        p.raiseButton.performClick();
        assertEquals("All-in", p.seatActions[0]);
        // The all-in moves the whole 100: stack 0, stored 900, and winning the 700 pot gives 1600.
        assertEquals(0, p.potTotal);
        assertEquals(900, PreferenceManager.getChips());
        playToShowdown(p);
        assertEquals("Straight", text(p.boardStatusText));
        assertEquals(700, p.betAmount);
        AppHost.advance(3000);
        assertEquals(900 + 700, PreferenceManager.getChips());
    }

    private static void click(Playing p, int id) {
        AppHost.advance(1000); // past the one-second click guard
        p.findViewById(id).performClick();
    }

    @Test
    public void quitAndBackAskThenLeaveToResultOrClose() {
        Playing p = table(1000);
        p.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit Game", text(exit.findViewById(R.id.title)));
        exit.findViewById(R.id.btn_can).performClick();
        assertFalse(exit.isShowing() || p.isFinishing());
        untilTurn(p);
        p.callButton.performClick();
        click(p, R.id.quite);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // After a 100 call, quitting opens Win_lose with isWon false and Chip -100.
        Intent result = started(p);
        assertEquals(Win_lose.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("isWon", true));
        assertEquals(-100, result.getLongExtra("Chip", 0));
        assertTrue(p.isFinishing());

        // A table left before the user has put in any chips closes without a result screen.
        Playing same = table(1000);
        same.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(same.isFinishing());
        assertNull(started(same));
    }

    @Test
    public void tableMenuTogglesSoundAndMusicAndOpensHelpAndInfo() {
        // Sound on and music off beforehand, so each toggle's new state is known.
        PreferenceManager.setSound(true);
        PreferenceManager.setMusic(false);
        Playing p = table(1000);
        click(p, R.id.btnback);
        // The back button shows the menu group that holds the toggles and the help and info links.
        assertTrue(shown(p.bettingGroup));
        click(p, R.id.sound_bk);
        assertFalse(PreferenceManager.isSoundOn());
        assertEquals("Sound OFF", text(p.soundLabel));
        click(p, R.id.music_bk);
        assertTrue(PreferenceManager.isMusicOn());
        assertEquals("Music ON", text(p.musicLabel));
        click(p, R.id.howtoplay);
        assertEquals(Howtoplay.class.getName(), opened(p));
        click(p, R.id.tableinfo);
        Intent info = started(p);
        assertEquals(Table_info.class.getName(), info.getComponent().getClassName());
        // Table info receives the blinds the table was opened with.
        assertEquals(50, info.getIntExtra("Small Blind", 0));
        assertEquals(100, info.getIntExtra("Big Blind", 0));
    }

    @Test
    public void magicBonusCountdownOpensBonusWhoseCollectRestartsIt() {
        Playing p = table(1000);
        // After 60.5 s the countdown still shows 00 or 01 minutes, and 60 s later it reads
        // Collect.
        AppHost.advance(60500);
        assertTrue(text(p.collectLabel).matches("0[01]:[0-5][0-9]"));
        AppHost.advance(60000);
        assertEquals("Collect", text(p.collectLabel));
        click(p, R.id.magic_btn);
        Intent bonus = started(p);
        assertEquals(Magic_bonus.class.getName(), bonus.getComponent().getClassName());
        // Collecting in the Magic_bonus opened from that intent closes it; the table then has
        // multiplierIndex 1 and a countdown of 3 to 4 minutes.
        Magic_bonus m = Robolectric.buildActivity(Magic_bonus.class, bonus).setup().get();
        m.findViewById(R.id.btn_collect).performClick();
        AppHost.advance(4000);
        assertTrue(m.isFinishing());
        assertEquals(1, p.multiplierIndex);
        assertTrue(text(p.collectLabel).matches("0[34]:[0-5][0-9]"));
    }

    @Test
    public void handNamesRankInTheTablesOrder() {
        // Built but never set up, so no deal or timer runs; only the rank methods are used.
        Playing p = Robolectric.buildActivity(Playing.class).get();
        String[][] hands = { // board, hole cards, name; listed best first
                {"c_1 c_13 c_12 f_3 k_7", "c_11 c_10", "Royal Flush"},
                {"k_5 k_6 k_7 f_1 l_12", "k_8 k_9", "Straight Flush"},
                {"c_6 f_6 l_6 k_2 c_9", "k_6 l_11", "Four of Kind"},
                {"c_9 f_9 l_9 k_3 c_12", "l_5 f_5", "Full House"},
                {"l_2 l_7 l_9 c_13 f_4", "l_11 l_5", "Flush"},
                {"c_5 f_6 l_7 k_7 c_12", "f_8 l_9", "Straight"},
                {"c_4 f_4 l_9 k_13 c_2", "l_4 f_11", "Three of Kind"},
                {"c_4 f_4 l_9 k_13 c_2", "l_9 f_11", "Two Pair"},
                {"c_4 f_4 l_9 k_13 c_2", "l_7 f_11", "One Pair"},
                {"c_1 f_4 l_9 k_13 c_2", "l_7 f_11", "High Card"},
                {"c_3 f_4 l_9 k_13 c_2", "l_7 f_11", "Check Card"},
        };
        // Each row's board goes into communityCards and its hole cards are passed in; the name
        // must match and the rank equals the row's place, 1 for Royal Flush through 11.
        for (int i = 0; i < hands.length; i++) {
            p.communityCards = cards(hands[i][0]);
            assertEquals(hands[i][1], hands[i][2], p.getHandName(cards(hands[i][1])));
            assertEquals(hands[i][2], i + 1, p.getHandRank(cards(hands[i][1])));
        }
        // Ace, king and queen on the board with jack and ten: the ace counts high for the
        // straight.
        p.communityCards = cards("c_1 f_13 l_12 k_4 c_2");
        assertEquals("Straight", p.getHandName(cards("f_11 l_10"))); // ace high
    }

    @Test
    public void showdownKeepsTheWinningHandsFiveCards() {
        Playing p = Robolectric.buildActivity(Playing.class).get();
        String[][] hands = { // seven cards, hand name, the five cards kept bright
                {"c_1 c_13 c_12 c_11 c_10 f_13 l_1", "Royal Flush", "[c_10, c_11, c_12, c_13, c_1]"},
                {"l_2 l_7 l_9 l_13 l_4 k_3 k_5", "Flush", "[l_2, l_4, l_7, l_9, l_13]"},
                {"c_2 f_5 l_5 k_5 c_9 f_9 l_13", "Full House", "[f_5, l_5, k_5, c_9, f_9]"},
        };
        for (String[] hand : hands) {
            // Five of the seven cards are kept, in order: the flush by rank, the royal flush with
            // the ace last, the full house with the three 5s before the pair.
            assertEquals(hand[1], hand[2], p.handEvaluator.selectHandWithKickers(cards(hand[0]), hand[1]).toString());
        }
    }

    @Test
    public void showdownPicksTheBestLiveHand() {
        Playing p = table(1000); // user 10-8, robots pairs of 2, 3, 4, 5, 6 and 8
        // Row 1: the board's 2s and seat 1's pair make four 2s; with seat 1 folded, seat 6's 8s
        // and the board's 2s are the best two pair; row 3's 5s and 9s give seat 4 a full house.
        String[][] rows = { // board, folded seats, winning seat, hand name
                {"f_2 k_2 l_9 f_1 k_13", "", "1", "Four of Kind"},
                {"f_2 k_2 l_9 f_1 k_13", "1", "6", "Two Pair"},
                {"f_5 k_9 l_9 f_1 k_13", "", "4", "Full House"},
        };
        for (String[] row : rows) {
            p.communityCards = cards(row[0]);
            // Hiding every chip icon first means the one visible after determineWinner marks this
            // row's winner; seats named in the folded string get Fold.
            for (int i = 0; i < 7; i++) {
                p.seatActions[i] = row[1].contains("" + i) ? "Fold" : "";
                p.chipIcons[i].setVisibility(View.GONE);
            }
            Playing.determineWinner(p);
            assertEquals(row[3], text(p.boardStatusText));
            assertTrue(row[0], shown(p.chipIcons[Integer.parseInt(row[2])]));
        }
    }

    @Test
    public void foldWinPaysTheLastSeatAllBets() {
        Playing p = table(1000);
        untilTurn(p); // the robots have called the big blind
        // With seats 1 to 5 folded, the user's fold leaves seat 6 alone, which takes 550: seat 1's
        // 50 and five 100s, its own included.
        for (int i = 1; i < 6; i++) p.seatActions[i] = "Fold";
        long six = p.otherChips.get(5);
        p.foldButton.performClick();
        AppHost.advance(2000);
        assertEquals(six + 50 + 5 * 100, (long) p.otherChips.get(5));

        for (String other : new String[]{"Fold", "Leave"}) { // the others folded, or some of them left the table
            Playing q = table(1000);
            untilTurn(q);
            // Seat 3 is the only caller; even seats fold and odd ones take other, so Leave must
            // count as out just like Fold.
            for (int i = 0; i < 7; i++) q.seatActions[i] = i == 3 ? "Call" : i % 2 == 0 ? "Fold" : other;
            long three = q.otherChips.get(2);
            q.scheduleShowdown(1, 3); // as when the big blind folds
            AppHost.advance(2000);
            assertEquals(other, three + 50 + 5 * 100, (long) q.otherChips.get(2));
        }

        Playing r = table(1000);
        untilTurn(r);
        // Only seat 2, the big blind, is still in.
        for (int i = 0; i < 7; i++) r.seatActions[i] = i == 2 ? "" : "Fold";
        long two = r.otherChips.get(1);
        Playing.applyPlayerAction(r, 2, 3, cards("c_2 l_7")); // all fold to the big blind, whose cards would fold
        AppHost.advance(2000);
        assertEquals(two + 50 + 5 * 100, (long) r.otherChips.get(1));
    }

    @Test
    public void userBigBlindComesOffTableStackAndChips() {
        Playing q = table(1000);
        // Dealer 5 wraps round the seven seats: seat 6 small blind, the user big blind, 100 off
        // the 1000 stack.
        q.startRound(5); // dealer seat 5: seat 6 the small blind, the user the big blind
        assertEquals(100, q.betAmounts[0]);
        assertEquals(900, q.potTotal);
        assertEquals(900, PreferenceManager.getChips());
        assertEquals("900", text(q.betLabels2[0]));
    }

    // The user's own actions at the table: each keeps the chips at the table (stacks, bets and pot) and the stored
    // chips in step, and hands the turn on.

    private static long atTable(Playing p) {
        long sum = p.potTotal + p.betAmount;
        for (long c : p.otherChips) sum += c;
        for (int b : p.betAmounts) sum += b;
        return sum;
    }

    /** Taps the raise button and, in the raise dialog, moves the slider (or to its end, with -1) and taps OK. */
    private static void raise(Playing p, int amount) {
        p.raiseButton.performClick();
        Dialog raise = ShadowDialog.getLatestDialog();
        SeekBar bar = raise.findViewById(R.id.seekBar1);
        bar.setProgress(amount < 0 ? bar.getMax() : amount);
        raise.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void raiseAsBigBlindAddsToTheBlind() {
        Playing p = table(1000, 5); // seat 6 the small blind, the user the big blind
        untilTurn(p);
        // The big blind facing no raise sees Check on the call button.
        assertEquals("Check", text(p.callButton));
        long sum = atTable(p);
        // 300 on top of the 100 blind makes a 400 bet, stored chips 1000 - 400 = 600, and atTable
        // is unchanged.
        raise(p, 300);
        assertEquals(400, p.betAmounts[0]);
        assertEquals("400", text(p.betLabels[0]));
        assertEquals(600, PreferenceManager.getChips());
        assertEquals(sum, atTable(p));
        AppHost.advance(20000); // the robots call, and the flop comes
        assertEquals("second_round", p.currentRound);
    }

    @Test
    public void allInAsSmallBlindAddsTheStackToTheBlind() {
        Playing p = table(1000, 6); // the user the small blind, seat 1 the big blind
        // After posting the 50 small blind, the stack is set to 80; the all-in adds it to the
        // blind, 130 in all, and stored chips fall 950 - 80 = 870.
        p.potTotal = 80;
        untilTurn(p);
        assertEquals("Call", text(p.callButton));
        assertEquals("All-in", text(p.raiseButton));
        long sum = atTable(p);
        p.raiseButton.performClick();
        assertEquals(130, p.betAmounts[0]);
        assertEquals(0, p.potTotal);
        assertEquals(870, PreferenceManager.getChips());
        assertEquals(sum, atTable(p));
        assertEquals(1, p.activeSeat);
    }

    @Test
    public void allInAsBigBlindWithNoRaiseClosesTheRound() {
        Playing p = table(1000, 5);
        // After the 100 blind the stack is 60; the all-in makes 160 and stored 900 - 60 = 840, and
        // with no raise the round closes and the hand runs to showdown.
        p.potTotal = 60;
        untilTurn(p);
        assertEquals("All-in", text(p.raiseButton));
        long sum = atTable(p);
        p.raiseButton.performClick();
        assertEquals(160, p.betAmounts[0]);
        assertEquals(840, PreferenceManager.getChips());
        assertEquals(sum, atTable(p));
        playToShowdown(p);
        assertEquals("Straight", text(p.boardStatusText));
    }

    @Test
    public void callThatStackCannotCoverLeavesTheButtons() {
        Playing p = table(1000);
        // Seat 3's queens make it raise, which the 100 stack cannot cover.
        p.seat3Cards = cards("c_12 l_12"); // seat 3 raises
        p.potTotal = 100;
        untilTurn(p);
        assertTrue(p.anyRaise());
        assertEquals("All-in", text(p.raiseButton));
        long sum = atTable(p);
        // The call then changes nothing: all three buttons stay, no action is set and no chips
        // move; the All-in afterwards pays the 100, leaving 900 stored.
        p.callButton.performClick();
        assertTrue(shown(p.foldButton) && shown(p.callButton) && shown(p.raiseButton));
        assertEquals("Call", text(p.callButton));
        assertEquals("", p.seatActions[0]);
        assertEquals(sum, atTable(p));
        assertEquals(1000, PreferenceManager.getChips());
        AppHost.advance(1000);
        p.raiseButton.performClick();
        assertEquals(sum, atTable(p));
        assertEquals(900, PreferenceManager.getChips());
        playToShowdown(p);
        assertEquals("Straight", text(p.boardStatusText));
    }

    @Test
    public void raiseSliderStopsAtWhatTheStackCanPay() {
        Playing p = table(1000);
        p.seat3Cards = cards("c_12 l_12");
        untilTurn(p);
        assertEquals("Raise", text(p.raiseButton));
        long sum = atTable(p);
        // Facing seat 3's raise, the slider's end stakes the whole 1000: stack 0, stored 0, and
        // the turn passes to seat 1.
        raise(p, -1);
        assertEquals(0, p.potTotal);
        assertEquals(1000, p.betAmounts[0]);
        assertEquals(0, PreferenceManager.getChips());
        assertEquals(sum, atTable(p));
        assertEquals(1, p.activeSeat);

        Playing q = table(1000);
        untilTurn(q);
        q.callButton.performClick();
        AppHost.advance(1000);
        untilTurn(q); // the flop, no bet yet
        // On the flop with nothing bet, a stack of 40, below the big blind, is bet whole even with
        // the slider at 0.
        q.potTotal = 40; // a stack below the big blind
        sum = atTable(q);
        raise(q, 0);
        assertEquals(0, q.potTotal);
        assertEquals(40, q.betAmounts[0]);
        assertEquals(sum, atTable(q));
    }

    @Test
    public void callButtonReadsCallWhenTheBigBlindFacesARaise() {
        Playing p = table(1000, 5);
        p.seat3Cards = cards("c_12 l_12");
        untilTurn(p);
        assertTrue(p.anyRaise());
        assertEquals("Call", text(p.callButton));
        long sum = atTable(p);
        p.callButton.performClick();
        // The big blind already paid 100, so calling the raise lowers the stored 900 by
        // currentBet2.
        assertEquals(900 - p.currentBet2, PreferenceManager.getChips());
        assertEquals(sum, atTable(p));
        AppHost.advance(10000);
        assertEquals("second_round", p.currentRound);
    }

    @Test
    public void foldOnTheRiverBeforeTheLastRobotActsPaysIt() {
        Playing p = table(1000, 6); // the user the small blind, seat 1 the big blind and the last to act after the flop
        // Low, unpaired cards for seats 2 to 6; the assertion below expects seat 1 to take the
        // whole pot.
        p.seat2Cards = cards("c_2 l_7"); p.seat3Cards = cards("c_3 l_7"); p.seat4Cards = cards("c_4 l_9");
        p.seat5Cards = cards("c_2 l_10"); p.seat6Cards = cards("c_3 l_10");
        // Calls or checks each turn until the river, four_round.
        while (!"four_round".equals(p.currentRound)) { // call, then check, until the river
            untilTurn(p);
            if (shown(p.callButton)) p.callButton.performClick(); else p.callCheckLabel.performClick();
            AppHost.advance(1000);
            untilTurn(p);
        }
        assertEquals("", p.seatActions[1]);
        long one = p.otherChips.get(0), pot = p.betAmount, sum = atTable(p);
        p.foldButton.performClick();
        AppHost.advance(6000); // seat 1 checks, and the hand ends
        // Seat 1 collects the whole pot; 12,000 ms later a new hand is at pre-flop and atTable
        // still matches the sum from before the fold.
        assertEquals(one + pot, (long) p.otherChips.get(0));
        AppHost.advance(12000);
        assertEquals("pre-flop", p.currentRound);
        assertEquals(sum, atTable(p));
    }

    @Test
    public void dealAnimatesOnlyWhileTheTableIsShown() {
        Playing p = table(1000);
        assertTrue(p.handEvaluator.isAppInForeground(p));
        p.dealCards(); // shown: the cards are dealt with the animation, the table's buttons off till it ends
        assertFalse(p.tableInfoButton.isEnabled());
        // With enabled false the deal lays the cards at once, so the table's buttons stay enabled.
        PreferenceManager.enabled = false; // paused: the cards are laid at once
        p.dealCards();
        assertTrue(p.tableInfoButton.isEnabled());
    }

    @Test
    public void robotTurnsPassOnOnceAndEndWhenNoSeatCanAct() {
        Playing p = table(1000);
        untilTurn(p); // the robots have called the big blind
        p.seatActions[4] = "Fold";
        // The folded seat 4 passes the turn straight to seat 5.
        Playing.applyPlayerAction(p, 4, 5, p.seat4Cards); // a folded seat hands the turn to the next seat
        assertEquals(5, p.activeSeat);
        p.handleSeatTurn(6); // a new walk drops seat 5's pending action
        AppHost.advance(3000);
        // Seat 5 keeps the 100 it called before, so the dropped action moved no chips.
        assertEquals(100, p.betAmounts[5]);

        Playing q = table(1000);
        untilTurn(q);
        // Seats 0, 3 and 6 are all in and the rest folded, so no seat can act.
        for (int i = 0; i < 7; i++) q.seatActions[i] = i % 3 == 0 ? "All-in" : "Fold";
        q.showTurn(1); // no seat can act: the board runs out
        for (int t = 0; t < 40 && !shown(q.boardStatusText); t++) AppHost.advance(500);
        assertTrue(shown(q.boardStatusText));
    }

    @Test
    public void shortStackAllInLeavesTheBetToCall() {
        Playing p = table(1000);
        untilTurn(p);
        p.seatActions[3] = "Raise";
        p.currentTurnSeat = 5;
        // Seat 3 faces 300 with a 200 stack: it goes all in, and currentBet2 stays 300 for the
        // others to call.
        p.currentBet2 = 300;
        p.otherChips.set(2, 200L);
        long sum = atTable(p);
        Playing.applyBetAction(p, 3, 4, p.seat3Cards); // seat 3 answers the raise with its whole stack
        assertEquals("All-in", p.seatActions[3]);
        assertEquals(300, p.currentBet2);
        assertEquals(sum, atTable(p));
    }
}
