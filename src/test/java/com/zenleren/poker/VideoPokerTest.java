/*
 * Robolectric tests of the Video_poker screen, opened with 10,000 chips as from Dashboard. Every
 * tap goes through tap(), which waits 300 ms first so the screen's 250 ms guard never drops one;
 * deal() then waits 3000 ms for the cards to show. dealAndHold replaces vp.hand after the deal and
 * holds all five cards, so a draw keeps exactly that hand and its ranking and payout can be
 * checked. handRanking and payoutArithmetic skip the screen flow: the first listens to
 * evaluateHand through a proxy ResultListener, and the second calls the ResultListener methods on
 * handListener by reflection.
 */
package com.zenleren.poker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.core.game.HandChecker;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue "Video poker: bet, deal, hold, draw, payout and the win screen". */
@RunWith(RobolectricTestRunner.class)
public class VideoPokerTest {
    /**
     * ResultListener method names in order. The index is the class number in handRanking's table
     * and the position in payoutArithmetic's multiples, where tryAgain (10) has none.
     */
    private static final String[] CLASSES = {"royalFlushFound", "fourDeuceFound", "deuceRoyalFlushFound",
            "fiveOfKindFound", "straightFlushFound", "fourOfKindFound", "fullHouseFound", "flushFound", "straightFound",
            "threeOfKindFound", "tryAgain"};
    private ActivityController<Video_poker> screen;
    private Video_poker vp;

    @Before
    public void open() {
        PreferenceManager.setChips(10000);
        // as Dashboard opens it
        screen = Robolectric.buildActivity(Video_poker.class,
                new Intent(RuntimeEnvironment.getApplication(), Video_poker.class)).setup();
        vp = screen.get();
        AppHost.advance(300); // past the screen's 250 ms click guard
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private String started() {
        return shadowOf(vp).getNextStartedActivity().getComponent().getClassName();
    }

    private static int res(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** A user's tap: the screen drops taps less than 250 ms apart. */
    private static void tap(View v) {
        AppHost.advance(300);
        v.performClick();
    }

    private void deal() {
        tap(vp.dealButton);
        AppHost.advance(3000);
    }

    private void dealAndHold(String... cards) {
        deal();
        // The rigged hand replaces the dealt one before the holds, so the draw keeps these five
        // cards.
        vp.hand = new ArrayList<>(Arrays.asList(cards));
        for (View card : vp.cardViews) tap(card);
    }

    @Test
    public void bet() {
        // Seven taps end on 1,100, the stake of betIndex 5 in payoutArithmetic, so plus stops at
        // index 5. One minus steps back to 470, and two doubles give 470 × 2 × 2 = 1,880.
        for (int i = 0; i < 7; i++) tap(vp.plusButton);
        assertEquals("1,100", text(vp.chipText));
        tap(vp.minusButton);
        assertEquals("470", text(vp.chipText));
        tap(vp.doubleBetButton);
        tap(vp.doubleBetButton);
        assertEquals("1,880", text(vp.chipText));
        tap(vp.betAllButton);
        assertEquals("10,000", text(vp.chipText));
    }

    @Test
    public void dealOrStore() {
        PreferenceManager.setChips(20);
        // 20 chips are refused here, though below a deal at 10,000 chips costs only 20.
        tap(vp.dealButton);
        var dialog = ShadowDialog.getLatestDialog();
        assertEquals("Not Enough Chips", text(dialog.findViewById(R.id.title)));
        dialog.findViewById(R.id.btn_can).performClick();
        assertFalse(dialog.isShowing());
        tap(vp.dealButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(Store.class.getName(), started());
        PreferenceManager.setChips(10000);
        tap(vp.dealButton);
        // The stake leaves the chips at the tap, before the 3000 ms deal.
        assertEquals(9980, PreferenceManager.getChips());
        AppHost.advance(3000);
        for (int j = 0; j < 5; j++) {
            // Each card view shows the drawable named by its hand entry, for example k_9.
            assertEquals(vp.getResources().getIdentifier(vp.hand.get(j), "drawable", vp.getPackageName()),
                    res(vp.cardViews[j]));
            assertTrue(vp.cardViews[j].isEnabled());
        }
        assertEquals(View.GONE, vp.betGroup.getVisibility());
        assertTrue(vp.drawButton.isEnabled());
    }

    @Test
    public void holdAndDraw() {
        deal();
        ArrayList<String> dealt = new ArrayList<>(vp.hand);
        // Holds cards 0, 2 and 4; a second tap on card 4 releases it, so the draw replaces cards
        // 1, 3 and 4.
        for (int j : new int[]{0, 2, 4}) tap(vp.cardViews[j]);
        assertEquals(View.VISIBLE, vp.holdLabels[4].getVisibility());
        tap(vp.cardViews[4]); // release
        AppHost.advance(300);
        assertEquals(View.INVISIBLE, vp.holdLabels[4].getVisibility());
        tap(vp.drawButton);
        AppHost.advance(3000);
        assertEquals(dealt.get(0), vp.hand.get(0));
        // The replaced cards come from outside the five dealt.
        for (int j : new int[]{1, 3, 4}) assertFalse(dealt.contains(vp.hand.get(j)));
    }

    @Test
    public void winPaysAndOpensTheWinScreen() {
        tap(vp.plusButton); // 40
        // The wild f_2 fills the 7 in k_5 k_6 k_8 k_9, making a straight flush (class 4 in
        // handRanking).
        dealAndHold("f_2", "k_5", "k_6", "k_8", "k_9");
        tap(vp.drawButton);
        assertEquals(R.drawable.achiv_ad_bk_3, res(vp.straightFlushText));
        // After 1700 ms the win screen opens with 40 × 9 = 360, and the chips become 10,000 − 40 +
        // 360 = 10,320.
        AppHost.advance(1700);
        Intent win = shadowOf(vp).getNextStartedActivity();
        assertEquals(360, win.getLongExtra("wonChip", 0));
        assertEquals("Straight Flush", win.getStringExtra("msg"));
        Video_poker_win shown = Robolectric.buildActivity(Video_poker_win.class, win).setup().get();
        assertEquals("You won 360 Chips", text(shown.wonText));
        assertEquals("10,320", text(shown.chipText));
        assertEquals(R.drawable.ic_straight_flush, res(shown.titleImage));
    }

    @Test
    public void lossShowsTryAgainThenTheBetControls() {
        // No pair and no deuce: class 10, tryAgain.
        dealAndHold("c_3", "f_5", "k_8", "l_11", "c_13");
        tap(vp.drawButton);
        assertEquals(View.VISIBLE, vp.winnerStatus.getVisibility());
        assertEquals("Try again", text(vp.winnerStatus));
        // After 4000 ms the message hides and the bet controls return; the loss is counted once in
        // tryAgainCount.
        AppHost.advance(4000);
        assertEquals(View.VISIBLE, vp.betGroup.getVisibility());
        assertEquals(View.INVISIBLE, vp.winnerStatus.getVisibility());
        assertEquals(1, vp.tryAgainCount);
    }

    @Test
    public void infoCloseAndResume() {
        tap(vp.infoButton);
        assertEquals(Howtoplay_video_poker.class.getName(), started());
        screen.pause();
        PreferenceManager.setChips(123456);
        // Resume rereads the chips, so a change made elsewhere shows grouped as 123,456.
        screen.resume();
        assertEquals("123,456", text(vp.topChipText));
        tap(vp.closeButton);
        assertTrue(vp.isFinishing());
    }

    @Test
    public void betControlsComeBackWhenChipsAreBought() {
        // 30 chips less the lost 20 stake leave 10, and with that the deal button turns off.
        PreferenceManager.setChips(30);
        dealAndHold("c_3", "f_5", "k_8", "l_11", "c_13");
        tap(vp.drawButton);
        AppHost.advance(4000);
        assertFalse(vp.dealButton.isEnabled());
        screen.pause();
        PreferenceManager.setChips(10000); // bought in the store
        // Resuming with enough chips enables all five bet controls again.
        screen.resume();
        for (View v : new View[]{vp.betAllButton, vp.minusButton, vp.plusButton, vp.doubleBetButton, vp.dealButton}) {
            assertTrue(v.isEnabled());
        }
    }

    /** The class (CLASSES index) evaluateHand finds; aces are _1, deuces wild. */
    @Test
    public void handRanking() {
        // Each row is a class index and then five cards, with the rank after the underscore and 1
        // as the ace. For example, f_2 k_10 k_11 k_13 k_1 is a deuce royal because the deuce fills
        // the queen.
        String[] table = {
                "0 k_10 k_11 k_12 k_13 k_1", "1 c_2 f_2 k_2 l_2 c_9", "2 c_2 k_10 k_11 k_12 k_13",
                "3 c_2 f_2 c_9 k_9 l_9", "4 f_2 k_5 k_6 k_8 k_9", "4 k_9 k_10 k_11 k_12 k_13",
                "5 c_2 c_9 f_9 k_9 l_13", "6 c_2 c_9 f_9 k_13 f_13",
                "7 f_2 k_4 k_7 k_9 k_12", "8 c_2 f_5 k_6 l_8 c_9", "8 c_10 f_11 k_12 l_13 c_1",
                "9 c_2 f_5 k_5 l_9 c_12", "10 c_3 f_5 k_8 l_11 c_13",
                // wild royals: a deuce in a gap, of the royal's suit, or more than one deuce
                "2 f_2 k_10 k_11 k_13 k_1", "2 k_2 k_10 k_11 k_12 k_13", "2 c_2 f_2 k_10 k_11 k_12",
                // the ace plays low: A-2-3-4-5 with a deuce
                "8 c_1 f_3 k_4 l_5 c_2", "4 f_1 f_3 f_4 f_5 k_2"};
        ArrayList<String> found = new ArrayList<>();
        // The proxy records the name of each callback, so the assertion below also proves exactly
        // one callback per hand.
        vp.handChecker.listener = (HandChecker.ResultListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HandChecker.ResultListener.class}, (p, m, a) -> found.add(m.getName()));
        for (String row : table) {
            String[] cells = row.split(" ");
            found.clear();
            vp.hand = new ArrayList<>(Arrays.asList(cells).subList(1, 6));
            vp.evaluateHand();
            assertEquals(row, Arrays.asList(CLASSES[Integer.parseInt(cells[0])]), found);
        }
    }

    /** Each class pays its multiple of the preset or custom stake. */
    @Test
    public void payoutArithmetic() throws Exception {
        long[] multiple = {2000, 200, 25, 15, 9, 5, 3, 2, 2, 1};
        // betIndex 5 is the 1,100 preset; betChanged with customBet 3000 makes the custom stake
        // apply instead.
        vp.betIndex = 5;
        for (long stake : new long[]{1100, 3000}) {
            vp.betChanged = stake == 3000;
            vp.customBet = vp.betChanged ? stake : 0;
            for (int i = 0; i < 10; i++) {
                // Chips are reset to 500 before each callback, so, for example, straightFlushFound
                // at 1,100 pays 9 × 1,100 = 9,900 and leaves 10,400.
                PreferenceManager.setChips(500);
                HandChecker.ResultListener.class.getMethod(CLASSES[i]).invoke(vp.handListener);
                assertEquals(CLASSES[i], stake * multiple[i], vp.winAmount);
                assertEquals(CLASSES[i], 500 + stake * multiple[i], PreferenceManager.getChips());
            }
        }
    }
}
