package app.model;

/**
 * One row of the achievements list: goal is the target, progress the value reached, chips the
 * reward, and status 0 (running), 1 (reached, claimable) or 2 (claimed).
 */
public class AchievementEntry extends Achievement {
    public String label;
    public int status;
    public String chips;
    public int progress;
    public boolean claimed;
}
