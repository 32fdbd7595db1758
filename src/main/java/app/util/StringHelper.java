/*
 * Static helpers, mostly for building strings from parts. Also a random int, integer scaling, a
 * chip-balance setter, slot item creation and a view lookup by resource name. None of them keeps
 * state. String helpers either return the finished text or return the StringBuilder so the caller
 * can keep appending.
 */
package app.util;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.zenleren.poker.Playing;
import com.zenleren.poker.Slot_game;
import com.zenleren.utils.PreferenceManager;

import java.util.List;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Builds a new Random on each call. The result lies in [0, bound), and bound must be positive
     * or nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int bound) {
        return new Random().nextInt(bound);
    }

    /**
     * Multiplies before dividing, and integer division truncates: (7, 3, 2, 1) gives 21 / 2 + 1 =
     * 11. A large value * multiplier can overflow int.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier) / divisor + offset;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatTwo(String left, String right) {
        return left + right;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder, so it is changed in place, and the returned text includes
     * anything the builder already held.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Same append-then-return pattern, with the parser's position description as the first part.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Capacity only sizes the initial buffer and does not limit length. The builder is returned so
     * more can be appended.
     */
    public static StringBuilder buildFour(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second)
                .append(third).append(fourth);
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * String.valueOf turns null into "null", so a null value counts as length 4 plus offset.
     */
    public static int lengthPlus(String value, int offset) {
        return String.valueOf(value).length() + offset;
    }

    /**
     * Replaces the stored chip balance with amount * multiplier + offset; for example, amount 200,
     * multiplier 3 and offset 50 store 650.
     */
    public static void addScaledCredits(long current, long amount, long multiplier, long offset) {
        Long.signum(current);
        PreferenceManager.setChips(amount * multiplier + offset);
    }

    /**
     * SlotItem is an inner class of Slot_game, so each item is created bound to the given slotGame
     * and added to sink.
     */
    public static void addSlotItem(Slot_game slotGame, int index, int reward, List sink) {
        sink.add(slotGame.new SlotItem(index, reward));
    }

    /**
     * Resolves the name in the activity's own package; getIdentifier returns 0 when no resource of
     * that name and type exists.
     */
    public static View findViewByName(Playing playing, Resources resources, String name, String type) {
        return playing.findViewById(resources.getIdentifier(name, type, playing.getPackageName()));
    }

    /**
     * For example, ("Seat ", 3) gives "Seat 3".
     */
    public static String formatPair(int capacity, String prefix, int number) {
        return new StringBuilder(capacity).append(prefix).append(number).toString();
    }

    /**
     * For example, ("a", 1, "b", 2) gives "a1b2".
     */
    public static String formatFive(int capacity, String first, int firstNumber, String second, int secondNumber) {
        return new StringBuilder(capacity).append(first).append(firstNumber)
                .append(second).append(secondNumber).toString();
    }

    public static String formatThree(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String formatFour(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }
}
