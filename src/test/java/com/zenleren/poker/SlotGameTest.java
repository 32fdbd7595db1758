/*
 * Tests the three-reel slot screen under Robolectric. Each test starts from 10000 chips and a
 * freshly set-up Slot_game, then drives it with taps that first move the AppHost clock past the
 * screen's tap guard. Clock advances then step through the spin: the reels have stopped by about
 * 4000 ms, the lines are scored at 4500 ms, and the controls come back about 2600 ms after a win.
 * The tests reach into the screen's fields (random, the reel result listeners, symbolGrid,
 * lineWins, spinCount) either to force outcomes or to read them.
 */
package com.zenleren.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue "Slot machine: three reels spin, stop, score fifteen lines and pay". */
@RunWith(RobolectricTestRunner.class)
public class SlotGameTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so that helpCloseAndResume can pause and resume the same activity.
     */
    private ActivityController<Slot_game> screen;
    private Slot_game slot;

    @Before
    public void open() {
        // Set before the activity is built so that the chip display starts at 10000.
        PreferenceManager.setChips(10000);
        // as Dashboard opens it
        screen = Robolectric.buildActivity(Slot_game.class, new Intent(app, Slot_game.class)).setup();
        slot = screen.get();
        AppHost.advance(300); // past the screen's 250 ms click guard
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Taps a button as a user does, past the 250 ms the screen waits between taps. */
    private static void tap(View button) {
        AppHost.advance(300);
        button.performClick();
    }

    /**
     * True only if all four controls are enabled; a running spin is expected to disable every one
     * of them.
     */
    private boolean controlsEnabled() {
        return slot.spinButton.isEnabled() && slot.plusButton.isEnabled() && slot.minusButton.isEnabled()
                && slot.helpButton.isEnabled();
    }

    @Test
    public void betStepsThroughSixBets() {
        // Starting from the 100 bet at index 0, five taps reach 5,000 and a sixth stays there,
        // because the top bet is held.
        String[] shown = {"250", "500", "750", "1,000", "5,000", "5,000"};
        for (String bet : shown) {
            tap(slot.plusButton);
            assertEquals(bet, text(slot.chipCountText));
            assertEquals(bet, text(slot.spinButton));
        }
        tap(slot.minusButton);
        assertEquals("1,000", text(slot.chipCountText));
        // From 1,000, four taps step down to 100 and the fifth stays at the bottom bet, index 0.
        for (int i = 0; i < 5; i++) tap(slot.minusButton);
        assertEquals("100", text(slot.chipCountText));
        assertEquals(0, slot.betIndex);
    }

    @Test
    public void spinOffersTheStoreOrTakesTheBetAndReelsStopOnSymbols() {
        // 99 is below the opening 100 bet, so a spin offers the store instead of playing.
        PreferenceManager.setChips(99);
        tap(slot.spinButton);
        var dialog = ShadowDialog.getLatestDialog();
        assertEquals("Not Enough Chips", text(dialog.findViewById(R.id.title)));
        dialog.findViewById(R.id.btn_can).performClick();
        assertFalse(dialog.isShowing());
        tap(slot.spinButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(Store.class.getName(), shadowOf(slot).getNextStartedActivity().getComponent().getClassName());
        PreferenceManager.setChips(10000);
        tap(slot.plusButton); // 250
        tap(slot.spinButton);
        // The bet is taken at once: 10000 - 250 = 9750.
        assertEquals(9750, PreferenceManager.getChips());
        assertEquals("- 250", text(slot.animChipText));
        assertEquals("9,750", text(slot.chipText));
        assertFalse(controlsEnabled());
        AppHost.advance(4000);
        WheelView[] reels = {slot.reel1Wheel, slot.reel2Wheel, slot.reel3Wheel};
        // Each reel's listener fires once per visible row, three times in total.
        assertEquals(3, slot.resultCountFirst);
        assertEquals(3, slot.resultCountSecond);
        assertEquals(3, slot.resultCountThird);
        for (int r = 0; r < 3; r++) {
            for (int row = 0; row < 3; row++) {
                assertEquals(reels[r].items.get(row).value, slot.symbolGrid[r][row]);
            }
        }
        AppHost.advance(4000);
        assertTrue(controlsEnabled());
    }

    @Test
    public void equalReelsPayThreeRowsThenControlsReturn() {
        // every reel scrolls the same distance, so all three show the same rows
        slot.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 3;
            }
        };
        tap(slot.spinButton);
        // 4600 ms is past the 4500 ms scoring point.
        AppHost.advance(4600);
        for (int i = 0; i < 15; i++) {
            assertEquals("line " + (i + 1), i < 3 ? View.VISIBLE : View.GONE, slot.lineImages[i].getVisibility());
        }
        // At the 100 opening bet each row pays 300, so 3 × 300 = 900 and the chips are 10000 - 100
        // + 900.
        assertEquals(900, slot.totalWin());
        assertEquals(9900 + 900, PreferenceManager.getChips());
        assertEquals("900", text(slot.winText));
        // After a win the controls stay locked until the win display ends.
        assertFalse(controlsEnabled());
        AppHost.advance(2600);
        assertEquals("10,800", text(slot.chipText));
        assertEquals(View.GONE, slot.lineImages[0].getVisibility());
        assertEquals(View.VISIBLE, slot.bigWinImage.getVisibility());
        assertTrue(controlsEnabled());
        // spinCount counts losing spins in a row and a win resets it to 0.
        assertEquals(0, slot.spinCount);
    }

    /** Grids [reel][row] as the reel listeners fill them, the lines that pay and the total at a 250 bet. */
    @Test
    public void lineScoring() {
        int[][][] grids = {
                {{2, 5, 4}, {2, 4, 6}, {2, 7, 4}},
                {{1, 2, 3}, {4, 1, 3}, {1, 5, 3}},
                {{5, 6, 0}, {7, 5, 6}, {8, 6, 5}},
                {{6, 3, 4}, {3, 4, 8}, {4, 3, 7}},
                {{1, 0, 2}, {2, 3, 1}, {1, 4, 2}},
                {{1, 2, 3}, {4, 5, 6}, {7, 8, 0}},
        };
        // Indices of the paying lines (0-based) for each grid; the last grid pays nothing.
        int[][] paying = {{0, 7}, {2, 8}, {3, 10}, {4, 9}, {5, 6}, {}};
        long[] total = {1250, 1250, 1500, 1500, 1000, 0};
        tap(slot.plusButton); // 250
        for (int g = 0; g < grids.length; g++) {
            tap(slot.spinButton);
            AppHost.advance(4000); // the reels have stopped; the lines are scored at 4500 ms
            // Zeroing the counters and feeding the listeners replaces the random stop with the
            // test grid before the 4500 ms scoring runs.
            slot.resultCountFirst = slot.resultCountSecond = slot.resultCountThird = 0;
            for (int row = 0; row < 3; row++) {
                slot.reel1Wheel.resultListener.onResult(grids[g][0][row]);
                slot.reel2Wheel.resultListener.onResult(grids[g][1][row]);
                slot.reel3Wheel.resultListener.onResult(grids[g][2][row]);
            }
            long before = PreferenceManager.getChips();
            int losses = slot.spinCount;
            AppHost.advance(600);
            for (int i = 0; i < 15; i++) {
                boolean pays = false;
                for (int p : paying[g]) pays |= p == i;
                assertEquals("grid " + g + " line " + (i + 1), pays, slot.lineWins[i] > 0);
                assertEquals(pays ? View.VISIBLE : View.GONE, slot.lineImages[i].getVisibility());
            }
            assertEquals(total[g], slot.totalWin());
            assertEquals(before + total[g], PreferenceManager.getChips());
            // A losing spin adds one to spinCount and gives the controls back at once. Any win
            // resets the count and keeps the controls locked.
            assertEquals(total[g] == 0 ? losses + 1 : 0, slot.spinCount);
            assertEquals(total[g] == 0, controlsEnabled());
            AppHost.advance(2600);
            assertTrue(controlsEnabled());
            for (int p : paying[g]) assertEquals(View.GONE, slot.lineImages[p].getVisibility());
        }
    }

    @Test
    public void helpCloseAndResume() {
        tap(slot.helpButton);
        assertEquals(Slot_info.class.getName(), shadowOf(slot).getNextStartedActivity().getComponent().getClassName());
        // Chips changed while the screen is paused are shown, with grouping, once it resumes.
        screen.pause();
        PreferenceManager.setChips(123456);
        screen.resume();
        assertEquals("123,456", text(slot.chipText));
        tap(slot.closeButton);
        assertTrue(slot.isFinishing());
    }
}
