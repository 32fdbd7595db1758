/*
 * Makes the tapped item the only one marked in the shared gameState.roboFlags array. It clears
 * every flag, sets the flag at index and asks the profile's photoAdapter to redraw so the new
 * selection appears.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Profile;

public class ProfileOptionClickListener implements View.OnClickListener {
    public final int index;
    public final Profile.PhotoAdapter.LockedHolder holder;

    public ProfileOptionClickListener(Profile.PhotoAdapter.LockedHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < holder.adapter.profile.gameState.roboFlags.length; i++) {
            holder.adapter.profile.gameState.roboFlags[i] = false;
        }
        holder.adapter.profile.gameState.roboFlags[index] = true;
        holder.adapter.profile.photoAdapter.notifyItemChanged(index);
        holder.adapter.profile.photoAdapter.notifyDataSetChanged();
    }
}
