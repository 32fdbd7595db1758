/*
 * Orders Achievement objects by goal converted with Integer.valueOf, smallest first;
 * Integer.compare avoids the overflow that subtracting two large goals could cause.
 */
package app.listeners;

import com.zenleren.poker.Playing;

import java.util.Comparator;

import app.model.Achievement;

public class PlayingRankComparator implements Comparator {
    public final Playing playing;
    public PlayingRankComparator(Playing playing){
        this.playing=playing;
    }
    @Override
    public int compare(Object a, Object b) {
        Achievement c = (Achievement) a;
        Achievement d = (Achievement) b;
        int i1 = Integer.valueOf(c.goal);
        int i2 = Integer.valueOf(d.goal);
        return Integer.compare(i1, i2);
    }
}
