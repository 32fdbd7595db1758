/*
 * A Runnable that finishes the Dailybonus activity; DailybonusAnimListener posts it after the last
 * chip animation.
 */
package app.listeners;

import com.zenleren.poker.Dailybonus;

public class DailybonusFinishTask implements Runnable {
    public final Dailybonus dailybonus;

    public DailybonusFinishTask(Dailybonus dailybonus) {
        this.dailybonus = dailybonus;
    }

    @Override
    public void run() {
        dailybonus.finish();
    }
}
