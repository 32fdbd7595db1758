/*
 * Robolectric tests that open the how-to-play pager, the video poker help, the table info list and
 * the slot payout list, check what each shows and that each close button finishes its screen.
 * allRows forces an info list to lay out all its rows, and assertDot checks the pager's three
 * indicator dots by the drawable each was made from.
 */
package com.zenleren.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenleren.pocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue "Help and info screens": each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the list out tall enough for every row. */
    private static RecyclerView allRows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclview);
        // An exact 720 by 20000 pixel size is tall enough that the RecyclerView binds every row,
        // so getChildCount equals the item count and each row is reachable through getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list;
    }

    private static void assertDot(Howtoplay screen, int selected) {
        // Exactly one of the three dots must use selected_dot, the one at the pager's current
        // item.
        for (int i = 0; i < 3; i++) {
            int expected = i == selected ? R.drawable.selected_dot : R.drawable.un_selected_dot;
            assertEquals("dot " + i, expected, shadowOf(screen.dots[i].getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void howToPlayPagesWithDotsAndCloses() {
        Howtoplay screen = open(Howtoplay.class, new Intent(app, Howtoplay.class));
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertDot(screen, 0);
        pager.setCurrentItem(1);
        assertDot(screen, 1);
        pager.setCurrentItem(2);
        assertDot(screen, 2);
        // After moving to item 2, the pager's last child is taken as the third page, whose text
        // must be hintcard_three.
        TextView page = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.textViewHowtoplay);
        assertEquals(app.getString(R.string.hintcard_three), page.getText().toString());
        screen.findViewById(R.id.btnclose).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoPokerHelpCloses() {
        Howtoplay_video_poker screen = open(Howtoplay_video_poker.class, new Intent(app, Howtoplay_video_poker.class));
        screen.findViewById(R.id.btnclose).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tableInfoShowsBlindsAndTenHands() {
        // as Playing opens it from the table's info button
        Intent intent = new Intent(app, Table_info.class).putExtra("Small Blind", 2500).putExtra("Big Blind", 5000);
        Table_info screen = open(Table_info.class, intent);
        assertEquals("Small blind: 2,500", ((TextView) screen.findViewById(R.id.txt_small)).getText().toString());
        assertEquals("Big blind: 5,000", ((TextView) screen.findViewById(R.id.txt_big)).getText().toString());
        RecyclerView list = allRows(screen);
        assertEquals(10, list.getChildCount());
        for (int i = 0; i < 10; i++) {
            // Row i has view type i + 1, so the ten hands come as types 1 to 10 in order.
            assertEquals(i + 1, list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
        screen.findViewById(R.id.btnclose).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void slotInfoListsFifteenPayouts() {
        Slot_info screen = open(Slot_info.class, new Intent(app, Slot_info.class));
        RecyclerView list = allRows(screen);
        assertEquals(15, list.getChildCount());
        // The bet multiplier each of the fifteen rows must show, in row order.
        int[] multiplier = {3, 3, 3, 4, 4, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3};
        for (int i = 0; i < 15; i++) {
            TextView chips = list.getChildAt(i).findViewById(R.id.win_chips);
            assertEquals("Win Chips = Bet * " + multiplier[i], chips.getText().toString());
            // each row shows its own line, the thirteenth and fourteenth too
            View line = list.getChildAt(i).findViewById(R.id.rules_image);
            // Each row's drawable is looked up by name, so row 13 expects result13 and row 14
            // result14.
            int expected = app.getResources().getIdentifier("result" + (i + 1), "drawable", app.getPackageName());
            assertEquals("row " + (i + 1), expected, shadowOf(line.getBackground()).getCreatedFromResId());
        }
        screen.findViewById(R.id.btnclose).performClick();
        assertTrue(screen.isFinishing());
    }
}
