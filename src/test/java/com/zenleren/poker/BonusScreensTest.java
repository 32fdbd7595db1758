/*
 * Robolectric tests that open the lucky spin, daily bonus, magic bonus and win/lose screens, press
 * their buttons and check both the chips stored through PreferenceManager and the amounts shown.
 * Each test starts from a fresh HandEvaluator singleton with a loaded rewarded video and 1000
 * stored chips, so every chip assertion is 1000 plus the screen's reward. The Playing.uiHandler
 * installed in setUp records the message codes posted to the table, and tearDown clears that
 * static handler so it does not outlive the test.
 */
package com.zenleren.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.core.HandEvaluator;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue "Bonuses and rewarded videos": the bonus screens with the stand-in's rewarded video completing. */
@RunWith(RobolectricTestRunner.class)
public class BonusScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Collects the what code of each message posted through Playing.uiHandler; only the magic
     * bonus collect test reads it.
     */
    private final List<Integer> tableMessages = new ArrayList<>();

    @Before
    public void setUp() {
        // Clearing the static singleton lets getInstance build a fresh HandEvaluator, so fields
        // changed by an earlier test (winCount, bestStreak) do not carry over.
        HandEvaluator.instance = null;
        HandEvaluator.interstitialAd = null;
        // as Dashboard.onCreate does: the rewarded video is made and loaded
        HandEvaluator.rewardedAd = new RewardedAd(app, "video");
        // The video is loaded before any screen opens, so the video buttons play at once;
        // advance(10) lets the load finish first.
        HandEvaluator.getInstance().loadRewardedVideo();
        AppHost.advance(10);
        // With 1000 stored, each reward is easy to read off, e.g. 1500 after the 500 daily bonus
        // or 1200 after the 200 magic bonus.
        PreferenceManager.setChips(1000);
        Playing.uiHandler = new Handler(Looper.getMainLooper(), m -> tableMessages.add(m.what));
    }

    @After
    public void tearDown() {
        Playing.uiHandler = null;
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and click
     * listeners are ready when it returns.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void luckySpinVideoTurnsWheelAndClaimAddsSector() {
        Luckyspin spin = open(Luckyspin.class, new Intent(app, Luckyspin.class));
        // The spin tap plays the rewarded video, and the 4000 ms advance lets the wheel come to
        // rest.
        spin.findViewById(R.id.spinbtn).performClick();
        AppHost.advance(4000);
        int reward = spin.pendingReward;
        // The pending reward must equal rewardValues at index (14 - selectedIndex) % 8; for
        // example selectedIndex 3 gives 11 % 8 = 3.
        assertEquals(Integer.parseInt(spin.rewardValues[(14 - spin.selectedIndex) % 8]), reward);
        assertEquals(HandEvaluator.getInstance().formatAmount(reward), text(spin, R.id.chip));
        // Claim adds the reward to the stored chips at once, while the chip text only shows the
        // new total after the 2000 ms advance; canSpin is true again afterwards.
        spin.findViewById(R.id.btn_claim).performClick();
        assertEquals(1000 + reward, PreferenceManager.getChips());
        AppHost.advance(2000);
        assertEquals(HandEvaluator.getInstance().formatAmount(1000 + reward), text(spin, R.id.chiptxt));
        assertTrue(spin.canSpin);
        spin.findViewById(R.id.btnclose).performClick();
        assertTrue(spin.isFinishing());
    }

    @Test
    public void luckySpinTappedBeforeVideoLoadsSpinsOnceLoaded() {
        // Swapping in a fresh, unloaded video makes the first tap hit the loading notice instead
        // of spinning.
        HandEvaluator.rewardedAd = new RewardedAd(app, "video"); // not loaded yet
        Luckyspin spin = open(Luckyspin.class, new Intent(app, Luckyspin.class));
        spin.findViewById(R.id.spinbtn).performClick();
        assertTrue(spin.errorDialog.isShowing()); // the notice: the video is loading
        spin.errorDialog.findViewById(R.id.btn_ok).performClick();
        // Once the notice is dismissed and the video loaded, the next tap spins, and canClaim
        // shows the wheel stopped.
        HandEvaluator.getInstance().loadRewardedVideo();
        AppHost.advance(1000);
        spin.findViewById(R.id.spinbtn).performClick();
        AppHost.advance(4000);
        assertTrue(spin.canClaim);
    }

    @Test
    public void luckySpinEverySectorPaysItsValue() {
        Luckyspin spin = open(Luckyspin.class, new Intent(app, Luckyspin.class));
        // The expected pay for each forced stop 0 to 7, in order.
        int[] expected = {200, 900, 100, 300, 500, 100, 200, 100};
        for (int i = 0; i < 8; i++) {
            final int stop = i;
            // This Random returns stop whatever bound is passed, which pins the sector the wheel
            // stops on.
            spin.random = new Random() {
                @Override
                public int nextInt(int bound) {
                    return stop;
                }
            };
            // Sends rewardMessage straight to the screen's static handler, as a finished video
            // does, so each sector is spun without a tap.
            Luckyspin.handler.sendEmptyMessage(HandEvaluator.getInstance().rewardMessage);
            AppHost.advance(4000);
            assertEquals("stop " + i, expected[i], spin.pendingReward);
        }
    }

    /**
     * Calendar.add rolls across the year, so on 1 January dayOfYear(1) is 365 or 366, matching
     * what the screens store.
     */
    private static int dayOfYear(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return day.get(Calendar.DAY_OF_YEAR);
    }

    @Test
    public void dailyBonusOnNewDayCollectsStreakReward() {
        // the third day's collect was yesterday: Dashboard opens the daily bonus on the new day
        Calendar yesterday = Calendar.getInstance();
        // A third-day collect yesterday: DB_DATE holds yesterday's day of the month,
        // DB_COLLECT_DAY its day of the year, DB_COLLECT_COUNT 2, so today continues the streak.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        PreferenceManager.prefs.edit().putInt("FIRST_TIME", 1).putInt("INSTALL_DAY", 1)
                .putInt("DB_DATE", yesterday.get(Calendar.DAY_OF_MONTH)).putInt("DB_COLLECT_DAY", dayOfYear(1))
                .putInt("DB_COLLECT_COUNT", 2).commit();
        Dashboard dashboard = open(Dashboard.class, new Intent(app, Dashboard.class));
        Intent next;
        // Pops the intents Dashboard started until it reaches the Dailybonus one; intents with no
        // component are skipped too.
        while ((next = shadowOf(dashboard).getNextStartedActivity()) != null
                && !Dailybonus.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
        }
        Dailybonus bonus = open(Dailybonus.class, next);
        // With a count of 2, day 1 reads Collected, day 2 Today and day 3 Tomorrow, and today pays
        // 500.
        assertEquals("Collected", text(bonus, R.id.txt_day_1));
        assertEquals("Today", text(bonus, R.id.txt_day_2));
        assertEquals("Tomorrow", text(bonus, R.id.txt_day_3));
        assertEquals("500", text(bonus, R.id.middle_chip));
        AppHost.advance(1000);
        bonus.findViewById(R.id.btn_collect).performClick();
        // 1000 + 500 = 1500; the count rises from 2 to 3 and the collect day becomes today's day
        // of the year.
        assertEquals(1500, PreferenceManager.getChips());
        assertEquals(3, PreferenceManager.prefs.getInt("DB_COLLECT_COUNT", -1));
        assertEquals(dayOfYear(0), PreferenceManager.prefs.getInt("DB_COLLECT_DAY", -1));
        AppHost.advance(3000);
        // After 3000 ms the chip text shows the total with a thousands separator and the screen is
        // closing.
        assertEquals("1,500", text(bonus, R.id.chiptxt));
        assertTrue(bonus.isFinishing());
    }

    /** Opens the daily bonus with today and the stored streak as Dashboard sets them. */
    private Dailybonus daily(int today, int lastDay, int count) {
        PreferenceManager.prefs.edit().putInt("DB_COLLECT_DAY", lastDay).putInt("DB_COLLECT_COUNT", count).commit();
        // winCount carries today's day of the year and bestStreak the stored count.
        HandEvaluator.getInstance().winCount = today;
        HandEvaluator.getInstance().bestStreak = count;
        return open(Dailybonus.class, new Intent(app, Dailybonus.class));
    }

    @Test
    public void dailyStreakAcrossDays() {
        // a missed day starts the streak again at the first day
        Dailybonus missed = daily(120, 118, 3);
        assertEquals("Today", text(missed, R.id.txt_day_0));
        assertEquals("100", text(missed, R.id.middle_chip));
        assertEquals(0, PreferenceManager.prefs.getInt("DB_COLLECT_COUNT", -1));
        // the year's turn keeps it
        assertEquals("Today", text(daily(1, 365, 1), R.id.txt_day_1));
        assertEquals("Today", text(daily(1, 366, 1), R.id.txt_day_1));
        // the fifth day pays 1500, and collecting it starts the next cycle
        Dailybonus fifth = daily(121, 120, 4);
        assertEquals("1,500", text(fifth, R.id.middle_chip));
        assertEquals("Tomorrow", text(fifth, R.id.txt_day_0));
        AppHost.advance(1000);
        fifth.findViewById(R.id.btn_collect).performClick();
        // Only this fifth day was collected in the test, so 1000 + 1500 = 2500, and the count
        // returns to 0.
        assertEquals(2500, PreferenceManager.getChips());
        assertEquals(0, PreferenceManager.prefs.getInt("DB_COLLECT_COUNT", -1));
    }

    @Test
    public void magicBonusCollectAddsTwoHundredAndReturnsToTable() {
        Magic_bonus bonus = open(Magic_bonus.class, new Intent(app, Magic_bonus.class));
        bonus.findViewById(R.id.btn_collect).performClick();
        AppHost.advance(3000);
        // 1000 + 200 = 1200, and the table receives exactly one message, magicBonusClosedMessage.
        assertEquals(1200, PreferenceManager.getChips());
        assertEquals("1,200", text(bonus, R.id.chiptxt));
        assertEquals(List.of(HandEvaluator.getInstance().magicBonusClosedMessage), tableMessages);
        assertTrue(bonus.isFinishing());
    }

    @Test
    public void magicBonusVideoAddsFourHundred() {
        Magic_bonus bonus = open(Magic_bonus.class, new Intent(app, Magic_bonus.class));
        // The second button plays the video and pays 400 in place of 200: 1000 + 400 = 1400.
        bonus.findViewById(R.id.btn_collect_2).performClick();
        AppHost.advance(4000);
        assertEquals(1400, PreferenceManager.getChips());
        assertTrue(bonus.isFinishing());
    }

    private Win_lose winLose(boolean won, long chip) {
        // isWon picks the title, and Chip carries the result, negative for a loss.
        Intent intent = new Intent(app, Win_lose.class).putExtra("isWon", won).putExtra("Chip", chip);
        return open(Win_lose.class, intent);
    }

    @Test
    public void winLoseShowsResultAndVideoAddsFiveHundred() {
        Win_lose lost = winLose(false, -1500L);
        assertEquals("You Lost Chips", text(lost, R.id.title));
        // The -1500 loss is shown without its sign.
        assertEquals("1,500", text(lost, R.id.lost_chip_text));
        lost.findViewById(R.id.btnclose).performClick();
        assertTrue(lost.isFinishing());

        Win_lose won = winLose(true, 2500L);
        assertEquals("You Won Chips", text(won, R.id.title));
        assertEquals("2,500", text(won, R.id.lost_chip_text));
        // The video pays 500 on top of the stored 1000; the 2500 won is not added here.
        won.findViewById(R.id.btn_collect_2).performClick();
        AppHost.advance(4000);
        assertEquals(1500, PreferenceManager.getChips());
        assertEquals("1,500", text(won, R.id.chiptxt));
        assertTrue(won.isFinishing());
    }
}
