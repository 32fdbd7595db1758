/*
 * Touch listener that returns true for every event, consuming it so the view's own touch handling
 * never runs.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zenleren.poker.Profile;

public class ProfileTouchBlocker implements View.OnTouchListener {
    public final Profile profile;

    public ProfileTouchBlocker(Profile profile) {
        this.profile = profile;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        return true;
    }
}
