/*
 * Click listener whose onClick does nothing; setting it on a view still makes that view clickable,
 * so the view absorbs its taps.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Profile;

public class ProfileNoOpClickListener implements View.OnClickListener {
    public final Profile profile;

    public ProfileNoOpClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {

    }
}
