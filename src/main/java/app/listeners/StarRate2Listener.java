/*
 * Click listener for the second rating star: it sets dashboard.ratingValue to 2 and marks the
 * first two stars with ic_star_2.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenleren.pocker.R;
import com.zenleren.poker.Dashboard;

public class StarRate2Listener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final AppCompatImageView firstStar;
    public final AppCompatImageView secondStar;

    public StarRate2Listener(Dashboard dashboard,
                             AppCompatImageView star1,
                             AppCompatImageView star2) {
        this.dashboard = dashboard;
        this.firstStar = star1;
        this.secondStar = star2;
    }

    @Override
    public void onClick(View v) {
        // A value of 2 later sends RateAppClickListener to the feedback branch; only these two
        // image views change here.
        dashboard.ratingValue = 2;
        firstStar.setImageResource(R.drawable.ic_star_2);
        secondStar.setImageResource(R.drawable.ic_star_2);
    }
}
