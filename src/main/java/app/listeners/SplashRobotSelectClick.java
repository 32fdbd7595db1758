/*
 * Makes the tapped robot the only selected one: every flag in appState.roboFlags is cleared, the
 * one at this holder's index is set, and the profile adapter is told to redraw.
 */
package app.listeners;

import android.view.View;

import com.zenleren.poker.Splash;

public class SplashRobotSelectClick implements View.OnClickListener {
    public final int index;
    public final Splash.ProfileAdapter.ProfileUpdateHolder robotHolder;
    public SplashRobotSelectClick(Splash.ProfileAdapter.ProfileUpdateHolder robotHolder, int index){
        this.robotHolder=robotHolder;
        this.index=index;
    }
    @Override
    public void onClick(View view) {
        // Clearing all flags first keeps exactly one robot selected, which SplashNameSubmitClick
        // depends on when it saves the first true index.
        for(int i = 0; i< robotHolder.adapter.splash.appState.roboFlags.length; i++){
            robotHolder.adapter.splash.appState.roboFlags[i]=false;
        }
        robotHolder.adapter.splash.appState.roboFlags[index]=true;
        robotHolder.adapter.splash.profileAdapter.notifyItemChanged(index);
        robotHolder.adapter.splash.profileAdapter.notifyDataSetChanged();
    }
}
