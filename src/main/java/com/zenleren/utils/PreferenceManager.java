/*
 * Application subclass that opens the private "POKER" preferences in onCreate and exposes them
 * through static getters and setters for chips, game stats, sound and music, ads, rating, computer
 * level and the daily-notification counter. Every accessor uses prefs or editor, so onCreate must
 * run before any call, or a NullPointerException follows.
 */
package com.zenleren.utils;

import android.app.Application;
import android.content.SharedPreferences;

public class PreferenceManager extends Application {
    public static boolean enabled;
    public static SharedPreferences prefs;
    /**
     * One editor is shared by the commit-based setters, so each commit writes every change pending
     * on it.
     */
    public static SharedPreferences.Editor editor;

    public static long getChips() {
        return prefs.getLong("CHIPS", 0);
    }

    public static int getDailyNotiCount() {
        return prefs.getInt("daily_noti_count", 0);
    }

    public static int getDate() {
        return prefs.getInt("DATE", 0);
    }

    public static boolean isMusicOn() {
        return prefs.getBoolean("music", false);
    }

    /**
     * Sound and ads default to on, computer level to 1, and the other keys to 0, false or "".
     */
    public static boolean isSoundOn() {
        return prefs.getBoolean("SOUND", true);
    }

    public static int getGamePlayed() {
        return prefs.getInt("GAME_PLAYED", 0);
    }

    public static int getGameWon() {
        return prefs.getInt("GAME_WON", 0);
    }

    public static String getUserName() {
        return prefs.getString("USER_NAME", "");
    }

    public static void setChips(long chips) {
        editor.putLong("CHIPS", chips).commit();
    }

    public static void setDailyNotiCount(int count) {
        // This setter alone takes a fresh editor and apply(), which updates memory at once and
        // writes to disk later; the commit() setters write synchronously.
        prefs.edit().putInt("daily_noti_count", count).apply();
    }

    public static void setMusic(boolean isMusicOn) {
        editor.putBoolean("music", isMusicOn).commit();
    }

    public static void setSound(boolean isSound) {
        editor.putBoolean("SOUND", isSound).commit();
    }

    public static int getRoboIndex() {
        return prefs.getInt("roboindex", 0);
    }

    public static boolean isAdOn() {
        return prefs.getBoolean("ad", true);
    }

    public static int getRateCount() {
        return prefs.getInt("rate_cnt", 0);
    }

    public static int getCompLevel() {
        return prefs.getInt("complevel", 1);
    }

    public static int getCompLevelProgress() {
        return prefs.getInt("complevel_progress", 0);
    }

    public static void setAd(boolean isAdOn) {
        editor.putBoolean("ad", isAdOn).commit();
    }

    public static void setRateCount(int count) {
        editor.putInt("rate_cnt", count).commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("POKER", MODE_PRIVATE);
        editor = prefs.edit();
    }
}
