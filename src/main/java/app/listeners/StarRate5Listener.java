/*
 * Click listener for the fifth rating star: it sets dashboard.ratingValue to 5 and paints all five
 * stars it holds with ic_star_2 as their background.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenleren.pocker.R;
import com.zenleren.poker.Dashboard;

public class StarRate5Listener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final AppCompatImageView firstStar;
    public final AppCompatImageView secondStar;
    public final AppCompatImageView thirdStar;
    public final AppCompatImageView fourthStar;
    public final AppCompatImageView fifthStar;

    public StarRate5Listener(Dashboard dashboard,
                             AppCompatImageView star1,
                             AppCompatImageView star2,
                             AppCompatImageView star3,
                             AppCompatImageView star4,
                             AppCompatImageView star5) {
        // The five views are kept in order, first to fifth, and each one is painted on every
        // click.
        this.dashboard = dashboard;
        this.firstStar = star1;
        this.secondStar = star2;
        this.thirdStar = star3;
        this.fourthStar = star4;
        this.fifthStar = star5;
    }

    @Override
    public void onClick(View v) {
        // With 5, RateAppClickListener opens the store page, records "israte" and resets the rate
        // count.
        dashboard.ratingValue = 5;
        firstStar.setBackgroundResource(R.drawable.ic_star_2);
        secondStar.setBackgroundResource(R.drawable.ic_star_2);
        thirdStar.setBackgroundResource(R.drawable.ic_star_2);
        fourthStar.setBackgroundResource(R.drawable.ic_star_2);
        fifthStar.setBackgroundResource(R.drawable.ic_star_2);
    }
}
