/*
 * Orders BonusEntry objects by amount parsed as an int, smallest first; an amount that does not
 * parse as an int makes compare throw NumberFormatException.
 */
package app.listeners;

import com.zenleren.poker.Playing;

import java.util.Comparator;

import app.model.BonusEntry;

public class PlayingDescComparator implements Comparator {
    public final Playing playing;
    public PlayingDescComparator(Playing playing){
        this.playing=playing;
    }
    @Override
    public int compare(Object a, Object b) {
        BonusEntry c = (BonusEntry) a;
        BonusEntry d = (BonusEntry) b;
        int i1 = Integer.valueOf(c.amount);
        int i2 = Integer.valueOf(d.amount);
        return (Integer.compare(i1, i2));
    }
}
