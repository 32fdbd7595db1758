/*
 * Robolectric tests that open the Dashboard and drive its buttons, dialogs, rating prompt, daily
 * bonus start and reminder alarm, checking preferences, shown text and started activities. Each
 * test resets the HandEvaluator singleton. open() keeps the controller so rating() can replay the
 * Dashboard's lifecycle. tap(id) waits a second before each click so the debounce accepts it and
 * returns the latest dialog, so a button and the dialog it opens chain in one expression.
 * started() pops the next started activity and returns its class name without the package.
 */
package com.zenleren.poker;

import static com.zenleren.utils.PreferenceManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.view.View;
import android.widget.TextView;

import app.core.HandEvaluator;

import com.zenleren.pocker.R;

import java.util.Calendar;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Issue "Dashboard: every button, dialog and daily task works". */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<Dashboard> controller;
    private Dashboard dash;

    @Before
    public void setUp() {
        HandEvaluator.instance = null;
    }

    /** Opens the Dashboard as Splash does on a later start. */
    private void open() {
        // The controller is kept so rating() can replay pause, stop, restart and resume on the
        // same screen.
        controller = Robolectric.buildActivity(Dashboard.class, new Intent(app, Dashboard.class)).setup();
        dash = controller.get();
        AppHost.advance(10);
    }

    /** Taps past the 1 s debounce. */
    private Dialog tap(int id) {
        AppHost.advance(1000);
        dash.findViewById(id).performClick();
        return dialog();
    }

    /**
     * Taps inside a dialog need no wait; the result is whatever dialog is latest after the click.
     */
    private static Dialog tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        return dialog();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private Intent next() {
        return shadowOf(dash).getNextStartedActivity();
    }

    private String started() {
        // The 19 characters are "com.zenleren.poker.", so "com.zenleren.poker.Store" yields
        // "Store"; each call consumes one started intent.
        return next().getComponent().getClassName().substring(19);
    }

    @Test
    public void showsChipsNameAvatarAndLevel() {
        setChips(123456);
        // roboindex 4 must show drawable robo_5, one above the index, and complevel_progress sets
        // the seek bar.
        editor.putString("USER_NAME", "Bo").putInt("roboindex", 4).putInt("complevel", 3).putInt("complevel_progress", 7).commit();
        open();
        assertEquals("123,456", text(dash.chipText));
        assertEquals("Bo", text(dash.userNameText));
        assertEquals(R.drawable.robo_5, shadowOf(dash.profilePic.getDrawable()).getCreatedFromResId());
        assertEquals("Level: 3", text(dash.levelText));
        assertEquals(7, dash.seekBar.getProgress());
    }

    @Test
    public void settings() {
        open();
        Dialog settings = tap(R.id.btn_setting);
        assertEquals("V:1.0", text(settings.findViewById(R.id.version)));
        // One tap turns music on and one turns sound off, so the test starts with music off and
        // sound on.
        tap(settings, R.id.music_bk);
        assertTrue(isMusicOn());
        assertEquals("Music ON", text(settings.findViewById(R.id.txtmusic)));
        assertEquals(R.drawable.btn_on, shadowOf(settings.findViewById(R.id.btn_music).getBackground()).getCreatedFromResId());
        tap(settings, R.id.sound_bk);
        assertFalse(isSoundOn());
        assertEquals("Sound OFF", text(settings.findViewById(R.id.txtsound)));
        // The close button dismisses the dialog, so the returned latest dialog is no longer
        // showing.
        assertFalse(tap(settings, R.id.btnclose).isShowing());
        // Reopens settings and taps how to play, which starts Howtoplay.
        tap(tap(R.id.btn_setting), R.id.btn_how_to_play);
        assertEquals("Howtoplay", started());

        // Registers a mail handler for mailto: SENDTO intents so the feedback submit has an app to
        // start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
                ShadowResolveInfo.newResolveInfo("Mail", "mail", "mail.Mail"));
        Dialog feedback = tap(tap(R.id.btn_setting), R.id.btn_feedback);
        // An empty feedback only toasts and keeps the dialog open.
        tap(feedback, R.id.btn_submit);
        assertEquals("Please enter your feedback.", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.edit_intial)).setText("Nice");
        tap(feedback, R.id.btn_submit);
        assertEquals("Nice", next().getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(feedback.isShowing());
        assertFalse(tap(tap(tap(R.id.btn_setting), R.id.btn_feedback), R.id.btn_no).isShowing());
    }

    @Test
    public void shareAndRateUs() {
        open();
        tap(R.id.btn_share);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        // Share starts a chooser; the send intent inside it, read from EXTRA_INTENT, carries the
        // store link for the package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zenleren.pocker"));
        tap(R.id.btn_rateus);
        assertEquals("market://details?id=com.zenleren.pocker", next().getDataString());
    }

    /** Back from a table whose deal set the rating flag. */
    private Dialog rating() {
        // Setting tutorialShown and replaying the lifecycle brings the Dashboard back as after a
        // table, which is when it shows the rating dialog.
        HandEvaluator.getInstance().tutorialShown = true;
        controller.pause().stop().restart().resume();
        return dialog();
    }

    @Test
    public void ratingPromptAfterGames() {
        open();
        // The first open counts one game, and showing the prompt resets the count to 0.
        assertEquals(1, getRateCount());
        Dialog rate = rating();
        assertEquals(0, getRateCount());
        tap(rate, R.id.btn_submit);
        assertEquals("Please select your rating star.", ShadowToast.getTextOfLatestToast());
        tap(rate, R.id.star4);
        // A four-star submit opens the market link, stores israte and closes the dialog.
        tap(rate, R.id.btn_submit);
        assertTrue(next().getDataString().startsWith("market:"));
        assertTrue(prefs.getBoolean("israte", false));
        assertFalse(rate.isShowing());
        open(); // once rated, games are no longer counted
        assertEquals(0, getRateCount());
    }

    @Test
    public void ratingNoAndLowStars() {
        open();
        Dialog rate = rating();
        // No closes the dialog without storing israte, so the prompt can come back.
        tap(rate, R.id.btn_no);
        assertFalse(rate.isShowing() || prefs.getBoolean("israte", false));
        rate = rating();
        // A three-star submit opens the feedback dialog instead of the store, and still stores
        // israte.
        tap(rate, R.id.star3);
        assertNotNull(tap(rate, R.id.btn_submit).findViewById(R.id.edit_intial));
        assertFalse(rate.isShowing());
        assertTrue(prefs.getBoolean("israte", false));
    }

    @Test
    public void backAsksBeforeExit() {
        open();
        dash.onBackPressed();
        assertEquals("Exit Game", text(dialog().findViewById(R.id.title)));
        assertFalse(tap(dialog(), R.id.btn_can).isShowing() || dash.isFinishing());
        dash.onBackPressed();
        tap(dialog(), R.id.btn_ok);
        assertTrue(dash.isFinishing());
    }

    /** A day of the month other than today. */
    private static final int OTHER_DAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 28 + 1;

    @Test
    public void newDayOpensDailyBonusAndRemindsWhenAppNotOpened() throws Exception {
        open();
        open(); // the install day, twice: no bonus
        assertNull(next());
        // a later day, also when installed late in the previous year
        editor.putInt("DB_DATE", OTHER_DAY).putInt("DATE", OTHER_DAY).putInt("INSTALL_DAY", 366)
                .putInt("INSTALL_YEAR", Calendar.getInstance().get(Calendar.YEAR) - 1).commit();
        open();
        assertEquals("Dailybonus", started());
        var alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The reminder repeats every 86,400,000 ms, one day, firing at 9 o'clock.
        assertEquals(86400000L, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        // no reminder on a day the app was opened
        var notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // The open above left DATE at today, so firing the alarm posts nothing.
        alarm.operation.send();
        AppHost.advance(10);
        assertTrue(notifications.getAllNotifications().isEmpty());
        // With DATE on another day, the alarm posts the daily_noti reminder, whose tap opens
        // Splash.
        editor.putInt("DATE", OTHER_DAY).commit(); // a day it was not
        alarm.operation.send();
        AppHost.advance(10);
        Notification reminder = notifications.getAllNotifications().get(0);
        assertEquals(app.getString(R.string.daily_noti), reminder.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Splash.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void navigation() {
        open();
        // The ids and screen names are parallel arrays; each tap must start the screen at the same
        // index.
        int[] ids = {R.id.pbk, R.id.middle_arrow, R.id.btn_achievment, R.id.btn_slot, R.id.btn_video_poker};
        String[] screens = {"Profile", "Luckyspin", "Achievements", "Slot_game", "Video_poker"};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            assertEquals(screens[i], started());
        }
        // Robolectric's device has an active network, so the chips open Store; with no active
        // network the Internet dialog shows and nothing starts.
        tap(R.id.chiptxt); // online, as Robolectric's device is
        assertEquals("Store", started());
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("Internet", text(tap(R.id.chiptxt).findViewById(R.id.title)));
        assertNull(next());
    }

    @Test
    public void freeChipsVideoGivesFiveHundredThenCountsDown() {
        setChips(1000);
        open();
        tap(R.id.btnfreechips);
        // After the video, the reward dialog shows while the button is dimmed to half,
        // unclickable, and the three-minute timer already reads 02:59.
        AppHost.advance(1000);
        Dialog reward = dialog();
        assertEquals("Free Chips", text(reward.findViewById(R.id.title)));
        assertEquals(0.5f, dash.freeChipsButton.getAlpha(), 0f);
        assertFalse(dash.freeChipsButton.isClickable());
        assertEquals("02:59", text(dash.rewardTimerText));
        // OK pays 500: 1000 + 500 = 1500, shown with a separator.
        tap(reward, R.id.btn_ok);
        assertEquals(1500, getChips());
        assertEquals("1,500", text(dash.chipText));
        // After 180,000 ms, the full three minutes, the timer is hidden and the button clickable
        // again.
        AppHost.advance(180000);
        assertEquals(View.GONE, dash.rewardTimerText.getVisibility());
        assertTrue(dash.freeChipsButton.isClickable());
    }
}
