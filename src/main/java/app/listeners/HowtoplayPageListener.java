/*
 * Keeps the how-to-play page dots in step with the pager. The index of each newly selected page
 * goes to updateDots, and scroll callbacks are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.zenleren.poker.Howtoplay;

public class HowtoplayPageListener implements ViewPager.OnPageChangeListener {
    public final Howtoplay howtoplay;

    public HowtoplayPageListener(Howtoplay howtoplay) {
        this.howtoplay = howtoplay;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        howtoplay.updateDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
