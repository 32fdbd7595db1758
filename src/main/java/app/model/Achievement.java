/*
 * Mutable data holder with a goal, a type and a labels list that starts empty.
 */
package app.model;

import java.util.ArrayList;

public class Achievement {
    public int goal;
    public int type;
    public ArrayList<String> labels = new ArrayList<>();
}
