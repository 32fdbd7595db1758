/*
 * Click listener for the fourth rating star: it sets dashboard.ratingValue to 4 and paints the
 * first four stars with ic_star_2 as their background.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenleren.pocker.R;
import com.zenleren.poker.Dashboard;

public class StarRate4Listener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final AppCompatImageView firstStar;
    public final AppCompatImageView secondStar;
    public final AppCompatImageView thirdStar;
    public final AppCompatImageView fourthStar;

    public StarRate4Listener(Dashboard dashboard,
                             AppCompatImageView star1,
                             AppCompatImageView star2,
                             AppCompatImageView star3,
                             AppCompatImageView star4) {
        this.dashboard = dashboard;
        this.firstStar = star1;
        this.secondStar = star2;
        this.thirdStar = star3;
        this.fourthStar = star4;
    }

    @Override
    public void onClick(View v) {
        // 4 is the lowest value that RateAppClickListener sends to the store page.
        dashboard.ratingValue = 4;
        // Only the four views given to the constructor change; this listener does not touch a
        // fifth star.
        firstStar.setBackgroundResource(R.drawable.ic_star_2);
        secondStar.setBackgroundResource(R.drawable.ic_star_2);
        thirdStar.setBackgroundResource(R.drawable.ic_star_2);
        fourthStar.setBackgroundResource(R.drawable.ic_star_2);
    }
}
