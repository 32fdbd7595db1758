/*
 * Star tap handler for the rating dialog: records a rating of 1 on the dashboard, swaps the star
 * image to its selected drawable and closes the rating dialog if it is open.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenleren.pocker.R;
import com.zenleren.poker.Dashboard;

public class DashboardStarClick implements View.OnClickListener{
    public final Dashboard dashboard;
    public final AppCompatImageView imageView;

    public DashboardStarClick(Dashboard dashboard, AppCompatImageView imageView){
        this.dashboard = dashboard;
        this.imageView =imageView;
    }
    @Override
    public void onClick(View view) {
        dashboard.ratingValue = 1;
        imageView.setImageResource(R.drawable.ic_star_2);
        if(dashboard.ratingDialog.isShowing()) dashboard.ratingDialog.dismiss();
    }
}
