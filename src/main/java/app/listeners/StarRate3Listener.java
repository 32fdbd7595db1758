/*
 * Click listener for the third rating star: it sets dashboard.ratingValue to 3 and paints the
 * first three stars with ic_star_2.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenleren.pocker.R;
import com.zenleren.poker.Dashboard;

public class StarRate3Listener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final AppCompatImageView firstStar;
    public final AppCompatImageView secondStar;
    public final AppCompatImageView thirdStar;

    public StarRate3Listener(Dashboard dashboard,
                             AppCompatImageView star1,
                             AppCompatImageView star2,
                             AppCompatImageView star3) {
        this.dashboard = dashboard;
        this.firstStar = star1;
        this.secondStar = star2;
        this.thirdStar = star3;
    }

    @Override
    public void onClick(View v) {
        // 3 is below the 4-or-5 store threshold in RateAppClickListener, so submitting opens
        // feedback.
        dashboard.ratingValue = 3;
        // The drawable goes to each star's background; views beyond the third are not touched.
        firstStar.setBackgroundResource(R.drawable.ic_star_2);
        secondStar.setBackgroundResource(R.drawable.ic_star_2);
        thirdStar.setBackgroundResource(R.drawable.ic_star_2);
    }
}
