/*
 * Robolectric tests of the app's start. start() builds Splash, waits out its delay and returns the
 * latest dialog: the profile dialog on a first run, and null once isftime is false. Splash hands
 * off to Dashboard only through PreferenceManager's stored values and the Intent it started. The
 * last test drives AppHost as a console program twice, so the second run sees what the first one
 * saved.
 */
package com.zenleren.poker;

import static com.zenleren.utils.PreferenceManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import androidx.recyclerview.widget.RecyclerView;

import app.core.HandEvaluator;

import com.zenleren.pocker.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Issue "the app starts": Splash, the first run's profile dialog, and the later start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Set by start(); tests read it afterwards for finishing and for the next started activity, so
     * start() must come first.
     */
    private Splash splash;

    @Before
    public void setUp() {
        AppHost.device();
        // Clears the static HandEvaluator.instance so nothing an earlier test left there carries
        // over.
        HandEvaluator.instance = null;
    }

    /** Starts Splash and lets its 2 s delay pass (and a dialog lay out). */
    private Dialog start() {
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        // 2100 ms is just past the 2 s delay. getLatestDialog gives null when nothing was shown,
        // which laterStartGoesStraightToDashboard asserts.
        AppHost.advance(2100);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunSavesNameAndRobotThenOpensDashboard() {
        Dialog profile = start();
        ((TextView) profile.findViewById(R.id.editname)).setText("Ann");
        RecyclerView robots = profile.findViewById(R.id.rec);
        // Adapter position 2 is the third robot: it is saved as index 2 (getRoboIndex in the last
        // test) and shows as robo_3 on Dashboard.
        robots.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.pp).performClick();
        profile.findViewById(R.id.btn_save).performClick();
        assertFalse(profile.isShowing());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, next).setup().get();
        assertEquals("Ann", dashboard.userNameText.getText().toString());
        assertEquals(R.drawable.robo_3, shadowOf(dashboard.profilePic.getDrawable()).getCreatedFromResId());
        assertEquals("20,000", dashboard.chipText.getText().toString());
    }

    @Test
    public void laterStartGoesStraightToDashboard() {
        // With isftime false, Splash shows no dialog, and the 700 chips set here must come through
        // the start untouched.
        editor.putBoolean("isftime", false).commit();
        setChips(700);
        assertNull(start());
        assertEquals(Dashboard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(700, getChips());
    }

    @Test
    public void emptyNameIsRefused() {
        start().findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter name.", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Runs the start (AppHost) on a list of commands, as piped in; returns what it printed. */
    private static String host(AppHost host, String commands) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // AppHost reads these commands from System.in one per line; System.in is not put back
        // afterwards.
        System.setIn(new ByteArrayInputStream(commands.getBytes()));
        System.setOut(new PrintStream(out, true));
        try {
            host.run();
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    public void startTapsNthRowSeeksPagesAndOpensAppAgain() throws Exception {
        AppHost first = new AppHost();
        host(first, "wait 2500\ntype editname Ann\nclick pp 2\nclick btn_save\nwait 1500\nclick btn_setting\n"
                + "click btn_how_to_play\npage viewpager 2\nquit\n");
        assertEquals(2, getRoboIndex());
        assertEquals(2, ((Howtoplay) first.stack.peek().get()).viewPager.getCurrentItem());

        AppHost again = new AppHost();
        // In the second run, back and btn_ok close the app, and tapping btn_offline while closed
        // only prints that start reopens it. start then shows Splash and Dashboard, and btn_fold
        // is refused because it is not shown 1000 ms after the bet.
        String out = host(again, "wait 2500\nback\nclick btn_ok\nclick btn_offline\nstart\nwait 2500\n"
                + "click btn_offline\nseek seekBar1 5\nclick btn_ok\nwait 1000\nclick btn_fold\nquit\n");
        assertTrue(out, out.contains("screen: none (the app has closed)\nthe app has closed: start opens it again\n"
                + "screen: Splash\nscreen: Dashboard\n"));
        assertTrue(out, out.contains("btn_fold cannot be tapped: not shown"));
        assertEquals(6000, ((Playing) again.stack.peek().get()).potTotal);
        assertEquals("Ann", getUserName());
    }
}
