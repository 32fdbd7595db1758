/*
 * Mutable data holder with amount, slot, label and a tags list that starts empty.
 */
package app.model;

import java.util.ArrayList;

public class BonusEntry {
    public int amount, slot;
    public ArrayList<String> tags = new ArrayList<>();
    public String label;
}
